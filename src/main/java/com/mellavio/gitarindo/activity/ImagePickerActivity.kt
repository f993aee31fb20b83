package com.mellavio.gitarindo.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mellavio.gitarindo.databinding.ActivityImagePickerBinding
import java.io.File
import java.io.FileOutputStream

/**
 * Picks a picture from the gallery, centre-crops it to the requested aspect ratio and returns the
 * cropped JPEG's Uri under "path"; a cancelled or unreadable pick returns RESULT_CANCELED.
 */
class ImagePickerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImagePickerBinding

    private var lockAspectRatio = false
    private var aspectRatioX = 16
    private var aspectRatioY = 9

    /**
     * A fun interface, so a caller can pass a lambda.
     */
    fun interface PickerOptionListener {
        fun onChooseGallerySelected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lockAspectRatio = intent.getBooleanExtra("lock_aspect_ratio", false)
        aspectRatioX = intent.getIntExtra("aspect_ratio_x", aspectRatioX)
        aspectRatioY = intent.getIntExtra("aspect_ratio_Y", aspectRatioY)

        // After a recreation the gallery pick is already under way, so it is not started again.
        if (savedInstanceState == null) {
            // Any option other than the gallery request code ends the activity at once with
            // RESULT_CANCELED.
            if (intent.getIntExtra("image_picker_option", -1) == REQUEST_GALLERY_IMAGE) {
                chooseImageFromGallery()
            } else {
                setResultCancelled()
            }
        }
    }

    private fun chooseImageFromGallery() {
        val pickPhoto = Intent(Intent.ACTION_PICK)
        pickPhoto.type = "image/*"
        startActivityForResult(pickPhoto, REQUEST_GALLERY_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        // A missing Uri counts as a cancelled pick, like a non-OK result.
        if (requestCode == REQUEST_GALLERY_IMAGE && resultCode == RESULT_OK && picked != null) {
            val cropped = cropImage(picked)
            if (cropped != null) setResultOk(cropped) else setResultCancelled()
        } else {
            setResultCancelled()
        }
    }

    /**
     * Cuts the largest centred area with the locked ratio and saves it as a JPEG in the cache
     * folder; null when the picture cannot be decoded.
     */
    private fun cropImage(source: Uri): Uri? {
        // Pictures are read at most 2048 pixels on the long side, so a camera photo does not
        // exhaust the memory.
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        // This first pass reads only the size into bounds; no pixels are decoded.
        contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        // The sample size doubles until the long side is 2048 or less. Example: a 6000-pixel side
        // gives 4, because 6000/2 = 3000 is still above 2048 and 6000/4 = 1500 is not.
        while (maxOf(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2
        }
        val bitmap = contentResolver.openInputStream(source)?.use {
            BitmapFactory.decodeStream(it, null, options)
        } ?: return null

        var width = bitmap.width
        var height = bitmap.height
        if (lockAspectRatio) {
            // Cross-multiplying compares the ratios without fractions. Example: 16:9 on 1000x1000
            // keeps the width and gives a height of 1000*9/16 = 562.
            if (width * aspectRatioY > height * aspectRatioX) {
                // The picture is wider than the ratio, so the height is kept and the width is cut.
                width = height * aspectRatioX / aspectRatioY
            } else {
                height = width * aspectRatioY / aspectRatioX
            }
        }
        // The offsets centre the crop; without the lock it covers the whole decoded picture.
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)

        // The timestamp gives each crop its own file in cacheDir.
        val file = File(cacheDir, System.currentTimeMillis().toString() + "_cropped.jpg")
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    private fun setResultOk(imagePath: Uri) {
        val intent = Intent()
        intent.putExtra("path", imagePath)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setResultCancelled() {
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    companion object {
        const val REQUEST_GALLERY_IMAGE = 1

        /**
         * The gallery is the only source offered, so the listener is called at once.
         */
        fun showImagePickerOptions(listener: PickerOptionListener) {
            listener.onChooseGallerySelected()
        }
    }
}
