package com.mellavio.gitarindo.utils

import android.content.Context
import com.mellavio.gitarindo.models.SongDatum
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object FileHelper {

    /**
     * One shared client, so its connection pool is reused across downloads.
     */
    private val client = OkHttpClient()

    //COPY STREAM, CLOSES BOTH
    @Throws(IOException::class)
    fun copyFile(input: InputStream, output: OutputStream) {
        // Both streams are closed even when copying throws. The output closes first.
        input.use { inp ->
            output.use { out ->
                inp.copyTo(out)
            }
        }
    }

    //SONG FOLDER: Songs/<band - name>, where Config.isAvailable looks
    fun songFolder(context: Context, song: SongDatum): File {
        // Band and name are joined with " - ", for example "Nada Biru - Jalan Kota".
        return File(context.getExternalFilesDir("Songs"), song.band + " - " + song.name)
    }

    //GBI FILE TYPE: easy gbi2, medium gbi1, any other level gbi0 (SongDataAdapter's rule)
    fun gbiType(level: String?): String {
        // The comparison is case-sensitive, and null falls to gbi0. For example, "Easy" gives
        // gbi0.
        return if (level == "easy") "gbi2" else if (level == "medium") "gbi1" else "gbi0"
    }

    /**
     * GET of url into target on the IO dispatcher. The body goes to "<name>.part", renamed to
     * target only when complete, so a failed download never leaves a file that
     * Config.isAvailable takes for a whole one. onProgress gets 0..100 on the main thread when the
     * length is known. Returns false on a non-2xx answer, a bad address or an I/O error.
     */
    suspend fun downloadFile(url: String?, target: File, onProgress: (Int) -> Unit): Boolean = withContext(Dispatchers.IO) {
        // The part file sits beside the target, so the final rename stays in the same folder.
        val part = File(target.parentFile, target.name + ".part")
        try {
            target.parentFile?.mkdirs()
            // A null url becomes empty, which the builder rejects with IllegalArgumentException.
            // That is caught below and returns false.
            val request = Request.Builder().url(url.orEmpty()).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext false
                val body = response.body ?: return@withContext false
                // This is -1 when the server sends no length. Progress is then never reported.
                val total = body.contentLength()
                body.byteStream().use { input ->
                    FileOutputStream(part).use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var percent = -1
                        var read = input.read(buffer)
                        while (read != -1) {
                            output.write(buffer, 0, read)
                            done += read
                            // Reported only when the whole percent changes
                            if (total > 0 && (done * 100 / total).toInt() != percent) {
                                // For example, 4,500 of 9,000 bytes gives 50. done is a Long, so
                                // the product does not overflow on large files.
                                percent = (done * 100 / total).toInt()
                                withContext(Dispatchers.Main) { onProgress(percent) }
                            }
                            read = input.read(buffer)
                        }
                    }
                }
            }
            // The rename's result is the function's value: false if the rename fails.
            part.renameTo(target)
        } catch (e: IOException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        } finally {
            // Runs after a successful rename too, when there is no part file left to delete.
            part.delete()
        }
    }
}
