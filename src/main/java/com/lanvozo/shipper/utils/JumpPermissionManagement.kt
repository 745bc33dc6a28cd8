/*
 * Starts the system's app details screen for this package; the activity only launches it and
 * supplies the package name.
 */
package com.lanvozo.shipper.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens this app's page of the system settings, where the user grants a refused permission. */
object JumpPermissionManagement {

    @JvmStatic
    fun go2Setting(activity: Activity) {
        // The "package" scheme uri tells the settings app whose page to open.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
