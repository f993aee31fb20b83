/*
 * Downloads every file of a chart song into the song's local folder, then opens ChartActivity. The
 * song's mp3 field lists the files, and its chart field gives the address of the folder they come
 * from. onCreate loads the song by "songIndex", sets the folder and the name list, and fills the
 * header with DownloadActivity's shared helpers. The click coroutine fetches the files one after
 * another on a main-thread scope that onDestroy cancels. Only full success moves on to goToChart,
 * which closes this screen; a failure leaves the user here to retry.
 */
package com.mellavio.gitarindo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.databinding.ActivityDownloadChartBinding
import com.mellavio.gitarindo.models.SongDatum
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.mellavio.gitarindo.utils.FileHelper
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DownloadChartActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDownloadChartBinding

    private val scope = MainScope()

    var databaseHelper: DatabaseHelper? = null
    var songInfo = SongDatum()

    var folderChart: File? = null
    var fileNames: List<String> = ArrayList()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadChartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Config.loadBannerAd(this, binding.adView)

        databaseHelper = DatabaseHelper(this)
        databaseHelper!!.initializeDataBase()
        songInfo = databaseHelper!!.getSongById(intent.getIntExtra("songIndex", 0))

        // The mp3 field names the chart file first, then the song files; chart is their folder
        // address
        folderChart = FileHelper.songFolder(this, songInfo)
        // For example, "notes.chart,song.ogg" gives two names, and each is stored locally under
        // the same name.
        fileNames = songInfo.mp3.orEmpty().split(",")

        binding.txtjudul.text = songInfo.band + " - " + songInfo.name

        binding.txtNoteCreator.text = DownloadActivity.creatorText(databaseHelper!!, songInfo)

        DownloadActivity.showBackground(this, songInfo, binding.IVMainBackground)

        binding.progressBar.max = 100

        binding.BtnDownload.setOnClickListener {
            scope.launch {
                // Disabled while running, so a second tap cannot start another pass over the same
                // files.
                binding.BtnDownload.isEnabled = false
                showProgress(0)
                // Each file takes an equal share of the bar; the first failure stops the rest
                val result = fileNames.withIndex().all { (i, name) ->
                    FileHelper.downloadFile(songInfo.chart.orEmpty().trimEnd('/') + "/" + name, File(folderChart, name)) {
                        // Each file fills 100/size of the bar. With three files, a reported 50 on
                        // the second file (i = 1) shows (100 + 50) / 3 = 50%.
                        showProgress((i * 100 + it) / fileNames.size)
                    }
                }
                binding.BtnDownload.isEnabled = true
                // all stops at the first false, so files after a failed one are not attempted.
                if (result) {
                    goToChart()
                } else {
                    Toast.makeText(this@DownloadChartActivity, "Download gagal, coba lagi", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun showProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.txtPersent.text = "$progress%"
    }

    // The extras SongDataAdapter gives ChartActivity for a chart song with its files
    private fun goToChart() {
        // isMp3 is true only when the folder has song.mp3 but no song.ogg, so song.ogg is chosen
        // whenever it exists.
        var isMp3 = false
        if (!File(folderChart, "song.ogg").exists() && File(folderChart, "song.mp3").exists()) {
            isMp3 = true
        }

        val mIntent = Intent(this, ChartActivity::class.java)
        // The first listed name is the chart file ChartActivity opens.
        mIntent.putExtra("filePath", File(folderChart, fileNames[0]).absolutePath)
        mIntent.putExtra("folder", folderChart!!.absolutePath)
        mIntent.putExtra("fileName", songInfo.name)
        mIntent.putExtra("isMp3", isMp3)
        mIntent.putExtra("From", "default")
        mIntent.putExtra("songIndex", intent.getIntExtra("songIndex", 0))
        // scoreHigh is only passed through from the incoming intent, 0 when it is absent.
        mIntent.putExtra("scoreHigh", intent.getIntExtra("scoreHigh", 0))
        startActivity(mIntent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
