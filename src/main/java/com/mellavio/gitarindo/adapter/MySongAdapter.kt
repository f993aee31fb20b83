/*
 * Shows one RecyclerView row per song folder, with a band and a title taken from the folder name
 * and play buttons chosen by which chart and audio files sit inside it. onBindViewHolder checks
 * the folder's files, picks chart mode or gbi mode, and sets the button listeners. A gbi play goes
 * through goToIntent, which reads saved settings for that song and starts PlayMySongActivity. A
 * folder holding notes.chart starts ChartActivity straight from its button.
 */
package com.mellavio.gitarindo.adapter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.activity.ChartActivity
import com.mellavio.gitarindo.activity.PlayMySongActivity
import com.mellavio.gitarindo.utils.Config
import java.io.File

/**
 * mContext is used for toasts, preferences and starting activities, and is dereferenced with !! on
 * those paths, so it must be non-null before any play button is tapped.
 */
class MySongAdapter(var mContext: Context?, var directories: Array<File>?, var DEVICE_ID: String?) :
    RecyclerView.Adapter<MySongAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_my_song, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItemCount returns 0 when directories is null, so binding only runs once the array is
        // set.
        val songInfo = directories!![position]
        var isChart = false

        // Folder names are expected as "Band - Judul"
        val txName: String = songInfo.name
        // A name without any "-" gets an empty title, so the play handlers always find split[1].
        // A band or title that itself contains a hyphen gives more than two parts; that row shows
        // the whole folder name as its title.
        val split = txName.split("-").let { if (it.size < 2) it + "" else it }
        // Example: "Band - Judul" splits into "Band " and " Judul", which trim to band "Band" and
        // title "Judul". "Solo" becomes band "Solo" with an empty title. "A-B-C" shows an empty
        // band and title "A-B-C", yet its play buttons still pass "A" and "B".
        if (split.size == 2) {
            holder.TvBand.text = split[0].trim { it <= ' ' }
            holder.TvJudul.text = split[1].trim { it <= ' ' }
        } else {
            holder.TvBand.text = ""
            holder.TvJudul.text = txName
        }

        // The file names come from the folder name. Folder "X" looks for X.gbi2 (easy), X.gbi1
        // (medium), X.gbi0 (hard) and a fixed notes.chart. infoData appears only when none of the
        // four exists.
        val chartPath = File(songInfo.absolutePath, "notes.chart")
        val easyPath = File(songInfo.absolutePath, songInfo.name + ".gbi2")
        val mediumPath = File(songInfo.absolutePath, songInfo.name + ".gbi1")
        val hardPath = File(songInfo.absolutePath, songInfo.name + ".gbi0")
        if (easyPath.exists() || hardPath.exists() || mediumPath.exists() || chartPath.exists()) {
            holder.infoData.visibility = View.GONE
        } else {
            holder.infoData.visibility = View.VISIBLE
        }
        if (easyPath.exists()) {
            holder.BtnPlayEasy.visibility = View.VISIBLE
        } else {
            holder.BtnPlayEasy.visibility = View.GONE
        }
        if (mediumPath.exists()) {
            holder.BtnPlayMedium.visibility = View.VISIBLE
        } else {
            holder.BtnPlayMedium.visibility = View.GONE
        }
        // notes.chart takes priority over X.gbi0. The third button is relabelled "Mainkan" and
        // opens ChartActivity, while easy and medium still depend only on their own gbi files.
        if (chartPath.exists()) {
            isChart = true
            holder.BtnPlayHard.text = "Mainkan"
            holder.BtnPlayHard.visibility = View.VISIBLE
        } else if (hardPath.exists()) {
            holder.BtnPlayHard.text = "Hard"
            holder.BtnPlayHard.visibility = View.VISIBLE
        } else {
            holder.BtnPlayHard.visibility = View.GONE
        }

        // Lowercase .mp3 wins over .MP3. An empty match means the gbi buttons show a toast instead
        // of launching. In chart mode the match is left empty because the chart path never reads
        // it.
        var mp3Match = ""
        val mp3Path = File(songInfo.absolutePath, songInfo.name + ".mp3")
        val mp3PathUpper = File(songInfo.absolutePath, songInfo.name + ".MP3")
        val mOggPath = File(songInfo.absolutePath, "song.ogg")
        val gitarOggPath = File(songInfo.absolutePath, "guitar.ogg")
        if (isChart) {
            mp3Match = ""
        } else {
            mp3Match = if (mp3Path.exists()) {
                mp3Path.absolutePath
            } else if (mp3PathUpper.exists()) {
                mp3PathUpper.absolutePath
            } else {
                ""
            }
        }

        // The missing-audio notice checks song.ogg or guitar.ogg for a chart folder and the mp3
        // files otherwise.
        if (isChart) {
            if (mOggPath.exists() || gitarOggPath.exists()) {
                holder.infoMp3.visibility = View.GONE
            } else {
                holder.infoMp3.visibility = View.VISIBLE
            }
        } else {
            if (mp3Path.exists() || mp3PathUpper.exists()) {
                holder.infoMp3.visibility = View.GONE
            } else {
                holder.infoMp3.visibility = View.VISIBLE
            }
        }

        // The listeners are set again on every bind, so a recycled holder captures this row's
        // paths, split and mp3Match rather than those of an earlier row.
        holder.BtnPlayEasy.setOnClickListener {

            if (!TextUtils.isEmpty(mp3Match)) {
                goToIntent(mContext, "easy", split[0].trim { it <= ' ' }, split[1].trim { it <= ' ' }, easyPath.absolutePath, mp3Match, songInfo.absolutePath)
            } else {
                Toast.makeText(mContext, "File MP3 Tidak ada", Toast.LENGTH_LONG).show()
            }
        }

        holder.BtnPlayMedium.setOnClickListener {

            if (!TextUtils.isEmpty(mp3Match)) {
                goToIntent(mContext, "medium", split[0].trim { it <= ' ' }, split[1].trim { it <= ' ' }, mediumPath.absolutePath, mp3Match, songInfo.absolutePath)
            } else {
                Toast.makeText(mContext, "File MP3 Tidak ada", Toast.LENGTH_LONG).show()
            }
        }
        holder.BtnPlayHard.setOnClickListener {

            if (isChart) {
                // Chart plays get fixed extras: songIndex -1, scoreHigh 0, isMp3 false and From
                // "custom".
                val intent = Intent(mContext, ChartActivity::class.java)
                intent.putExtra("filePath", chartPath.absolutePath)
                intent.putExtra("folder", songInfo.absolutePath)
                intent.putExtra("fileName", songInfo.name)
                intent.putExtra("isMp3", false)
                intent.putExtra("From", "custom")
                intent.putExtra("songIndex", -1)
                intent.putExtra("scoreHigh", 0)
                mContext!!.startActivity(intent)
            } else {
                if (!TextUtils.isEmpty(mp3Match)) {
                    goToIntent(mContext, "hard", split[0].trim { it <= ' ' }, split[1].trim { it <= ' ' }, hardPath.absolutePath, mp3Match, songInfo.absolutePath)
                } else {
                    Toast.makeText(mContext, "File MP3 Tidak ada", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Settings are stored per song and mode. For mode "easy", band "Band" and judul "Judul", it
     * reads preference file "CustomSettingss_easy_Band_Judul", key
     * "CustomStartOffset_easy_Band_Judul" (default 8f) and key "isMirror_easy_Band_Judul" (default
     * false). Preferences and the Intent use mContext, while the start uses the context parameter,
     * and every caller here passes mContext.
     */
    private fun goToIntent(context: Context?, mode: String, band: String, judul: String, chartPath: String, musicPath: String, directory: String) {
        val sharedPreferences: SharedPreferences = mContext!!.getSharedPreferences("CustomSettingss_" + mode + "_" + band + "_" + judul, Context.MODE_PRIVATE)
        val startOffset: Float = sharedPreferences.getFloat("CustomStartOffset" + "_" + mode + "_" + band + "_" + judul, 8f)
        val isMirror: Boolean = sharedPreferences.getBoolean("isMirror_" + mode + "_" + band + "_" + judul, false)
        val intent = Intent(mContext, PlayMySongActivity::class.java)
        intent.putExtra("songIndex", -1)
        intent.putExtra("ChartAssets", chartPath)
        intent.putExtra("MusicAssets", musicPath)
        // When no background is stored, an empty string is sent, so the extra is always present.
        if (TextUtils.isEmpty(Config.getPreferenceString(mContext, "UserBackgroundUrl"))) {
            intent.putExtra("BackgroundImg", "")
        } else {
            intent.putExtra("BackgroundImg", Config.getPreferenceString(mContext, "UserBackgroundUrl"))
        }
        intent.putExtra("Band", band)
        intent.putExtra("Judul", judul)
        intent.putExtra("StartOffset", startOffset)
        intent.putExtra("Mode", mode)
        intent.putExtra("From", "custom")
        intent.putExtra("isMirror", isMirror)
        intent.putExtra("Directory", directory)
        context!!.startActivity(intent)
    }

    /**
     * A null array gives zero rows instead of failing.
     */
    override fun getItemCount(): Int {
        return directories?.size ?: 0
    }

    /**
     * Each holder looks up its views once when the row is inflated, and binding then only changes
     * their text, visibility and listeners.
     */
    inner class MyViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        var TvBand: TextView = mView.findViewById(R.id.TV_Band)
        var TvJudul: TextView = mView.findViewById(R.id.TV_Judul)
        var infoMp3: RelativeLayout = mView.findViewById(R.id.infoMp3)
        var infoData: RelativeLayout = mView.findViewById(R.id.infoData)
        var BtnPlayEasy: Button = mView.findViewById(R.id.BtnPlayEasy)
        var BtnPlayMedium: Button = mView.findViewById(R.id.BtnPlayMedium)
        var BtnPlayHard: Button = mView.findViewById(R.id.BtnPlayHard)
    }
}
