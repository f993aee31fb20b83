/*
 * Shows an HTML page taken from the about record in the local database inside a WebView, with a
 * progress bar while it loads and an empty-state message on error. The default html hook returns
 * the record's download page, and a subclass can override it to pick another field. onCreate sets
 * up the database helper before onViewCreated reads the about record. The page cannot navigate
 * away, because every link request is cancelled.
 */
package com.mellavio.gitarindo.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.mellavio.gitarindo.databinding.FragmentItemBantuanBinding
import com.mellavio.gitarindo.models.AboutData
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper

open class ToolsFragment : Fragment() {

    private var _binding: FragmentItemBantuanBinding? = null
    private val binding get() = _binding!!

    var databaseHelper: DatabaseHelper? = null

    /**
     * A null about record yields null, which is passed on to getStyledFont as it is.
     */
    open fun html(about: AboutData?): String? = about?.downloadHtml

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        databaseHelper = DatabaseHelper(context)
        databaseHelper!!.initializeDataBase()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentItemBantuanBinding.inflate(inflater, container, false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once each time the view is created, so data synced later appears only after the
        // view is rebuilt.
        val aboutData = databaseHelper?.aboutData

        binding.webview.isVerticalScrollBarEnabled = false
        binding.webview.isHorizontalScrollBarEnabled = false
        binding.webview.settings.allowContentAccess = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.isScrollContainer=false

        binding.webview.loadDataWithBaseURL(
            "file:///android_asset/",
            Config.getStyledFont(html(aboutData), "", 18),
            "text/html; charset=UTF-8",
            null,
            "about:blank"
        )

        binding.webview.webViewClient = MyWebViewClient()
    }


    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true cancels every navigation the page attempts, so tapping a link leaves
            // the page as it is.
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.PBProgress.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.PBProgress.visibility = View.GONE
            binding.TVEmpty.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView,
            req: WebResourceRequest,
            rerr: WebResourceError
        ) {
            Log.e("WebviewError", rerr.description.toString())
            binding.PBProgress.visibility = View.GONE
            // Hides the spinner and shows the empty text; after a successful load, onPageFinished
            // hides that text.
            binding.TVEmpty.visibility = View.VISIBLE
        }
    }
}
