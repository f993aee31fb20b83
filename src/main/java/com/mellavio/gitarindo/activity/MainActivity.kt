/*
 * Runs the app's main drawer screen and connects song data sync, subscription billing, banner ads,
 * ad consent and Play Games sign-in. onCreate opens a billing connection that checks existing
 * subscriptions. It then prepares the database, drawer, ads and consent, and finally asks Play
 * Games whether the player is signed in. Only that asynchronous answer calls loadAllRequirement,
 * which fills the drawer header, loads ads, starts the server sync and picks the first screen.
 * Drawer taps go through one shared Handler that posts navigate after an animation delay. Purchase
 * results from the startup query and from onPurchasesUpdated both pass to handlePurchases, which
 * writes the subscribe flag that loadUi reads to decide whether to request ads.
 */
package com.mellavio.gitarindo.activity

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.databinding.ActivityMainBinding
import com.mellavio.gitarindo.fragment.BantuanFragment
import com.mellavio.gitarindo.fragment.DaftarLaguFragment
import com.mellavio.gitarindo.fragment.SettingFragment
import com.mellavio.gitarindo.fragment.ToolsFragment
import com.mellavio.gitarindo.models.BerandaModel
import com.mellavio.gitarindo.models.LastDateModel
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.Constants
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.games.AuthenticationResult
import com.google.android.gms.games.GamesSignInClient
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.Player
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own drawer listener and its own billing purchases listener, so drawer taps
 * and purchase results both arrive on this instance.
 */
class MainActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {
    private lateinit var binding: ActivityMainBinding
    private var btnLogin: TextView? = null
    private var txtUser: TextView? = null
    private var imageIcon: ImageView? = null
    /**
     * Becomes true only in the current-player callback and is never set back to false here; each
     * recreate() builds a new instance that starts at false and checks sign-in again.
     */
    private var isLoggedIn = false
    private var leaderboardsClient: LeaderboardsClient? = null
    private var playerId: String? = null
    private var playerName: String? = null
    private var playerTitle: String? = null
    private var gameSignInClient: GamesSignInClient? = null
    /**
     * mSelectedId is the last tapped drawer item and is saved across recreation. mPrevSelectedId
     * changes only when navigate shows a fragment, so leaderboard and subscribe taps leave it on
     * the screen behind them, which onResume and onBackPressed rely on.
     */
    private var mSelectedId = 0
    private var mPrevSelectedId = 0
    /**
     * Stays true for 2000 ms after the first back press on the song list; a second press in that
     * window finishes the activity.
     */
    var doubleBackToExitPressedOnce = false
    /**
     * Created without a looper argument, so it posts to the thread that builds the activity. Every
     * delayed navigate is posted here, and each new post first clears the queue, so only the
     * latest pending navigation runs.
     */
    private val mDrawerHandler = Handler()
    var db: DatabaseHelper? = null
    private var consentForm: ConsentForm? = null
    private var consentInformation: ConsentInformation? = null

    companion object {
        /**
         * Name of the preferences file that holds the subscription flag written by
         * saveSubscribeValueToPref.
         */
        const val PREF_FILE = "MyGBIPref"
        const val SUBSCRIBE_KEY = "subscribe"
        /**
         * Product ID used both to query subscription details and to match the first product of
         * each returned purchase.
         */
        const val ITEM_SKU_SUBSCRIBE = "gbi_subs_three_months"
        /**
         * Bundle key that carries mSelectedId through onSaveInstanceState into onCreate.
         */
        private const val SELECTED_ITEM_ID = "SELECTED_ITEM_ID"
    }

    /**
     * The sign-in check is asynchronous, so the rest of startup runs from these callbacks instead
     * of from onCreate. Signed-in users wait for a second call that fetches the current player,
     * and both branches end in loadAllRequirement. The stored isLoggedInUser preference is 1 or 0
     * to match.
     */
    private fun initGameSignInClient(savedInstanceState: Bundle?, prefs: SharedPreferences) {
        gameSignInClient = PlayGames.getGamesSignInClient(this)
        gameSignInClient?.isAuthenticated?.addOnCompleteListener { isAuthenticatedTask: Task<AuthenticationResult?> ->
            val isAuthenticated =
                isAuthenticatedTask.isSuccessful && isAuthenticatedTask.result!!.isAuthenticated
            if (isAuthenticated) {
                PlayGames.getPlayersClient(this).currentPlayer.addOnCompleteListener { t: Task<Player> ->
                    isLoggedIn = true
                    Config.setPreferenceInt(this, "isLoggedInUser", 1)
                    // A failed fetch has no result to read; the player fields then stay null.
                    val player = if (t.isSuccessful) t.result else null
                    playerId = player?.playerId
                    playerName = player?.displayName
                    playerTitle = player?.title
                    leaderboardsClient = PlayGames.getLeaderboardsClient(this)
                    loadAllRequirement(savedInstanceState, prefs)
                }
            } else {
                Config.setPreferenceInt(this, "isLoggedInUser", 0)
                loadAllRequirement(savedInstanceState, prefs)
            }
        }
    }

    /**
     * Opens a new editor on PREF_FILE on every access, so each caller gets a fresh edit session.
     */
    private val preferenceEditObject: SharedPreferences.Editor
        get() {
            val pref: SharedPreferences = applicationContext.getSharedPreferences(PREF_FILE, MODE_PRIVATE)
            return pref.edit()
        }

    private fun saveSubscribeValueToPref(value: Boolean) {
        // commit writes synchronously, so the flag is on disk before any following recreate()
        // reads it back.
        preferenceEditObject.putBoolean(SUBSCRIBE_KEY, value).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView adds content, so this call has
        // to stay above the inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivityMainBinding.inflate(
                    layoutInflater
        )
        setContentView(binding.root)

        // This client reports purchases to onPurchasesUpdated. subscribe() may later replace it
        // with a new client if it is not ready.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases().setListener(this).build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only a successful setup queries owned subscriptions. A failed query clears the
                // flag, while a failed setup leaves it unchanged.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build()
                    billingClient!!.queryPurchasesAsync(queryPurchaseParams,
                        PurchasesResponseListener { billingResult, list ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                handlePurchases(list)
                            } else {
                                saveSubscribeValueToPref(false)
                            }
                        }
                    )
                }
            }

            // Only logs; nothing reconnects here, and subscribe() builds a new client when this
            // one is not ready.
            override fun onBillingServiceDisconnected() {
                Log.e("onBillingService", "Service Disconnected")
            }
        })
        db = DatabaseHelper(applicationContext)
        // The database must be ready before loadAllRequirement reads about data and sync dates
        // from it.
        db!!.initializeDataBase()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setSupportActionBar(binding.toolbar)
        // Both overrides pass a slide offset of 0 to the base class, so the toolbar's drawer icon
        // stays in its closed shape while the drawer moves.
        val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                super.onDrawerSlide(drawerView, 0f)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, 0f)
            }
        }
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        // Uses the package's default preferences file. The default_view value is a position in the
        // drawer menu (0 means the first item) and must be a valid index for getItem.
        val prefs = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)
        val startingPageIndex = prefs.getInt("default_view", 0)
        mSelectedId = binding.navView.menu.getItem(startingPageIndex).itemId
        // A saved state overrides the default_view choice; onSaveInstanceState always writes this
        // key, so a restored bundle carries the item that was last selected.
        mSelectedId = savedInstanceState?.getInt(SELECTED_ITEM_ID) ?: mSelectedId

        mPrevSelectedId = mSelectedId
        // Init drawered item selection
        val itemTmp = binding.navView.menu.findItem(mSelectedId)
        if (itemTmp != null) itemTmp.isChecked = true

        // Initialization results are only logged; ad requests in loadUi do not wait for them.
        MobileAds.initialize(this) { initializationStatus: InitializationStatus ->
            Log.i("MainActivity:MobileAds", initializationStatus.toString())
        }

        val params: ConsentRequestParameters = ConsentRequestParameters.Builder().build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The form is loaded only when the consent service reports one is available; errors from
        // the update are ignored.
        consentInformation?.requestConsentInfoUpdate(this, params,
            {
                if (consentInformation?.isConsentFormAvailable == true) {
                    loadForm()
                }
            }) { }

        val configuration = MobileAds.getRequestConfiguration()
            .toBuilder()
            // Sets the tag for child-directed treatment in the ad request.
            .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
            .build()
        MobileAds.setRequestConfiguration(configuration)

        // The first-launch flag is cleared before the device ID is stored, so the ID is saved on
        // the first launch only.
        val settings = getSharedPreferences("firstTime", MODE_PRIVATE)
        if (settings.getBoolean("first_launch", true)) {
            val editor = settings.edit()
            editor.putBoolean("first_launch", false)
            editor.commit()
            val info = Config.getDeviceInfo(this)
            val deviceID = info.deviceID
            Config.setPreferenceString(this, "DEVICE_ID", deviceID)
        }

        // Must come last because its callback runs loadAllRequirement, which relies on everything
        // set up above.
        initGameSignInClient(savedInstanceState, prefs)
    }

    /**
     * Runs once per activity instance, after the sign-in check answers. Signed-in users see their
     * player name and no login button. Others get a button that starts sign-in and then calls
     * recreate() whatever the outcome, so the new instance checks sign-in again and rebuilds the
     * header.
     */
    private fun loadAllRequirement(savedInstanceState: Bundle?, prefs: SharedPreferences) {
        createFolder()
        binding.navView.setNavigationItemSelectedListener(this)
        imageIcon = binding.navView.getHeaderView(0)
            ?.findViewById(R.id.imageView)
        txtUser = binding.navView.getHeaderView(0)
            ?.findViewById(R.id.txtUser)
        btnLogin = binding.navView.getHeaderView(0)
            ?.findViewById(R.id.btnLogin)
        if (isLoggedIn) {
            txtUser?.text = playerName
            btnLogin?.visibility = View.GONE
        } else {
            txtUser?.text = getString(R.string.app_name)
            btnLogin?.text = "Login Dengan Play Games"
            btnLogin?.setOnClickListener {
                if (gameSignInClient != null) gameSignInClient!!.signIn()
                    ?.addOnCompleteListener {
                        recreate()
                    }
            }
        }
        loadUi()
        loadData()
        // Only on a fresh start. The navigate post made here is cleared straight away by
        // onNavigationItemSelected below, which empties the same handler, so a fresh start shows
        // the song list and not the default_view item.
        if (savedInstanceState == null) {
            mDrawerHandler.removeCallbacksAndMessages(null)
            mDrawerHandler.postDelayed(
                { navigate(mSelectedId) },
                resources.getInteger(R.integer.anim_duration_long).toLong()
            )
            if (prefs.getBoolean("open_drawer", false))
                binding.drawerLayout.openDrawer(GravityCompat.START)
            else
                binding.drawerLayout.closeDrawers()
            binding.navView.menu.findItem(R.id.nav_playlist).isChecked = true
            onNavigationItemSelected(binding.navView.menu.findItem(R.id.nav_playlist))
        }

    }

    /**
     * The form is shown only while consent status is REQUIRED. Dismissal loads it again, which
     * shows it once more only if consent is still required. Load errors are ignored.
     */
    private fun loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(this, { consentForm: ConsentForm ->
            this.consentForm = consentForm
            if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                consentForm.show(this@MainActivity) {
                    // Handle dismissal by reloading form.
                    loadForm()
                }
            }
        }) { }
    }

    /**
     * The banner is hidden up front in both branches and becomes visible only after an ad loads. A
     * null subscription flag counts as not subscribed. For non-subscribers the listener swaps the
     * banner with the imgBerlanggaran promo image, whose click starts subscribe(). Every call
     * sends a new ad request, including each onResume.
     */
    private fun loadUi() {
        val pref: Boolean = Config.subscribeValueFromPref(applicationContext) == true
        if (pref) {
            binding.adView.visibility = View.GONE
        } else {
            binding.adView.visibility = View.GONE
            binding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    binding.adView.visibility = View.VISIBLE
                    binding.imgBerlanggaran.visibility = View.GONE
                }

                override fun onAdOpened() {
                    binding.adView.visibility = View.VISIBLE
                    binding.imgBerlanggaran.visibility = View.GONE
                }

                override fun onAdClosed() {
                    binding.adView.visibility = View.GONE
                    binding.imgBerlanggaran.visibility = View.VISIBLE
                    binding.imgBerlanggaran.let { Config.animateImageView(it) }
                    binding.imgBerlanggaran.setOnClickListener {
                      subscribe()
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    binding.imgBerlanggaran.visibility = View.VISIBLE
                    binding.imgBerlanggaran.let { Config.animateImageView(it) }
                    binding.imgBerlanggaran.setOnClickListener {
                        subscribe()
                    }
                }
            }
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
        }
    }

    /**
     * Copies the about row already stored in the database into preferences, then starts the sync
     * check; about data that the sync replaces reaches preferences only on a later call.
     */
    private fun loadData() {
        val aboutData = db?.aboutData
        Config.setPreferenceString(this, Constants.FIELD_SETTING_GAME_ICON, aboutData?.gameIcon)
        Config.setPreferenceString(this, Constants.FIELD_SETTING_BACKGROUND_GAME, aboutData?.backgroundGame)
        Config.setPreferenceString(this, Constants.FIELD_SETTING_BACKGROUND_MAIN, aboutData?.backgroundMain)
        cekData()
    }

    /**
     * Asks the server for its last sync time and downloads everything only when the status is 1
     * and that time is later than the stored one. For example, a stored time one day before the
     * server's leads to loadBerandaData. An unreadable server time does nothing.
     */
    private fun cekData() {
        val ri = Config.loadRetrofit(Constants.API_URL)
        val call = ri?.getLastDate("SWhzYW5CYWRydXphbWFuR0JJMjAyMg")
        call?.enqueue(object : Callback<LastDateModel?> {
            override fun onResponse(
                call: Call<LastDateModel?>,
                response: Response<LastDateModel?>
            ) {
                val statusResponse = response.body()?.status
                if (statusResponse != null) {
                    if (statusResponse == 1) {
                        val localDate = Config.serverDate(db?.lastSync)
                        val serverDate = Config.serverDate(response.body()!!.lastSync)
                        if (serverDate != null) {
                            // A local date that cannot be read counts as never synced.
                            if (localDate == null || serverDate.after(localDate)) {
                                loadBerandaData()
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<LastDateModel?>, t: Throwable) {
                Log.e("Error:", "CekData:" + t.localizedMessage)
            }
        })
    }
    /**
     * On status 1, clears the creator and about tables and upserts songs by ID; songs are never
     * deleted here. Creators and about data are then written fresh. The body must carry non-null
     * song and creator lists. The last sync time is written once per song, so an empty song list
     * leaves it unchanged and the next cekData downloads again.
     */
    fun loadBerandaData() {
        val ri = Config.loadRetrofit(Constants.API_URL)
        val call = ri?.getAllData("SWhzYW5CYWRydXphbWFuR0JJMjAyMg")
        call?.enqueue(object : Callback<BerandaModel?> {
            override fun onResponse(call: Call<BerandaModel?>, response: Response<BerandaModel?>) {
                val statusresponse = response.body()?.status
                if (statusresponse != null) {
                    if (statusresponse == 1) {
                        //hapus tabel creator
                        db?.deleteAll("creator_tb")
                        db?.deleteAll("about_tb")

                        //ganti dengan value baru
                        //re create save
                        val songs = response.body()!!.songData
                        for (song in songs!!) {
                            if (db?.checkIdInDb(song?.id!!) == true) {
                                db?.updateSong(song)
                            } else {
                                db?.saveSongToDb(song)
                            }
                            db?.updateLastSync(response.body()!!.lastSyncSong)
                        }
                        val creators = response.body()!!.creatorData
                        for (creator in creators!!) {
                            db?.saveCreatorToDb(creator)
                        }
                        db?.saveAboutToDb(response.body()!!.aboutData)
                    }
                }
            }

            override fun onFailure(call: Call<BerandaModel?>, t: Throwable) {
                Log.e("Error:", "CekData:" + t.localizedMessage)
            }
        })
    }

    /**
     * Stores the current drawer item so onCreate can restore it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_ITEM_ID, mSelectedId)
    }

    /**
     * Only the playlist, tool, help and setting items build a fragment, set the title and update
     * mPrevSelectedId. Leaderboard opens the Play Games leaderboard screen with request code 0,
     * subscribe starts billing, and unknown IDs do nothing. Each call makes a new fragment with an
     * empty bundle and swaps it into container_body with a fade.
     */
    private fun navigate(itemId: Int) {
        val extras = Bundle()
        var newFragment: Fragment? = null
        when (itemId) {
            R.id.nav_playlist -> {
                mPrevSelectedId = itemId
                this@MainActivity.title = "Daftar Lagu"
                // Create new fragment from our own Fragment class
                newFragment = DaftarLaguFragment().apply {
                    // Assign a bundle
                    arguments = extras
                }
            }
            R.id.nav_tool -> {
                mPrevSelectedId = itemId
                this@MainActivity.title = "GBISong Editor"
                // Create new fragment from our own Fragment class
                newFragment = ToolsFragment().apply {
                    // Assign a bundle
                    arguments = extras
                }
            }
            R.id.nav_leaderboard -> {
                // Signed-out users only get a toast; the leaderboard client is set in the same
                // callback that sets isLoggedIn.
                if (isLoggedIn) {
                    if (leaderboardsClient != null) leaderboardsClient!!.getLeaderboardIntent(
                        resources.getString(R.string.leaderboard_gbi_leaderboard)
                    )?.addOnSuccessListener { intent: Intent? ->
                        startActivityForResult(
                            intent!!, 0
                        )
                    }
                } else {
                    Toast.makeText(this, "Silakan login dulu untuk melihat papan peringkat", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.nav_subscribe -> {
                    subscribe()
            }
            R.id.nav_help -> {
                mPrevSelectedId = itemId
                this@MainActivity.title = "Bantuan"
                // Create new fragment from our own Fragment class
                newFragment = BantuanFragment().apply {
                    // Assign a bundle
                    arguments = extras
                }
            }
            R.id.nav_setting -> {
                mPrevSelectedId = itemId
                this@MainActivity.title = "Pengaturan"
                // Create new fragment from our own Fragment class
                newFragment = SettingFragment().apply {
                    // Assign a bundle
                    arguments = extras
                }
            }
    }
        if (newFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.container_body, newFragment).commit()
        }
    }
    /**
     * Back works in three steps. It first closes an open drawer. Off the song list, it returns
     * there after the same delay drawer taps use. On the song list, it finishes only on a second
     * press within 2000 ms.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (mPrevSelectedId != R.id.nav_playlist) {
            mSelectedId = R.id.nav_playlist
            mDrawerHandler.removeCallbacksAndMessages(null)
            mDrawerHandler.postDelayed({ navigate(mSelectedId) },
                resources.getInteger(R.integer.anim_duration_long).toLong())
            binding.drawerLayout.closeDrawers()
        } else {
            //this is double press back to exit activity
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed()
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(
                this, resources.getString(R.string.toastExit),
                Toast.LENGTH_SHORT
            ).show()
            // Clears the flag on the main looper after 2000 ms, closing the window for a second
            // press.
            Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false },
                2000)
        }
    }

    /**
     * Returns true without inflating anything, so the toolbar's options menu has no items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * The fragment swap is posted after anim_duration_long, giving the drawer that time to close,
     * and any earlier pending swap is cleared first.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        mSelectedId = item.itemId
        mDrawerHandler.removeCallbacksAndMessages(null)
        mDrawerHandler.postDelayed({ navigate(mSelectedId) },
            resources.getInteger(R.integer.anim_duration_long).toLong())
        binding.drawerLayout.closeDrawers()
        return true
    }

    /**
     * Refreshes the ad state and shows the last real screen again as a new fragment on every
     * resume. On first start this runs before the sign-in callback, using the value set in
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        loadUi()
        navigate(mPrevSelectedId)
    }

    /**
     * Requests storage permissions with code 123 each time it runs and creates the app folder in
     * the same call, without waiting for the user's answer.
     */
    private fun createFolder() {
        val folder = Config.appFolderGbi
        val writePermission = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        ActivityCompat.requestPermissions(this, writePermission, 123)
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    /**
     * After Play acknowledges a purchase, the flag is saved and the activity is recreated so
     * loadUi reads it. A failed acknowledgement changes nothing, so the next purchase query finds
     * the purchase still unacknowledged and acknowledges it again.
     */
    private val ackPurchase: AcknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                saveSubscribeValueToPref(true)
                binding.adView.visibility = View.GONE
                recreate()
            }
        }
    /**
     * Declared after ackPurchase but starts as null and is first assigned in onCreate, before any
     * billing call uses it.
     */
    private var billingClient: BillingClient? = null

   /**
    * Receives the outcome of launchBillingFlow. Only an OK code with a purchase list changes
    * state; the other codes just show a toast.
    */
   override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(applicationContext, "Already Purchased", Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(applicationContext, "Purchase Canceled", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(applicationContext, "Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show()
        }

    }
    /**
     * Needs the client built in onCreate. If that client is not ready, a new one is built and
     * connected, and the purchase starts only once its setup succeeds.
     */
    fun subscribe(){
        if (billingClient!!.isReady) {
            initiatePurchase()
        } else {
            billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
            billingClient!!.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode ==
                        BillingClient.BillingResponseCode.OK
                    ) {
                        initiatePurchase()
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "Error " + billingResult.debugMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Toast.makeText(applicationContext, "Service Disconnected ", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
    /**
     * Checks subscription support synchronously, then asks for details of the single product and
     * launches the flow with the first returned entry. The user's choice comes back through
     * onPurchasesUpdated, not here.
     */
    private fun initiatePurchase() {

        val skuList: MutableList<String> =  ArrayList<String>()
        skuList.add(ITEM_SKU_SUBSCRIBE)
        val params = SkuDetailsParams.newBuilder()
        // The builder is changed in place, so build() below sees the product list and type set
        // here.
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        val billingResult = billingClient!!.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList -> // Process the result.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size > 0) {
                        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList[0]).build()
                        billingClient!!.launchBillingFlow(this, flowParams)
                    } else {
                        Toast.makeText(applicationContext, "Item not Found", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        applicationContext,
                        " Error " + billingResult.debugMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            Toast.makeText(
                applicationContext,
                "Sorry Subscription not Supported. Please Update Play Store",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Matches purchases by their first product only. A bad signature shows a toast and returns,
     * skipping the rest. An unacknowledged purchase is acknowledged, and ackPurchase sets the
     * flag. An acknowledged one sets the flag and recreates only if the flag was false, so the
     * recreated instance finds it true and stops. An empty list leaves the flag unchanged.
     */
    fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            //if item is purchased
            if (ITEM_SKU_SUBSCRIBE == purchase.skus[0] && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (!verifyValidSignature(purchase.originalJson, purchase.signature)) {
                    // Invalid purchase
                    // show error to user
                    Toast.makeText(applicationContext, "Error : invalid Purchase", Toast.LENGTH_SHORT).show()
                    return
                }
                // else purchase is valid
                //if item is purchased and not acknowledged
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, ackPurchase)
                } else {
                    // Grant entitlement to the user on item purchase
                    // restart activity
                    if (!Config.subscribeValueFromPref(applicationContext)!!) {
                        saveSubscribeValueToPref(true)
                        Toast.makeText(applicationContext, "Item Purchased", Toast.LENGTH_SHORT).show()
                        binding.adView.visibility = View.GONE
                        recreate()
                    }
                }
            } else if (ITEM_SKU_SUBSCRIBE == purchase.skus[0] && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                Toast.makeText(applicationContext, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show()
            } else if (ITEM_SKU_SUBSCRIBE == purchase.skus[0] && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                saveSubscribeValueToPref(false)
                loadUi()
                Toast.makeText(applicationContext, "Purchase Status Unknown", Toast.LENGTH_SHORT).show()
            } else {
                saveSubscribeValueToPref(false)
                loadUi()
            }
        }
    }

     /**
      * Hands the built-in public key, the signed purchase JSON and its signature to
      * Security.verifyPurchase. Only an IOException becomes false; other exceptions propagate.
      */
     private fun verifyValidSignature(signedData: String, signature: String): Boolean {
         val base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkKZ7k7Ny1rV1XiYzJY2G8MPTM1Uh8Dpn1dgHh/cqaaueHyNT66+wtp0iOLyZULd+R2RzXV/c9fiIM0dxGqeBffd6vTIswPGmmrSrIo4DJdGiVCiqIHDJ4Qnz+2lOs7q7hsLi1QSswVXiHQ0qE0ZIiM3ayvsxdsvweSSOMrWnqCHuI/K3UxxrRJapu9vgqYMRiWgVzikiWgJSBibzTw3EMDie3u0dDXXKa1IHEglTCGxPL3oIgfxod9JftOuLcZ290+tlXuP3APK/7SPsB7xnTqRLSjyDLW0OCickGB5utwt5+173Vu/rz39rgbkVpvbVDEzh2O9eTFBrN0eyKlrTNQIDAQAB"
            return try {
                Security.verifyPurchase(base64Key, signedData, signature)
            } catch (e: IOException) {
                false
            }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Ends only the client currently held, which may be the one subscribe() built.
        billingClient?.endConnection()
    }


    }
