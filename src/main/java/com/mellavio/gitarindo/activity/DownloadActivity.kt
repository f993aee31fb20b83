/*
 * Shows one catalogue song, chosen by the "songIndex" extra, with its creator and background, and
 * downloads its chart and mp3 into the song's folder before play is offered. onCreate loads the
 * song from DatabaseHelper and sets the two target files. The download coroutine and showPlay both
 * read those files, so they must be set before any click. The download runs in a main-thread scope
 * that onDestroy cancels; it moves the bar through showProgress and calls showPlay again once both
 * calls return. The play button passes only the song index on to PlaySpecialActivity. The
 * companion helpers are shared with the other song screens.
 */
package com.mellavio.gitarindo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.databinding.ActivityDownloadBinding
import com.mellavio.gitarindo.models.SongDatum
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.mellavio.gitarindo.utils.FileHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DownloadActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDownloadBinding

    /**
     * MainScope runs on the main thread, so the click coroutine can touch the views directly;
     * cancelling it in onDestroy ends a running download coroutine along with the screen.
     */
    private val scope = MainScope()

    var databaseHelper: DatabaseHelper? = null
    var songInfo = SongDatum()

    var chartFile: File? = null
    var mp3File: File? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Config.loadBannerAd(this, binding.adView)

        databaseHelper = DatabaseHelper(this)
        databaseHelper!!.initializeDataBase()
        // An intent without "songIndex" reads song 0.
        songInfo = databaseHelper!!.getSongById(intent.getIntExtra("songIndex", 0))

        // Same names SongDataAdapter checks: "<band - name>.gbiN" and "<band - name>.mp3"
        val version = songInfo.band + " - " + songInfo.name
        val folder = FileHelper.songFolder(this, songInfo)
        chartFile = File(folder, version + "." + FileHelper.gbiType(songInfo.level))
        mp3File = File(folder, "$version.mp3")

        binding.txtjudul.text = version

        binding.txtNoteCreator.text = creatorText(databaseHelper!!, songInfo)

        showBackground(this, songInfo, binding.IVMainBackground)

        binding.progressBar.max = 100
        // Checked at once, so a song already on disk can be played without downloading it again.
        showPlay()

        binding.BtnDownload.setOnClickListener {
            scope.launch {
                // Disabled while running, so a second tap cannot start a parallel download into
                // the same two files.
                binding.BtnDownload.isEnabled = false
                // Starts the bar at zero; a reported progress of 60 then shows 30% while the chart
                // downloads and 80% while the mp3 downloads.
                showProgress(0)
                // The chart counts for the first half of the bar, the mp3 for the second
                val result = FileHelper.downloadFile(songInfo.chart, chartFile!!) { showProgress(it / 2) } &&
                        FileHelper.downloadFile(songInfo.mp3, mp3File!!) { showProgress(50 + it / 2) }
                // The && skips the mp3 when the chart fails. Either way the button is enabled
                // again, so a failed download can be retried.
                binding.BtnDownload.isEnabled = true
                if (!result) {
                    Toast.makeText(this@DownloadActivity, "Download gagal, coba lagi", Toast.LENGTH_LONG).show()
                }
                // Also runs after a failure, so a chart that arrived before the mp3 failed does
                // not make the song playable on its own.
                showPlay()
            }
        }

        binding.BtnPlaySpec.setOnClickListener {
            val mIntent = Intent(this, PlaySpecialActivity::class.java)
            mIntent.putExtra("songIndex", intent.getIntExtra("songIndex", 0))
            startActivity(mIntent)
            // finish takes this screen off the back stack once play is chosen.
            finish()
        }
    }

    // Play is offered only when both files are on disk
    private fun showPlay() {
        if (chartFile!!.exists() && mp3File!!.exists()) {
            binding.BtnPlaySpec.visibility = View.VISIBLE
            binding.BtnPlaySpec.isEnabled = true
        } else {
            binding.BtnPlaySpec.visibility = View.GONE
        }
    }

    private fun showProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.txtPersent.text = "$progress%"
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    companion object {
        //CREATOR LINE: "name (instagram)" of the song's creator, else the default creator
        fun creatorText(db: DatabaseHelper, song: SongDatum): String {
            // A null creatorId looks up creator 0.
            val creators = db.getCreator(song.creatorId ?: 0)
            // Only the first match is used; a creator named X with instagram Y gives "X (Y)".
            return if (creators.size > 0) creators[0].name + " (" + creators[0].instagram + ")" else "Melodix Team"
        }

        //BACKGROUND: the song's picture, the crowd until it loads or when it has none
        fun showBackground(context: Context, song: SongDatum, view: ImageView) {
            if (!TextUtils.isEmpty(song.background)) {
                // Loading through the application context ties the Glide request to the app rather
                // than to this activity; ALL caches both the source and the resized image on disk.
                Glide.with(context.applicationContext).load(song.background)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.crowd)
                    .placeholder(R.drawable.crowd).into(view)
            } else {
                view.setImageResource(R.drawable.crowd)
            }
        }
    }
}
