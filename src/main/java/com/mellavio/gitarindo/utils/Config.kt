/*
 * Stateless helpers used across the app: messages and dialogs, file cleanup under the app's
 * external storage, typed preference access, HTML styling, device details, hour-precision date
 * handling, slugs, Base64 text, a Retrofit client and banner ads. The six typed preference methods
 * all open one file named from the package name plus ".v2.playerprefs", so SetDefaultPref writes
 * the keys that GetSettingPref reads back. The subscription flag is read from a different
 * preference file, and loadBannerAd uses it to decide whether to load an ad. Many methods
 * force-unwrap nullable parameters with !!, so a null argument throws instead of being skipped.
 */
package com.mellavio.gitarindo.utils

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.activity.MainActivity
import com.mellavio.gitarindo.models.SettingModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory


/**
 * As a Kotlin object, there is one shared instance holding the two compiled patterns, and callers
 * use Config.method directly.
 */
object Config {

    //GENERAL FUNCTIONS
    private val NONLATIN: Pattern = Pattern.compile("[^\\w_-]")
    /**
     * Matches whitespace and ASCII punctuation except the hyphen, through class intersection;
     * makeSlug turns each match into an underscore before the NONLATIN pass removes everything
     * outside word characters, underscore and hyphen.
     */
    private val SEPARATORS: Pattern = Pattern.compile("[\\s\\p{Punct}&&[^-]]")

    //SHOW MESSAGE TOAST
    fun showToast(v: View?, text: String?){
        // A null view or text throws from !! before any snackbar is built.
        val snackbar: Snackbar = Snackbar
            .make(v!!, text!!, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    //REMOVE APPLICATION DATA
    fun clearApplicationData(mContext: Context?) {
        try {
            // A null context throws here, and the catch below only logs it;
            // clearApplicationUserData wipes all of this app's data and the system then kills the
            // app's process.
            val am = mContext!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.clearApplicationUserData()
        } catch (e: Exception) {
            Log.e("ErrorClearData", ":" + e.message)
        }
    }

    //CLEAR SONG DATA
    fun clearSongData(context: Context) {
        // getExternalFilesDir can return null when external storage is unavailable, and !! then
        // throws.
        val dir: File = context.getExternalFilesDir("Songs")!!
        if (dir.isDirectory) {
            val children = dir.list()
            // Only direct children are deleted, and results are ignored; a subdirectory that still
            // has content stays in place.
            for (i in children!!.indices) {
                File(dir, children[i]).delete()
            }
        }
    }

    //DELETE FILE FROM GBI LOCATION
    fun deleteFile(file: File?): Boolean {
        // Starts true, so a null file, or a directory with no children, reports success.
        var deletedAll = true
        if (file != null) {
            if (file.isDirectory) {
                val children = file.list()
                for (i in children!!.indices) {
                    // The recursive call comes first so it runs even after an earlier failure;
                    // with deletedAll first, && would skip every remaining child. For example, if
                    // a.txt fails then b.txt is still attempted, and the result is false.
                    // Directories themselves are never deleted, only the files at every depth
                    // below them.
                    deletedAll = (deleteFile(File(file, children[i])) && deletedAll)
                }
            } else {
                deletedAll = (file.delete() && deletedAll)
            }
        }
        return deletedAll
    }

    //CHECK APP ID
    fun isAppInstalled(context: Context?, appName: String?): Boolean {
        val pm = context!!.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
            // next line means the package was found.
            pm.getPackageInfo(appName!!, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    //PLAY STORE PAGE: the market scheme needs a store app; with none installed, the web page opens
    fun openStorePage(context: Context) {
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
        }
    }

    //APP SHARED PREFERENCES - STRING
    fun setPreferenceString(context: Context, prefKey: String?, prefValue: String?) {
        val pref = context
            .getSharedPreferences(context.packageName + ".v2.playerprefs", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(prefKey, prefValue)
        // commit writes synchronously and blocks the calling thread until stored, so a read right
        // after sees the value.
        editor.commit()
    }

    fun getPreferenceString(context: Context?, prefKey: String?): String? {
        val pref = context!!
            .getSharedPreferences(context.packageName + ".v2.playerprefs", Context.MODE_PRIVATE)
        // A missing key yields the empty-string default, so callers such as GetSettingPref can
        // unwrap the result.
        return pref.getString(prefKey, "")
    }

    //APP SHARED PREFERENCES - INT
    fun setPreferenceInt(context: Context?, prefKey: String?, prefValue: Int) {
        val pref = context!!
            .getSharedPreferences(context.packageName + ".v2.playerprefs", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt(prefKey, prefValue)
        editor.commit()
    }

    fun getPreferenceInt(context: Context?, prefKey: String?, defaultVal: Int): Int {
        val pref = context!!
            .getSharedPreferences(context.packageName + ".v2.playerprefs", Context.MODE_PRIVATE)
        // defaultVal is returned only when the key is absent.
        return pref.getInt(prefKey, defaultVal)
    }

    //APP SHARED PREFERENCES - FLOAT
    fun setPreferenceFloat(context: Context?, prefKey: String?, prefValue: Float) {
        val pref = context!!
            .getSharedPreferences(context.packageName + ".v2.playerprefs", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putFloat(prefKey, prefValue)
        editor.commit()
    }

    fun getPreferenceFloat(context: Context?, prefKey: String?, defaultVal: Float): Float {
        val pref = context!!
            .getSharedPreferences(context.packageName + ".v2.playerprefs", Context.MODE_PRIVATE)
        return pref.getFloat(prefKey, defaultVal)
    }

    /**
     * Each setter commits separately, so this performs eight disk writes. SenarOnOff and
     * GameStringShake are written here, but GetSettingPref does not read them.
     */
    fun SetDefaultPref(context: Context ){
        setPreferenceFloat(context, "GameVolumeMiss", 10.0f)
        setPreferenceInt(context, "SenarOnOff", 0)
        setPreferenceInt(context, "AnimasiOnOff", 0)
        setPreferenceInt(context, "BackgroundOnOff", 0)
        setPreferenceInt(context, "GameStringShake", 0)
        setPreferenceInt(context, "Vibrate", 0)
        setPreferenceString(context, "UserBackgroundUrl", "")
        setPreferenceString(context, "UserGuitarUrl", "")
    }
    /**
     * The defaults passed here match the values SetDefaultPref writes, so the result is the same
     * whether or not defaults were ever saved.
     */
    fun GetSettingPref(context: Context? ): SettingModel {
        val setting = SettingModel()
        setting.gameVolumeMiss = getPreferenceFloat(context,"GameVolumeMiss", 10.0f)
        setting.isAnimasiOnOff = getPreferenceInt(context, "AnimasiOnOff", 0)
        setting.isBackgroundOnOff = getPreferenceInt(context, "BackgroundOnOff", 0)
        setting.isVibration = getPreferenceInt(context, "Vibrate", 0)
        setting.userBackgroundUrl = getPreferenceString(context, "UserBackgroundUrl")!!
        setting.userGuitarUrl = getPreferenceString(context, "UserGuitarUrl")!!

        return setting
    }

    //GBI SONGS FOLDER
    val appFolderGbi: File get() {
        // Recomputed on each access from the shared external storage root; with a root of
        // /storage/emulated/0 it gives
        // /storage/emulated/0/Android/media/com.mellavio.gitarindo/GBISongs.
        return File(Environment.getExternalStorageDirectory().path, "Android/media/${Constants.APP_PACKAGENAME}/${Constants.GBIFOLDER}")
    }

    //GET HTML FONT
    fun getStyledFont(html: String?, backColor: String, fontSize: Int): String {
        val startBodyHTML = "<html><body>"
        val endBodyHTML = "</body></html>"
        // The body tags are added only when the lowercased input lacks them: "<p>Hi</p>" becomes
        // style + "<html><body><p>Hi</p></body></html>". For null html, each safe-call chain gives
        // null, and null == false is false, so no tags are added and string concatenation appends
        // "null".
        return "<style type=\"text/css\">" +
                "@font-face {" +
                "font-family: CustomFont;" +
                "src: url(\"file:///android_asset/fonts/Calibri-Regular.ttf\")" +
                "}" +
                "body {" +
                "font-family: CustomFont;" +
                "font-size:" + fontSize + "px;" +
                "background-color:" + backColor + ";" +
                "text-align:justify;" +
                "</style>" +
                (if (html?.lowercase(Locale.getDefault())?.contains(startBodyHTML) == false
                ) startBodyHTML else "") + html +
                if (html?.lowercase(Locale.getDefault())?.contains(endBodyHTML) == false
                ) endBodyHTML else ""
    }

    //FETCH DEVICE INFORMATION
    fun getDeviceInfo(context: Context): DeviceInfo {
        //GET ANDROID ID
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // The count of processors available to the JVM, stored as text.
        val totalCores =
            Runtime.getRuntime().availableProcessors().toString()

        //GET RAM INFORMATION
        val actManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        actManager.getMemoryInfo(memInfo)
        val totalMemory = memInfo.totalMem.toDouble()
        // Converts bytes to GiB: 3,900,000,000 / 1024³ ≈ 3.63.
        val totalMemoryGb = totalMemory / 1024 / 1024 / 1024
        // Rounds to the nearest whole GiB and keeps it as a Double, so the 3.63 example is shown
        // as "4.0GB".
        val totMem = Math.round(totalMemoryGb).toDouble()

        // Stays empty unless the CheckPermissions check passes and the operator read succeeds;
        // both caught exceptions also leave it empty.
        var operatorName = ""

        // Check permission
        if (CheckPermissions.is_PHONE_STATE_PermissionGranted(context)){
            // Get operator name only when permission is granted
            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            try {
                operatorName = tm.networkOperatorName
            } catch (e: SecurityException) {
                e.printStackTrace()
                operatorName = ""
            }catch (e: NullPointerException){
                e.printStackTrace()
                operatorName = ""
            }
        }else{
            operatorName = ""
        }

        // Fields with no device source in this method are filled with fixed literal text such as
        // "unknown" or "".
        val deviceInfo = DeviceInfo()
        deviceInfo.deviceID = androidId
        deviceInfo.deviceType = "Android"
        deviceInfo.deviceUser = "unknown"
        deviceInfo.deviceModel = Build.BRAND + " " + Build.MODEL
        deviceInfo.deviceBrand = Build.BRAND
        deviceInfo.deviceSerial = Build.SERIAL
        deviceInfo.deviceSystemOS = System.getProperty("os.name")
        deviceInfo.deviceAndroidOS = "Android " + Build.VERSION.RELEASE
        deviceInfo.deviceManufacturer = Build.MANUFACTURER
        deviceInfo.deviceIMEI = ""
        deviceInfo.deviceRAM = "${totMem}GB"
        deviceInfo.deviceCPU = "unknown"
        deviceInfo.deviceStorage = "unknown"
        deviceInfo.deviceProcessors = totalCores
        deviceInfo.deviceIP = "unknown"
        deviceInfo.deviceMAC = "unknown"
        deviceInfo.deviceNetwork = operatorName
        deviceInfo.deviceLocation = "0.0, 0.0"
        deviceInfo.deviceBatteryLevel = "unknown"
        deviceInfo.deviceBatteryStatus = "unknown"
        deviceInfo.deviceRegId = ""

        return deviceInfo
    }

    //IMAGE UPLOAD ALERT
    fun alertUpload(mContext: Context?, messg: String?){
        // Not cancelable, so the dialog closes only through its single positive button.
        val builder = AlertDialog.Builder(mContext!!, R.style.CustomDialog)
        builder.setMessage(messg)
        builder.setPositiveButton("OK, Saya Mengerti") { dialog, which ->
            dialog.dismiss()
        }
        builder.setCancelable(false)
        builder.show()
    }

    @Throws(IOException::class)
    fun readTextFromUri(uri: Uri?, context: Context): String {
        val stringBuilder = StringBuilder()
        // Both the stream and the reader are closed by use. If openInputStream returns null, the
        // !! on the next line throws.
        context.contentResolver.openInputStream(uri!!).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream!!)).use { reader ->
                var line: String? = reader.readLine()
                while (line != null) {
                    // Lines are joined with no separator, so "a\nb" comes back as "ab".
                    stringBuilder.append(line)
                    line = reader.readLine()
                }
            }
        }
        return stringBuilder.toString()
    }

    //CHECK IF SONG FILE EXISTS
    fun isAvailable(context: Context?, folder: String?, filename: String?): Boolean {
        // The path is Songs/folder/filename under the app's external files dir, for example
        // Songs/rock/a.txt. A null folder or filename makes the File constructor throw.
        val path = File(context!!.getExternalFilesDir("Songs")!!.absolutePath, folder).absolutePath
        val file = File(path, filename)
        return file.exists()
    }

    //GET SERVER NET DATE TIME
    fun serverDate(timeStamp: String?): Date? {
        // Uses the "yyyy-MM-dd HH" pattern in the default time zone. parse reads only the prefix
        // it needs, so trailing minutes are ignored, and the result is truncated to the hour.
        val dateFormatLocal = SimpleDateFormat(Constants.DEFAULT_DATE_FORMAT)
        return try {
            // Only ParseException is caught, so a null timeStamp still throws.
            dateFormatLocal.parse(timeStamp)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    fun getDefault(): Date? {
        val dateFormat = SimpleDateFormat(Constants.DEFAULT_DATE_FORMAT)
        val dateFormatLocal = SimpleDateFormat(Constants.DEFAULT_DATE_FORMAT)
        // This is the zone SimpleDateFormat already uses by default, so both formatters share one
        // zone.
        dateFormat.timeZone = TimeZone.getDefault()
        var tunedDate: Date? = Date()
        try {
            val utcDate = dateFormat.format(Date())
            // Formatting and parsing with an hour-only pattern drops minutes, seconds and
            // milliseconds, which gives the current time truncated to the hour.
            tunedDate = dateFormatLocal.parse(utcDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If parsing fails, the untruncated current time from the initializer is returned.
        return tunedDate
    }

    /*********SUPPORT FUNCTION***********/
    //MAKE SLUG
    fun makeSlug(input: String?): String {
        // A null input throws here. Trace for "Hello, World!": the comma, space and "!" each
        // become "_", giving "Hello__World_".
        val nowhitespace = SEPARATORS.matcher(input).replaceAll("_")
        // NFD splits an accented letter into base letter plus combining mark, so the next step
        // removes only the mark: "Café" becomes "cafe".
        val normalized = Normalizer.normalize(nowhitespace, Normalizer.Form.NFD)
        var slug = NONLATIN.matcher(normalized).replaceAll("")
        slug = slug.lowercase(Locale.ENGLISH)
        // Runs of two or more hyphens become one underscore, so "a--b" becomes "a_b". Underscores
        // are never collapsed.
        slug = "-{2,}".toRegex().replace(slug, "_")
        // Removes one leading and one trailing hyphen, so "-a-" becomes "a".
        slug = "^-|-$".toRegex().replace(slug, "")
        return slug
    }

    //SUBSCRIPTION VALUE
    fun subscribeValueFromPref(appContext: Context?): Boolean? {
        // Returns null for a null context and false when the key is absent. loadBannerAd compares
        // the result with == true, so both count as not subscribed.
        return appContext?.getSharedPreferences(MainActivity.PREF_FILE, Context.MODE_PRIVATE)?.getBoolean(MainActivity.SUBSCRIBE_KEY, false)
    }

    //OKHTTPCLIENT - LOAD RETROFIT
    fun loadRetrofit(baseUrl: String?): RestInterface {
        // A new OkHttpClient is built on each call, so clients from separate calls share no
        // connection pool.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val original = chain.request()

                // Request customization: add request headers
                val requestBuilder = original.newBuilder()
                    .header("Accept", "application/json")
                    .method(original.method, original.body)

                val request = requestBuilder.build()
                chain.proceed(request)
            }
        val httpClient = builder.build()
        // Lenient Gson accepts loosely formed JSON, such as unquoted names.
        val gsonConverterFactory = GsonConverterFactory.create(GsonBuilder().setLenient().create())
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonConverterFactory)
            .client(httpClient)
            .build()
            .create(RestInterface::class.java)
    }

    fun mellavioEnc(text: String): String {
        var stat = ""
        try {
            val data: ByteArray = text.toByteArray(charset("UTF-8"))
            // Base64.DEFAULT wraps lines and ends with a newline, so "abc" encodes to "YWJj\n".
            // The empty string is returned if the charset lookup throws.
            stat = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (ex: UnsupportedEncodingException) {
        }
        return stat
    }

    fun mellavioDec(base: String?): String {
        var stt = ""
        if (base != null) {
            // A null input yields "". DEFAULT decoding tolerates line breaks, but malformed Base64
            // throws IllegalArgumentException, which is not caught here.
            val data = Base64.decode(base, Base64.DEFAULT)
            try {
                stt = String(data, charset("UTF-8"))
            } catch (ex: UnsupportedEncodingException) {
            }
        }
        return stt
    }

    //BANNER AD: hidden, and shown only while an ad is loaded or open; a subscriber gets none
    fun loadBannerAd(context: Context, adView: AdView) {
        // The view is hidden before the subscriber check, so a subscriber's banner stays hidden
        // and no ad request is made.
        adView.visibility = View.GONE
        if (subscribeValueFromPref(context.applicationContext) == true) return
        // The listener is attached before loadAd so that callbacks from this request reach it.
        adView.adListener = object : AdListener() {
            override fun onAdClosed() {
                adView.visibility = View.GONE
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                adView.visibility = View.GONE
            }

            override fun onAdOpened() {
                adView.visibility = View.VISIBLE
            }

            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    fun animateImageView(imageView: ImageView) {
        // The alpha goes from full to half over 500 ms, then reverses and repeats indefinitely, so
        // one full pulse takes one second until the animation is cleared.
        val fadeOut = AlphaAnimation(1.0f, 0.5f)
        fadeOut.duration = 500
        fadeOut.interpolator = LinearInterpolator()
        fadeOut.repeatCount = Animation.INFINITE
        fadeOut.repeatMode = Animation.REVERSE
        imageView.startAnimation(fadeOut)
    }


}
