/*
 * Lists song folders in a RecyclerView and flags the files each folder lacks. When a row is bound,
 * its folder is checked for notes.chart, then for song.ogg before song.mp3. The results set the
 * visibility of two info panels and an isMp3 flag. The row's button starts ChartActivity with the
 * chart path, the folder and that flag as extras.
 */
package com.mellavio.gitarindo.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.activity.ChartActivity

import java.io.File

class MyChartAdapter(
    var mContext: Context?,
    var directories: Array<File>?,
    var DEVICE_ID: String?
) : RecyclerView.Adapter<MyChartAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var TvJudul: TextView = view.findViewById(R.id.TV_Judul)
        var infoMp3: RelativeLayout = view.findViewById(R.id.infoMp3)
        var infoData: RelativeLayout = view.findViewById(R.id.infoData)
        var BtnPlayHard: Button = view.findViewById(R.id.BtnPlayHard)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_my_chart, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // directories must be non-null here. When it is null, getItemCount returns 0, so no row is
        // ever bound.
        val songInfo: File = directories!![position]

        holder.TvJudul.text = songInfo.name


        val directory = songInfo.absolutePath
        val file = File(directory, "notes.chart")


        // infoData is shown only when the folder lacks notes.chart. The button still sends that
        // path either way.
        if (file.exists()) {
            holder.infoData.visibility = View.GONE
        } else {
            holder.infoData.visibility = View.VISIBLE
        }

        var isMp3 = false

        // song.ogg is checked first, so a folder holding both files gets isMp3 false. infoMp3 is
        // shown only when neither file exists.
        val fileOgg = File(directory, "song.ogg")
        if (fileOgg.exists()) {
            isMp3 = false
            holder.infoMp3.visibility = View.GONE
        } else {
            val fileMp3 = File(directory, "song.mp3")
            if (fileMp3.exists()) {
                isMp3 = true
                holder.infoMp3.visibility = View.GONE
            } else {
                holder.infoMp3.visibility = View.VISIBLE
            }
        }

        // The listener captures this bind's values, so a recycled holder's listener is replaced
        // with the current folder's data. mContext must be non-null by the time of the click.
        holder.BtnPlayHard.setOnClickListener {
            val intent = Intent(mContext, ChartActivity::class.java)
            intent.putExtra("filePath", file.absolutePath)
            intent.putExtra("folder", directory)
            intent.putExtra("fileName", songInfo.name)
            intent.putExtra("isMp3", isMp3)
            intent.putExtra("From", "custom")
            intent.putExtra("songIndex", -1)
            intent.putExtra("scoreHigh",0)
            mContext!!.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return directories?.size ?: 0
    }

}
