/*
 * Settings screen for a downloaded catalogue song, chosen by "songIndex", that launches
 * UnityPlayerActivity with the song's local chart and mp3 and the chosen delay and mirror.
 * onCreate loads the song and restores the per-song settings from Config preferences. The fields
 * move to and from the views only through showSettings and readSettings. Play reads the views
 * first, so unsaved edits still reach the game. The download button returns to DownloadActivity;
 * play and download both close this screen.
 */
package com.mellavio.gitarindo.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.databinding.ActivityPlayspecialBinding
import com.mellavio.gitarindo.models.SongDatum
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.mellavio.gitarindo.utils.FileHelper
import com.unity3d.player.UnityPlayerActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.File

class PlaySpecialActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlayspecialBinding

    var databaseHelper: DatabaseHelper? = null
    var songInfo = SongDatum()

    var startOffset = 0f
    /**
     * Kept as 1 or 0 rather than a boolean, the form that is both saved and sent to the game.
     */
    var isMirror = 0

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayspecialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Config.loadBannerAd(this, binding.adView)

        databaseHelper = DatabaseHelper(this)
        databaseHelper!!.initializeDataBase()
        songInfo = databaseHelper!!.getSongById(intent.getIntExtra("songIndex", 0))

        binding.txtjudul.text = songInfo.band + " - " + songInfo.name

        binding.txtNoteCreator.text = DownloadActivity.creatorText(databaseHelper!!, songInfo)

        // A catalogue song has nothing to upload
        binding.btnUpload.visibility = View.GONE

        // Saved per song id; without a saved value the song's own start offset and no mirror
        startOffset = Config.getPreferenceFloat(this, "StartOffset_" + songInfo.id, songInfo.startOffset ?: 0f)
        isMirror = Config.getPreferenceInt(this, "isMirror_" + songInfo.id, 0)
        showSettings()

        binding.btnSimpan.setOnClickListener {
            readSettings()
            saveSettings()
            Toast.makeText(this, "Pengaturan disimpan", Toast.LENGTH_SHORT).show()
        }

        binding.btnDefault.setOnClickListener {
            // Restores the song's own offset, 0 when it has none, and saves it at once.
            startOffset = songInfo.startOffset ?: 0f
            isMirror = 0
            showSettings()
            saveSettings()
        }

        binding.BtnPlaySpec.setOnClickListener {
            readSettings()
            goToIntent()
        }

        binding.BtnDownload.setOnClickListener {
            val mIntent = Intent(this, DownloadActivity::class.java)
            mIntent.putExtra("songIndex", intent.getIntExtra("songIndex", 0))
            startActivity(mIntent)
            // Finished, so this screen does not stay under the download screen.
            finish()
        }
    }

    private fun showSettings() {
        binding.editTextDelay.setText(startOffset.toString())
        binding.checkMirror.isChecked = isMirror == 1
    }

    // An unreadable delay keeps the previous value
    private fun readSettings() {
        startOffset = binding.editTextDelay.text.toString().toFloatOrNull() ?: startOffset
        isMirror = if (binding.checkMirror.isChecked) 1 else 0
    }

    private fun saveSettings() {
        // Keys use the song id: id 7 gives "StartOffset_7" and "isMirror_7", and a null id gives
        // "StartOffset_null".
        Config.setPreferenceFloat(this, "StartOffset_" + songInfo.id, startOffset)
        Config.setPreferenceInt(this, "isMirror_" + songInfo.id, isMirror)
    }

    fun goToIntent() {
        // Same files SongDataAdapter checks before opening this screen
        val version = songInfo.band + " - " + songInfo.name
        val folder = FileHelper.songFolder(this, songInfo)
        // Any level other than "easy" or "medium", null included, plays as "hard".
        val mode = if (songInfo.level == "easy") "easy" else if (songInfo.level == "medium") "medium" else "hard"

        val saveData = databaseHelper!!.getSavedDataSingle(songInfo.id ?: 0)
        // Best score is the first saved row's scoreHigh, 0 when there is no row or the value is
        // null.
        val scoreHigh = if (saveData.size > 0) saveData[0].scoreHigh ?: 0 else 0

        val returnIntent = Intent(this@PlaySpecialActivity, UnityPlayerActivity::class.java)
        returnIntent.putExtra("songIndex", intent.getIntExtra("songIndex", 0))
        // An unset background preference is sent as an empty string.
        returnIntent.putExtra("BackgroundImg", Config.getPreferenceString(this, "UserBackgroundUrl") ?: "")
        returnIntent.putExtra("ThumbnailImg", songInfo.thumbnail ?: "")
        // Paths are built the way DownloadActivity builds its download targets, so a finished
        // download is found here.
        returnIntent.putExtra("ChartAssets", File(folder, version + "." + FileHelper.gbiType(songInfo.level)).absolutePath)
        returnIntent.putExtra("MusicAssets", File(folder, "$version.mp3").absolutePath)
        returnIntent.putExtra("StartOffset", startOffset)
        returnIntent.putExtra("Mode", mode)
        returnIntent.putExtra("From", "default")
        returnIntent.putExtra("isMirror", isMirror)
        returnIntent.putExtra("Special", 1)
        returnIntent.putExtra("scoreHigh", scoreHigh)
        returnIntent.putExtra("gbiChartOrEdit", "gbi")
        startActivity(returnIntent)
        finish()
    }
}
