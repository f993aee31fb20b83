package com.mellavio.gitarindo.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mellavio.gitarindo.databinding.FragmentRateUsBinding
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper

/**
 * Tab that opens the app's store page for a rating, or an e-mail to the address in the stored
 * about record for a report.
 */
class RateUsFragment : Fragment() {

    private var _binding: FragmentRateUsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Opened in onCreate, so it exists before any click handler below can run.
     */
    var databaseHelper: DatabaseHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        databaseHelper = DatabaseHelper(activity)
        // Called before any read of aboutData in the report handler.
        databaseHelper!!.initializeDataBase()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRateUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnRateUs.setOnClickListener {
            // The same store page as AboutFragment's Play Store button.
            Config.openStorePage(requireActivity())
        }

        binding.btnReport.setOnClickListener {
            // The address is read when tapped, so a sync since the tab opened is taken into account.
            val email = databaseHelper!!.aboutData.email.orEmpty()
            // With no address stored, the email is empty and the link is a bare "mailto:".
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
        }
    }
}
