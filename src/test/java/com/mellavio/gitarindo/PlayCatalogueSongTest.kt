/*
 * Robolectric tests for Play on rows of the synced catalogue. They cover the gbi download screen,
 * the chart download screen, the chart screen that turns notes.chart into notes.json, and the
 * special setup screen that passes delay and mirror to the game. Downloaded files are compared
 * byte for byte with the game server's files folder, and tests that need a song already present
 * copy its files into the app's external Songs folder first. songList syncs and refreshes the
 * list, and row and play bind a holder for a named song and press its Play button. start builds
 * the activity an intent targets, and click returns the next intent an activity starts.
 */
package com.mellavio.gitarindo

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mellavio.gitarindo.activity.ChartActivity
import com.mellavio.gitarindo.activity.DownloadActivity
import com.mellavio.gitarindo.activity.DownloadChartActivity
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.activity.PlaySpecialActivity
import com.mellavio.gitarindo.adapter.SongDataAdapter
import com.mellavio.gitarindo.fragment.SongItemFragment
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.unity3d.player.UnityPlayerActivity
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Play in the song list, the two downloads, the chart screen and the song setup. */
@RunWith(RobolectricTestRunner::class)
class PlayCatalogueSongTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Uses the gameserver.dir property if it is set, otherwise stubs/gameserver under the working
     * directory, and then its files subfolder.
     */
    private val serverFiles = File(System.getProperty("gameserver.dir", System.getProperty("user.dir") + "/stubs/gameserver"), "files")

    private lateinit var server: GameServer

    @Before
    fun setUp() {
        server = TestSupport.setUp()
    }

    @After
    fun tearDown() {
        TestSupport.tearDown()
    }

    /** The main screen with the synced catalogue in its song list (pulled to refresh). */
    private fun songList(): MainActivity {
        val main = TestSupport.startSynced()
        // onRefresh reloads the list from the synced catalogue; the wait expects its four songs.
        songs(main).onRefresh()
        TestSupport.waitUntil("the synced list") { list(main).adapter?.itemCount == 4 }
        return main
    }

    /**
     * The song list lives in a child manager of the body container's fragment, and single() fails
     * unless exactly one SongItemFragment is there.
     */
    private fun songs(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_body)!!
        .childFragmentManager.fragments.filterIsInstance<SongItemFragment>().single()

    private fun list(main: MainActivity) = songs(main).requireView().findViewById<RecyclerView>(R.id.RV_List)

    /** The song's row, bound by the list's adapter (rows beyond the first screen are not laid out here). */
    private fun row(main: MainActivity, name: String): SongDataAdapter.MyViewHolder {
        val rv = list(main)
        val adapter = rv.adapter as SongDataAdapter
        val holder = adapter.createViewHolder(rv, 0)
        // The position comes from the adapter's own list by song name; a name not in the list
        // gives -1.
        adapter.bindViewHolder(holder, adapter.songInfoModelList!!.indexOfFirst { it.name == name })
        return holder
    }

    /** Clicks Play in the song's row and gives the intent it started. */
    private fun play(main: MainActivity, name: String): Intent {
        row(main, name).BtnPlay.performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun <T : AppCompatActivity> start(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Forgets the activities started so far (the main screen's permission request among them). */
    private fun clearStarted() {
        // The loop body is empty because each nextStartedActivity call both reads and removes one
        // intent, until it returns null.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * Song folders are named "Band - Title" under the app's external Songs directory.
     */
    private fun folder(version: String) = File(app.getExternalFilesDir("Songs"), version)

    private fun text(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(activity: AppCompatActivity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun playOnASongWithoutFilesDownloadsThemThenPlaysAndTheNextPlaySkipsTheDownload() {
        val main = songList()
        val row = row(main, "Lagu Pagi")
        assertEquals(View.VISIBLE, row.infoBaru.visibility)
        row.BtnPlay.performClick()
        // Pressing Play hides the new badge and, as the next line checks, marks song 101 as read
        // in the database.
        assertEquals(View.GONE, row.infoBaru.visibility)
        assertEquals(1, DatabaseHelper(main).getSongById(101).read)
        // With no files on disk, Play opens DownloadActivity.
        val download = start(shadowOf(main).nextStartedActivity, DownloadActivity::class.java)

        assertEquals("Band Fajar - Lagu Pagi", text(download, R.id.txtjudul))
        assertEquals(View.GONE, download.findViewById<View>(R.id.BtnPlaySpec).visibility)
        download.findViewById<View>(R.id.BtnDownload).performClick()
        // The game button stays hidden until the download completes.
        TestSupport.waitUntil("the download") { download.findViewById<View>(R.id.BtnPlaySpec).visibility == View.VISIBLE }
        assertEquals(100, download.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals("100%", text(download, R.id.txtPersent))
        val dir = folder("Band Fajar - Lagu Pagi")
        // Each saved file is named after the folder plus the server file's extension.
        assertArrayEquals(File(serverFiles, "gbi/lagu_pagi.gbi2").readBytes(), File(dir, "Band Fajar - Lagu Pagi.gbi2").readBytes())
        assertArrayEquals(File(serverFiles, "gbi/lagu_pagi.mp3").readBytes(), File(dir, "Band Fajar - Lagu Pagi.mp3").readBytes())

        // Play on the finished download opens the setup with the song id and closes the download
        // screen.
        val setup = click(download, R.id.BtnPlaySpec)!!
        assertEquals(PlaySpecialActivity::class.java.name, setup.component!!.className)
        assertEquals(101, setup.getIntExtra("songIndex", 0))
        assertTrue(download.isFinishing)

        // Now that the files exist, Play goes straight to the setup screen.
        val again = play(main, "Lagu Pagi")
        assertEquals(PlaySpecialActivity::class.java.name, again.component!!.className)
        assertEquals(101, again.getIntExtra("songIndex", 0))
    }

    @Test
    fun aSongWithoutALevelPlaysItsHardFiles() {
        // With no level in the catalogue and only a .gbi0 on disk, Play opening the setup shows
        // that such a song looks for its hard files.
        server.catalogue().getAsJsonArray("songData")[0].asJsonObject.remove("level")
        val dir = folder("Band Fajar - Lagu Pagi").apply { mkdirs() }
        File(serverFiles, "gbi/lagu_pagi.gbi2").copyTo(File(dir, "Band Fajar - Lagu Pagi.gbi0"))
        File(serverFiles, "gbi/lagu_pagi.mp3").copyTo(File(dir, "Band Fajar - Lagu Pagi.mp3"))
        assertEquals(PlaySpecialActivity::class.java.name, play(songList(), "Lagu Pagi").component!!.className)
    }

    @Test
    fun savedDelayAndMirrorReachTheGameAndDefaultPutsThemBack() {
        // A hard song whose files are already there: Play goes straight to its setup
        val dir = folder("Rock Timur - Badai Malam").apply { mkdirs() }
        File(serverFiles, "gbi/badai_malam.gbi0").copyTo(File(dir, "Rock Timur - Badai Malam.gbi0"))
        File(serverFiles, "gbi/badai_malam.mp3").copyTo(File(dir, "Rock Timur - Badai Malam.mp3"))
        val intent = play(songList(), "Badai Malam")

        val first = start(intent, PlaySpecialActivity::class.java)
        assertEquals("Rock Timur - Badai Malam", text(first, R.id.txtjudul))
        assertEquals("Dodi Nada (dodi.nada)", text(first, R.id.txtNoteCreator))
        // The first open shows delay 1.25 with mirror unchecked.
        assertEquals("1.25", text(first, R.id.editTextDelay))
        assertFalse(first.findViewById<CheckBox>(R.id.checkMirror).isChecked)
        first.findViewById<EditText>(R.id.editTextDelay).setText("3.5")
        first.findViewById<CheckBox>(R.id.checkMirror).performClick()
        first.findViewById<View>(R.id.btnSimpan).performClick()

        val second = start(intent, PlaySpecialActivity::class.java)
        assertEquals("3.5", text(second, R.id.editTextDelay))
        assertTrue(second.findViewById<CheckBox>(R.id.checkMirror).isChecked)
        val game = click(second, R.id.BtnPlaySpec)!!
        assertEquals(UnityPlayerActivity::class.java.name, game.component!!.className)
        assertEquals(3.5f, game.getFloatExtra("StartOffset", 0f))
        // Mirror reaches the game as the int 1, not as a Boolean.
        assertEquals(1, game.getIntExtra("isMirror", 0))
        // The hard mode goes with the .gbi0 chart and gbiChartOrEdit "gbi".
        assertEquals("hard", game.getStringExtra("Mode"))
        assertEquals(File(dir, "Rock Timur - Badai Malam.gbi0").absolutePath, game.getStringExtra("ChartAssets"))
        assertEquals(File(dir, "Rock Timur - Badai Malam.mp3").absolutePath, game.getStringExtra("MusicAssets"))
        assertEquals(103, game.getIntExtra("songIndex", 0))
        assertEquals("gbi", game.getStringExtra("gbiChartOrEdit"))

        val third = start(intent, PlaySpecialActivity::class.java)
        third.findViewById<View>(R.id.btnDefault).performClick()
        // Default restores the delay and unchecks mirror on the open screen straight away.
        assertEquals("1.25", text(third, R.id.editTextDelay))
        assertFalse(third.findViewById<CheckBox>(R.id.checkMirror).isChecked)

        // Default was saved; an unreadable delay keeps it
        val fourth = start(intent, PlaySpecialActivity::class.java)
        assertEquals("1.25", text(fourth, R.id.editTextDelay))
        fourth.findViewById<EditText>(R.id.editTextDelay).setText("x")
        val again = click(fourth, R.id.BtnPlaySpec)!!
        assertEquals(1.25f, again.getFloatExtra("StartOffset", 0f))
        // The default of 1 is the opposite of the expected 0, so the assertion shows mirror was
        // actually sent as off.
        assertEquals(0, again.getIntExtra("isMirror", 1))
    }

    /**
     * Visibility of the four difficulty buttons in order: easy, medium, hard, expert.
     */
    private fun chartButtons(chart: ChartActivity) =
        listOf(R.id.btnEasy, R.id.btnMedium, R.id.btnHard, R.id.btnExpert).map { chart.findViewById<Button>(it).visibility == View.VISIBLE }

    private fun waitForChart(chart: ChartActivity) =
        TestSupport.waitUntil("the parsed chart") { chart.findViewById<View>(R.id.layBtn).visibility == View.VISIBLE }

    private fun notesJson(dir: File): JsonObject =
        JsonParser().parse(Config.mellavioDec(File(dir, "notes.json").readText())).asJsonObject

    @Test
    fun aChartSongDownloadsItsFilesAndItsChartScreenWritesNotesJsonAndStartsTheGame() {
        val main = songList()
        val download = start(play(main, "Pelangi Senja"), DownloadChartActivity::class.java)
        // Drops intents that are already queued, so the wait below sees only the one the finished
        // download starts.
        clearStarted()
        download.findViewById<View>(R.id.BtnDownload).performClick()
        // peekNextStartedActivity leaves the intent queued, so it can be read again a few lines
        // down.
        TestSupport.waitUntil("the chart download") { shadowOf(download).peekNextStartedActivity() != null }
        val dir = folder("Kelana - Pelangi Senja")
        for (name in listOf("notes.chart", "song.ogg")) {
            assertArrayEquals(File(serverFiles, "chart/pelangi_senja/$name").readBytes(), File(dir, name).readBytes())
        }
        val intent = shadowOf(download).nextStartedActivity
        assertEquals(File(dir, "notes.chart").absolutePath, intent.getStringExtra("filePath"))
        assertTrue(download.isFinishing)

        val chart = start(intent, ChartActivity::class.java)
        waitForChart(chart)
        assertEquals(listOf(true, true, false, false), chartButtons(chart))
        assertEquals("Kelana - Pelangi Senja", text(chart, R.id.TV_Judul))
        assertEquals("Dodi Nada (dodi.nada)", text(chart, R.id.txtNoteCreator))

        val song = notesJson(dir)
        // The song name keeps the quotes it had in the chart text.
        assertEquals("\"Pelangi Senja\"", song["Name"].asString)
        assertEquals(192, song["Resolution"].asInt)
        assertEquals("B", song["SyncTrack"].asJsonArray[1].asJsonObject["Command"].asString)
        val easy = song["Notes"].asJsonObject["easy"].asJsonArray
        assertEquals(5, easy.size())
        assertEquals(8, song["Notes"].asJsonObject["medium"].asJsonArray.size())
        assertEquals(0, song["Notes"].asJsonObject["hard"].asJsonArray.size())
        val starred = easy[2].asJsonObject
        // The third easy note sits at tick 1152 on string 2 with length 192, and its star index is
        // 1.
        assertEquals(listOf(1152, 2, 192, 1), listOf("Time", "StringIndex", "Length", "StarIndex").map { starred[it].asInt })
        // A star covers its own tick and the length after it
        assertEquals(listOf(false, false, true, true, false), easy.map { it.asJsonObject["Star"].asBoolean })
        assertEquals(1, song["StarCountEasy"].asInt)

        // Easy goes to the game with the folder path with a trailing slash, From "default" and the
        // catalogue id 104.
        val game = click(chart, R.id.btnEasy)!!
        assertEquals(UnityPlayerActivity::class.java.name, game.component!!.className)
        assertEquals("Easy", game.getStringExtra("Mode"))
        assertEquals(dir.absolutePath + "/", game.getStringExtra("ChartAssets"))
        assertEquals("chart", game.getStringExtra("gbiChartOrEdit"))
        assertEquals("default", game.getStringExtra("From"))
        assertEquals(104, game.getIntExtra("songIndex", 0))
    }

    @Test
    fun aChartOnDiskOpensStraightAndHardGoesThroughTheAdToTheGame() {
        // Three notes on one tick keep two, a string past 4 is no note, an empty section shows no button
        val dir = folder("Kelana - Pelangi Senja").apply { mkdirs() }
        // With notes.chart and song.ogg already on disk, Play opens the chart screen directly
        // instead of the download.
        File(dir, "song.ogg").writeText("ogg")
        File(dir, "notes.chart").writeText(
            "[Song]\n{\n  Name = \"Uji\"\n  Artist = \"Penguji\"\n  Resolution = 192\n}\n" +
                    "[SyncTrack]\n{\n  0 = B 100000\n}\n" +
                    "[HardSingle]\n{\n  192 = N 0 0\n  192 = N 1 0\n  192 = N 2 0\n  384 = N 7 0\n  576 = N 4 96\n}\n" +
                    "[ExpertSingle]\n{\n}\n"
        )
        val intent = play(songList(), "Pelangi Senja")
        val chart = start(intent, ChartActivity::class.java)
        waitForChart(chart)
        assertEquals(listOf(false, false, true, false), chartButtons(chart))
        // The title comes from the chart's own Artist and Name, not from the catalogue.
        assertEquals("Penguji - Uji", text(chart, R.id.TV_Judul))
        val hard = notesJson(dir)["Notes"].asJsonObject["hard"].asJsonArray
        // Tick 192 keeps strings 0 and 1 of its three notes, the string-7 note at 384 is dropped,
        // and 576 keeps string 4, which gives 0, 1, 4.
        assertEquals(listOf(0, 1, 4), hard.map { it.asJsonObject["StringIndex"].asInt })

        // The subscription value in preferences is false for this test.
        assertFalse(Config.subscribeValueFromPref(app)!!)
        val game = click(chart, R.id.btnHard)!!
        assertEquals(UnityPlayerActivity::class.java.name, game.component!!.className)
        assertEquals("Hard", game.getStringExtra("Mode"))
        assertTrue(chart.isFinishing)
    }

    @Test
    fun aDownloadFromAStoppedServerShowsTheErrorAndWritesNoFile() {
        val main = songList()
        // The server is stopped after the list has synced, so songs are listed but downloads fail.
        TestSupport.stopServer()

        val download = start(play(main, "Lagu Pagi"), DownloadActivity::class.java)
        download.findViewById<View>(R.id.BtnDownload).performClick()
        TestSupport.waitUntil("the failed download") { ShadowToast.getTextOfLatestToast() == "Download gagal, coba lagi" }
        // After the failure the download button is enabled again, the game button stays hidden and
        // the folder holds no partial file.
        assertTrue(download.findViewById<View>(R.id.BtnDownload).isEnabled)
        assertEquals(View.GONE, download.findViewById<View>(R.id.BtnPlaySpec).visibility)
        // listFiles gives null for a missing folder, and orEmpty counts that as zero.
        assertEquals(0, folder("Band Fajar - Lagu Pagi").listFiles().orEmpty().size)

        // Resetting keeps the next wait from matching the first failure's toast.
        ShadowToast.reset()
        val chartDownload = start(play(main, "Pelangi Senja"), DownloadChartActivity::class.java)
        clearStarted()
        chartDownload.findViewById<View>(R.id.BtnDownload).performClick()
        TestSupport.waitUntil("the failed chart download") { ShadowToast.getTextOfLatestToast() == "Download gagal, coba lagi" }
        // A failed chart download starts no activity.
        assertNull(shadowOf(chartDownload).nextStartedActivity)
        assertEquals(0, folder("Kelana - Pelangi Senja").listFiles().orEmpty().size)
        // With no files Play still offers the download
        assertEquals(DownloadActivity::class.java.name, play(main, "Lagu Pagi").component!!.className)
    }
}
