/*
 * Robolectric tests run MainActivity against the local GameServer on the port the build gives the
 * app, edit the server's catalogue JSON in place, and then check what DatabaseHelper stored and
 * what the song list shows. Each test gets a fresh server from setUp, and most begin with
 * TestSupport.startSynced, which waits until the start-up sync has stored the catalogue. A later
 * sync is set off by building another MainActivity or by calling onRefresh on the list, so a
 * catalogue edit must come before that call. reopenList, rows and titles read the list through the
 * drawer and the RecyclerView's laid-out children, and settle gives answers that should change
 * nothing the time to arrive before the asserts.
 */
package com.mellavio.gitarindo

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.fragment.DaftarLaguFragment
import com.mellavio.gitarindo.fragment.SettingFragment
import com.mellavio.gitarindo.fragment.SongItemFragment
import com.mellavio.gitarindo.models.SaveDataModel
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.sun.net.httpserver.HttpServer
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.shadows.ShadowPopupMenu
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The catalogue sync at start and on pull to refresh, and the song list. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the list lays out a row for every song.
@RoboConfig(qualifiers = "h1200dp")
class SyncAndSongListTest {

    /**
     * Replaced in every setUp, so catalogue edits made by one test never reach the next.
     */
    private lateinit var server: GameServer

    // The catalogue's titles by id (the default order), by title and newest first.
    private val byId = listOf("Lagu Pagi", "Jalan Kota", "Badai Malam", "Pelangi Senja")
    /**
     * Sorted by title, so "Badai Malam" comes first; newest is by descending id, so "Lagu Pagi",
     * id 101 and first in byId, comes last there.
     */
    private val byTitle = listOf("Badai Malam", "Jalan Kota", "Lagu Pagi", "Pelangi Senja")
    private val newest = listOf("Pelangi Senja", "Badai Malam", "Jalan Kota", "Lagu Pagi")

    @Before
    fun setUp() {
        // The returned server is the one whose catalogue() the tests edit, and the app is expected
        // to fetch those edits on its next sync.
        server = TestSupport.setUp()
    }

    @After
    fun tearDown() {
        // Stops the server so the next test can start its own on the same port.
        TestSupport.tearDown()
    }

    /**
     * Gson hands back the live element, so addProperty on the result changes what the server
     * answers; index 0 is id 101 ("Lagu Pagi") and index 1 is id 102, as the id checks in the
     * tests show.
     */
    private fun song(index: Int): JsonObject = server.catalogue().getAsJsonArray("songData")[index].asJsonObject

    /**
     * Null while the container holds another fragment or no child list has a view yet; child
     * fragments whose view is gone are skipped.
     */
    private fun songList(main: MainActivity): SongItemFragment? =
        (main.supportFragmentManager.findFragmentById(R.id.container_body) as? DaftarLaguFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<SongItemFragment>()?.firstOrNull { it.view != null }

    /** Picks "Daftar Lagu" in the drawer and waits for the new list's rows. */
    private fun reopenList(main: MainActivity): SongItemFragment {
        // Kept so the wait below accepts only a different SongItemFragment instance, not the list
        // that was already showing.
        val old = songList(main)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_playlist, 0)
        // Requiring rows as well means the new list has loaded and laid out; waitUntil gives up
        // after 15 seconds.
        TestSupport.waitUntil("the song list") { songList(main).let { it != null && it !== old && titles(it).isNotEmpty() } }
        return songList(main)!!
    }

    private fun rows(list: SongItemFragment): List<View> {
        // Only attached children count, which is why the class asks for a tall screen: rows off
        // screen would be missing.
        val rv = list.requireView().findViewById<RecyclerView>(R.id.RV_List)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun titles(list: SongItemFragment) = rows(list).map { it.findViewById<TextView>(R.id.TV_Judul).text.toString() }

    /**
     * Runs the main-looper tasks that fall due within the next 100 ms of looper time, delayed
     * posts included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Gives a network answer that is expected to change nothing the time to arrive. */
    private fun settle() = repeat(20) {
        // Twenty rounds of 100 ms looper time, each with a 50 ms real sleep: about one second of
        // wall time for network threads to answer and two seconds of looper time for their results
        // to be posted.
        idle()
        Thread.sleep(50)
    }

    @Test
    fun aNewerServerDateFillsTheDatabaseAndTheListShowsTheSongs() {
        val main = TestSupport.startSynced()
        val db = DatabaseHelper(main)
        // The stored date is the server's lastSyncSong, hour included.
        assertEquals("2026-12-01 10", db.lastSync)
        // getSongData(1) lists newest first, ids 104 down to 101.
        assertEquals(listOf(104, 103, 102, 101), db.getSongData(1).map { it.id })
        assertEquals("Dodi Nada", db.getCreator(2)[0].name)
        assertEquals("support@example.com", db.aboutData.email)

        // A score of 12345 for id 102 ("Jalan Kota") should show grouped as "12,345"; a song with
        // no saved score, like "Badai Malam", shows "0".
        db.saveCurrentData(SaveDataModel().apply { id = 102; scoreHigh = 12345 }, "insert")
        // Marks id 101 read, so only "Lagu Pagi" loses the new-song marker checked below.
        db.setRead(101)
        val rows = rows(reopenList(main)).associateBy { it.findViewById<TextView>(R.id.TV_Judul).text.toString() }
        assertEquals(byId.toSet(), rows.keys)
        val kota = rows.getValue("Jalan Kota")
        assertEquals("Nada Biru", kota.findViewById<TextView>(R.id.TV_Band).text.toString())
        assertEquals("12,345", kota.findViewById<TextView>(R.id.TV_Score).text.toString())
        assertEquals("0", rows.getValue("Badai Malam").findViewById<TextView>(R.id.TV_Score).text.toString())
        val icons = mapOf("Lagu Pagi" to R.drawable.ic_easy, "Jalan Kota" to R.drawable.ic_medium,
            "Badai Malam" to R.drawable.ic_hard, "Pelangi Senja" to R.drawable.ic_multi)
        for ((title, icon) in icons) {
            val row = rows.getValue(title)
            // The level icon is checked by the drawable resource it was loaded from.
            assertEquals(title, icon, shadowOf(row.findViewById<ImageView>(R.id.icon_level).drawable).createdFromResId)
            val marker = if (title == "Lagu Pagi") View.GONE else View.VISIBLE
            assertEquals("new-song marker of $title", marker, row.findViewById<View>(R.id.infoBaru).visibility)
        }
    }

    @Test
    fun anEqualOrOlderServerDateChangesNothing() {
        val db = DatabaseHelper(TestSupport.startSynced())
        // Renamed on the server only; the name staying "Lagu Pagi" proves no catalogue was
        // fetched.
        song(0).addProperty("name", "Lagu Siang")
        // First an equal date, then an older one; neither may fetch the catalogue or move
        // lastSync.
        for (date in listOf("2026-12-01 10", "2026-11-30 23")) {
            server.catalogue().addProperty("lastSyncSong", date)
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Nothing observable changes, so there is nothing to wait for; settle gives a wrong
            // sync the time to land.
            settle()
            assertEquals("server date $date", "Lagu Pagi", db.getSongById(101).name)
            assertEquals("2026-12-01 10", db.lastSync)
        }
    }

    @Test
    fun anUnreadableLocalSyncDateCountsAsNeverSynced() {
        // Stores an empty last-sync date before any activity starts; startSynced must still fetch
        // and store the server's date.
        DatabaseHelper(RuntimeEnvironment.getApplication()).apply { initializeDataBase(); updateLastSync("") }
        assertEquals("2026-12-01 10", DatabaseHelper(TestSupport.startSynced()).lastSync)
    }

    @Test
    fun anErrorStatusFromTheServerChangesNothing() {
        // Frees the port so the HttpServer below can take it.
        TestSupport.stopServer()
        // In place of the stand-in: the last-sync date fails, then only the catalogue does.
        val asked = CopyOnWriteArrayList<String>()
        var lastDateFails = true
        // Same port property as TestSupport, so the app's requests land here.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("gameserver.port")), 0)
        failing.createContext("/") { ex ->
            asked.add(ex.requestURI.path)
            // Only last_date can succeed, and only in the second round; it then reports a date
            // newer than the stored one, so the app goes on to all_data, which gets a 500.
            val ok = ex.requestURI.path.endsWith("/last_date") && !lastDateFails
            val body = (if (ok) """{"status":1,"lastSync":"2030-01-01 00"}""" else "server error").toByteArray()
            ex.sendResponseHeaders(if (ok) 200 else 500, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        failing.start()
        try {
            // Each pair is whether the date check fails and the last path the app is expected to
            // ask for in that round.
            for ((fails, last) in listOf(true to "/api/last_date", false to "/api/all_data")) {
                lastDateFails = fails
                val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                TestSupport.waitUntil(last) { last in asked }
                settle()
                // No sync succeeds here, so lastSync must stay at "2000-01-01 00" in both rounds:
                // neither a failed date check nor a failed catalogue after a newer date may write
                // a date.
                assertEquals("2000-01-01 00", DatabaseHelper(main).lastSync)
            }
        } finally {
            // In finally, so the port is freed even when an assertion fails.
            failing.stop(0)
        }
    }

    @Test
    fun aLaterSyncUpdatesKnownSongsInsertsNewOnesAndReplacesCreatorsAndAbout() {
        val db = DatabaseHelper(TestSupport.startSynced())
        // Marked read before the update, to check that the flag survives it.
        db.setRead(102)
        val cat = server.catalogue()
        // Later than the stored "2026-12-01 10", so this sync fetches the catalogue.
        cat.addProperty("lastSyncSong", "2026-12-05 08")
        song(1).addProperty("name", "Jalan Desa")
        // deepCopy leaves the id 101 entry unchanged; only the copy becomes id 105.
        cat.getAsJsonArray("songData").add(song(0).deepCopy().apply {
            addProperty("id", 105)
            addProperty("name", "Lagu Baru")
        })
        // Drops the second creator; getCreator(2) turning empty below shows creators are replaced,
        // not merged.
        cat.getAsJsonArray("creatorData").remove(1)
        cat.getAsJsonObject("aboutData").addProperty("email", "help@example.com")

        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The changed email is the sign that the second sync has been stored.
        TestSupport.waitUntil("the second sync") { db.aboutData.email == "help@example.com" }
        assertEquals("2026-12-05 08", db.lastSync)
        assertEquals(listOf(105, 104, 103, 102, 101), db.getSongData(1).map { it.id })
        val updated = db.getSongById(102)
        assertEquals("Jalan Desa", updated.name)
        assertEquals("an update keeps the read flag", 1, updated.read)
        assertEquals(0, db.getSongById(105).read)
        assertTrue(db.getCreator(2).isEmpty())
        assertEquals("Rani Chart", db.getCreator(1)[0].name)
    }

    @Test
    fun pullToRefreshSyncsAndReloads_andAFailedRefreshStopsTheSpinner() {
        val main = TestSupport.startSynced()
        val list = reopenList(main)
        val swipe = list.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        song(0).addProperty("name", "Lagu Siang")

        // What the layout does when the list is pulled down far enough.
        swipe.isRefreshing = true
        list.onRefresh()
        TestSupport.waitUntil("the refreshed list") { "Lagu Siang" in titles(list) }
        // A successful refresh turns the spinner off and reloads the same four rows.
        assertFalse(swipe.isRefreshing)
        assertEquals(4, titles(list).size)
        assertEquals("Lagu Siang", DatabaseHelper(main).getSongById(101).name)

        // With the server gone the refresh fails; the spinner must still stop and the old rows
        // stay.
        TestSupport.stopServer()
        swipe.isRefreshing = true
        list.onRefresh()
        TestSupport.waitUntil("the spinner to stop after the failed refresh") { !swipe.isRefreshing }
        assertEquals(4, titles(list).size)
    }

    @Test
    fun aRefreshAnsweredAfterTheListHasGoneChangesOnlyTheDatabase() {
        val main = TestSupport.startSynced()
        // The first round lets the refresh succeed and the second lets it fail, each answered
        // after the list is gone.
        for (serverUp in listOf(true, false)) {
            val list = reopenList(main)
            if (!serverUp) TestSupport.stopServer()
            song(0).addProperty("name", "Lagu Siang")
            list.onRefresh()
            // commitNow destroys the list's view at once, before the answer can arrive.
            main.supportFragmentManager.beginTransaction().replace(R.id.container_body, SettingFragment()).commitNow()
            assertNull(list.view)
            // Only with the server up can the database change, and it must change even though the
            // list has no view.
            if (serverUp) TestSupport.waitUntil("the sync") { DatabaseHelper(main).getSongById(101).name == "Lagu Siang" }
            // Lets any late answer reach the viewless fragment; the round passes as long as
            // nothing throws.
            settle()
        }
    }

    @Test
    fun theSortMenuOrdersByTitleNewestAndDefault_andTheOrderOutlastsAReload() {
        val main = TestSupport.startSynced()
        var list = reopenList(main)
        assertEquals(byId, titles(list))
        for ((item, order) in listOf(R.id.menu_abjad to byTitle, R.id.menu_terbaru to newest, R.id.menu_default to byId)) {
            // Opens the sort popup, then fires the item through the shadow's listener, as a tap on
            // it would.
            list.requireView().findViewById<View>(R.id.BtnMore).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
            idle()
            assertEquals(order, titles(list))
            // A freshly opened list must keep the chosen order, so the order has to be stored, not
            // held by the fragment.
            list = reopenList(main)
            assertEquals("after a reload", order, titles(list))
        }
        // The last pick was the default order, stored as 0; -1 would mean SORT_TYPE was never
        // written.
        assertEquals(0, Config.getPreferenceInt(main, "SORT_TYPE", -1))
    }

    @Test
    fun searchFindsByBandAndByTitle_andClearingItShowsAll() {
        val list = reopenList(TestSupport.startSynced())
        val search = list.requireView().findViewById<EditText>(R.id.etSearch)
        // Matching ignores case and looks at band and title: "BIRU" finds "Jalan Kota" by its band
        // "Nada Biru", "malam" finds "Badai Malam", and an empty query gives all four in id order.
        for ((query, found) in listOf("BIRU" to listOf("Jalan Kota"), "malam" to listOf("Badai Malam"), "" to byId)) {
            search.setText(query)
            // Waited for rather than checked at once, since the rows may update only after later
            // looper tasks.
            TestSupport.waitUntil("the rows for '$query'") { titles(list) == found }
        }
    }
}
