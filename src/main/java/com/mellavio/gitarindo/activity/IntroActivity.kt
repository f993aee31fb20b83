/*
 * Runs a three-slide onboarding flow built on AppIntro2 and requests storage or media permissions
 * as it starts, then opens MainActivity when Done is pressed. The permissions depend on the SDK
 * level: READ_MEDIA_AUDIO and READ_MEDIA_IMAGES on Android 13 and later, and READ_EXTERNAL_STORAGE
 * and WRITE_EXTERNAL_STORAGE below that. On start, init checks for access and calls
 * requestPermission when it is missing, then issues a second request for the same SDK level. Only
 * results that carry code 2296 are examined, and they produce a toast when either of the two
 * permissions is denied.
 */
package com.mellavio.gitarindo.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.fragment.IntroFragment
import com.github.appintro.AppIntro2

class IntroActivity : AppIntro2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(savedInstanceState)

    }

    private fun init(savedInstanceState: Bundle?) {
        // Slides appear in the order they are added, and each one inflates the given layout.
        addSlide(IntroFragment.newInstance(R.layout.main_intro_1))
        addSlide(IntroFragment.newInstance(R.layout.main_intro_3))
        addSlide(IntroFragment.newInstance(R.layout.main_intro_5))
        showStatusBar(false)

        // A request is made here only when checkPermission reports missing access.
        if (!checkPermission()) {
            requestPermission()
        }

        // This request runs whatever checkPermission returned; below Android 13 it uses the
        // AppIntro2 askForPermissions helper under code 2, which onRequestPermissionsResult below
        // does not check for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this@IntroActivity, arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES
                ), 2296
            )
        } else {
            this.askForPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 2
            )
        }
    }

    /**
     * Returns true only when both permissions of the pair are granted; Android 10 and earlier use
     * the read and write external storage pair.
     */
    private fun checkPermission(): Boolean {
        // On Android 11 and 12 the result depends only on all-files access; Android 13 and later
        // check the media permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return Environment.isExternalStorageManager()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val check1 = ContextCompat.checkSelfPermission(
                this@IntroActivity, Manifest.permission.READ_MEDIA_AUDIO
            )
            val check2 = ContextCompat.checkSelfPermission(
                this@IntroActivity, Manifest.permission.READ_MEDIA_IMAGES
            )
            return check1 == PackageManager.PERMISSION_GRANTED && check2 == PackageManager.PERMISSION_GRANTED
        } else {
            val check1 = ContextCompat.checkSelfPermission(
                this@IntroActivity, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val check2 = ContextCompat.checkSelfPermission(
                this@IntroActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return check1 == PackageManager.PERMISSION_GRANTED && check2 == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Any SDK below Android 13, including 11 and 12, asks for the read and write external storage
     * pair, and both branches use code 2296.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this@IntroActivity, arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES
                ), 2296
            )
        } else {
            ActivityCompat.requestPermissions(
                this@IntroActivity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 2296
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are read by index in request order, so index 0 is audio or read storage and
        // index 1 is images or write storage. For example, audio granted and images denied shows
        // the toast. An empty result array is skipped, which happens when the request is
        // cancelled.
        if (requestCode == 2296) {
            if (grantResults.isNotEmpty()) {
                val readExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeExternalStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (!readExternalStorage || !writeExternalStoragePermission) {
                    Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Adds nothing and only forwards to the base class.
     */
    override fun onNextPressed(currentFragment: Fragment) {
        super.onNextPressed(currentFragment)
    }

    override fun onDonePressed(currentFragment: Fragment) {
        // finish removes the intro from the back stack, so Back in MainActivity does not return to
        // it.
        startActivity(Intent(applicationContext, MainActivity::class.java))
        finish()
    }
}
