/*
 * Hosts three tabbed pages in a ViewPager: a help item page, a rate-us page and the about page,
 * titled "Bantuan", "Rate Us" and "Contact Us". onViewCreated builds each page with an empty
 * arguments bundle and registers them in that order with a ViewPagerAdapter backed by the child
 * fragment manager. It then links the TabLayout so that tab labels come from getPageTitle.
 */
package com.mellavio.gitarindo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.mellavio.gitarindo.databinding.FragmentBantuanBinding

class BantuanFragment : Fragment() {

    private var _binding: FragmentBantuanBinding? = null
    var adapter1: ViewPagerAdapter? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBantuanBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle1 = Bundle()
        val bantuanItem = BantuanItemFragment()
        bantuanItem.setArguments(bundle1)

        val bundle2 = Bundle()
        val rateUs = RateUsFragment()
        rateUs.setArguments(bundle2)

        val bundle3 = Bundle()
        val about = AboutFragment()
        about.setArguments(bundle3)

        // The child fragment manager ties the pages' lifecycle to this fragment; a new adapter and
        // new pages are built each time the view is created.
        adapter1 = ViewPagerAdapter(childFragmentManager)
        adapter1!!.addFragment(bantuanItem, "Bantuan")
        adapter1!!.addFragment(rateUs, "Rate Us")
        adapter1!!.addFragment(about, "Contact Us")

        binding.viewPager.setAdapter(adapter1)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Notifying after setupWithViewPager makes the tabs reread their titles, and because
        // getItemPosition returns POSITION_NONE, every page is treated as changed.
        binding.viewPager.adapter!!.notifyDataSetChanged()
    }

    /**
     * Pages and titles sit in two parallel lists that addFragment fills together, so the same
     * index yields a page and its title; getCount reports the page list size.
     */
    class ViewPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }

        // Forces the pager to recreate pages whenever the data set changes
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

}
