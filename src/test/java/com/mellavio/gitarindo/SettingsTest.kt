/*
 * Opens the settings page from MainActivity's drawer and checks that its switches, volume bar and
 * sort spinner show and write preferences through Config. It also checks that the picture buttons
 * round-trip through ImagePickerActivity into stored file URLs, and that clearing data finishes
 * the activity. Three helpers chain for a picture: picture() writes a banded PNG to the cache,
 * pick() runs the picker on the page's request and answers its gallery intent, and changePicture()
 * hands the picker's result back to MainActivity while it is stopped, then resumes it. settings()
 * always reads the current SettingFragment's view, because a replaced page's view can linger.
 */
package com.mellavio.gitarindo

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.mellavio.gitarindo.activity.ImagePickerActivity
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.adapter.SongDataAdapter
import com.mellavio.gitarindo.fragment.DaftarLaguFragment
import com.mellavio.gitarindo.fragment.SettingFragment
import com.mellavio.gitarindo.utils.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The settings page opened from the drawer, and the picture picker it starts. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Read through a getter, so each use gets the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.setUp()
    }

    @After
    fun tearDown() {
        TestSupport.tearDown()
    }

    /**
     * Whatever fragment sits in container_body now, or null.
     */
    private fun page(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_body)

    /** Opens the settings page from the drawer once the main screen is ready. */
    private fun openSettings(main: MainActivity): View {
        // Waits for the start-up song list before switching, so the settings page is the one added
        // last.
        TestSupport.waitUntil("the song list") { page(main) is DaftarLaguFragment }
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_setting, 0)
        TestSupport.waitUntil("settings") { page(main) is SettingFragment }
        return settings(main)
    }

    // The page shown now; a replaced page's view can stay in the container while its exit
    // animation, which Robolectric never draws, is pending.
    private fun settings(main: MainActivity): View = (page(main) as SettingFragment).requireView()

    /** A picture file of red, green and blue bands, the green one in the middle half. */
    private fun picture(name: String, width: Int, height: Int): File {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // Bands by column: x below width/4 is red, below 3*width/4 green, otherwise blue; for a
        // width of 320, columns 0–79 are red, 80–239 green and 240–319 blue.
        for (x in 0 until width) for (y in 0 until height) {
            image.setRGB(x, y, if (x < width / 4) 0xFF0000 else if (x < width * 3 / 4) 0x00FF00 else 0x0000FF)
        }
        // Written as a PNG into the app's cache dir; the gallery answer points at it by a file
        // Uri.
        return File(app.cacheDir, name).also { ImageIO.write(image, "png", it) }
    }

    /** Runs ImagePickerActivity on the request the page made, the gallery answering with the file. */
    private fun pick(request: Intent, file: File?): ImagePickerActivity {
        // setup() makes the picker start the gallery at once; that request is read and answered
        // below.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, request).setup().get()
        val gallery = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, gallery.action)
        assertEquals("image/*", gallery.type)
        // A null file means a cancelled pick, RESULT_CANCELED with no data; otherwise RESULT_OK
        // carries the file Uri as its data.
        if (file == null) shadowOf(picker).receiveResult(gallery, Activity.RESULT_CANCELED, null)
        else shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The picker must finish itself after either answer.
        assertTrue(picker.isFinishing)
        return picker
    }

    /** Clicks the page's button, picks the file and brings the picker's answer back to the page. */
    private fun changePicture(controller: ActivityController<MainActivity>, button: Int, file: File?): Int {
        val main = controller.get()
        settings(main).findViewById<View>(button).performClick()
        // The click must start ImagePickerActivity for a result; this is the intent the page sent.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, request.component!!.className)
        val picker = pick(request, file)
        // MainActivity is paused and stopped while the picker is in front, gets the result, then
        // restarts and resumes, the same lifecycle as returning from another activity.
        controller.pause().stop()
        shadowOf(main).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        controller.restart().resume()
        TestSupport.waitUntil("settings again") { page(main) is SettingFragment }
        // Callers check this code to tell an accepted pick from a cancelled one.
        return shadowOf(picker).resultCode
    }

    /**
     * The !! requires a stored value; after a delete or a cancel the tests expect an empty string,
     * not null.
     */
    private fun stored(key: String) = Config.getPreferenceString(app, key)!!

    @Test
    fun togglesAndVolumeShowAndStoreTheirSettings() {
        // Only Vibrate and the volume are seeded; the animation and background keys are left as
        // they are.
        Config.setPreferenceInt(app, "Vibrate", 1)
        Config.setPreferenceFloat(app, "GameVolumeMiss", 30f)
        val root = openSettings(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val vibrate = root.findViewById<SwitchCompat>(R.id.toggleVibration)
        val animation = root.findViewById<SwitchCompat>(R.id.toggleAnimasi)
        val background = root.findViewById<SwitchCompat>(R.id.toggleBackground)
        // Vibrate 1 shows its switch on; the two keys not seeded here show off.
        assertEquals(listOf(true, false, false), listOf(vibrate.isChecked, animation.isChecked, background.isChecked))
        vibrate.performClick()
        animation.performClick()
        background.performClick()
        // Each click flips both the switch and its stored value; the -1 default makes a missing
        // write stand out.
        assertEquals(listOf(0, 1, 1), listOf("Vibrate", "AnimasiOnOff", "BackgroundOnOff").map { Config.getPreferenceInt(app, it, -1) })

        val volume = root.findViewById<SeekBar>(R.id.seekBarVolume)
        val shown = root.findViewById<TextView>(R.id.seekValue)
        // The stored volume is the bar's progress plus one.
        assertEquals(29, volume.progress)
        assertEquals("30", shown.text.toString())
        // Progress 49 stores 50f by the same plus-one rule and updates the label.
        volume.progress = 49
        assertEquals(50f, Config.getPreferenceFloat(app, "GameVolumeMiss", -1f))
        assertEquals("50", shown.text.toString())
    }

    @Test
    fun theSortSpinnerStoresSortTypeAndTheSongListFollowsIt() {
        // Seeded to 2, so the spinner must open at position 2.
        Config.setPreferenceInt(app, "SORT_TYPE", 2)
        // Unlike the other tests, this starts through TestSupport.startSynced; the song list
        // checked at the end needs at least four rows.
        val main = TestSupport.startSynced()
        val spinner = openSettings(main).findViewById<Spinner>(R.id.spinnerSort)
        assertEquals(2, spinner.selectedItemPosition)
        // The one-argument setSelection is shadowed to call the listener without a view.
        spinner.setSelection(1)
        // The value may be stored later, so it is polled.
        TestSupport.waitUntil("SORT_TYPE 1") { Config.getPreferenceInt(app, "SORT_TYPE", -1) == 1 }

        // Opening the playlist again builds a new song list, which must read the new SORT_TYPE.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_playlist, 0)
        TestSupport.waitUntil("the song list") { page(main) is DaftarLaguFragment }
        // The rows the list's adapter holds; the small Robolectric screen lays out only the first.
        fun titles() = ((page(main)!!.requireView().findViewById<RecyclerView>(R.id.RV_List).adapter as? SongDataAdapter)
            ?.songInfoModelList ?: emptyList()).map { it.name }
        TestSupport.waitUntil("the rows") { titles().size >= 4 }
        // With SORT_TYPE 1 the four names come back in alphabetical order.
        assertEquals(listOf("Badai Malam", "Jalan Kota", "Lagu Pagi", "Pelangi Senja"), titles())
    }

    @Test
    fun aBackgroundPictureIsCroppedStoredShownAsDeletableAndDeleted() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // No background is stored yet, so the delete button starts hidden.
        assertEquals(View.GONE, openSettings(main).findViewById<View>(R.id.btnDeleteImage).visibility)

        assertEquals(Activity.RESULT_OK, changePicture(controller, R.id.btnChangeImage, picture("wide.png", 320, 100)))
        val url = stored("UserBackgroundUrl")
        // 16:10 out of 320 x 100 is the middle 160 x 100: the green band only.
        val cropped = ImageIO.read(File(Uri.parse(url).path!!))
        assertEquals(listOf(160, 100), listOf(cropped.width, cropped.height))
        // Columns 2, 80 and 157 of the crop are columns 82, 160 and 237 of the source, all inside
        // the green band; a mostly green pixel (green above 200, red and blue below 60) is
        // accepted, allowing small colour shifts.
        for (x in listOf(2, 80, 157)) {
            val rgb = cropped.getRGB(x, 50)
            assertTrue("green at $x", (rgb shr 8 and 0xFF) > 200 && (rgb shr 16 and 0xFF) < 60 && (rgb and 0xFF) < 60)
        }
        // Looked up again through settings(), the page in front after the result.
        val delete = settings(main).findViewById<View>(R.id.btnDeleteImage)
        assertEquals(View.VISIBLE, delete.visibility)

        // Deleting stores an empty string and hides the button again.
        delete.performClick()
        assertEquals("", stored("UserBackgroundUrl"))
        assertEquals(View.GONE, delete.visibility)
    }

    @Test
    fun aGuitarPictureIsStoredAsAJpegFileAndShownAsDeletable() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        openSettings(main)
        changePicture(controller, R.id.btnChangeGuitar, picture("tall.png", 100, 300))
        val url = Uri.parse(stored("UserGuitarUrl"))
        // The stored guitar URL is a file Uri in cacheDir whose name ends with
        // _FlipGuitarBackground.jpg.
        assertEquals("file", url.scheme)
        val file = File(url.path!!)
        assertEquals(app.cacheDir, file.parentFile)
        assertTrue(file.name.endsWith("_FlipGuitarBackground.jpg"))
        // Only that a JPEG was written can be seen: Robolectric's MediaStore.Images.Media.getBitmap
        // gives a placeholder bitmap and its legacy graphics keep no pixels through a rotation.
        assertTrue(ImageIO.read(file) != null)
        // Once a guitar picture is stored, its delete button shows.
        assertEquals(View.VISIBLE, settings(main).findViewById<View>(R.id.btnDeleteGuitar).visibility)
    }

    @Test
    fun aCancelledPickStoresNothing() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        openSettings(main)
        // A cancelled pick returns RESULT_CANCELED, stores nothing and leaves the delete button
        // hidden.
        assertEquals(Activity.RESULT_CANCELED, changePicture(controller, R.id.btnChangeImage, null))
        assertEquals("", stored("UserBackgroundUrl"))
        assertEquals(View.GONE, settings(main).findViewById<View>(R.id.btnDeleteImage).visibility)
    }

    @Test
    fun clearDataAsksTheActivityManagerToClearAndFinishes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openSettings(main).findViewById<View>(R.id.btnClearData).performClick()
        // The shadow ActivityManager records the clear request; the activity must also finish and
        // show the restart toast.
        assertTrue(shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isApplicationUserDataCleared)
        assertTrue(main.isFinishing)
        assertEquals("Data sudah dibersihkan, silakan restart", ShadowToast.getTextOfLatestToast())
    }
}
