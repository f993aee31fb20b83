/*
 * Settings screen for one of the user's own songs, named by the "Mode", "Band" and "Judul" extras,
 * that starts the game or the upload screen. The start delay and mirror flag arrive as extras and
 * live in two fields. They move between the fields and the views only through showSettings and
 * readSettings. Saving writes them to a preferences file keyed by mode, band and title. Play reads
 * the views first, so unsaved edits still reach UnityPlayerActivity, and then closes this screen.
 */
package com.mellavio.gitarindo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.databinding.ActivityMyspecialBinding
import com.mellavio.gitarindo.utils.Config
import com.unity3d.player.UnityPlayerActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class PlayMySongActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyspecialBinding

    var MODE: String? = null
    var BAND: String? = null
    var JUDUL: String? = null

    /**
     * Default delay, used when the "StartOffset" extra is absent and restored by the default
     * button.
     */
    var startOffset = 8f
    var isMirror = false

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyspecialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Config.loadBannerAd(this, binding.adView)

        MODE = intent.getStringExtra("Mode")
        BAND = intent.getStringExtra("Band")
        JUDUL = intent.getStringExtra("Judul")

        // A missing band or title shows as "null" in the heading.
        binding.txtjudul.text = "$BAND - $JUDUL"

        // A song of one's own is never downloaded
        binding.BtnDownload.visibility = View.GONE

        startOffset = intent.getFloatExtra("StartOffset", 8f)
        isMirror = intent.getBooleanExtra("isMirror", false)
        showSettings()

        binding.btnSimpan.setOnClickListener {
            readSettings()
            // Read before saving, so the stored values are what the views show.
            saveSettings()
            Toast.makeText(this, "Pengaturan disimpan", Toast.LENGTH_SHORT).show()
        }

        binding.btnDefault.setOnClickListener {
            startOffset = 8f
            isMirror = false
            showSettings()
            // The defaults are saved at once, without the confirmation toast.
            saveSettings()
        }

        binding.BtnPlaySpec.setOnClickListener {
            readSettings()
            // The extras MySongAdapter passed, with the current delay and mirror
            val returnIntent = Intent(this@PlayMySongActivity, UnityPlayerActivity::class.java)
            // putExtras copies every incoming extra, so the chart and music paths pass through;
            // the puts below replace the delay and mirror with the current values.
            returnIntent.putExtras(intent)
            returnIntent.putExtra("StartOffset", startOffset)
            returnIntent.putExtra("isMirror", isMirror)
            returnIntent.putExtra("From", "custom")
            returnIntent.putExtra("gbiChartOrEdit", "edit")
            startActivity(returnIntent)
            finish()
        }

        binding.btnUpload.setOnClickListener {
            val mIntent = Intent(this, UploadActivity::class.java)
            mIntent.putExtra("mode", MODE)
            mIntent.putExtra("ChartAssets", intent.getStringExtra("ChartAssets"))
            mIntent.putExtra("MusicAssets", intent.getStringExtra("MusicAssets"))
            mIntent.putExtra("Band", BAND)
            mIntent.putExtra("Judul", JUDUL)
            // This screen is not finished here, so back returns to it.
            startActivity(mIntent)
        }
    }

    private fun showSettings() {
        // For example, 8f shows as "8.0".
        binding.editTextDelay.setText(startOffset.toString())
        binding.checkMirror.isChecked = isMirror
    }

    // An unreadable delay keeps the previous value
    private fun readSettings() {
        // For example, "2.5" gives 2.5, while "" or "abc" keeps the old value.
        startOffset = binding.editTextDelay.text.toString().toFloatOrNull() ?: startOffset
        isMirror = binding.checkMirror.isChecked
    }

    // The preference file and keys MySongAdapter reads for this mode, band and title
    private fun saveSettings() {
        // For example, mode "easy", band "A" and title "B" give the key "easy_A_B"; a missing
        // extra appears as "null" in the key.
        val key = MODE + "_" + BAND + "_" + JUDUL
        val editor = getSharedPreferences("CustomSettingss_$key", Context.MODE_PRIVATE).edit()
        editor.putFloat("CustomStartOffset_$key", startOffset)
        editor.putBoolean("isMirror_$key", isMirror)
        // commit writes synchronously, so the values are stored before the toast appears.
        editor.commit()
    }
}
