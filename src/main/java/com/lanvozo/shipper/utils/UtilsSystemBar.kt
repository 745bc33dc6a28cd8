/*
 * Helpers that restyle an Activity's status bar through BarUtils, always switching it to light
 * mode so its icons draw dark.
 */
package com.lanvozo.shipper.utils

import android.app.Activity
import com.blankj.utilcode.util.BarUtils
import kotlin.jvm.JvmStatic

object UtilsSystemBar {
    fun barTint(activity: Activity) {
        BarUtils.setStatusBarLightMode(activity, true)
    }

    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity) {
        // The bar is made transparent first, and light mode then gives the icons enough contrast
        // over the content behind it.
        BarUtils.transparentStatusBar(activity)
        BarUtils.setStatusBarLightMode(activity, true)
    }
}
