/*
 * Uploads a custom song's chart file and music file, then registers the song's details on a
 * server. onCreate reads the two file paths and the song's band, title and mode from the intent,
 * shows their combined size and sets up the optional banner ad. The upload button starts one
 * UploadMediaFile task per path. Each task posts its file and stores the returned server name in
 * fileName at its own index. When both slots are filled, saveCreator sends the names with the form
 * fields, and on success the activity stores a preference flag and closes. All tasks share the
 * single progress dialog that onCreate creates, so onCreate must run before any upload starts.
 */
package com.mellavio.gitarindo.activity

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.databinding.ActivityUploadBinding
import com.mellavio.gitarindo.models.GlobalModel
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.Constants
import com.mellavio.gitarindo.utils.ProgressListener
import com.mellavio.gitarindo.utils.RestInterface
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.File
import java.text.DecimalFormat
import retrofit.Callback
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.client.Response
import retrofit.mime.TypedFile

class UploadActivity : AppCompatActivity() {

    lateinit var binding: ActivityUploadBinding

    /**
     * Difficulty name from the "mode" extra; it decides which play button is shown, is sent to
     * saveCreator and forms part of the preference key written after success.
     */
    var MODE             : String? = null
    var BAND             : String? = null
    var JUDUL            : String? = null
    /**
     * Paths in upload order: the chart at index 0 and the music at index 1; each index becomes the
     * task's fileIndex.
     */
    var files            = arrayListOf<String>()
    /**
     * Starts with two null slots so fileName[fileIndex] is always in range, and contains(null)
     * stays true until both uploads have answered; it holds exactly two files.
     */
    var fileName         = arrayListOf<String?>(null, null)
    /**
     * Read from preferences in onCreate and sent with every upload and with the creator record.
     */
    var DEVICE_ID        : String? = null
    /**
     * The one dialog that all tasks update; the helper methods use !!, so calling them before
     * onCreate throws.
     */
    private var pDialog   : ProgressDialog?  = null

    var chartFile: String? = null
    var musicFile: String? = null


    /**
     * Wraps the base context with ViewPump so layout inflation in this activity passes through its
     * interceptors.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, so this comes
        // ahead of the binding inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        MODE              = intent.getStringExtra("mode")
        DEVICE_ID         = Config.getPreferenceString(this@UploadActivity, "DEVICE_ID")
        pDialog           = ProgressDialog(this@UploadActivity)


        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title   = "Upload My Custom Song"
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The !! makes the activity throw NullPointerException in onCreate if either path extra is
        // missing.
        chartFile         = intent.getStringExtra("ChartAssets")!!
        musicFile         = intent.getStringExtra("MusicAssets")!!

        val f            : File = File(chartFile)
        var f1           : File = File(musicFile)
        // Each size is truncated to whole KB before the two are added, e.g. 1500 bytes gives 1 and
        // 2047 bytes gives 1, so the total can be slightly low.
        var chartKb      : Long = (f.length() / 1024)
        var musicKb      : Long = (f1.length() / 1024)
        var kb           : Double = chartKb.toDouble() + musicKb.toDouble()

        files.add(chartFile!!)
        files.add(musicFile!!)

        BAND = intent.getStringExtra("Band")
        JUDUL = intent.getStringExtra("Judul")

        binding.txtBand.text       = "${BAND} - ${JUDUL}"


        // These three checks are independent: at most one play button stays visible, and a null or
        // unknown mode hides all three, because the nullable equals returns false for a null
        // receiver compared with a non-null string.
        if (MODE.equals("easy", ignoreCase = true)) {
            binding.BtnPlayEasy.visibility = View.VISIBLE
        } else {
            binding.BtnPlayEasy.visibility = View.GONE
        }

        if (MODE.equals("medium", ignoreCase = true)) {
            binding.BtnPlayMedium.visibility = View.VISIBLE
        } else {
            binding.BtnPlayMedium.visibility = View.GONE
        }

        if (MODE.equals("hard", ignoreCase = true)) {
            binding.BtnPlayHard.visibility = View.VISIBLE
        } else {
            binding.BtnPlayHard.visibility = View.GONE
        }

        val df2 = DecimalFormat("#.##")

        // KB to MB with up to two decimals, e.g. 3072 KB shows "3 MB" and 1536 KB shows "1.5 MB".
        binding.txtSize.text   = "${df2.format(kb / 1024)} MB"

        // Subscribers get no ad request. Otherwise the view stays hidden until onAdLoaded shows
        // it.
        if (Config.subscribeValueFromPref(applicationContext) == true) {
            binding.adView.visibility = View.GONE
        } else {
            binding.adView.visibility = View.GONE
            binding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.adView.visibility = View.VISIBLE
                }

                override fun onAdOpened() {
                    binding.adView.visibility = View.VISIBLE
                }

                override fun onAdClosed() {
                    binding.adView.visibility = View.GONE
                }
            }

            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
        }

        binding.btnUpload.setOnClickListener {
            uploadFiles()
        }




    }

    /**
     * Runs the default back handling, then finishes with any shared-element exit transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        supportFinishAfterTransition()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routes the toolbar up arrow through the same path as the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * One upload per file. It is an inner class so it can reach DEVICE_ID, fileName, binding and
     * the dialog helpers; fileIndex picks the slot in fileName and the number shown in the
     * progress title.
     */
    inner class UploadMediaFile(
        private val mediaFilePath: String?,
        val fileIndex: Int,
    ) : AsyncTask<String, Int, Void>() {
        private var listener: ProgressListener? = null
        /**
         * Set in doInBackground and used as the divisor for percentages; a 0-byte file makes this
         * division produce no meaningful percentage.
         */
        var totalSize: Long = 0

        /**
         * Runs on the UI thread for each task; showProgress dismisses any dialog already showing
         * before it shows again.
         */
        override fun onPreExecute() {
            showProgress("Uploading file ...")
        }

        override fun onCancelled() {
            super.onCancelled()
            hideProgress()
        }

        override fun doInBackground(vararg params: String?): Void? {
            val mediaFile = File(mediaFilePath)

            totalSize = mediaFile.length()
            Log.d("Upload", "Upload TotalSize[%d] :" + totalSize)


            listener = object : ProgressListener {
                override fun transferred(num: Long) {
                    // Bytes sent so far as a whole percentage, e.g. 512 of 2048 bytes gives 25;
                    // publishProgress passes it to onProgressUpdate on the UI thread.
                    publishProgress(((num.toFloat() / totalSize) * 100).toInt())
                }
            }

            val typedFile = TypedFile("multipart/form-data", mediaFile)

        // Each task builds its own adapter for Constants.API_URL2; the success callback reuses it
        // for the saveCreator call.
        val adapter = RestAdapter.Builder()
            .setEndpoint(Constants.API_URL2)
            .build()
        val ri = adapter.create(RestInterface::class.java)


        // The result does not come back from this call: the file is sent with the fixed first
        // argument and the device ID, and the outcome arrives in one of the callback methods
        // below.
        ri.addFile(
                "SWhzYW5CYWRydXphbWFuR0JJMjAyMg",
                DEVICE_ID,
                typedFile,
                object : Callback<GlobalModel?> {
                    // The "[1]" tag in the message marks a failure at the file upload stage; "[2]"
                    // marks the creator-saving stage.
                    override fun failure(error: RetrofitError) {
                        Log.e(
                            "Upload Error",
                            "" + error.message
                        )
                        hideProgress()
                        Toast.makeText(this@UploadActivity, "[1] Gagal mengupload file, cek koneksi anda!", Toast.LENGTH_LONG).show()
                    }

                    override fun success(t: GlobalModel?, response: Response?) {
                        // Only status 1 counts as accepted; a null body or any other status goes
                        // to the same error toast as a network failure.
                        if (t != null && t.status == 1) {

                            // The server returns the stored file name in message; each name is
                            // kept at its file's index, whichever answer arrives first.
                            fileName[fileIndex] = t.message
                            // the creator entry is saved once the last file is uploaded
                            if (!fileName.contains(null)) {

                                // Sends band, title, the Instagram and name fields, the device ID,
                                // both stored names (chart first, then music) and the mode.
                                val ri = adapter.create(RestInterface::class.java)
                                ri.saveCreator(
                                    "SWhzYW5CYWRydXphbWFuR0JJMjAyMg",
                                    BAND,
                                    JUDUL,
                                    binding.etInstag.text.toString(),
                                    binding.etNama.text.toString(),
                                    DEVICE_ID,
                                    fileName[0],
                                    fileName[1],
                                    MODE,
                                    object : Callback<GlobalModel?> {
                                        override fun failure(error: RetrofitError) {
                                            hideProgress()
                                            Toast.makeText(
                                                this@UploadActivity,
                                                "[2] Gagal mengupload file, cek koneksi anda!",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }

                                        override fun success(
                                            t: GlobalModel?,
                                            response: Response?
                                        ) {
                                            // The same acceptance rule as the file stage: a
                                            // non-null body with status 1.
                                            val success = t != null && t.status == 1

                                            if (success) {
                                                hideProgress()
                                                // The key joins mode, band and title, e.g. "easy",
                                                // "X" and "Y" give "easy_X_-_Y", and stores 1 only
                                                // after the server has accepted the creator record.
                                                Config.setPreferenceInt(
                                                    this@UploadActivity,
                                                    "${MODE}_${BAND}_-_${JUDUL}", 1
                                                )
                                                supportFinishAfterTransition()
                                                Toast.makeText(
                                                    this@UploadActivity,
                                                    "Uploaded!",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } else {
                                                hideProgress()
                                                Toast.makeText(
                                                    this@UploadActivity,
                                                    "[2] Gagal mengupload file, cek koneksi anda!",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            }
                                        }
                                    })

                            }
                        } else {
                            // A rejected file stops this chain; the other task can still fill its
                            // own slot, but saveCreator will not run while this slot stays null.
                            hideProgress()
                            Toast.makeText(
                                this@UploadActivity,
                                "[1] Gagal mengupload file, cek koneksi anda!",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                })
            // Returns at once; all outcome handling happens in the callbacks above, not in
            // onPostExecute.
            return null
        }


       override fun onProgressUpdate(vararg values: Int?) {
           // A null value is skipped; the title shows the 1-based file number and the message is
           // cleared.
           values[0]?.let { updateProgress(it, "Uploading files " + (fileIndex + 1), "") }
        }
    }


    fun uploadFiles() {

        // Refuses only when both paths are empty; one empty path still lets both tasks start.
        if (TextUtils.isEmpty(chartFile) && TextUtils.isEmpty(musicFile)) {
            Toast.makeText(this, "File Chart/Music Kosong!", Toast.LENGTH_SHORT).show()
            return
        } else {

            // starting upload
            for (i in files.indices) {
                val uploadMediaFile = UploadMediaFile(files[i], i)
                // execute() uses AsyncTask's default serial executor, so the doInBackground calls
                // run one after another in list order.
                uploadMediaFile.execute()
            }
        }
    }


    /**
     * The value should fall in 0 to 100, the range showProgress sets as max.
     */
    fun updateProgress(value: Int, title: String?, msg: String?) {
        pDialog!!.setTitle(title)
        pDialog!!.setMessage(msg)
        pDialog!!.progress = value
    }

    /**
     * Sets up a non-cancelable horizontal bar from 0 to 100. Dismissing first means repeated calls
     * from each task leave only one dialog showing.
     */
    fun showProgress(str: String?) {
        pDialog!!.setCancelable(false)
        pDialog!!.setTitle("Please wait")
        pDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        pDialog!!.max = 100
        pDialog!!.setMessage(str)
        if (pDialog!!.isShowing) pDialog!!.dismiss()
        pDialog!!.show()
    }

    fun hideProgress() {
        // Does nothing when the dialog is already hidden, so several failure paths can each call
        // it.
        if (pDialog!!.isShowing) pDialog!!.dismiss()
    }

}
