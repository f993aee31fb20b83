/*
 * Shows a filterable list of songs with each song's saved high score, difficulty icon and a "new"
 * marker, and opens a play or download screen when a song's play button is tapped. The constructor
 * keeps the full list in mStringFilterList and the shown list in songInfoModelList. ValueFilter
 * builds a subset from the full list, and publishResults swaps it in as the shown list. Each bind
 * reads saved progress through DatabaseHelper. On a tap, Config.isAvailable decides whether the
 * song's files are ready to play or must be downloaded first.
 */
package com.mellavio.gitarindo.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.activity.ChartActivity
import com.mellavio.gitarindo.activity.DownloadActivity
import com.mellavio.gitarindo.activity.DownloadChartActivity
import com.mellavio.gitarindo.activity.PlaySpecialActivity
import com.mellavio.gitarindo.models.SaveDataModel
import com.mellavio.gitarindo.models.SongDatum
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import java.io.File
import java.util.Locale

/**
 * mContext may be declared nullable, but binding and clicks dereference it with !!, so a null
 * context fails on the first icon or tap.
 */
class SongDataAdapter(
    var mContext: Context?,
    songInfoModelList: List<SongDatum>?
) : RecyclerView.Adapter<SongDataAdapter.MyViewHolder>(),
    Filterable {
    /**
     * This is the list currently shown; publishResults replaces it, and both getItemCount and
     * onBindViewHolder dereference it with !!.
     */
    var songInfoModelList: List<SongDatum>?
    var mStringFilterList: List<SongDatum>?
    var valueFilter: ValueFilter? = null
    var databaseHelper: DatabaseHelper

    init {
        this.songInfoModelList = songInfoModelList
        mStringFilterList = songInfoModelList
        // The helper is created and initialized once, here, before any bind calls
        // getSavedDataSingle or a click calls setRead.
        databaseHelper = DatabaseHelper(mContext)
        databaseHelper.initializeDataBase()
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var TvBand: TextView = itemView.findViewById(R.id.TV_Band)
        var TvJudul: TextView = itemView.findViewById(R.id.TV_Judul)
        var TvScore: TextView = itemView.findViewById(R.id.TV_Score)
        var BtnPlay: Button = itemView.findViewById(R.id.BtnPlay)
        var infoBaru: RelativeLayout = itemView.findViewById(R.id.infoBaru)
        var iconLevel: ImageView = itemView.findViewById(R.id.icon_level)

    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        // The ValueFilter is created on the first call and the same instance is returned
        // afterwards.
        return valueFilter!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_song, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val datum: SongDatum = songInfoModelList!![position]
        // All fields start at zero, so a song with no saved row shows a score of 0 and passes 0 as
        // scoreHigh.
        var model = SaveDataModel()
        model.id = datum.id
        model.maxStreak = 0
        model.numNotesHit = 0
        model.numNotesMiss = 0
        model.overStrum = 0
        model.persentase = 0
        model.scoreCurrent  = 0
        model.scoreHigh = 0

        // The song id must be non-null. Only the first returned row is used; any further rows are
        // ignored.
        val saveData: List<SaveDataModel> = databaseHelper.getSavedDataSingle(datum.id!!)

        if(saveData.size > 0){
            model.maxStreak = saveData[0].maxStreak
            model.numNotesHit = saveData[0].numNotesHit
            model.numNotesMiss = saveData[0].numNotesMiss
            model.overStrum = saveData[0].overStrum
            model.persentase = saveData[0].persentase
            model.scoreCurrent  = saveData[0].scoreCurrent
            model.scoreHigh = saveData[0].scoreHigh
        }

        holder.TvBand.text = datum.band
        holder.TvJudul.text = datum.name

        // The "new" banner shows only when read is exactly 0. A null read or any other value hides
        // it.
        if (datum.read == null || datum.read != 0) {
            holder.infoBaru.setVisibility(View.GONE)
        } else {
            holder.infoBaru.setVisibility(View.VISIBLE)
        }

        // "%,d" groups digits with the default locale's separator. For example, 12345 becomes
        // "12,345" in an English locale.
        holder.TvScore.text = String.format("%,d", model.scoreHigh)

        // Any level other than the four listed leaves the ImageView's current drawable as it is.
        if(datum.level != null){
            when (datum.level) {
                "easy" -> {
                    holder.iconLevel.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.ic_easy))
                }
                "medium" -> {
                    holder.iconLevel.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.ic_medium))
                }
                "hard" -> {
                    holder.iconLevel.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.ic_hard))
                }
                "chart" -> {
                    holder.iconLevel.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.ic_multi))
                }
            }
        }

        holder.BtnPlay.setOnClickListener {

            // The song is marked read in the database, and the banner is hidden right away without
            // rebinding the row.
            databaseHelper.setRead(datum.id!!)
            holder.infoBaru.setVisibility(View.GONE)

            // Only "easy", "medium" and "chart" get their own type; any other level, "hard" and a
            // null level included, falls to "gbi0".
            var cType = if(datum.level == "easy") "gbi2" else if(datum.level == "medium") "gbi1" else if(datum.level ==  "chart") "chart" else "gbi0"

            // This string is the song's folder name under "Songs" and is the first argument to
            // every availability check.
            var version = datum.band + " - " + datum.name
            var fileChart:String? = null
            var fileSong:String? = null
            var fileSong2:String? = null

            if(cType == "chart"){
                // For charts the mp3 field lists the chart file and one or two song files, comma-separated
                val parts = datum.mp3?.split(",")
                // Three parts give chart, song and song2. Two parts reuse the second entry as
                // song2, so "a.chart,b.ogg" gives fileSong = fileSong2 = "b.ogg". Any other count
                // leaves all three names null. The parts are not trimmed.
                if(parts != null && parts.size == 3 ){
                    fileChart = parts[0]
                    fileSong = parts[1]
                    fileSong2 = parts[2]
                }else if(parts != null && parts.size == 2 ){
                    fileChart = parts[0]
                    fileSong = parts[1]
                    fileSong2 = parts[1]
                }
            }else{
                // For band "X", name "Y" and level "easy", this gives "X - Y.gbi2" for the chart
                // and "X - Y.mp3" for the song.
                fileChart = datum.band + " - " + datum.name + "." + cType
                fileSong  = datum.band + " - " + datum.name + ".mp3"
            }

            val mIntent: Intent
            if (cType == "chart") {
                // A chart song is played only when all three files are available; otherwise the
                // chart download screen opens.
                if(Config.isAvailable(mContext, version, fileChart) && Config.isAvailable(mContext, version, fileSong) && Config.isAvailable(mContext, version, fileSong2)){

                    val folderChart: File = File(mContext?.getExternalFilesDir(null), "Songs" + "/" + version)
                    val filePath: File = File(mContext?.getExternalFilesDir(null), "Songs" + "/" + version + "/" + fileChart)
                    var isMp3: Boolean = false
                    // isMp3 is true only when the folder has no song.ogg but does have song.mp3.
                    if (!File(folderChart.getAbsolutePath(), "song.ogg").exists() && File(folderChart.getAbsolutePath(), "song.mp3").exists()) {
                        isMp3 = true
                    }

                    mIntent = Intent(mContext, ChartActivity::class.java)
                    mIntent.putExtra("filePath", filePath.getAbsolutePath())
                    mIntent.putExtra("folder", folderChart.getAbsolutePath())
                    mIntent.putExtra("fileName", datum.name)
                    mIntent.putExtra("isMp3", isMp3)
                    mIntent.putExtra("From", "default")
                    mIntent.putExtra("songIndex", datum.id)
                    mIntent.putExtra("scoreHigh", model.scoreHigh)
                }else{
                    mIntent = Intent(mContext, DownloadChartActivity::class.java)
                    mIntent.putExtra("songIndex", datum.id)
                    mIntent.putExtra("scoreHigh", model.scoreHigh)
                }

            } else {
                // Non-chart songs need both the chart file and the mp3 to be available before
                // PlaySpecialActivity opens.
                if(Config.isAvailable(mContext, version, fileChart) && Config.isAvailable(mContext, version, fileSong)){
                    mIntent = Intent(mContext, PlaySpecialActivity::class.java)
                }else{
                    mIntent = Intent(mContext, DownloadActivity::class.java)
                }
            }
            // Every intent gets songIndex here. For chart intents it was already set to the same
            // id above.
            mIntent.putExtra("songIndex", datum.id)
            mContext!!.startActivity(mIntent)
        }
    }

    override fun getItemCount(): Int {
        // The count follows the filtered list, so it changes after publishResults.
        return songInfoModelList!!.size
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            // An empty constraint returns the whole source list. Otherwise a song matches when its
            // name or band contains the constraint as a case-insensitive substring, using the
            // default locale. A null name or band counts as no match on that field.
            if (constraint.length > 0) {
                val filterList: MutableList<SongDatum> = ArrayList()
                for (i in mStringFilterList!!.indices) {
                    if ((mStringFilterList!![i]?.name?.lowercase(Locale.getDefault())?.contains(constraint.toString()
                            .lowercase(Locale.getDefault())) == true
                                || (mStringFilterList!![i]?.band?.lowercase(Locale.getDefault())?.contains(constraint.toString()
                            .lowercase(Locale.getDefault())) == true))
                    ) {
                        filterList.add(mStringFilterList!![i])
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = mStringFilterList!!.size
                results.values = mStringFilterList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The results list becomes the shown list, and notifyDataSetChanged rebinds every
            // visible row, which also rereads saved scores from the database.
            songInfoModelList = results.values as List<SongDatum>?
            notifyDataSetChanged()
        }
    }
}
