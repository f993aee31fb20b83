/*
 * Reports whether READ_PHONE_STATE is granted; it only checks and never asks the user for it.
 */
package com.mellavio.gitarindo.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object CheckPermissions {

    //PHONE STATE PERMISSION
    fun is_PHONE_STATE_PermissionGranted(context: Context): Boolean {
        // Any other result means false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
    }
}
