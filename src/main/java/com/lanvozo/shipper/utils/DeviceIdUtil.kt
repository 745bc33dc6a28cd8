/*
 * Reads device identifiers each time they are asked for, with nothing cached; every function gives
 * an empty string instead of null when no value can be had.
 */
package com.lanvozo.shipper.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.net.Inet4Address
import java.net.NetworkInterface

/** Identifiers of this device sent with requests and analytics events. */
object DeviceIdUtil {

    /** A stable id of the device for this app: the Android id, or "" when none is known. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The IMEI is closed to apps since Android 10, so the device id stands in for it. */
    @JvmStatic
    fun getIMEI(context: Context): String = getDeviceId(context)

    /** The first IPv4 address of an active network interface other than loopback, or "". */
    @JvmStatic
    fun getIpAddress(context: Context): String = try {
        // Interfaces that are down or loopback are skipped and IPv6 addresses are passed over; a
        // null interface list becomes an empty one, and any exception while reading the interfaces
        // gives "".
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }
}
