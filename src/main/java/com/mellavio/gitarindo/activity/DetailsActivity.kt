/*
 * Shows the detail screen for one song: it reads the song, its creator and its saved score from
 * the local database, loads the background and thumbnail images, fills the text views and loads a
 * banner ad. The song is chosen by the "songIndex" intent extra, and the creator and score fall
 * back to built-in defaults when the database returns no rows. All loading happens in onCreate in
 * a fixed order. The database helper must be initialized before any query, and songInfo must be
 * fetched before the creator and score lookups, which are keyed on its creatorId and id. Leaving
 * the screen goes through onBackPressed.
 */
package com.mellavio.gitarindo.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.databinding.ActivityDetailsBinding
import com.mellavio.gitarindo.models.CreatorData
import com.mellavio.gitarindo.models.SaveDataModel
import com.mellavio.gitarindo.models.SongDatum
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class DetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailsBinding
    /**
     * Nullable but assigned at the start of onCreate, so the later !! uses depend on that
     * assignment coming first.
     */
    var databaseHelper: DatabaseHelper? = null
    /**
     * These three fields are placeholders at construction and are overwritten or filled in during
     * onCreate.
     */
    var currentScored = SaveDataModel()
    var songInfo = SongDatum()
    var currentCreator = CreatorData()

    /**
     * Wraps the base context so that layout inflation for this activity goes through ViewPump.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        databaseHelper = DatabaseHelper(this)
        databaseHelper!!.initializeDataBase()

        // A missing "songIndex" extra falls back to 0, so that id is looked up.
        songInfo = databaseHelper!!.getSongById(intent.getIntExtra("songIndex", 0))

        // The crowd drawable is shown while loading and also when the load fails; the application
        // context means the request is not bound to this activity's lifecycle.
        val imgBG = Glide.with(
            applicationContext
        ).load(songInfo.background).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).error(R.drawable.crowd).placeholder(R.drawable.crowd)
        imgBG.into(binding.IVMainBackground)

        val bandImg = Glide.with(
            applicationContext
        ).load(songInfo.thumbnail).diskCacheStrategy(
            DiskCacheStrategy.ALL
        ).error(R.drawable.logo_bi_agustus).placeholder(R.drawable.logo_bi_agustus)
        bandImg.into(binding.bandImg)

        // Default creator, replaced by the stored one when the song has one
        currentCreator.id = 1
        currentCreator.name = "Songmaker"
        currentCreator.instagram = "songmaker_ig"
        currentCreator.deviceId = "DEVICE_ID_PLACEHOLDER"
        // songInfo.id is asserted non-null below; a song without an id throws before any
        // text is shown.
        val creatorData = databaseHelper!!.getCreator(songInfo.creatorId ?: 0)
        if (creatorData.size > 0) {
            currentCreator.id = creatorData[0].id
            currentCreator.name = creatorData[0].name
            currentCreator.instagram = creatorData[0].instagram
            currentCreator.deviceId = creatorData[0].deviceId
        }

        // Every score field is zeroed first, so a song with no saved row shows zeros; the id comes
        // from the song and is never overwritten by the stored row.
        currentScored.id = songInfo.id
        currentScored.maxStreak = 0
        currentScored.numNotesHit = 0
        currentScored.numNotesMiss = 0
        currentScored.overStrum = 0
        currentScored.persentase = 0
        currentScored.scoreCurrent = 0
        currentScored.scoreHigh = 0

        val scoredData = databaseHelper!!.getSavedDataSingle(songInfo.id!!)
        if (scoredData.size > 0) {
            currentScored.maxStreak = scoredData[0].maxStreak
            currentScored.numNotesHit = scoredData[0].numNotesHit
            currentScored.numNotesMiss = scoredData[0].numNotesMiss
            currentScored.overStrum = scoredData[0].overStrum
            currentScored.persentase = scoredData[0].persentase
            currentScored.scoreCurrent = scoredData[0].scoreCurrent
            currentScored.scoreHigh = scoredData[0].scoreHigh
        }

        binding.TVBand.text = songInfo.band
        binding.TVJudul.text = songInfo.name
        // With the defaults this reads "Songmaker (songmaker_ig)".
        binding.TVCreator.text = currentCreator.name + " (" + currentCreator.instagram + ")"

        // The non-empty branch builds the profile link from the "NoteCreatorInstagram" intent
        // extra, not from currentCreator.
        if (TextUtils.isEmpty(binding.TVCreator.text.toString())) {
            binding.TVCreator.text = "Songmaker (songmaker_ig)"
            binding.TVCreator.setOnClickListener {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("http://instagram.com/_u/songmaker_ig")
                // The Instagram package is pinned only when it is installed; otherwise the VIEW
                // intent resolves to any handler for the http link, such as a browser.
                if (Config.isAppInstalled(this, "com.instagram.android")) {
                    intent.setPackage("com.instagram.android")
                }
                startActivity(intent)
            }
        } else {
            binding.TVCreator.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(
                        "http://instagram.com/_u/" + this@DetailsActivity.intent.getStringExtra(
                            "NoteCreatorInstagram"
                        )
                    )
                    if (Config.isAppInstalled(this@DetailsActivity, "com.instagram.android")) {
                        intent.setPackage("com.instagram.android")
                    }
                    startActivity(intent)
                }
            })
        }

        // Total notes is hit plus miss, for example 40 + 10 shows "50"; the !! throws if either
        // stored count is null.
        binding.TVNoteCount.text = (currentScored.numNotesHit!!.toInt()+currentScored.numNotesMiss!!.toInt()).toString()

        // Hidden until an ad actually loads or opens, so a failed load leaves no empty space.
        binding.adView.visibility = View.GONE
        binding.adView.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                binding.adView.visibility = View.GONE
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                binding.adView.visibility = View.GONE
            }

            override fun onAdOpened() {
                super.onAdOpened()
                binding.adView.visibility = View.VISIBLE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.adView.visibility = View.VISIBLE
            }
        }

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // Reuses the back handling so both paths finish the same way.
        binding.btnSongList.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * After the default back handling, finishes with any shared element return transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        supportFinishAfterTransition()
    }
}
