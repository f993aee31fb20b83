/*
 * Drives MainActivity under Robolectric to check Play Games sign-in, the leaderboard drawer item,
 * the purchase checks at start, and the ad banner with its subscribe picture; it also calls
 * Security.verifyPurchase directly. Each test first seeds the state it needs: a signed-in player,
 * a stored purchase or the subscribed preference. It then calls start(), which waits for the song
 * list. Because the activity's answers arrive asynchronously, it polls toasts, started intents or
 * view visibility with TestSupport.waitUntil. Sign-in and billing are reset both before and after
 * each test, so no player or purchase carries into the next one.
 */
package com.mellavio.gitarindo

import android.util.Base64
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.games.PlayGames
import com.google.android.material.navigation.NavigationView
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.activity.Security
import com.mellavio.gitarindo.fragment.DaftarLaguFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature

/** Play Games sign-in and leaderboard, subscription, ads and consent. */
@RunWith(RobolectricTestRunner::class)
class PlayGamesBillingTest {
    /**
     * Read through a getter at each use, so it is always the application Robolectric set up for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // TestSupport.setUp runs first; the two resets then make the activity's start-up sign-in
        // and purchase query begin signed out with no stored purchases.
        TestSupport.setUp()
        PlayGames.signOutForTest()
        BillingClient.resetForTest()
    }

    @After
    fun tearDown() {
        // The same two resets again, before TestSupport.tearDown.
        PlayGames.signOutForTest()
        BillingClient.resetForTest()
        TestSupport.tearDown()
    }

    /** Starts the main screen and runs its start-up answers (sign-in, billing, ad, consent). */
    private fun start(): ActivityController<MainActivity> {
        // setup() takes the activity through create, start, resume and visible, but the song list
        // fragment is placed later, so it is waited for rather than checked at once.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.waitUntil("the song list") {
            controller.get().supportFragmentManager.findFragmentById(R.id.container_body) is DaftarLaguFragment
        }
        return controller
    }

    /**
     * The drawer's first header view, which holds the player's name (txtUser) and the login button
     * (btnLogin).
     */
    private fun header(main: MainActivity) = main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)

    /**
     * Runs the menu item's handler as if it were tapped, without opening the drawer.
     */
    private fun drawer(main: MainActivity, item: Int) =
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)

    /** The actions of the activities started so far, the start's permission request among them. */
    private fun started(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity }.map { it.action }.toList()

    /**
     * Mode 0 is MODE_PRIVATE; a missing key reads as false.
     */
    private fun subscribed() = app.getSharedPreferences(MainActivity.PREF_FILE, 0).getBoolean(MainActivity.SUBSCRIBE_KEY, false)

    /**
     * commit() writes synchronously, so the flag is stored before the next start() reads it.
     */
    private fun subscribe(value: Boolean) =
        app.getSharedPreferences(MainActivity.PREF_FILE, 0).edit().putBoolean(MainActivity.SUBSCRIBE_KEY, value).commit()

    /**
     * A subscription purchase with the given purchaseState, a per-state token and an empty
     * signature. The test below expects the pending and unknown messages for these, not the
     * invalid-purchase one, so the app reads the state before any signature would reject them.
     */
    private fun unsigned(state: Int) = Purchase(
        """{"productId":"${MainActivity.ITEM_SKU_SUBSCRIBE}","purchaseState":$state,"purchaseToken":"token-$state","acknowledged":false}""", ""
    )

    /**
     * Signs the data's UTF-8 bytes (Kotlin's toByteArray default) and encodes with Base64.DEFAULT,
     * which breaks lines; verifyPurchase has to accept that form.
     */
    private fun sign(keys: KeyPair, data: String): String {
        val signer = Signature.getInstance("SHA1withRSA")
        signer.initSign(keys.private)
        signer.update(data.toByteArray())
        return Base64.encodeToString(signer.sign(), Base64.DEFAULT)
    }

    /**
     * Each call makes a fresh, unrelated pair; the wrong-key cases rely on that.
     */
    private fun newKeys(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun securityAcceptsOnlyTheKeysSignatureOfTheSameData() {
        // The app's own key cannot sign here, so the RSA check is shown with the test's own pair.
        val keys = newKeys()
        // The X.509-encoded public key as one unbroken Base64 line, the form verifyPurchase takes
        // as its key.
        val key = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        val data = """{"productId":"gbi_subs_three_months","purchaseState":1}"""
        assertTrue(Security.verifyPurchase(key, data, sign(keys, data)))
        // replace('1', '2') changes only purchaseState, because the product id has no 1; the
        // signature over the original data must then fail.
        assertFalse("other data", Security.verifyPurchase(key, data.replace('1', '2'), sign(keys, data)))
        assertFalse("another key's signature", Security.verifyPurchase(key, data, sign(newKeys(), data)))
        // An empty signature, one that is not Base64, and one that is valid Base64 but far too
        // short must each give false rather than throw.
        assertFalse("empty", Security.verifyPurchase(key, data, ""))
        assertFalse("not Base64", Security.verifyPurchase(key, data, "%%%%"))
        assertFalse("too short", Security.verifyPurchase(key, data, "AAAA"))
        // A key that cannot be parsed must throw IOException; fail()'s AssertionError is not an
        // IOException, so the catch does not swallow it.
        try {
            Security.verifyPurchase("AAAA", data, sign(keys, data))
            fail("a key that cannot be read")
        } catch (expected: IOException) {
        }
    }

    @Test
    fun signedOutTheHeaderOffersLoginTheLeaderboardAsksForItAndLoginRecreates() {
        val controller = start()
        val main = controller.get()
        // Signed out, the header shows the app name where a player's name would be.
        assertEquals(app.getString(R.string.app_name), header(main).findViewById<TextView>(R.id.txtUser).text.toString())
        val login = header(main).findViewById<TextView>(R.id.btnLogin)
        assertEquals(View.VISIBLE, login.visibility)

        drawer(main, R.id.nav_leaderboard)
        TestSupport.waitUntil("the toast") { ShadowToast.showedToast("Silakan login dulu untuk melihat papan peringkat") }
        // Signed out, the leaderboard item only shows a toast and starts no leaderboard intent.
        assertFalse(PlayGames.VIEW_LEADERBOARD_ACTION in started(main))

        // The player completes the sign-in the button starts.
        PlayGames.signInForTest("p1", "Budi")
        // Sign-in is already recorded, so the click completes it and the activity recreates
        // itself; controller.get() then returns the new instance while the old one is destroyed.
        login.performClick()
        TestSupport.waitUntil("the recreated screen") { controller.get() !== main }
        TestSupport.waitUntil("the player's name") {
            header(controller.get()).findViewById<TextView>(R.id.txtUser).text.toString() == "Budi"
        }
        assertTrue(main.isDestroyed)
    }

    @Test
    fun signedInTheHeaderShowsThePlayerAndTheLeaderboardOpens() {
        // Signing in before start() lets the start-up sign-in find the player at once.
        PlayGames.signInForTest("p1", "Budi")
        val main = start().get()
        TestSupport.waitUntil("the player's name") { header(main).findViewById<TextView>(R.id.txtUser).text.toString() == "Budi" }
        assertEquals(View.GONE, header(main).findViewById<View>(R.id.btnLogin).visibility)

        // Drains the intents started during start-up, such as the permission request, so the next
        // started activity read below is the leaderboard's.
        started(main)
        drawer(main, R.id.nav_leaderboard)
        TestSupport.waitUntil("the leaderboard") { shadowOf(main).peekNextStartedActivity() != null }
        val board = shadowOf(main).nextStartedActivity
        assertEquals(PlayGames.VIEW_LEADERBOARD_ACTION, board.action)
        // The leaderboard id extra must equal the string resource.
        assertEquals(app.getString(R.string.leaderboard_gbi_leaderboard), board.getStringExtra("leaderboardId"))
        assertFalse(ShadowToast.showedToast("Silakan login dulu untuk melihat papan peringkat"))
    }

    @Test
    fun noAdLoadsSoTheSubscribePicturePulsesUnlessSubscribed() {
        val main = start().get()
        val ad = main.findViewById<View>(R.id.adView)
        val picture = main.findViewById<View>(R.id.imgBerlanggaran)
        // No ad loads here, so the banner stays gone and the subscribe picture appears with an
        // endlessly repeating animation.
        TestSupport.waitUntil("the subscribe picture") { picture.visibility == View.VISIBLE }
        assertEquals(View.GONE, ad.visibility)
        assertEquals(Animation.INFINITE, picture.animation.repeatCount)
        // The consent stand-in has no form, so nothing is put in front of the screen.
        assertNull(ShadowDialog.getLatestDialog())

        // With the flag stored before a second start, both views stay gone and the picture gets no
        // animation.
        subscribe(true)
        val paid = start().get()
        assertEquals(View.GONE, paid.findViewById<View>(R.id.adView).visibility)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.imgBerlanggaran).visibility)
        assertNull(paid.findViewById<View>(R.id.imgBerlanggaran).animation)
    }

    @Test
    fun subscribingFromTheDrawerOrThePictureFindsNoProduct() {
        val main = start().get()
        drawer(main, R.id.nav_subscribe)
        // No subscription product is found here, so both the drawer item and the picture answer
        // with the same toast.
        TestSupport.waitUntil("the drawer's answer") { ShadowToast.showedToast("Item not Found") }

        // Clears the recorded toasts, so the second wait cannot be satisfied by the drawer's
        // toast.
        ShadowToast.reset()
        val picture = main.findViewById<View>(R.id.imgBerlanggaran)
        TestSupport.waitUntil("the subscribe picture") { picture.visibility == View.VISIBLE }
        picture.performClick()
        TestSupport.waitUntil("the picture's answer") { ShadowToast.showedToast("Item not Found") }
        assertFalse(subscribed())
    }

    @Test
    fun storedPurchasesAreCheckedAtStart() {
        fun startWith(purchase: Purchase, message: String): MainActivity {
            // Each start stores exactly one purchase and clears earlier toasts, so the awaited
            // message belongs to this start alone.
            BillingClient.resetForTest()
            BillingClient.addPurchaseForTest(purchase)
            ShadowToast.reset()
            val main = start().get()
            TestSupport.waitUntil(message) { ShadowToast.showedToast(message) }
            return main
        }

        // Signed with the test's own key, which is not the app's.
        val bought = """{"productId":"${MainActivity.ITEM_SKU_SUBSCRIBE}","purchaseState":1,"purchaseToken":"t1","acknowledged":true}"""
        startWith(Purchase(bought, sign(newKeys(), bought)), "Error : invalid Purchase")
        assertFalse(subscribed())

        // A pending purchase only prompts the user and leaves the flag unset.
        startWith(unsigned(Purchase.PurchaseState.PENDING), "Purchase is Pending. Please complete Transaction")
        assertFalse(subscribed())

        // Setting the flag first shows that an unknown state actively clears it, rather than
        // merely leaving it unset.
        subscribe(true)
        val unknown = startWith(unsigned(Purchase.PurchaseState.UNSPECIFIED_STATE), "Purchase Status Unknown")
        assertFalse(subscribed())
        // The flag is cleared, so the ad is asked for again and the subscribe picture comes back.
        TestSupport.waitUntil("the subscribe picture") { unknown.findViewById<View>(R.id.imgBerlanggaran).visibility == View.VISIBLE }
        assertEquals(View.GONE, unknown.findViewById<View>(R.id.adView).visibility)
    }
}
