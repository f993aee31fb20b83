package com.mellavio.gitarindo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.databinding.ActivityDownloadChartBinding
import com.mellavio.gitarindo.models.SongDatum
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.mellavio.gitarindo.utils.FileHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadChartActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDownloadChartBinding

    private val scope: CoroutineScope = MainScope()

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

        if (Config.subscribeValueFromPref(applicationContext) == true) {
            binding.adView.visibility = View.GONE
        } else {
            binding.adView.visibility = View.GONE

            binding.adView.adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    binding.adView.visibility = View.GONE
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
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
        }

        databaseHelper = DatabaseHelper(this)
        databaseHelper!!.initializeDataBase()
        songInfo = databaseHelper!!.getSongById(intent.getIntExtra("songIndex", 0))

        // The mp3 field names the chart file first, then the song files; chart is their folder
        // address
        folderChart = FileHelper.songFolder(this, songInfo)
        fileNames = songInfo.mp3.orEmpty().split(",")

        binding.txtjudul.text = songInfo.band + " - " + songInfo.name

        val creators = databaseHelper!!.getCreator(songInfo.creatorId ?: 0)
        binding.txtNoteCreator.text = if (creators.size > 0) creators[0].name + " (" + creators[0].instagram + ")" else "Melodix Team"

        if (!TextUtils.isEmpty(songInfo.background)) {
            Glide.with(applicationContext).load(songInfo.background)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.crowd)
                .placeholder(R.drawable.crowd).into(binding.IVMainBackground)
        } else {
            binding.IVMainBackground.setImageResource(R.drawable.crowd)
        }

        binding.progressBar.max = 100

        binding.BtnDownload.setOnClickListener {
            executeAsyncTask(scope, {
                binding.BtnDownload.isEnabled = false
                binding.progressBar.progress = 0
                binding.txtPersent.text = "0%"
            }, { publish: suspend (Int) -> Unit ->
                // Each file takes an equal share of the bar; the first failure stops the rest
                fileNames.withIndex().all { (i, name) ->
                    FileHelper.downloadFile(songInfo.chart.orEmpty().trimEnd('/') + "/" + name, File(folderChart, name)) {
                        publish((i * 100 + it) / fileNames.size)
                    }
                }
            }, { result ->
                binding.BtnDownload.isEnabled = true
                if (result) {
                    goToChart()
                } else {
                    Toast.makeText(this, "Download gagal, coba lagi", Toast.LENGTH_LONG).show()
                }
            }, { progress: Int ->
                binding.progressBar.progress = progress
                binding.txtPersent.text = "$progress%"
            })
        }
    }

    // The extras SongDataAdapter gives ChartActivity for a chart song with its files
    private fun goToChart() {
        var isMp3 = false
        if (!File(folderChart, "song.ogg").exists() && File(folderChart, "song.mp3").exists()) {
            isMp3 = true
        }

        val mIntent = Intent(this, ChartActivity::class.java)
        mIntent.putExtra("filePath", File(folderChart, fileNames[0]).absolutePath)
        mIntent.putExtra("folder", folderChart!!.absolutePath)
        mIntent.putExtra("fileName", songInfo.name)
        mIntent.putExtra("isMp3", isMp3)
        mIntent.putExtra("From", "default")
        mIntent.putExtra("songIndex", intent.getIntExtra("songIndex", 0))
        mIntent.putExtra("scoreHigh", intent.getIntExtra("scoreHigh", 0))
        startActivity(mIntent)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    private fun <P, R> executeAsyncTask(
        scope: CoroutineScope,
        onPreExecute: () -> Unit,
        doInBackground: suspend ((suspend (P) -> Unit)) -> R,
        onPostExecute: (R) -> Unit,
        onProgressUpdate: (P) -> Unit
    ): Job {
        return scope.launch {
            onPreExecute()

            val result = withContext(Dispatchers.IO) {
                doInBackground {
                    withContext(Dispatchers.Main) {
                        onProgressUpdate(it)
                    }
                }
            }

            onPostExecute(result)
        }
    }
}
