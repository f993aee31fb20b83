/*
 * Shows an about page whose contact links come from an about record read through DatabaseHelper.
 * onCreate sets up the database, and onViewCreated calls fetchAppConfig to copy the record into
 * private string fields and fill the description. It then wires each button to a method that
 * builds a view or send intent from those fields. For Facebook, Twitter, Instagram and YouTube,
 * the intent is pinned to the app's package when Config reports it installed; otherwise it opens a
 * web URL.
 */
package com.mellavio.gitarindo.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mellavio.gitarindo.BuildConfig
import com.mellavio.gitarindo.databinding.FragmentAboutBinding
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper

class AboutFragment() : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentAboutBinding? = null
    var databaseHelper: DatabaseHelper? = null
    private var url: String? = null
    private var email_id: String? = null
    private var facebook_id: String? = null
    private var twitter_id: String? = null
    private var instagram_id: String? = null
    private var youtube_id: String? = null
    private var app_description: String? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Database setup runs once per fragment instance, before onViewCreated reads from it
        // through fetchAppConfig.
        databaseHelper = DatabaseHelper(activity)
        databaseHelper!!.initializeDataBase()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before any button is tapped, since every link handler reads the fields it
        // fills.
        fetchAppConfig()

        // about version
        binding.textView3.setText("Version " + BuildConfig.VERSION_NAME)

        // button
        binding.btnEmail.setOnClickListener {
            email()
        }
        binding.btnFacebook.setOnClickListener {
            facebook()
        }
        binding.btnTwitter.setOnClickListener {
            twitter()
        }
        binding.btnInstagram.setOnClickListener {
            instagram()
        }
        binding.btnPlaystore.setOnClickListener {
            playstore()
        }
        binding.btnYoutube.setOnClickListener {
            youtube()
        }
        binding.btnWebsite.setOnClickListener {
            website()
        }
    }

    private fun email() {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "message/rfc822"
        // EXTRA_EMAIL takes an array of recipients, here holding only the single stored address;
        // the message/rfc822 type asks for apps that handle mail messages.
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email_id))
        startActivity(i)
    }

    private fun facebook() {
        val facebookIntent = Intent()
        facebookIntent.action = Intent.ACTION_VIEW
        facebookIntent.addCategory(Intent.CATEGORY_BROWSABLE)

        if (Config.isAppInstalled(activity, "com.facebook.katana")) {
            val FACEBOOK_URL = "fb://facewebmodal/f?href=http://m.facebook.com/$facebook_id"
            val FACEBOOK_PAGE_URL = "fb://page/$facebook_id"
            facebookIntent.setPackage("com.facebook.katana")

            var versionCode: Int = 0
            try {
                versionCode = requireActivity().packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val url = if (versionCode >= 3002850) FACEBOOK_URL else FACEBOOK_PAGE_URL

            facebookIntent.data = Uri.parse(url)
        } else {
            // Without the app installed, the same id opens the mobile web page in whatever handles
            // http links.
            facebookIntent.data = Uri.parse("http://m.facebook.com/$facebook_id")
        }
        startActivity(facebookIntent)
    }

    private fun twitter() {
        val twitterIntent = Intent()
        twitterIntent.action = Intent.ACTION_VIEW
        twitterIntent.addCategory(Intent.CATEGORY_BROWSABLE)

        if (Config.isAppInstalled(activity, "com.twitter.android")) {
            // The app scheme takes the stored handle as the screen_name query value; the web
            // fallback below passes it through the same parameter.
            val TWITTER_URL = "twitter://user?screen_name="
            twitterIntent.setPackage("com.twitter.android")
            var twitterSafeUrl = String.format(TWITTER_URL + twitter_id)
            twitterIntent.data = Uri.parse(twitterSafeUrl)
        } else {
            val TWITTER_WEB_URL = "http://twitter.com/intent/user?screen_name="
            var twitterSafeUrl = String.format(TWITTER_WEB_URL + twitter_id)
            twitterIntent.data = Uri.parse(twitterSafeUrl)
        }
        startActivity(twitterIntent)
    }

    private fun instagram() {
        // One http URL serves both cases; only the target package differs, depending on whether
        // the app is installed.
        val uri = Uri.parse("http://instagram.com/_u/$instagram_id")
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)

        if (Config.isAppInstalled(activity, "com.instagram.android")) {
            instagramIntent.setPackage("com.instagram.android")
        }
        startActivity(instagramIntent)
    }

    private fun playstore() {
        Config.openStorePage(requireActivity())
    }

    private fun youtube() {
        val youtubeIntent = Intent()
        youtubeIntent.action = Intent.ACTION_VIEW
        val YOUTUBE_URL = "http://youtube.com/user/"
        val youtubeSafeUrl = String.format(YOUTUBE_URL + youtube_id)
        youtubeIntent.data = Uri.parse(youtubeSafeUrl)

        if (Config.isAppInstalled(activity, "com.google.android.youtube")) {
            youtubeIntent.setPackage("com.google.android.youtube")
        }
        startActivity(youtubeIntent)
    }

    private fun website() {
        if (!url!!.startsWith("http://")) {
            if (!url!!.startsWith("https://")) {
                url = "http://$url"
            }
        }

        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun fetchAppConfig() {
        // If databaseHelper is null, aboutData is null; the safe calls then leave every field null
        // and set an empty description.
        val aboutData = databaseHelper?.aboutData
        app_description = aboutData?.description
        binding.txtAppDescription.text = app_description
        email_id = aboutData?.email
        facebook_id = aboutData?.facebook
        instagram_id = aboutData?.instagram
        twitter_id = aboutData?.twitter
        url = aboutData?.website
        youtube_id = aboutData?.youtube
    }


}
