package com.mellavio.gitarindo

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.mellavio.gitarindo.activity.IntroActivity
import com.mellavio.gitarindo.activity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command (`mvn -q test -Dtest=StartApp`). It starts the app's
 * launcher under Robolectric with the game-server stand-in, goes through the intro to the main
 * screen and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    @After
    fun tearDown() {
        TestSupport.tearDown()
    }

    private fun show(screen: String, activity: Activity) {
        println("== $screen (${activity.javaClass.simpleName}, title \"${activity.title}\")")
        // Only visible TextViews with text are printed, each on one line.
        TestSupport.views(activity.window.decorView)
            .filter { it is TextView && it.isShown && it.text.isNotBlank() }
            .forEach { println("   " + (it as TextView).text.toString().replace("\n", " ")) }
    }

    @Test
    fun start() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        for (slide in 1..3) {
            TestSupport.waitUntil("slide $slide") { true }
            show("Intro, slide $slide", intro)
            // Only the first two slides have NEXT. The last one has DONE.
            if (slide < 3) TestSupport.viewWithText(intro.window.decorView, "NEXT").performClick()
        }
        TestSupport.viewWithText(intro.window.decorView, "DONE").performClick()
        val next = shadowOf(intro).nextStartedActivity
        println("== Done starts ${next.component?.className}")

        // The main screen is started with the intent that Done produced, as on a real launch.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        // The about data has an id only once the start-up sync has written it.
        TestSupport.waitUntil("the start-up sync") {
            com.mellavio.gitarindo.utils.DatabaseHelper(main).aboutData.id != null
        }
        // The song list reads the database when it is shown again, as after returning to the app.
        controller.pause().resume()
        TestSupport.waitUntil("the song list") {
            (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_body) != null
        }
        show("Main screen", main)
        val nav = main.findViewById<NavigationView>(R.id.nav_view)
        println("== Drawer")
        TestSupport.views(nav.getHeaderView(0)).filterIsInstance<TextView>().forEach { println("   " + it.text) }
        // These are the drawer's menu titles, in menu order.
        for (i in 0 until nav.menu.size()) println("   - " + nav.menu.getItem(i).title)
    }
}
