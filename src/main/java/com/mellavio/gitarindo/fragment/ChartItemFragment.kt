/*
 * Shows the song folders found under Config.appFolderGbi as a list, rebuilt on each resume so that
 * folders copied in meanwhile appear. The view binding exists only between onCreateView and
 * onDestroyView. onViewCreated sets the hint text and the layout manager once, and loadFolders
 * then picks the adapter from the isChart argument and toggles the empty label.
 */
package com.mellavio.gitarindo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mellavio.gitarindo.adapter.MyChartAdapter
import com.mellavio.gitarindo.adapter.MySongAdapter
import com.mellavio.gitarindo.databinding.FragmentChartItemBinding
import com.mellavio.gitarindo.utils.Config

/**
 * Lists the player's own song folders: with MySongAdapter ("My Songs") or, when the "isChart"
 * argument is true, with MyChartAdapter ("My Charts").
 */
class ChartItemFragment : Fragment() {

    private var _binding: FragmentChartItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the view tree go while the fragment object itself is kept.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentChartItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtFolderInfo.text = "Letakkan folder lagu di: " + Config.appFolderGbi.absolutePath
        binding.RVList.layoutManager = LinearLayoutManager(activity)
    }

    override fun onResume() {
        super.onResume()
        loadFolders()
    }

    private fun loadFolders() {
        // Only the folders count as songs; null when the song folder does not exist yet.
        val directories = Config.appFolderGbi.listFiles { file -> file.isDirectory }
            ?.sortedBy { it.name }?.toTypedArray()
        val deviceId = Config.getPreferenceString(context, "DEVICE_ID")

        // requireArguments throws when no arguments were set; DaftarLaguFragment sets isChart for
        // both of its ChartItemFragment tabs.
        binding.RVList.adapter = if (requireArguments().getBoolean("isChart", false)) {
            MyChartAdapter(activity, directories, deviceId)
        } else {
            MySongAdapter(activity, directories, deviceId)
        }
        // Shown both when the folder is missing (null) and when it holds no subfolders.
        binding.TVEmpty.visibility = if (directories.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
