/*
 * Robolectric tests that drive the end of a game through UnityHandlerActivity's static calls and
 * check what follows: the result screen, the saved row in DatabaseHelper, sharing, the details
 * screen and leaderboard submission. Each test starts from TestSupport.setUp, which hands back the
 * fake GameServer, and most tests sync with TestSupport.startSynced before playing. game starts
 * UnityPlayerActivity for a song, endSong feeds goToResult and builds the ResultActivity it
 * launched, and next checks which activity an action started. Play Games is signed out around
 * every test so that sign-in never leaks between tests.
 */
package com.mellavio.gitarindo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.gms.games.PlayGames
import com.mellavio.gitarindo.activity.DetailsActivity
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.activity.ResultActivity
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.unity3d.player.UnityPlayerActivity
import gameserver.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The game's calls at its end, the result screen and the song details. */
@RunWith(RobolectricTestRunner::class)
class GameResultTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp; lets a test edit the served catalogue before syncing.
     */
    private lateinit var server: GameServer

    @Before
    fun setUp() {
        server = TestSupport.setUp()
        PlayGames.signOutForTest()
    }

    @After
    fun tearDown() {
        PlayGames.signOutForTest()
        TestSupport.tearDown()
    }

    /** The game's screen, started for a song as the song setup starts it. */
    private fun game(song: Int): UnityPlayerActivity {
        // Mode "easy" is fixed for every game these tests start.
        val intent = Intent(app, UnityPlayerActivity::class.java).putExtra("songIndex", song).putExtra("Mode", "easy")
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java, intent).setup().get()
        // Started activities are kept app-wide; drop those started before the game
        shadowOf(game).clearNextStartedActivities()
        return game
    }

    /** The game ends the song with its numbers as strings; gives the result screen it opens. */
    private fun endSong(song: Int, score: Int, high: Int, hit: Int, miss: Int, percent: Int): ResultActivity {
        val game = game(song)
        // The numbers go in the order score, high score, hits, misses, max streak, percent and
        // over-strum, as the saved row checked below shows; here max streak is 40 and over-strum
        // 3.
        UnityHandlerActivity.goToResult(game, "$song", "$score", "$high", "$hit", "$miss", "40", "$percent", "3", "gbi", "")
        assertTrue(game.isFinishing)
        // next fails the test unless the game launched ResultActivity, and the result screen is
        // built from the intent it returns.
        return Robolectric.buildActivity(ResultActivity::class.java, next(game, ResultActivity::class.java)).setup().get()
    }

    private fun next(from: Activity, expected: Class<*>): Intent {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, next.component!!.className)
        return next
    }

    /** The text of a view the user can see. */
    private fun shownText(activity: Activity, id: Int): String {
        val view = activity.findViewById<TextView>(id)
        // isShown is false if the view or any ancestor is hidden, so hidden text fails here.
        assertTrue(view.isShown)
        return view.text.toString()
    }

    /**
     * Gives [progress, max] so that a bar is checked in one assert.
     */
    private fun bar(activity: Activity, id: Int) = activity.findViewById<ProgressBar>(id).let { listOf(it.progress, it.max) }

    @Test
    fun theGamesResultIsShownStoredAndShared() {
        TestSupport.startSynced()
        val result = endSong(101, 1234, 25000, 90, 10, 90)

        assertEquals("Band Fajar - Lagu Pagi", shownText(result, R.id.txtSongText))
        assertEquals("1234", shownText(result, R.id.TV_Score))
        // Hits over hits plus misses: 90 and 10 give 90/100.
        assertEquals("90/100", shownText(result, R.id.TV_NoteSuccess))
        assertEquals("90%", shownText(result, R.id.TV_Persentase))
        // The score bar runs up to the high score passed in, 25000.
        assertEquals(listOf(1234, 25000), bar(result, R.id.PB_Score))
        assertEquals(listOf(90, 100), bar(result, R.id.PB_NoteSuccess))
        assertEquals(listOf(90, 100), bar(result, R.id.PB_Persentase))

        // single() also proves that the song has exactly one saved row.
        val saved = DatabaseHelper(app).getSavedDataSingle(101).single()
        assertEquals(
            listOf(1234, 25000, 90, 10, 40, 90, 3),
            listOf(saved.scoreCurrent, saved.scoreHigh, saved.numNotesHit, saved.numNotesMiss, saved.maxStreak, saved.persentase, saved.overStrum)
        )

        // Sharing goes through a chooser wrapping an ACTION_SEND whose text opens with the score
        // and the song.
        result.findViewById<TextView>(R.id.Btn_Share).performClick()
        val chooser = shadowOf(result).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Aku dapat skor 1234, pada Lagu Band Fajar - Lagu Pagi!"))
    }

    @Test
    fun aSecondResultForTheSameSongUpdatesItsRow() {
        TestSupport.startSynced()
        endSong(102, 500, 8000, 20, 30, 40)
        endSong(101, 700, 9000, 70, 5, 93)
        // Song 102 ends twice; its one row now holds the later numbers, and the row saved for song
        // 101 in between is untouched.
        endSong(102, 900, 9000, 45, 5, 90)
        val db = DatabaseHelper(app)
        val saved = db.getSavedDataSingle(102).single()
        assertEquals(listOf(900, 9000, 45, 5, 90), listOf(saved.scoreCurrent, saved.scoreHigh, saved.numNotesHit, saved.numNotesMiss, saved.persentase))
        assertEquals(700, db.getSavedDataSingle(101).single().scoreCurrent)
    }

    @Test
    fun aNonNumberFromTheGameThrowsBeforeAnyActivityStarts() {
        TestSupport.startSynced()
        val game = game(101)
        // overStrum is the last number parsed
        assertThrows(NumberFormatException::class.java) {
            // "3x" fails to parse, and nothing must have happened: no activity started, the game
            // still running and no row saved.
            UnityHandlerActivity.goToResult(game, "101", "1234", "25000", "90", "10", "40", "90", "3x", "gbi", "")
        }
        assertNull(shadowOf(game).nextStartedActivity)
        assertFalse(game.isFinishing)
        assertTrue(DatabaseHelper(app).getSavedDataSingle(101).isEmpty())
    }

    @Test
    fun detailsShowTheSongItsStoredCreatorAndTheSavedNoteCount() {
        TestSupport.startSynced()
        val result = endSong(102, 900, 9000, 45, 7, 86)
        result.findViewById<TextView>(R.id.Btn_Details).performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, next(result, DetailsActivity::class.java)).setup().get()
        assertEquals("Jalan Kota", shownText(details, R.id.TV_Judul))
        assertEquals("Nada Biru", shownText(details, R.id.TV_Band))
        // The creator is shown as the name followed by the Instagram handle in parentheses.
        assertEquals("Rani Chart (rani.chart)", shownText(details, R.id.TV_Creator))
        // The note count is the hits plus the misses of the saved result: 45 + 7 = 52.
        assertEquals("52", shownText(details, R.id.TV_NoteCount))
    }

    @Test
    fun detailsFallBackToTheDefaultCreatorWhenTheSongsCreatorIsNotStored() {
        // Removing the catalogue's second creator entry before the sync leaves song 103 without a
        // stored creator.
        server.catalogue().getAsJsonArray("creatorData").remove(1)
        TestSupport.startSynced()
        val result = endSong(103, 300, 5000, 12, 3, 80)
        result.findViewById<TextView>(R.id.Btn_Details).performClick()
        val details = Robolectric.buildActivity(DetailsActivity::class.java, next(result, DetailsActivity::class.java)).setup().get()
        assertEquals("Songmaker (songmaker_ig)", shownText(details, R.id.TV_Creator))
        // 12 hits + 3 misses = 15.
        assertEquals("15", shownText(details, R.id.TV_NoteCount))
    }

    @Test
    fun signedInTheLeaderboardGetsTheLoadedScorePlusTheHighScoreOverTenThousand() {
        TestSupport.startSynced()
        endSong(101, 1234, 25000, 90, 10, 90)
        // Runs posted work first, so that a late submission would be recorded before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("signed out, nothing is submitted", emptyList<Long>(), PlayGames.getSubmittedScoresForTest())

        PlayGames.signInForTest("p1", "Player One")
        PlayGames.setLeaderboardScoreForTest(500)
        // Creating MainActivity runs the sign-in, which the test waits for through the
        // isLoggedInUser preference.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.waitUntil("the sign-in") { Config.getPreferenceInt(app, "isLoggedInUser", 0) == 1 }
        endSong(101, 1500, 25000, 95, 5, 95)
        TestSupport.waitUntil("the submitted score") { PlayGames.getSubmittedScoresForTest().isNotEmpty() }
        // The leaderboard's 500 plus the high score 25000 divided by 10000 in whole numbers, which
        // is 2, gives 502.
        assertEquals(listOf(502L), PlayGames.getSubmittedScoresForTest())
    }

    @Test
    fun theGamesOtherCallsGoBackToTheSongListVibrateAndLog() {
        // Both calls must start MainActivity and finish the game.
        for (call in listOf<(Activity) -> Unit>(UnityHandlerActivity::goToSongList, UnityHandlerActivity::goToResultJson)) {
            val game = game(101)
            call(game)
            next(game, MainActivity::class.java)
            assertTrue(game.isFinishing)
        }
        val game = game(101)
        UnityHandlerActivity.VibateMe(game)
        // VibateMe vibrates for 50 ms, and AndroidLog logs the text at error level under the tag
        // AndroidLog.
        assertEquals(50L, shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).milliseconds)
        UnityHandlerActivity.AndroidLog(game, "note missed")
        assertTrue(ShadowLog.getLogsForTag("AndroidLog").any { it.type == Log.ERROR && it.msg == "note missed" })
    }
}
