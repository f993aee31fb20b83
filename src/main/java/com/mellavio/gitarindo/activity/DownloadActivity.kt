package com.mellavio.gitarindo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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

class DownloadActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDownloadBinding

    private val scope: CoroutineScope = MainScope()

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

        // Same names SongDataAdapter checks: "<band - name>.gbiN" and "<band - name>.mp3"
        val version = songInfo.band + " - " + songInfo.name
        val folder = FileHelper.songFolder(this, songInfo)
        chartFile = File(folder, version + "." + FileHelper.gbiType(songInfo.level))
        mp3File = File(folder, "$version.mp3")

        binding.txtjudul.text = version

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
        showPlay()

        binding.BtnDownload.setOnClickListener {
            executeAsyncTask(scope, {
                binding.BtnDownload.isEnabled = false
                binding.progressBar.progress = 0
                binding.txtPersent.text = "0%"
            }, { publish: suspend (Int) -> Unit ->
                // The chart counts for the first half of the bar, the mp3 for the second
                FileHelper.downloadFile(songInfo.chart, chartFile!!) { publish(it / 2) } &&
                        FileHelper.downloadFile(songInfo.mp3, mp3File!!) { publish(50 + it / 2) }
            }, { result ->
                binding.BtnDownload.isEnabled = true
                if (!result) {
                    Toast.makeText(this, "Download gagal, coba lagi", Toast.LENGTH_LONG).show()
                }
                showPlay()
            }, { progress: Int ->
                binding.progressBar.progress = progress
                binding.txtPersent.text = "$progress%"
            })
        }

        binding.BtnPlaySpec.setOnClickListener {
            val mIntent = Intent(this, PlaySpecialActivity::class.java)
            mIntent.putExtra("songIndex", intent.getIntExtra("songIndex", 0))
            startActivity(mIntent)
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
