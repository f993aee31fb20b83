/*
 * Checks the first-run path and navigation under Robolectric: the intro's three slides, with DONE
 * starting MainActivity and finishing the intro; each drawer item placing its fragment in
 * container_body and setting the title; Back from a page returning to the song list; the
 * double-Back exit; and storing the device id on first launch. Slides and page changes settle
 * asynchronously, so each step polls with TestSupport.waitUntil instead of asserting at once.
 */
package com.mellavio.gitarindo

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.mellavio.gitarindo.activity.IntroActivity
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.fragment.BantuanFragment
import com.mellavio.gitarindo.fragment.DaftarLaguFragment
import com.mellavio.gitarindo.fragment.SettingFragment
import com.mellavio.gitarindo.fragment.ToolsFragment
import com.mellavio.gitarindo.utils.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The intro, then the main screen's drawer pages and Back. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    @After
    fun tearDown() {
        TestSupport.tearDown()
    }

    @Test
    fun introShowsItsThreeSlidesAndDoneOpensMain() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val root = intro.window.decorView
        val app = RuntimeEnvironment.getApplication()
        // The slides must show intro1, intro3 and intro5 in that order; NEXT is clicked after the
        // first two, and the third is left with DONE.
        for ((slide, text) in listOf(R.string.intro1, R.string.intro3, R.string.intro5).withIndex()) {
            TestSupport.waitUntil("slide ${slide + 1}") {
                TestSupport.views(root).any { it is TextView && it.isShown && it.text == app.getString(text) }
            }
            if (slide < 2) TestSupport.viewWithText(root, "NEXT").performClick()
        }
        TestSupport.viewWithText(root, "DONE").performClick()
        // DONE must start MainActivity and finish the intro.
        assertEquals(MainActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns only once the start-up song list is in container_body, so drawer actions follow
        // it.
        TestSupport.waitUntil("the song list") { page(main) is DaftarLaguFragment }
        return main
    }

    private fun page(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_body)

    @Test
    fun eachDrawerItemOpensItsPageAndBackReturnsToTheSongList() {
        val main = startMain()
        val nav = main.findViewById<NavigationView>(R.id.nav_view)
        val pages = listOf(
            Triple(R.id.nav_tool, "GBISong Editor", ToolsFragment::class.java),
            Triple(R.id.nav_help, "Bantuan", BantuanFragment::class.java),
            Triple(R.id.nav_setting, "Pengaturan", SettingFragment::class.java),
            Triple(R.id.nav_playlist, "Daftar Lagu", DaftarLaguFragment::class.java)
        )
        // Each item's title must become the activity title once its page is in front; the list
        // ends back on the song list.
        for ((item, title, fragment) in pages) {
            nav.menu.performIdentifierAction(item, 0)
            TestSupport.waitUntil(title) { fragment.isInstance(page(main)) }
            assertEquals(title, main.title)
        }
        nav.menu.performIdentifierAction(R.id.nav_setting, 0)
        TestSupport.waitUntil("settings") { page(main) is SettingFragment }
        // Back from a page other than the song list returns to the song list rather than exiting.
        main.onBackPressed()
        TestSupport.waitUntil("the song list again") { page(main) is DaftarLaguFragment }
        assertEquals("Daftar Lagu", main.title)
        assertFalse(main.isFinishing)
    }

    @Test
    fun aSecondBackWithinTwoSecondsOnTheSongListExits() {
        val main = startMain()
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // Advancing the main looper 2.5 s lets the first press expire, so the next press counts as
        // a new first press and only the third exits.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500))
        main.onBackPressed()
        assertFalse("the first press has expired after two seconds", main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun firstLaunchStoresTheDeviceId() {
        val app = RuntimeEnvironment.getApplication()
        // ANDROID_ID is seeded before the start, so the first launch must copy it into DEVICE_ID
        // and set first_launch to false; the default true would expose a missing write.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        startMain()
        assertEquals("a1b2c3", Config.getPreferenceString(app, "DEVICE_ID"))
        assertFalse(app.getSharedPreferences("firstTime", Context.MODE_PRIVATE).getBoolean("first_launch", true))
    }
}
