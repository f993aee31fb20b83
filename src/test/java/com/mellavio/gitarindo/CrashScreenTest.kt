/*
 * Robolectric tests of the app's crash setup: the default uncaught-exception handler comes from
 * CustomActivityOnCrash, with DefaultErrorActivity as the error screen and IntroActivity as the
 * restart target. crashIntent builds the extras the library sends, crashScreen starts
 * DefaultErrorActivity with them, and each test then reads the buttons, the orientation and the
 * Crashlytics test state. Crashlytics is reset before and after every test so that recorded
 * exceptions do not carry over.
 */
package com.mellavio.gitarindo

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.Button
import android.widget.ImageView
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mellavio.gitarindo.activity.IntroActivity
import com.mellavio.gitarindo.errorhandler.DefaultErrorActivity
import com.mellavio.gitarindo.utils.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.Serializable

/**
 * The crash handler installed at start and the crash screen it opens. The library's
 * restart and close end the process, so nothing here clicks them.
 */
@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    /**
     * Read afresh on each use, so it is the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FirebaseCrashlytics.resetForTest()
    }

    @After
    fun tearDown() {
        FirebaseCrashlytics.resetForTest()
    }

    /** The intent the library's handler (CustomActivityOnCrash 1.5.0) sends to the error activity. */
    private fun crashIntent(trace: String, restart: Class<*>?, showDetails: Boolean): Intent =
        Intent(app, CustomActivityOnCrash.getErrorActivityClass())
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", trace)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_RESTART_ACTIVITY_CLASS", restart as Serializable?)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_SHOW_ERROR_DETAILS", showDetails)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_EVENT_LISTENER", CustomActivityOnCrash.getEventListener() as Serializable?)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_IMAGE_DRAWABLE_ID", CustomActivityOnCrash.getDefaultErrorActivityDrawable())

    /**
     * setup() drives the activity through create, start and resume and makes it visible, so its
     * views are laid out and shown.
     */
    private fun crashScreen(intent: Intent) = Robolectric.buildActivity(DefaultErrorActivity::class.java, intent).setup().get()

    private fun button(screen: DefaultErrorActivity, id: Int) = screen.findViewById<Button>(id)

    @Test
    fun theAppInstallsTheLibrarysHandlerWithTheCrashScreenAndTheIntroAsRestart() {
        assertTrue(app is GitarindoApp)
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        // The class name is also the failure message, so a foreign handler is named in the report.
        assertTrue(handler.javaClass.name, handler.javaClass.name.startsWith("cat.ereza.customactivityoncrash."))
        assertEquals(DefaultErrorActivity::class.java, CustomActivityOnCrash.getErrorActivityClass())
        assertEquals(IntroActivity::class.java, CustomActivityOnCrash.getRestartActivityClass())
        // The crash screen must be declared to be started at all
        app.packageManager.getActivityInfo(ComponentName(app, DefaultErrorActivity::class.java), 0)
    }

    @Test
    fun theCrashScreenOffersRestartAndItsReportRecordsTheStackTrace() {
        val trace = "java.lang.IllegalStateException: boom\n\tat com.mellavio.gitarindo.activity.MainActivity.onCreate(MainActivity.kt:1)\n"
        // The restart class and the detail flag come from the installed configuration, as a real
        // crash would carry them.
        val screen = crashScreen(crashIntent(trace, CustomActivityOnCrash.getRestartActivityClass(), CustomActivityOnCrash.isShowErrorDetails()))

        // No Orientation preference is set here, and the screen comes up landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        val restart = button(screen, R.id.customactivityoncrash_error_activity_restart_button)
        assertTrue(restart.isShown)
        assertEquals(app.getString(R.string.customactivityoncrash_error_activity_restart_app), restart.text.toString())
        assertTrue(button(screen, R.id.customactivityoncrash_error_activity_clear_cache_button).isShown)
        assertNotNull(screen.findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image).drawable)

        val moreInfo = button(screen, R.id.customactivityoncrash_error_activity_more_info_button)
        assertTrue(moreInfo.isShown)
        // Reporting must show the toast, enable Crashlytics collection and record exactly one
        // exception whose message is the trace text.
        moreInfo.performClick()
        assertEquals(app.getString(R.string.customactivityoncrash_error_activity_error_details_reported), ShadowToast.getTextOfLatestToast())
        assertTrue(FirebaseCrashlytics.isCollectionEnabledForTest())
        assertEquals(trace, FirebaseCrashlytics.getRecordedExceptionsForTest().single().message)
    }

    @Test
    fun withoutRestartOrDetailsTheButtonReadsCloseAndReportIsGone() {
        // A null restart class and hidden details both change the screen: the restart button is
        // relabelled to close and the more-info button is removed.
        val screen = crashScreen(crashIntent("java.lang.RuntimeException", null, false))
        assertEquals(
            app.getString(R.string.customactivityoncrash_error_activity_close_app),
            button(screen, R.id.customactivityoncrash_error_activity_restart_button).text.toString()
        )
        assertEquals(View.GONE, button(screen, R.id.customactivityoncrash_error_activity_more_info_button).visibility)
    }

    @Test
    fun theOrientationPreferenceOneTurnsTheCrashScreenPortrait() {
        // Only the value 1 is shown to turn the screen portrait, against the landscape default
        // seen above.
        Config.setPreferenceInt(app, "Orientation", 1)
        val screen = crashScreen(crashIntent("java.lang.RuntimeException", IntroActivity::class.java, true))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.requestedOrientation)
    }
}
