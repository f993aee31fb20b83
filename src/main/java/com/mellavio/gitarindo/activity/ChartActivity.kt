/*
 * Shows a chart screen: it parses a chart file named in the intent on a background thread, shows
 * the song title and one button per difficulty that has notes, then opens the Unity player at the
 * chosen level. onCreate reads the intent extras, sets up ads for non-subscribers, finds the note
 * creator in the database and starts Parse through executeAsyncTask. Parse walks the file's
 * bracketed sections with the section loaders; each loader takes the shared line list and returns
 * the index of its section's closing brace. Hard and Expert go through displayInterstitial for
 * non-subscribers; every other path calls goToIntent directly.
 */
package com.mellavio.gitarindo.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.databinding.ActivityChartBinding
import com.mellavio.gitarindo.models.CreatorData
import com.mellavio.gitarindo.notes.BPM
import com.mellavio.gitarindo.notes.Note
import com.mellavio.gitarindo.notes.Notes
import com.mellavio.gitarindo.notes.Song
import com.mellavio.gitarindo.notes.SyncTrack
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.DatabaseHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.gson.Gson
import com.unity3d.player.UnityPlayerActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChartActivity : AppCompatActivity() {
    var FROM: String? = null
    private lateinit var binding: ActivityChartBinding
    /**
     * Set from the Resolution entry of the [Song] section while Parse runs on the IO thread; stays
     * 0 if the file has no such entry.
     */
    var resolution = 0

    /**
     * Replaced by the parsed Song only when the background parse finishes.
     */
    private var currentSong: Song = Song()

    /**
     * Runs on the main thread and is cancelled in onDestroy, so parse results are not applied to
     * the views of a destroyed activity.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Gets one entry for each "B" command in [SyncTrack], in file order.
     */
    val BPMList: MutableList<BPM> = ArrayList()

    var isMp3 = false
    var filePath: String? = null
    var folder: String? = null

    /**
     * Both ads stay null until their load callbacks succeed; displayInterstitial checks them in
     * order, rewarded first.
     */
    private var mInterstitialAd: InterstitialAd? = null
    var mRewardedAd: RewardedAd? = null

    var databaseHelper: DatabaseHelper? = null

    /**
     * Ends up holding the value of the last [SyncTrack] entry parsed, whatever its command.
     */
    var bpm = 0f

    /**
     * Starts with built-in defaults that onCreate replaces with the first database row for the
     * song's creator, if there is one.
     */
    var currentCreator = CreatorData()

    /**
     * Wraps the base context with ViewPump, so that library's interceptors take part in view
     * inflation for this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (Config.subscribeValueFromPref(applicationContext) == true) {
            binding.adView.visibility = View.GONE
        } else {
            // The banner stays hidden until the listener below sees it load or open, and it is
            // hidden again when it fails or closes.
            binding.adView.visibility = View.GONE

            binding.adView.adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    binding.adView.visibility = View.GONE
                }

                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    binding.adView.visibility = View.GONE
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    binding.adView.visibility = View.VISIBLE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.adView.visibility = View.VISIBLE
                }
            }

            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)

            // The interstitial and the rewarded ad load at the same time; neither one waits for
            // the other.
            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mInterstitialAd = interstitialAd
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        mInterstitialAd = null
                    }
                })

            val adRequest1 = AdRequest.Builder().build()
            RewardedAd.load(this, getString(R.string.rewarded_special_ad_unit_id), adRequest1, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("AdRewarded", adError.message)
                        mRewardedAd = null
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        mRewardedAd = rewardedAd
                    }
                })
        }

        // The song, mode-return and score extras are read again from the intent later in
        // goToIntent rather than being stored here.
        filePath = intent.getStringExtra("filePath")
        FROM = intent.getStringExtra("From")
        // A slash is appended so that the folder works both for File listing here and as a path
        // prefix passed to the player.
        folder = intent.getStringExtra("folder") + "/"
        isMp3 = intent.getBooleanExtra("isMp3", false)

        // Counts only plain files ending in ".ogg" directly in the folder, for example three stem
        // files give 3 and show the warning.
        var oggCount = 0
        File(folder).listFiles()!!.forEach {
            if (it.isFile) {
                if (it.path.endsWith(".ogg")) { oggCount++ }
            }
        }
        if (oggCount > 2) { binding.txtPeringatan.visibility = View.VISIBLE }
        else { binding.txtPeringatan.visibility = View.GONE }

        databaseHelper = DatabaseHelper(this)
        databaseHelper!!.initializeDataBase()

        currentCreator.id = 1
        currentCreator.name = "Melodix Team"
        currentCreator.instagram = ""
        currentCreator.deviceId = ""

        // Looks up the song by the "songIndex" extra (default 0), then its creator; a null
        // creatorId is treated as 0.
        val csCreator = databaseHelper!!.getCreator(databaseHelper!!.getSongById(intent.getIntExtra("songIndex", 0)).creatorId ?: 0)
        if (!csCreator.isEmpty()) {
            currentCreator.id = csCreator[0].id
            currentCreator.name = csCreator[0].name
            currentCreator.instagram = csCreator[0].instagram
            currentCreator.deviceId = csCreator[0].deviceId
        }
        binding.txtNoteCreator.text = currentCreator.name + " (" + currentCreator.instagram + ")"

        // Opens the creator's profile link, and routes it to the Instagram app when Config reports
        // that package installed, otherwise to any handler of the link.
        binding.txtNoteCreator.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_VIEW

            val idLink = "https://instagram.com/_u/" + currentCreator.instagram
            sendIntent.data = Uri.parse(idLink)
            if (Config.isAppInstalled(this@ChartActivity, "com.instagram.android")) {
                sendIntent.setPackage("com.instagram.android")
            }
            startActivity(sendIntent)
        }

        // Parse runs on the IO dispatcher; the result block runs on the main thread and is the
        // only place the views learn about the parsed notes.
        executeAsyncTask(scope, { }, {
                Parse(filePath!!)
            }, { result ->
                currentSong = result
                // The parser keeps the surrounding quotes of Name and Artist, so they are stripped
                // only for display here.
                binding.TVJudul.text = currentSong.artist?.replace("\"", "") + " - " +
                        currentSong.name?.replace("\"", "")

                // Sums the note counts of all difficulties; the button row is shown only if at
                // least one difficulty has a note.
                var cekResult = 0
                if (currentSong.notes.easy.size > 0) {
                    cekResult += currentSong.notes.easy.size
                    binding.btnEasy.visibility = View.VISIBLE
                } else {
                    binding.btnEasy.visibility = View.GONE
                }

                if (currentSong.notes.medium.size > 0) {
                    cekResult += currentSong.notes.medium.size
                    binding.btnMedium.visibility = View.VISIBLE
                } else {
                    binding.btnMedium.visibility = View.GONE
                }

                if (currentSong.notes.hard.size > 0) {
                    cekResult += currentSong.notes.hard.size
                    binding.btnHard.visibility = View.VISIBLE
                } else {
                    binding.btnHard.visibility = View.GONE
                }

                if (currentSong.notes.expert.size > 0) {
                    cekResult += currentSong.notes.expert.size
                    binding.btnExpert.visibility = View.VISIBLE
                } else {
                    binding.btnExpert.visibility = View.GONE
                }

                if (cekResult > 0) { binding.layBtn.visibility = View.VISIBLE
                } else { binding.layBtn.visibility = View.GONE }
            }, { progress: Int ->

            }
        )

        binding.btnEasy.setOnClickListener {
            goToIntent("Easy")
        }

        binding.btnMedium.setOnClickListener {
            goToIntent("Medium")
        }

        // Only Hard and Expert are gated by an ad, and only when the subscription flag is false.
        binding.btnHard.setOnClickListener {
            if (Config.subscribeValueFromPref(applicationContext) == false) {
                displayInterstitial("Hard")

            } else {
                goToIntent("Hard")
            }
        }

        binding.btnExpert.setOnClickListener {
            if (Config.subscribeValueFromPref(applicationContext) == false) {
                displayInterstitial("Expert")

            } else {
                goToIntent("Expert")
            }
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Ad choice: a loaded rewarded ad wins, then a loaded interstitial, and with neither the level
     * starts at once.
     */
    private fun displayInterstitial(level: String) {
        if (mRewardedAd != null) {
            mRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d("AdRewarded", "Ad was shown.")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.d("AdRewarded", "Ad failed to show.")

                    goToIntent(level)
                }

                // Closing the rewarded ad without earning the reward only drops the ad, so the
                // user stays on this screen and the next tap falls through to the interstitial or
                // to a direct start.
                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d("AdRewarded", "Ad was dismissed.")

                    mRewardedAd = null
                }
            }

            // The level starts from the reward callback, so it runs only when the user earns the
            // reward.
            mRewardedAd?.show(this) {
                goToIntent(level)
            }

        } else if (mInterstitialAd != null) {
            // With an interstitial, the level starts when the ad is dismissed or fails to show, so
            // the user always proceeds either way.
            mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("Interstitial", "Ad was dismissed.")
                    goToIntent(level)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("Interstitial", "Ad failed to show.")
                    goToIntent(level)
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("Interstitial", "Ad showed fullscreen content.")
                    // Cleared once shown, so a later tap cannot reuse an ad that has already been
                    // shown.
                    mInterstitialAd = null;
                }
            }

            mInterstitialAd!!.show(this)
        }
        else {
            goToIntent(level)
        }
    }

    /**
     * Hands the chart folder, chosen mode and values copied from this activity's own intent to the
     * Unity player, then finishes so that Back from the player does not come back here.
     */
    fun goToIntent(level: String) {
        val returnIntent = Intent(this@ChartActivity, UnityPlayerActivity::class.java)
        // Here the song index defaults to -1, while the creator lookup in onCreate defaults to 0.
        returnIntent.putExtra("songIndex", intent.getIntExtra("songIndex", -1))
        returnIntent.putExtra("BackgroundImg", "")
        returnIntent.putExtra("ThumbnailImg", "")
        returnIntent.putExtra("ChartAssets", folder)
        returnIntent.putExtra("MusicAssets", "")
        returnIntent.putExtra("StartOffset", 0f)
        returnIntent.putExtra("Mode", level)
        returnIntent.putExtra("From", FROM)
        returnIntent.putExtra("isMirror", 0)
        returnIntent.putExtra("Special", 1)
        returnIntent.putExtra("scoreHigh", intent.getIntExtra("scoreHigh", 0))
        returnIntent.putExtra("gbiChartOrEdit", "chart")
        returnIntent.putExtra("isMp3", isMp3)
        startActivity(returnIntent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Cancels any parse still running, which also drops its pending onPostExecute.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Stores the parsed song as notes.json in the given folder, passing the text through
     * Config.mellavioEnc before it is written.
     */
    private fun writeJSONtoFile(path: String, jsonStr: String) {
        val txtJSON = File(path, "notes.json")
        txtJSON.writeText(Config.mellavioEnc(jsonStr))
    }

    /**
     * Runs onPreExecute and onPostExecute on the scope's thread and doInBackground on
     * Dispatchers.IO; the progress callback given to doInBackground switches to the main thread
     * for each update.
     */
    private fun <P, R> executeAsyncTask(
        scope: CoroutineScope,
        onPreExecute: () -> Unit,
        doInBackground: suspend ((suspend (P) -> Unit)) -> R,
        onPostExecute: (R) -> Unit,
        onProgressUpdate: (P) -> Unit
    ): Job {
        return scope.launch {
            onPreExecute()

            val result = withContext(Dispatchers.IO) {
                doInBackground {
                    withContext(Dispatchers.Main) {
                        onProgressUpdate(it)
                    }
                }
            }

            onPostExecute(result)
        }
    }

    /**
     * Runs on the IO thread, so besides building the Song it also fills BPMList, sets resolution
     * and bpm, and writes notes.json as side effects.
     */
    private fun Parse(filePath: String): Song {
        val song = Song()

        // Load whole chart file as 1 array of strings
        val listofLines: MutableList<String> = ArrayList()
        File(filePath).useLines { lines -> lines.forEach { listofLines.add(it) } }

        val songNotes = Notes()
        songNotes.easy = ArrayList()
        songNotes.medium = ArrayList()
        songNotes.hard = ArrayList()
        songNotes.expert = ArrayList()
        val songSync: MutableList<SyncTrack> = ArrayList()
        var currentLine = 0
        // Each loader returns the index of its section's closing brace, and the increment at the
        // end of the loop then moves past it. A line holding no header only advances the loop by
        // one.
        while (currentLine < listofLines.size) {
            // [Song] section
            if (listofLines[currentLine].contains("[Song]")) { currentLine = loadChartSong(song, listofLines, currentLine) }

            // [SyncTrack] section
            if (listofLines[currentLine].contains("[SyncTrack]")) { currentLine = LoadChartSyncTrack(songSync, listofLines, currentLine) }

            // [ExpertSingle] section
            if (listofLines[currentLine].contains("[ExpertSingle]")) { currentLine = LoadChartNotesDefault(song, listofLines, currentLine, songNotes.expert, 3) }

            // [HardSingle] section
            if (listofLines[currentLine].contains("[HardSingle]")) { currentLine = LoadChartNotesDefault(song, listofLines, currentLine, songNotes.hard, 2) }

            // [MediumSingle] section
            if (listofLines[currentLine].contains("[MediumSingle]")) { currentLine = LoadChartNotesDefault(song, listofLines, currentLine, songNotes.medium, 1) }

            // [EasySingle] section
            if (listofLines[currentLine].contains("[EasySingle]")) { currentLine = LoadChartNotesDefault(song, listofLines, currentLine, songNotes.easy, 0) }
            currentLine++
        }

        song.notes = songNotes
        song.syncTrack = songSync

        // Store all BPM
        for (i in songSync.indices) {
            // Only tempo entries are kept; for example "0 = B 120000" gives a BPM with tick 0 and
            // the value returned by getValue.
            if (songSync[i].command == "B") {
                val bpm = BPM()
                bpm.tick = songSync[i].timeStamp
                bpm.value = songSync[i].getValue()?.toFloat()
                BPMList.add(bpm)
            }
        }

        // The JSON is written after notes and sync data are attached, so the file mirrors the
        // returned Song.
        val gson = Gson()
        writeJSONtoFile(folder!!, gson.toJson(song))

        return song
    }

    /**
     * First moves to the line after the section's opening brace, then reads key lines until the
     * closing brace, whose index it returns.
     */
    private fun loadChartSong(song: Song, listofLines: List<String>, currentLine: Int): Int {
        var currentLine = currentLine
        // Do the main [Song]
        while (currentLine < 100000) {
            if (listofLines[currentLine].contains("{")) {
                currentLine++
                break
            }
            currentLine++
        }

        // Go to end of this section
        while (currentLine < 100000) {
            // Keys are found by substring, so each check can match any line that contains that
            // word.
            if (listofLines[currentLine].contains("}")) { break }

            if (listofLines[currentLine].contains("Resolution")) {
                // For "Resolution = 192" the split gives ["Resolution", "192"] and the value is
                // 192.
                song.resolution = listofLines[currentLine].split(" = ").toTypedArray()[1].trim().toInt()
                resolution = song.resolution!!
            }
            if (listofLines[currentLine].contains("Name")) {
                // Name, Artist and Charter keep any surrounding quotes and spaces; only Album is
                // trimmed.
                song.name = listofLines[currentLine].split(" = ").toTypedArray()[1]
            }
            if (listofLines[currentLine].contains("Artist")) {
                song.artist = listofLines[currentLine].split(" = ").toTypedArray()[1]
            }
            if (listofLines[currentLine].contains("Charter")) {
                song.charter = listofLines[currentLine].split(" = ").toTypedArray()[1]
            }
            if (listofLines[currentLine].contains("Album")) {
                song.album = listofLines[currentLine].split(" = ").toTypedArray()[1].trim()
            }
            currentLine++
        }
        return currentLine
    }

    /**
     * Turns each "tick = command value" line into a SyncTrack, for example "768 = TS 4" gives time
     * 768, command "TS" and value "4"; returns the index of the closing brace.
     */
    private fun LoadChartSyncTrack(
        songSync: MutableList<SyncTrack>,
        listofLines: List<String>,
        startLine: Int): Int {
        var currentLine = startLine

        // Do the main song
        while (currentLine < 100000) { if (listofLines[currentLine].contains("{")) {currentLine++; break }; currentLine++ }

        // Go to end of this section
        while (currentLine < 100000) {
            if (listofLines[currentLine].contains("}")) { break }

            if (listofLines[currentLine].contains(" = ")) {
                val chartLine = listofLines[currentLine].split(" = ").toTypedArray()
                val chartLine2 = chartLine[1].split(" ").toTypedArray()
                val tempSync = SyncTrack()
                tempSync.timeStamp = chartLine[0].trim().toFloat()
                tempSync.command = chartLine2[0].trim()
                tempSync.value = chartLine2[1].trim()
                songSync.add(tempSync)
                bpm = tempSync.getValue()!!.toFloat()
            }
            currentLine++
        }
        return currentLine
    }

    /**
     * Reads one difficulty block into songNotes and counts its star sections into the Song field
     * for that level, selected by level 0 to 3 for Easy to Expert.
     */
    private fun LoadChartNotesDefault(
        song: Song,
        listofLines: List<String>,
        startLine: Int,
        songNotes: MutableList<Note>,
        level: Int): Int {
        var currentLine = startLine

        // Do the difficulty
        while (currentLine < 100000) { if (listofLines[currentLine].contains("{")) {currentLine++; break }; currentLine++ }
        // starTime is the last tick covered by the latest star section and starIndex is its
        // 1-based number; since starTime starts at 0, a note at tick 0 is also flagged as a star,
        // with index 0.
        var starTime = 0
        var starIndex = 0

        // Go to end of this section
        while (currentLine < 100000) {
            if (listofLines[currentLine].contains("}")) { break }

            // Lines without " = " are skipped, so blank or malformed lines inside the block are
            // ignored.
            if (listofLines[currentLine].contains(" = ")) {
                val chartLine = listofLines[currentLine].split(" = ").toTypedArray()
                val chartLine2 = chartLine[1].split(" ").toTypedArray()

                // Load the notes
                val timeStamp = chartLine[0].trim().toInt()

                // Get Sustain separate
                if (chartLine2[0].trim() == "N" && chartLine2[1].trim().toInt()< 5) {
                    // Only "N" events with a fret index 0 to 4 become notes; for example "960 = N
                    // 2 0" gives a note at tick 960 on index 2 with length 0.
                    val note = Note()
                    note.time = timeStamp
                    note.stringIndex = chartLine2[1].trim().toInt()
                    note.length = chartLine2[2].trim().toInt()
                    // Notes that fall inside the current star section are marked with its number;
                    // the check uses the end tick only.
                    note.isStar = timeStamp <= starTime
                    if (timeStamp <= starTime) note.starIndex = starIndex
                    // At most two notes share one timestamp
                    var sameNote = 1
                    // sameNote starts at 1 and counts notes already stored at this tick, so with
                    // two stored the new note gives 3 and is dropped, which keeps at most two
                    // notes per tick.
                    for (other in songNotes) {
                        if (other.time == note.time) {
                            sameNote++
                        }
                    }
                    if (sameNote <= 2) {
                        songNotes.add(note)
                    }
                }

                // Find the star timestamps
                if (chartLine2[0] == "S") {
                    // A star line such as "768 = S 2 192" raises the count and sets starTime to
                    // 768 + 192 = 960, so later notes up to tick 960 are marked.
                    starIndex++
                    if (level == 0) song.starCountEasy = starIndex
                    if (level == 1) song.starCountMedium = starIndex
                    if (level == 2) song.starCountHard = starIndex
                    if (level == 3) song.starCountExpert = starIndex
                    starTime = timeStamp + chartLine2[2].trim().toInt()
                    // Notes at the same tick may come before the "S" line, so up to the last four
                    // stored notes at exactly this tick are marked here; the loop stops at the
                    // first note with a different tick.
                    for (i in 1..4) {
                        if (songNotes.size - i >= 0 && songNotes[songNotes.size - i].time == timeStamp) {
                            songNotes[songNotes.size - i].isStar = true
                            songNotes[songNotes.size - i].starIndex = starIndex
                        } else {
                            break
                        }
                    }
                }
            }

            currentLine++
        }
        // Returns the index of the closing brace, which Parse then skips.
        return currentLine
    }
}
