/*
 * Robolectric tests that use MainActivity's navigation drawer to open the editor-info page and the
 * three-tab help screen, then check what each page shows and which intents its buttons start. Each
 * test gets a GameServer from TestSupport.setUp. It may edit that server's "aboutData" catalogue
 * JSON before starting a synced MainActivity, and it compares the page against the same JSON.
 * Pages are reached through open, which fires a drawer item and returns the fragment in the body
 * container, or through tab, which opens the help fragment and clicks one of its tabs. shownHtml
 * reads what a page's WebView last loaded, and started intents are taken from the activity's
 * shadow one at a time.
 */
package com.mellavio.gitarindo

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.fragment.AboutFragment
import com.mellavio.gitarindo.fragment.BantuanFragment
import com.mellavio.gitarindo.fragment.BantuanItemFragment
import com.mellavio.gitarindo.fragment.RateUsFragment
import com.mellavio.gitarindo.fragment.ToolsFragment
import com.mellavio.gitarindo.utils.Config
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor-info page and the help tabs Bantuan, Rate Us and Contact Us. */
@RunWith(RobolectricTestRunner::class)
class HelpPagesTest {

    /**
     * Assigned in setUp and read through about(); the catalogue it serves is what the synced pages
     * are compared against.
     */
    private lateinit var server: GameServer

    @Before
    fun setUp() {
        // Runs before every test, so each test gets its own server; tearDown undoes it afterwards.
        server = TestSupport.setUp()
    }

    @After
    fun tearDown() {
        TestSupport.tearDown()
    }

    /**
     * Returns the live aboutData object rather than a parsed copy, so addProperty changes what a
     * later sync reads; tests that edit it do so before startSynced.
     */
    private fun about(): JsonObject = server.catalogue().getAsJsonObject("aboutData")

    /**
     * The fragment currently attached to the main body container, or null if none is.
     */
    private fun page(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_body)

    private inline fun <reified T : Fragment> open(main: MainActivity, item: Int): T {
        // Fires the drawer menu item as if it were tapped, without opening the drawer; the page
        // swap is not immediate, hence the wait that follows.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        // Both the type and a created view are required, since the previous page can still sit in
        // the container and callers read the new page's views.
        TestSupport.waitUntil("the page") { page(main).let { it is T && it.view != null } }
        return page(main) as T
    }

    /** Opens Bantuan from the drawer and clicks the tab at index. */
    private inline fun <reified T : Fragment> tab(main: MainActivity, index: Int): T {
        val help = open<BantuanFragment>(main, R.id.nav_help)
        val tabs = help.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The tabs are filled only after the page's view exists, so clicking before the count
        // reaches three could find no tab at the index.
        TestSupport.waitUntil("the tabs") { tabs.tabCount == 3 }
        tabs.getTabAt(index)!!.view.performClick()
        // Tab pages are children of the help fragment, not of the activity's manager, and a page
        // counts only once its view has been created.
        TestSupport.waitUntil("tab $index") { help.childFragmentManager.fragments.any { it is T && it.view != null } }
        return help.childFragmentManager.fragments.first { it is T && it.view != null } as T
    }

    /**
     * lastLoadDataWithBaseURL records the base URL, MIME type and data of the WebView's latest
     * loadDataWithBaseURL call, so the HTML can be checked without rendering.
     */
    private fun shownHtml(page: Fragment) =
        shadowOf(page.requireView().findViewById<WebView>(R.id.webview)).lastLoadDataWithBaseURL

    @Test
    fun theEditorInfoPageShowsTheSyncedDownloadHtml() {
        val main = TestSupport.startSynced()
        val html = about()["download_html"].asString
        val load = shownHtml(open<ToolsFragment>(main, R.id.nav_tool))
        assertEquals("file:///android_asset/", load.baseUrl)
        assertEquals("text/html; charset=UTF-8", load.mimeType)
        // The page must hold exactly what Config.getStyledFont builds from the synced HTML with an
        // empty second argument and size 18, and the next line pins that this ends with the HTML
        // wrapped in html and body tags.
        assertEquals(Config.getStyledFont(html, "", 18), load.data)
        assertTrue(load.data.endsWith("<html><body>$html</body></html>"))
    }

    @Test
    fun theBantuanTabShowsTheSyncedHelpHtmlWithoutWrappingItsOwnBodyAgain() {
        val html = "<HTML><BODY><h3>Bantuan</h3><p>Pilih lagu lalu tekan Mainkan.</p></BODY></HTML>"
        about().addProperty("bantuan_html", html)
        val main = TestSupport.startSynced()
        val load = shownHtml(tab<BantuanItemFragment>(main, 0))
        assertEquals(Config.getStyledFont(html, "", 18), load.data)
        // Counting body tags regardless of case shows that the already complete document was not
        // wrapped again, because a second wrapper would make the count 2.
        assertEquals(1, Regex("<body>", RegexOption.IGNORE_CASE).findAll(load.data).count())
    }

    @Test
    fun contactUsShowsTheDescriptionAndVersionAndEachButtonOpensTheSyncedHandle() {
        // Replaces the synced handle, so the expected link can only come from the catalogue.
        about().addProperty("instagram", "gitarindo.ig")
        val main = TestSupport.startSynced()
        val page = tab<AboutFragment>(main, 2).requireView()
        assertEquals(about()["description"].asString, page.findViewById<TextView>(R.id.txtAppDescription).text.toString())
        assertEquals("Version 7.0.0", page.findViewById<TextView>(R.id.textView3).text.toString())
        // No matching apps are installed here, so each button should fall back to a plain web or
        // store link.
        val links = mapOf(
            R.id.btnFacebook to "http://m.facebook.com/gitarindo.example",
            R.id.btnTwitter to "http://twitter.com/intent/user?screen_name=gitarindo_example",
            R.id.btnInstagram to "http://instagram.com/_u/gitarindo.ig",
            R.id.btnYoutube to "http://youtube.com/user/gitarindo-example",
            R.id.btnWebsite to "http://www.example.com",
            R.id.btnPlaystore to "market://details?id=com.mellavio.gitarindo"
        )
        for ((button, link) in links) {
            page.findViewById<View>(button).performClick()
            val intent = shadowOf(main).nextStartedActivity
            // The link doubles as the assertion message, so a failure names the button it came
            // from.
            assertEquals(link, Intent.ACTION_VIEW, intent.action)
            assertEquals(link, intent.dataString)
            // A null package means the intent is not pinned to any app, and the system chooses the
            // handler.
            assertEquals(link, null, intent.`package`)
        }
        page.findViewById<View>(R.id.btnEmail).performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun contactButtonsGoToTheInstalledAppsAndAWebsiteWithASchemeKeepsIt() {
        about().addProperty("website", "https://www.example.com")
        val main = TestSupport.startSynced()
        // The packages are registered before the page is built, so any installed-app check its
        // buttons make will see them.
        val apps = shadowOf(main.packageManager)
        for (app in listOf("com.facebook.katana", "com.twitter.android", "com.instagram.android", "com.google.android.youtube")) {
            apps.installPackage(PackageInfo().apply {
                packageName = app
                applicationInfo = ApplicationInfo().apply { packageName = app }
                longVersionCode = 3002850
            })
        }
        val page = tab<AboutFragment>(main, 2).requireView()
        // Each button maps to its expected target package and link: deep links for some installed
        // apps, and for the website no package and the synced https link unchanged.
        val links = mapOf(
            R.id.btnFacebook to ("com.facebook.katana" to "fb://facewebmodal/f?href=http://m.facebook.com/gitarindo.example"),
            R.id.btnTwitter to ("com.twitter.android" to "twitter://user?screen_name=gitarindo_example"),
            R.id.btnInstagram to ("com.instagram.android" to "http://instagram.com/_u/gitarindo.example"),
            R.id.btnYoutube to ("com.google.android.youtube" to "http://youtube.com/user/gitarindo-example"),
            R.id.btnWebsite to (null to "https://www.example.com")
        )
        for ((button, target) in links) {
            page.findViewById<View>(button).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(target.second, intent.dataString)
            // The assertion message is the link; the expected package is target.first, which is
            // null for the website.
            assertEquals(target.second, target.first, intent.`package`)
        }
    }

    @Test
    fun rateUsOpensTheStorePageAndReportWritesToTheSyncedAddress() {
        val main = TestSupport.startSynced()
        val page = tab<RateUsFragment>(main, 1).requireView()
        page.findViewById<View>(R.id.btnRateUs).performClick()
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=com.mellavio.gitarindo", rate.dataString)
        page.findViewById<View>(R.id.btnReport).performClick()
        val report = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, report.action)
        assertEquals("mailto:support@example.com", report.dataString)
    }

    @Test
    fun withoutAStoreAppRateUsAndPlayStoreOpenTheStoresWebPage() {
        val main = TestSupport.startSynced()
        val web = "https://play.google.com/store/apps/details?id=com.mellavio.gitarindo"
        // A browser is all the device has; starting what nothing handles fails, as on a device.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // With checkActivities on, starting an intent that nothing resolves throws, so the page
        // must catch this for the market link and fall back to the browser URL registered above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val rateUs = tab<RateUsFragment>(main, 1)
        rateUs.requireView().findViewById<View>(R.id.btnRateUs).performClick()
        assertEquals(web, shadowOf(main).nextStartedActivity.dataString)
        // The rate-us fragment's parent manager is the help fragment's child manager, which is
        // where the Contact Us page will also appear.
        val tabs = rateUs.parentFragmentManager
        // Switches tabs inside the same help fragment, so the package setup and checkActivities
        // setting above still apply.
        rateUs.requireParentFragment().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view.performClick()
        TestSupport.waitUntil("Contact Us") { tabs.fragments.any { it is AboutFragment && it.view != null } }
        // The Play Store button on Contact Us must take the same fallback to the web page.
        tabs.fragments.first { it is AboutFragment }.requireView().findViewById<View>(R.id.btnPlaystore).performClick()
        assertEquals(web, shadowOf(main).nextStartedActivity.dataString)
    }
}
