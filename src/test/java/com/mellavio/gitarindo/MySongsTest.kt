/*
 * Robolectric tests for the player's own song folders as listed in the My Songs and My Charts
 * tabs, for the per-song setup screen, and for the upload screen. setUp writes four folders into
 * Config.appFolderGbi, and their files decide which buttons and notices each row shows; it also
 * sets the secure device id that the upload sends. myList opens MainActivity and selects a tab,
 * and row binds a holder directly through that list's adapter. start checks an intent's target
 * class and builds the activity from it, while click returns the next intent an activity started.
 * Settings saved in one setup screen are checked through the intent the next Play click builds.
 */
package com.mellavio.gitarindo

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mellavio.gitarindo.activity.ChartActivity
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.activity.PlayMySongActivity
import com.mellavio.gitarindo.activity.UploadActivity
import com.mellavio.gitarindo.adapter.MyChartAdapter
import com.mellavio.gitarindo.adapter.MySongAdapter
import com.mellavio.gitarindo.fragment.ChartItemFragment
import com.mellavio.gitarindo.fragment.DaftarLaguFragment
import com.mellavio.gitarindo.utils.Config
import com.unity3d.player.UnityPlayerActivity
import gameserver.GameServer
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
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The player's own folders in My Songs and My Charts, their setup and the upload. */
@RunWith(RobolectricTestRunner::class)
class MySongsTest {

    private lateinit var server: GameServer
    /**
     * A getter, so every use reads the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A small chart with one easy note and two expert notes and no medium or hard section, so only
     * the easy and expert buttons should show for it.
     */
    private val chart = "[Song]\n{\n  Name = \"Tiga\"\n  Artist = \"Gamma\"\n  Resolution = 192\n}\n" +
            "[SyncTrack]\n{\n  0 = B 120000\n}\n[EasySingle]\n{\n  192 = N 0 0\n}\n" +
            "[ExpertSingle]\n{\n  192 = N 1 0\n  384 = N 2 0\n}\n"

    @Before
    fun setUp() {
        server = TestSupport.setUp()
        // Gives device_id a known value that the upload test compares against.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // By the expectations below, .gbi2 backs easy, .gbi1 medium and .gbi0 hard: Alpha has easy
        // and hard plus its mp3, Beta has only medium without mp3, Delta has nothing, and Gamma is
        // a chart folder.
        folder("Alpha - Satu", "Alpha - Satu.gbi2", "Alpha - Satu.gbi0", "Alpha - Satu.mp3")
        folder("Beta - Dua", "Beta - Dua.gbi1")
        folder("Delta - Empat")
        // folder returns the directory it made, so notes.chart is written beside the folder's
        // other files.
        File(folder("Gamma - Tiga", "Gamma - Tiga.gbi0", "song.mp3"), "notes.chart").writeText(chart)
    }

    @After
    fun tearDown() {
        TestSupport.tearDown()
    }

    /** A song folder in the app folder with the named files, each holding its own name. */
    private fun folder(name: String, vararg files: String) =
        File(Config.appFolderGbi, name).apply { mkdirs(); files.forEach { File(this, it).writeText(it) } }

    /** The main screen with the My Songs or My Charts tab selected, and that tab's list. */
    private fun myList(isChart: Boolean): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.waitUntil("the song list") { main.supportFragmentManager.findFragmentById(R.id.container_body) is DaftarLaguFragment }
        val pages = main.supportFragmentManager.findFragmentById(R.id.container_body) as DaftarLaguFragment
        // Index 1 is My Songs and 2 is My Charts; select() switches the page through the
        // TabLayout.
        pages.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(if (isChart) 2 else 1)!!.select()
        // Both tabs use ChartItemFragment, so the page is picked by its isChart argument, and
        // isResumed skips pages that are kept but not shown.
        fun page() = pages.childFragmentManager.fragments.filterIsInstance<ChartItemFragment>()
            .firstOrNull { it.isResumed && it.requireArguments().getBoolean("isChart") == isChart }
        TestSupport.waitUntil("the tab") { page() != null }
        return main to page()!!.requireView().findViewById(R.id.RV_List)
    }

    /** Row position bound by the list's own adapter (rows beyond the first screen are not laid out here). */
    @Suppress("UNCHECKED_CAST")
    private fun <VH : RecyclerView.ViewHolder> row(rv: RecyclerView, position: Int): VH {
        // The cast is unchecked: the caller's VH must match the adapter's holder type, or the
        // failure surfaces only when the holder is used.
        val adapter = rv.adapter as RecyclerView.Adapter<VH>
        // Creating and binding directly reaches rows Robolectric never lays out; view type 0 is
        // passed for every row.
        return adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, position) }
    }

    /**
     * One Boolean per view, in argument order, true only for VISIBLE, so INVISIBLE and GONE both
     * count as hidden.
     */
    private fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    private fun <T : AppCompatActivity> start(intent: Intent, type: Class<T>): T {
        // The target class is checked first, so a wrong destination fails here rather than in a
        // later assertion.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun click(activity: AppCompatActivity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity removes the intent it returns from the shadow's queue and gives null
        // when nothing was started.
        return shadowOf(activity).nextStartedActivity
    }

    private fun text(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun eachOfMySongsShowsTheButtonsItsFilesCallFor() {
        val (main, rv) = myList(false)
        assertEquals(4, rv.adapter!!.itemCount)
        val rows = (0 until 4).map { row<MySongAdapter.MyViewHolder>(rv, it) }
        // Rows come in folder-name order, and the band is the part of the name before " - ".
        assertEquals(listOf("Alpha", "Beta", "Delta", "Gamma"), rows.map { it.TvBand.text.toString() })
        assertEquals("Satu", rows[0].TvJudul.text.toString())
        // easy, medium, hard (or Mainkan), the missing-mp3 warning, the no-data notice
        val expected = listOf(
            listOf(true, false, true, false, false),
            listOf(false, true, false, true, false),
            listOf(false, false, false, true, true),
            // a chart folder plays song.ogg or guitar.ogg, so its song.mp3 does not count
            listOf(false, false, true, true, false)
        )
        for ((i, row) in rows.withIndex()) {
            assertEquals(expected[i], shown(row.BtnPlayEasy, row.BtnPlayMedium, row.BtnPlayHard, row.infoMp3, row.infoData))
        }
        assertEquals("Mainkan", rows[3].BtnPlayHard.text.toString())

        // In the chart folder the hard button reads Mainkan and opens ChartActivity directly, with
        // no setup screen in between.
        rows[3].BtnPlayHard.performClick()
        val chart = shadowOf(main).nextStartedActivity
        assertEquals(ChartActivity::class.java.name, chart.component!!.className)
        assertEquals(File(Config.appFolderGbi, "Gamma - Tiga/notes.chart").absolutePath, chart.getStringExtra("filePath"))
        assertEquals("custom", chart.getStringExtra("From"))
        // The default of 0 differs from the expected -1, so passing shows that the extra was
        // actually set.
        assertEquals(-1, chart.getIntExtra("songIndex", 0))
    }

    @Test
    fun aFolderNameWithoutBandAndTitlePlays_andARecycledRowShowsItsOwnName() {
        // With these two folders the sorted order is AC-DC - Lima, Alpha, Beta, Delta, Gamma,
        // Solo, because uppercase C sorts before lowercase l.
        folder("AC-DC - Lima", "AC-DC - Lima.gbi1")
        folder("Solo", "Solo.gbi2", "Solo.mp3")
        val (main, rv) = myList(false)
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<MySongAdapter.MyViewHolder>
        // The holder is bound to Alpha first and then rebound like a recycled row, so each bind
        // must overwrite both labels.
        val holder = row<MySongAdapter.MyViewHolder>(rv, 1)
        fun labels() = listOf(holder.TvBand.text.toString(), holder.TvJudul.text.toString())
        assertEquals(listOf("Alpha", "Satu"), labels())
        adapter.bindViewHolder(holder, 0)
        // A name whose band part has a hyphen of its own gets no band, and the whole name is shown
        // as the title.
        assertEquals(listOf("", "AC-DC - Lima"), labels())
        adapter.bindViewHolder(holder, 5)
        // A name with no separator is shown as the band with an empty title.
        assertEquals(listOf("Solo", ""), labels())

        // Solo's only level file is .gbi2, which backs the easy button.
        holder.BtnPlayEasy.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayMySongActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("Solo", ""), listOf(intent.getStringExtra("Band"), intent.getStringExtra("Judul")))
    }

    @Test
    fun playOpensTheSetupWithTheSavedDelayAndMirrorAndSavingChangesTheNextPlay() {
        val (main, rv) = myList(false)
        val alpha = row<MySongAdapter.MyViewHolder>(rv, 0)
        fun playEasy(): Intent {
            alpha.BtnPlayEasy.performClick()
            return shadowOf(main).nextStartedActivity
        }
        val dir = File(Config.appFolderGbi, "Alpha - Satu")

        val intent = playEasy()
        // The getter defaults are chosen opposite to the expected values, so a missing extra would
        // fail; the first play gets delay 8 with mirror off.
        assertEquals(8f, intent.getFloatExtra("StartOffset", 0f))
        assertFalse(intent.getBooleanExtra("isMirror", true))
        assertEquals(File(dir, "Alpha - Satu.gbi2").absolutePath, intent.getStringExtra("ChartAssets"))
        assertEquals(File(dir, "Alpha - Satu.mp3").absolutePath, intent.getStringExtra("MusicAssets"))
        val setup = start(intent, PlayMySongActivity::class.java)
        assertEquals("Alpha - Satu", text(setup, R.id.txtjudul))
        assertEquals("8.0", text(setup, R.id.editTextDelay))
        setup.findViewById<EditText>(R.id.editTextDelay).setText("2.5")
        setup.findViewById<CheckBox>(R.id.checkMirror).performClick()
        setup.findViewById<View>(R.id.btnSimpan).performClick()

        // The next Play click carries the saved values, so saving must reach storage that the list
        // reads, not only the setup screen.
        val saved = playEasy()
        assertEquals(2.5f, saved.getFloatExtra("StartOffset", 0f))
        assertTrue(saved.getBooleanExtra("isMirror", false))
        // Each mode keeps its own values
        alpha.BtnPlayHard.performClick()
        assertEquals(8f, shadowOf(main).nextStartedActivity.getFloatExtra("StartOffset", 0f))

        // A setup screen built again from the saved intent shows the saved delay and mirror.
        val again = start(saved, PlayMySongActivity::class.java)
        assertEquals("2.5", text(again, R.id.editTextDelay))
        assertTrue(again.findViewById<CheckBox>(R.id.checkMirror).isChecked)
        // Play in the setup screen starts the Unity activity with mode "easy" in lowercase, From
        // "custom" and gbiChartOrEdit "edit".
        val game = click(again, R.id.BtnPlaySpec)!!
        assertEquals(UnityPlayerActivity::class.java.name, game.component!!.className)
        assertEquals(2.5f, game.getFloatExtra("StartOffset", 0f))
        assertTrue(game.getBooleanExtra("isMirror", false))
        assertEquals("easy", game.getStringExtra("Mode"))
        assertEquals(File(dir, "Alpha - Satu.gbi2").absolutePath, game.getStringExtra("ChartAssets"))
        assertEquals("custom", game.getStringExtra("From"))
        assertEquals("edit", game.getStringExtra("gbiChartOrEdit"))

        // Default in a fresh setup screen resets the stored easy values to delay 8 and mirror off,
        // which the following play picks up.
        start(saved, PlayMySongActivity::class.java).findViewById<View>(R.id.btnDefault).performClick()
        val reset = playEasy()
        assertEquals(8f, reset.getFloatExtra("StartOffset", 0f))
        assertFalse(reset.getBooleanExtra("isMirror", true))
    }

    @Test
    fun playInMyChartsOpensTheChartScreen() {
        val (main, rv) = myList(true)
        // Positions 0 and 3 are Alpha and Gamma in the My Charts list.
        val rows = listOf(0, 3).map { row<MyChartAdapter.MyViewHolder>(rv, it) }
        assertEquals(listOf("Alpha - Satu", "Gamma - Tiga"), rows.map { it.TvJudul.text.toString() })
        // the no-chart notice and the missing-audio warning
        assertEquals(listOf(true, true), shown(rows[0].infoData, rows[0].infoMp3))
        assertEquals(listOf(false, false), shown(rows[1].infoData, rows[1].infoMp3))

        rows[1].BtnPlayHard.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertTrue(intent.getBooleanExtra("isMp3", false))
        val chart = start(intent, ChartActivity::class.java)
        // The chart is parsed in the background, and layBtn becomes visible once parsing finishes.
        TestSupport.waitUntil("the parsed chart") { chart.findViewById<View>(R.id.layBtn).visibility == View.VISIBLE }
        // Only easy and expert are shown, matching the two non-empty sections written into
        // notes.chart.
        assertEquals(listOf(true, false, false, true), listOf(R.id.btnEasy, R.id.btnMedium, R.id.btnHard, R.id.btnExpert).map { chart.findViewById<View>(it).visibility == View.VISIBLE })
        assertEquals("Gamma - Tiga", text(chart, R.id.TV_Judul))
        val dir = File(Config.appFolderGbi, "Gamma - Tiga")
        // Parsing writes notes.json next to notes.chart.
        assertTrue(File(dir, "notes.json").exists())

        val game = click(chart, R.id.btnEasy)!!
        assertEquals(UnityPlayerActivity::class.java.name, game.component!!.className)
        // The chart screen sends a capitalised mode, unlike the setup screen's lowercase "easy".
        assertEquals("Easy", game.getStringExtra("Mode"))
        assertEquals("custom", game.getStringExtra("From"))
        // ChartAssets here is the song folder with a trailing slash, not a single file.
        assertEquals(dir.absolutePath + "/", game.getStringExtra("ChartAssets"))
        assertTrue(game.getBooleanExtra("isMp3", false))
    }

    /** Play easy on Alpha, then Upload in its setup: the upload screen, names filled in. */
    private fun uploadScreen(): UploadActivity {
        // The name and Instagram fields are filled in so that the creator record carries them.
        val (main, rv) = myList(false)
        row<MySongAdapter.MyViewHolder>(rv, 0).BtnPlayEasy.performClick()
        val setup = start(shadowOf(main).nextStartedActivity, PlayMySongActivity::class.java)
        val upload = start(click(setup, R.id.btnUpload)!!, UploadActivity::class.java)
        upload.findViewById<EditText>(R.id.etNama).setText("Rani")
        upload.findViewById<EditText>(R.id.etInstag).setText("rani.ig")
        return upload
    }

    /**
     * The uploaded flag is keyed by mode and folder name with spaces turned into underscores, and
     * reads 0 while unset.
     */
    private fun uploaded() = Config.getPreferenceInt(app, "easy_Alpha_-_Satu", 0)

    @Test
    fun uploadSendsBothFilesThenTheCreatorAndStoresTheUploadedFlag() {
        val upload = uploadScreen()
        assertEquals("Alpha - Satu", text(upload, R.id.txtBand))
        assertEquals(listOf(true, false, false), shown(upload.findViewById(R.id.BtnPlayEasy), upload.findViewById(R.id.BtnPlayMedium), upload.findViewById(R.id.BtnPlayHard)))

        upload.findViewById<View>(R.id.btnUpload).performClick()
        TestSupport.waitUntil("the creator") { uploaded() == 1 }
        val dir = File(Config.appFolderGbi, "Alpha - Satu")
        // Sorted contents are compared because the server stores files under its own names and may
        // receive them in either order.
        assertEquals(
            listOf("Alpha - Satu.gbi2", "Alpha - Satu.mp3").map { File(dir, it).readText() }.sorted(),
            server.uploads().map { it.readText() }.sorted()
        )
        val creator = server.creators().single()
        // Maps each stored file's content, which is its source name, to its stored name, so the
        // creator record can be checked for the stored names.
        val stored = server.uploads().associate { it.readText() to it.name }
        assertEquals(stored["Alpha - Satu.gbi2"], creator["chart_file"])
        assertEquals(stored["Alpha - Satu.mp3"], creator["music_file"])
        assertEquals(
            listOf("Alpha", "Satu", "Rani", "rani.ig", "easy", "a1b2c3"),
            listOf("band", "judul", "nama", "instagram", "mode", "device_id").map { creator[it] }
        )
        assertEquals("Uploaded!", ShadowToast.getTextOfLatestToast())
        assertTrue(upload.isFinishing)
    }

    @Test
    fun theCreatorWaitsForBothFilesWhicheverAnswersFirst() {
        val upload = uploadScreen()
        val tasks = mutableListOf<Runnable>()
        // Paused AsyncTasks are collected here instead of run, so the test decides which upload's
        // answer arrives first.
        ShadowPausedAsyncTask.overrideExecutor { tasks.add(it) }
        upload.findViewById<View>(R.id.btnUpload).performClick()
        // One task per file: index 0 uploads the chart and index 1 the music, as the names
        // asserted below show.
        assertEquals(2, tasks.size)

        // The music file's answer comes back before the chart's
        tasks[1].run()
        TestSupport.waitUntil("the music upload") { server.uploads().size == 1 }
        // The music file reached the server first, and its answer carries the 0_ prefix; the
        // chart, run later, gets 1_.
        TestSupport.waitUntil("its answer") { upload.fileName.contains("0_Alpha - Satu.mp3") }
        // No creator has been sent yet, because the creator call waits until both answers are in.
        assertTrue(server.creators().isEmpty())
        tasks[0].run()
        TestSupport.waitUntil("the creator") { uploaded() == 1 }
        val creator = server.creators().single()
        assertEquals("1_Alpha - Satu.gbi2", creator["chart_file"])
        assertEquals("0_Alpha - Satu.mp3", creator["music_file"])
    }

    @Test
    fun aFailedUploadShowsTheErrorAndEmptyPathsAreRefused() {
        val upload = uploadScreen()
        // With the server stopped, the upload cannot reach it.
        TestSupport.stopServer()
        upload.findViewById<View>(R.id.btnUpload).performClick()
        TestSupport.waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "[1] Gagal mengupload file, cek koneksi anda!" }
        // The flag stays 0 and the screen stays open, so the player can try again.
        assertEquals(0, uploaded())
        assertFalse(upload.isFinishing)

        // startServer returns a new server, and its upload list starts empty.
        val restarted = TestSupport.startServer()
        val empty = Intent(app, UploadActivity::class.java).putExtra("mode", "easy")
            .putExtra("ChartAssets", "").putExtra("MusicAssets", "").putExtra("Band", "Alpha").putExtra("Judul", "Satu")
        val refused = start(empty, UploadActivity::class.java)
        refused.findViewById<View>(R.id.btnUpload).performClick()
        assertEquals("File Chart/Music Kosong!", ShadowToast.getTextOfLatestToast())
        // Advancing the main looper by a second gives any upload that was wrongly started time to
        // reach the server before the final check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(restarted.uploads().isEmpty())
    }
}
