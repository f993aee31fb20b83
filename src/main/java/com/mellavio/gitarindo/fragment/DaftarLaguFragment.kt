/*
 * Once the view exists, builds three child pages: a SongItemFragment with typeSong 1, and two
 * ChartItemFragments that differ only in isChart. It adds them in tab order to BantuanFragment's
 * pager adapter and binds the tab layout to the pager.
 */
package com.mellavio.gitarindo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mellavio.gitarindo.databinding.FragmentDaftarLaguBinding

/**
 * Hosts the catalogue, my-songs and my-charts tabs in a pager linked to a tab layout.
 */
class DaftarLaguFragment : Fragment() {

    private var _binding: FragmentDaftarLaguBinding? = null
    /**
     * Rebuilt on each onViewCreated; the page order follows the addFragment calls.
     */
    var adapter1: BantuanFragment.ViewPagerAdapter? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDaftarLaguBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // type_song 1 is the catalogue
        val bundle1 = Bundle()
        bundle1.putInt("typeSong", 1)
        val daftarLagu = SongItemFragment()
        daftarLagu.setArguments(bundle1)

        val bundle2 = Bundle()
        bundle2.putBoolean("isChart", false)
        val mySongs = ChartItemFragment()
        // Arguments are set before the pager creates the pages, since ChartItemFragment reads them
        // with requireArguments.
        mySongs.setArguments(bundle2)

        val bundle3 = Bundle()
        bundle3.putBoolean("isChart", true)
        val myCharts = ChartItemFragment()
        myCharts.setArguments(bundle3)

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        adapter1 = BantuanFragment.ViewPagerAdapter(childFragmentManager)
        adapter1!!.addFragment(daftarLagu, "Daftar Lagu")
        adapter1!!.addFragment(mySongs, "My Songs")
        adapter1!!.addFragment(myCharts, "My Charts")

        binding.viewPager.setAdapter(adapter1)
        // The tab labels come from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
