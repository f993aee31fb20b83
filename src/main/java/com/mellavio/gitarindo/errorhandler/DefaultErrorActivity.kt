/*
 * Shows a crash screen built from the extras that CustomActivityOnCrash puts into the launching
 * intent: the restart target, the event listener, whether to show details, the stack trace and the
 * image resource. onCreate reads those extras once. It wires the restart and clear-data buttons
 * either to restart into the given activity or to close the app. It binds the details button to
 * send the stack trace to Crashlytics, after initializing Firebase in the same method.
 * attachBaseContext wraps the context with ViewPump before any layout is inflated.
 */
package com.mellavio.gitarindo.errorhandler

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash

import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.utils.Config
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Screen shown after a crash, offering to restart or close the app, clear its data and report the error.
 */
public class DefaultErrorActivity : AppCompatActivity() {
    
    
    /**
     * Wrapping must happen here, before onCreate inflates views, so that ViewPump can intercept
     * inflation of this activity's layout.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Orientation follows the stored "Orientation" preference: a value of 1 locks portrait,
        // while 0 (the default when unset) or any other value locks landscape.
        setRequestedOrientation(
            if (
                Config.getPreferenceInt(this, "Orientation", 0) == 1
            )
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        )
        setContentView(R.layout.activity_default_error)
        
        // FIREBASE initialization
        FirebaseApp.initializeApp(this)
    
        val restartButton =
            findViewById<Button>(R.id.customactivityoncrash_error_activity_restart_button)
        val clearCacheButton =
            findViewById<Button>(R.id.customactivityoncrash_error_activity_clear_cache_button)
    
        // This is null when the intent carries no restart activity, and that null picks the
        // close-only branch below.
        val restartActivityClass = CustomActivityOnCrash.getRestartActivityClassFromIntent(intent)
    
        val eventListener = CustomActivityOnCrash.getEventListenerFromIntent(intent)
    
        // In each branch both buttons end the same way; the clear-cache button first wipes app
        // data through Config, so the restart or close always follows the wipe.
        if (restartActivityClass != null) {
            restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app)
            restartButton.setOnClickListener {
                val intent = Intent(this, restartActivityClass)
                CustomActivityOnCrash.restartApplicationWithIntent(this, intent, eventListener)
            }

            clearCacheButton.setOnClickListener {
                Config.clearApplicationData(this)
                val intent = Intent(this, restartActivityClass)
                CustomActivityOnCrash.restartApplicationWithIntent(this, intent, eventListener)
            }
        } else {
            restartButton.setOnClickListener { CustomActivityOnCrash.closeApplication(this, eventListener) }

            clearCacheButton.setOnClickListener {
                Config.clearApplicationData(this)
                CustomActivityOnCrash.closeApplication(this, eventListener) }
        }
    
        val moreInfoButton =
            findViewById<Button>(R.id.customactivityoncrash_error_activity_more_info_button)
    
        // When details are enabled, a tap turns on Crashlytics collection and then records the
        // intent's stack trace wrapped in a new Exception, so the report carries that text as its
        // message; otherwise the button is removed from the layout.
        if (CustomActivityOnCrash.isShowErrorDetailsFromIntent(intent)) {
            moreInfoButton.setOnClickListener {
                Toast.makeText(this, R.string.customactivityoncrash_error_activity_error_details_reported, Toast.LENGTH_LONG).show()
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(CustomActivityOnCrash.getStackTraceFromIntent(intent))
                )
            }
        } else {
            moreInfoButton.visibility = View.GONE
        }
    
        val defaultErrorActivityDrawableId =
            CustomActivityOnCrash.getDefaultErrorActivityDrawableIdFromIntent(intent)
        val errorImageView =
            findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
    
        // The getDrawable overload that applies the activity theme is used from Lollipop on; older
        // versions fall back to the overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            errorImageView.setImageDrawable(resources.getDrawable(defaultErrorActivityDrawableId, theme))
        } else {
            errorImageView.setImageDrawable(resources.getDrawable(defaultErrorActivityDrawableId))
        }
    }
    
    @Suppress("RedundantVisibilityModifier", "unused")
    private fun copyErrorToClipboard() {
        // Gathers every error detail CustomActivityOnCrash can read from the intent, then stores
        // it as a plain-text primary clip under a label from string resources.
        val allErrorDetailsFromIntent = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent)
    
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    
        val clip = ClipData.newPlainText(
            getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
            allErrorDetailsFromIntent
        )

        clipboard.setPrimaryClip(clip)
    }
}
