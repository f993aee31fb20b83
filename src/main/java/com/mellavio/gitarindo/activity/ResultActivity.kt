/*
 * Shows the outcome of a finished song and records it. onCreate loads the song row by the
 * "songIndex" extra and copies the score extras into currentScored. It writes that record to the
 * local database, and for a logged-in player it adds to the Play Games leaderboard score. It then
 * fills the text and progress views, requests ads unless the user is subscribed, and loads the
 * song thumbnail. The share and details buttons depend on songInfo and currentScored, which
 * onCreate fills first.
 */
package com.mellavio.gitarindo.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.databinding.ActivityResultBinding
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
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.leaderboard.LeaderboardScore
import com.google.android.gms.games.leaderboard.LeaderboardVariant
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.Serializable

@Suppress("NAME_SHADOWING")
class ResultActivity : AppCompatActivity() {
    private lateinit var binding: ActivityResultBinding
    /**
     * Score record built only from intent extras; any missing extra becomes 0.
     */
    var currentScored = SaveDataModel()
    var songInfo =  SongDatum()
    var creatorData =  CreatorData()
    var databaseHelper: DatabaseHelper? = null
    var ftype: String? = null
    private var mInterstitialAd: InterstitialAd? = null
    private var isLoggedIn = false
    /**
     * The player's all-time raw leaderboard score, set only when the leaderboard query returns a
     * score.
     */
    private var currentScore=0L

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Login is stored as an int preference: any nonzero value means logged in, and the default
        // 0 means not.
        isLoggedIn = Config.getPreferenceInt(this,"isLoggedInUser",0)!=0

        databaseHelper = DatabaseHelper(this)
        databaseHelper!!.initializeDataBase()
        // Without a "songIndex" extra this looks up id 0.
        songInfo = databaseHelper!!.getSongById(intent.getIntExtra("songIndex", 0))
        currentScored.id = songInfo.id
        currentScored.scoreCurrent = intent.getIntExtra("scoreCurrent", 0)
        currentScored.scoreHigh = intent.getIntExtra("scoreHigh", 0)
        currentScored.numNotesHit = intent.getIntExtra("NumNotesHit", 0)
        currentScored.numNotesMiss = intent.getIntExtra("NumNotesMiss", 0)
        currentScored.maxStreak = intent.getIntExtra("maxStreak", 0)
        currentScored.persentase = intent.getIntExtra("persentase", 0)
        currentScored.overStrum = intent.getIntExtra("overStrum", 0)


        // Chooses the mode string for saveCurrentData: "update" when a score for this song id
        // already exists, otherwise "insert".
        if (databaseHelper!!.checkInScore(songInfo.id!!)) {
            databaseHelper!!.saveCurrentData(currentScored, "update")
        } else {
            databaseHelper!!.saveCurrentData(currentScored, "insert")
        }

        if(isLoggedIn) {
            val leaderboardScoredTask =  PlayGames.getLeaderboardsClient(this).loadCurrentPlayerLeaderboardScore(getString(
                R.string.leaderboard_gbi_leaderboard),
                LeaderboardVariant.TIME_SPAN_ALL_TIME,
            0)
            // The submission is nested in the success listener because the new total needs the
            // player's current leaderboard score first.
            leaderboardScoredTask.addOnSuccessListener(this) { result ->
                    if (result != null && result.get() != null) {

                        val score: LeaderboardScore? = result.get()
                        currentScore = score?.rawScore!!
                        // Integer division before the add: a raw score of 5000 and a scoreHigh of
                        // 25000 give 5000 + 2 = 5002. A scoreHigh below 10000 adds nothing.
                        val total =  (currentScore+(currentScored.scoreHigh!!/10000).toLong())

                        PlayGames.getLeaderboardsClient(this@ResultActivity)
                            .submitScore(getString(R.string.leaderboard_gbi_leaderboard), total)
                    }
                }
        }

        // "easy" gives "gbi2" and "medium" gives "gbi1". Any other level, including null, gives
        // "gbi0".
        if (songInfo.level == "easy") {
            ftype = "gbi2"
        } else if (songInfo.level == "medium") {
            ftype = "gbi1"
        } else {
            ftype = "gbi0"
        }

        binding.txtSongText.text = songInfo.band + " - " + songInfo.name
        binding.TVScore.text = currentScored.scoreCurrent.toString()
        // The bar is scaled to scoreHigh. A current score above it is shown as a full bar because
        // ProgressBar clamps progress to max.
        binding.PBScore.max = currentScored.scoreHigh!!
        binding.PBScore.progress = currentScored.scoreCurrent!!
        // The total counts only hits and misses, not overStrum. For example, 45 hits and 5 misses
        // show "45/50".
        val max = currentScored.numNotesHit!! + currentScored.numNotesMiss!!
        binding.TVNoteSuccess.text = currentScored.numNotesHit.toString() + "/" + max
        binding.PBNoteSuccess.max = max
        binding.PBNoteSuccess.progress = currentScored.numNotesHit!!
        binding.TVPersentase.text = currentScored.persentase.toString() + "%"
        binding.PBPersentase.max = 100
        binding.PBPersentase.progress = currentScored.persentase!!

        // Subscribed users keep the banner hidden, and no banner or interstitial is requested.
        if(Config.subscribeValueFromPref(applicationContext) == true) {
            binding.adView.visibility = GONE
        } else {
            // The banner starts hidden. The listener below shows it on load or open and hides it
            // again on failure or close.
            binding.adView.visibility = GONE
            binding.adView.adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    binding.adView.visibility = GONE
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    binding.adView.visibility = GONE
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    binding.adView.visibility = VISIBLE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.adView.visibility = VISIBLE
                }
            }
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)


            // The same request object is reused for the interstitial. mInterstitialAd stays null
            // until this callback delivers an ad.
            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    mInterstitialAd = null
                }
            })
        }


        // The crowd drawable shows while the thumbnail loads and stays if loading fails.
        Glide.with(applicationContext).load(songInfo.thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.crowd)
            .placeholder(R.drawable.crowd).into(binding.IVMainBackground)


        // Leaving through this button follows the same path as the system back action.
        binding.btnSongList.setOnClickListener { onBackPressed() }

        binding.BtnShare.setOnClickListener {
            // The share text combines the current score, band and song name, then adds a store
            // link built from this app's package name.
            @SuppressLint("QueryPermissionsNeeded") var shareBody = ("Aku dapat skor " + currentScored.scoreCurrent + ", pada Lagu " + songInfo.band + " - " + songInfo.name +"! Dapatkah kamu mengalahkan saya?\n\n")
            shareBody += "Download " + getString(R.string.app_name) + " on \nhttps://play.google.com/store/apps/details?id=" + packageName
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            startActivity(Intent.createChooser(sharingIntent, "Bagikan skor"))
        }
        binding.BtnDetails.setOnClickListener {
            val intent = Intent(this, DetailsActivity::class.java)
            // The song id is passed under the same "songIndex" key that this screen reads.
            intent.putExtra("songIndex", songInfo.id as Serializable?)
            startActivity(intent)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Calls the default back handling and then finish.
        super.onBackPressed()
        finish()
    }

    /**
     * Shows the interstitial only if the load callback has stored one. Otherwise it does nothing.
     */
    private fun displayInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd!!.show(this)
        }
    }

}
