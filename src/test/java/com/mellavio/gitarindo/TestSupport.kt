package com.mellavio.gitarindo

import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.utils.DatabaseHelper
import gameserver.GameServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * Shared by the tests: the game-server stand-in on the port the build points the app at, and
 * waiting on the main looper while the app's network calls run on their own threads.
 */
object TestSupport {
    private var running: GameServer? = null

    /**
     * Gives the device its shared storage (Robolectric lists none, and IntroActivity asks whether
     * the app may manage it) and starts the server.
     */
    fun setUp(): GameServer {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
        return startServer()
    }

    fun tearDown() = stopServer()

    /** Starts the stand-in afresh, so its catalogue is read again from its data file. */
    fun startServer(): GameServer {
        // Any earlier instance is stopped first, so the port is free.
        running?.stop()
        return GameServer.start(Integer.getInteger("gameserver.port")).also { running = it }
    }

    fun stopServer() {
        running?.stop()
        running = null
    }

    /** Starts the main screen and waits until its start-up sync has stored the catalogue. */
    fun startSynced(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A stored about record with an id is taken as the sign that the sync has finished.
        waitUntil("the start-up sync") { DatabaseHelper(main).aboutData.id != null }
        return main
    }

    /** Runs the main looper, delayed tasks included, until the condition holds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        // 15 s of real time; after that an AssertionError names what was awaited.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            // Advancing the looper lets delayed posts run, and the sleep below gives the network
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The views under root, root first. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Throws NoSuchElementException when no TextView under root has exactly this text.
     */
    fun viewWithText(root: View, text: String): View =
        views(root).first { it is TextView && it.text.toString() == text }
}
