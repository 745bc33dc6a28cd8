package com.lanvozo.shipper.utils

import com.blankj.utilcode.util.DeviceUtils

/** Device facts for the speech recognition SDK. */
object Utils {

    /** The Android id of this device. */
    @JvmStatic
    fun getDeviceId(): String = DeviceUtils.getAndroidID()
}
