/*
 * Shows and edits the player's settings: vibration, animation and background toggles, a sort-order
 * spinner, a volume seek bar, and custom background and guitar images. onViewCreated reads the
 * current values, fills the views, and wires each control to write its preference as soon as it
 * changes. Changing an image starts ImagePickerActivity with a request code. onActivityResult then
 * stores the returned URI in SharedPreferences and reloads the preview with Glide; for the guitar
 * it first rotates the bitmap 180 degrees and saves a copy through saveBitmap. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.mellavio.gitarindo.fragment

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.activity.ImagePickerActivity
import com.mellavio.gitarindo.databinding.FragmentSettingBinding
import com.mellavio.gitarindo.utils.Config
import com.bumptech.glide.Glide

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SettingFragment : Fragment() {

    /**
     * Holds the inflated layout while the view exists and is null otherwise.
     */
    private var _binding: FragmentSettingBinding? = null

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, including
     * from callbacks such as onActivityResult that arrive while no view exists.
     */
    private val binding get() = _binding!!

    /**
     * onActivityResult uses these two request codes to tell which image was picked, so they must
     * stay different.
     */
    val REQUEST_IMAGE_BACKGROUND:Int = 123
    val REQUEST_IMAGE_GUITAR:Int = 234

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not keep them after its view is destroyed.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settingModel = Config.GetSettingPref(context)
        // Both image URLs are read again from preferences over the loaded model; the !! makes a
        // null result throw here.
        settingModel.userBackgroundUrl = Config.getPreferenceString(requireContext(),"UserBackgroundUrl")!!
        settingModel.userGuitarUrl = Config.getPreferenceString(requireContext(),"UserGuitarUrl")!!

        binding.apply {
            // Clears whatever the image views held before the branches below load the default or
            // custom image.
            userBackgroundImg.setImageDrawable(null)
            userBackgroundImg.setImageURI(null)
            userGuitarImg.setImageDrawable(null)
            userGuitarImg.setImageURI(null)

            toggleVibration.isChecked = settingModel.isVibration == 1
            // Each toggle writes 1 when checked and 0 when unchecked, straight to its preference
            // key.
            toggleVibration.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    Config.setPreferenceInt(context, "Vibrate", 1)
                } else {
                    Config.setPreferenceInt(context, "Vibrate", 0)
                }
            }

            toggleAnimasi.isChecked = settingModel.isAnimasiOnOff == 1
            toggleAnimasi.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    Config.setPreferenceInt(context, "AnimasiOnOff", 1)
                } else {
                    Config.setPreferenceInt(context, "AnimasiOnOff", 0)
                }
            }

            toggleBackground.isChecked = settingModel.isBackgroundOnOff == 1
            toggleBackground.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    Config.setPreferenceInt(context, "BackgroundOnOff", 1)
                } else {
                    Config.setPreferenceInt(context, "BackgroundOnOff", 0)
                }
            }

            Log.e("MainUsBac",""+Config.getPreferenceString(requireContext(),"UserBackgroundUrl"))
            Log.e("MainGuitar",""+Config.getPreferenceString(requireContext(),"UserGuitarUrl"))

            // An empty or null URL means no custom background, so the bundled crowd drawable is
            // shown, the delete button is hidden and the row turns white. Otherwise Glide loads
            // the stored URI and falls back to crowd if the load fails.
            if (TextUtils.isEmpty(settingModel.userBackgroundUrl)) {
                userBackgroundImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.crowd
                    )
                )
                btnDeleteImage.visibility = View.GONE
                mainBack.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        android.R.color.white
                    )
                )
            } else {
                Glide.with(requireActivity())
                    .load(Uri.parse(settingModel.userBackgroundUrl))
                    .dontAnimate()
                    .error(R.drawable.crowd)
                    .into(userBackgroundImg)
                // A custom background forces BackgroundOnOff to 0. Unchecking the toggle also
                // fires the listener attached above, which writes 0 again if the state changed.
                Config.setPreferenceInt(requireActivity(),"BackgroundOnOff", 0)
                toggleBackground.isChecked = false
                btnDeleteImage.visibility = View.VISIBLE
                mainBack.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.about_separator_color
                    )
                )
            }
            // The guitar image follows the same pattern: guitar_neck is the default and the error
            // fallback. The view is rotated 180 degrees in both cases.
            if (TextUtils.isEmpty(settingModel.userGuitarUrl)) {
                userGuitarImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.guitar_neck
                    )
                )
                btnDeleteGuitar.visibility = View.GONE
                userGuitarImg.rotation = 180F
            } else {
                Glide.with(requireActivity())
                    .load(Uri.parse(settingModel.userGuitarUrl))
                    .dontAnimate()
                    .error(R.drawable.guitar_neck)
                    .into(userGuitarImg)
                Config.setPreferenceInt(requireActivity(),"isAnimasiOnOff", 1)
                // Checking the toggle after its listener is attached writes AnimasiOnOff as 1 if
                // the toggle was unchecked.
                toggleAnimasi.isChecked = true
                btnDeleteGuitar.visibility = View.VISIBLE
                userGuitarImg.rotation = 180F
            }

            btnChangeImage.setOnClickListener ({
                // The background is cropped at 16:10 and the guitar below at 8:16, and each picker
                // passes its own request code.
                showImagePickerOptions(16,10,REQUEST_IMAGE_BACKGROUND)
            })

            btnDeleteImage.setOnClickListener({
                // Deleting restores the default preview and stores an empty string, which
                // onViewCreated treats as no custom background on the next visit.
                userBackgroundImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.crowd
                    )
                )
                Config.setPreferenceString(requireContext(),"UserBackgroundUrl","")
                btnDeleteImage.visibility = View.GONE
                mainBack.setBackgroundColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        android.R.color.white
                    )
                )
            })

            btnChangeGuitar.setOnClickListener ({
                showImagePickerOptions(8,16,REQUEST_IMAGE_GUITAR)
            })

            btnDeleteGuitar.setOnClickListener({
                userGuitarImg.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.guitar_neck
                    )
                )
                // Only the stored URL and the preview are reset here; any image file saved earlier
                // in the cache stays where it is.
                Config.setPreferenceString(requireContext(),"UserGuitarUrl","")
                btnDeleteGuitar.visibility = View.GONE
            })

            val adapter = ArrayAdapter.createFromResource(
                requireContext(),
                R.array.sort_array,
                android.R.layout.simple_spinner_item
            )
            adapter.setDropDownViewResource(R.layout.spinner_item)
            spinnerSort.adapter = adapter
            // The saved SORT_TYPE index, default 0, selects the spinner entry, and every selection
            // stores its position index back.
            spinnerSort.setSelection(Config.getPreferenceInt(context,"SORT_TYPE",0))
            spinnerSort.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // no-op
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Config.setPreferenceInt(context,"SORT_TYPE",position)
                }
            }


            // Taps on the surrounding rows are forwarded, so the whole row works the control.
            mainAnimasi.setOnClickListener({
                toggleAnimasi.performClick()
            })

            mainBack.setOnClickListener({
                toggleBackground.performClick()
            })

            mainSort.setOnClickListener({
                spinnerSort.performClick()
            })

            seekBarVolume?.let {
                // Tints the seek bar's progress track with the accent colour.
                it.progressDrawable.setColorFilter(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent2
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }
            seekBarVolume.max = 100


            // A stored volume of 50.0 puts the bar at 49 and shows 50; toInt drops any fractional
            // part.
            seekBarVolume.progress = settingModel.gameVolumeMiss.toInt() - 1
            seekValue.text = settingModel.gameVolumeMiss.toInt().toString()
            seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, fromUser: Boolean) {
                    // Progress runs 0..100 but the stored volume is progress + 1, so it spans
                    // 1..101; moving the bar to 0 stores 1. The bar is restored at the stored
                    // value minus one, and the value shown at startup is the stored value.
                    val hasil = progresValue + 1
                    seekValue.text = hasil.toString()
                    Config.setPreferenceFloat(context,"GameVolumeMiss",hasil.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })

            btnClearData.setOnClickListener({
                // Shows the message, clears application data through Config and then finishes the
                // host activity, so the app must be opened again to reload defaults.
                Toast.makeText(
                    activity,
                    "Data sudah dibersihkan, silakan restart",
                    Toast.LENGTH_LONG
                ).show()
                Config.clearApplicationData(activity)
                requireActivity().finish()
            })
        }
    }


    private fun showImagePickerOptions(x: Int, y: Int, requestCode: Int) {
        // Hands a callback to ImagePickerActivity.showImagePickerOptions. The callback carries the
        // aspect ratio and the request code on to launchGalleryIntent.
        ImagePickerActivity.showImagePickerOptions { launchGalleryIntent(x,y,requestCode) }
    }

    private fun launchGalleryIntent(x: Int, y: Int, requestCode: Int) {
        val intent = Intent(activity, ImagePickerActivity::class.java)
        // Option 1 with a locked aspect ratio passes the x and y parts as extras to the picker.
        intent.putExtra("image_picker_option", 1)
        // setting aspect ratio
        intent.putExtra("lock_aspect_ratio", true)
        intent.putExtra("aspect_ratio_x", x)
        intent.putExtra("aspect_ratio_Y", y)

        // The fragment's startActivityForResult sends the result back to this fragment's
        // onActivityResult with the same request code.
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_IMAGE_BACKGROUND) {
            if (resultCode == Activity.RESULT_OK) {
                // The !! throws if the picker returns RESULT_OK with no intent; the picked image's
                // URI is read from the "path" extra.
                val uri = data!!.getParcelableExtra<Uri>("path")
                //insert ke preference
                val editor: SharedPreferences.Editor? =
                    requireActivity().getSharedPreferences(
                        requireActivity().getPackageName() + ".v2.playerprefs",
                        Activity.MODE_PRIVATE
                    ).edit()
                editor?.putString("UserBackgroundUrl",uri.toString())
                editor?.commit()

                Log.e("result1","Uri = "+uri+", Pref = "+Config.getPreferenceString(requireContext(),"UserBackgroundUrl"))

                binding.apply {
                    // Clears the previous image before Glide loads the new URI, with merdeka shown
                    // if the load fails.
                    userBackgroundImg.setImageDrawable(null)
                    userBackgroundImg.setImageURI(null)
                    Glide.with(requireActivity())
                        .load(uri)
                        .dontAnimate()
                        .error(R.drawable.merdeka)
                        .into(userBackgroundImg)
                }
            } else {
                // A cancelled or failed pick only logs and leaves the stored URL and preview
                // unchanged.
                Log.e("onActivityResult", "requestCode:"+requestCode+":resultCode:"+resultCode  )
            }
        }else if(requestCode == REQUEST_IMAGE_GUITAR) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked image is decoded at full size and drawn through a 180-degree rotation
                // matrix, with filtering on, into a new bitmap.
                val uri = data!!.getParcelableExtra<Uri>("path")
                //rotate
                val guitarBitmap =
                    MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)
                val matrix =
                    Matrix().apply { postRotate(180f) }
                val rotated = Bitmap.createBitmap(
                    guitarBitmap,
                    0,
                    0,
                    guitarBitmap.width,
                    guitarBitmap.height,
                    matrix,
                    true
                )
                //save
                val fileName = StringBuilder().append(System.currentTimeMillis().toString())
                    .append("_")
                    .append("FlipGuitarBackground")
                    .append(".jpg").toString()
                val out = saveBitmap(rotated, fileName)
                //insert ke preference
                val editor: SharedPreferences.Editor? =
                    requireActivity().getSharedPreferences(
                        requireActivity().getPackageName() + ".v2.playerprefs",
                        Activity.MODE_PRIVATE
                    ).edit()
                editor?.putString("UserGuitarUrl",Uri.fromFile(File(out)).toString())
                editor?.commit()
                Log.e("result2","Uri = "+uri+", Pref = "+Config.getPreferenceString(requireContext(),"UserGuitarUrl"))
                binding.apply {
                    userGuitarImg.setImageDrawable(null)
                    userGuitarImg.setImageURI(null)
                    Glide.with(requireActivity())
                        .load(Uri.fromFile(File(out)))
                        .dontAnimate()
                        .error(R.drawable.guitar_neck)
                        .into(userGuitarImg)
                    // This view rotation is applied on top of the file, which was already rotated
                    // when it was saved.
                    userGuitarImg.rotation = 180F
                }
            } else {
                Log.e("onActivityResult", "requestCode:"+requestCode+":resultCode:"+resultCode  )
            }
        }else {
            // Results for any other request code are only logged.
            Log.e("onActivityResult", "requestCode:"+requestCode+":resultCode:"+resultCode  )
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's cache directory and replaces any
     * file with the same name. It returns the absolute path on success. On an IOException it logs
     * the message and returns an empty string. The finally block always tries to close the stream
     * and logs a failure to close without rethrowing it.
     */
    private fun saveBitmap(bitmap: Bitmap, fileName: String):String{
        val file = File(requireActivity().cacheDir, fileName)
        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
            return file.absolutePath
        } catch (e: IOException) {
            Log.e("saveBitmap",""+e.message)
            return ""
        } finally {
            try {
                fOut?.close()
            } catch (e: IOException) {
                Log.e("saveBitmap",""+e.message)
            }
        }
    }
}
