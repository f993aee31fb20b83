/*
 * Each slide is one layout resource: newInstance stores it in the arguments, onCreate reads it
 * back and onCreateView inflates it without attaching it to the container.
 */
package com.mellavio.gitarindo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * One intro slide; the layout to show is kept in the arguments so the slide survives recreation.
 */
class IntroFragment : Fragment() {

    /**
     * Stays 0 until onCreate reads the argument.
     */
    private var layoutResId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, so the fragment should come from
        // newInstance.
        layoutResId = requireArguments().getInt(ARG_LAYOUT_RES_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    companion object {
        private const val ARG_LAYOUT_RES_ID = "layoutResId"

        fun newInstance(layoutResId: Int): IntroFragment {
            val fragment = IntroFragment()
            val args = Bundle()
            args.putInt(ARG_LAYOUT_RES_ID, layoutResId)
            fragment.arguments = args
            return fragment
        }
    }
}
