/*
 * Throttles clicks with one shared timestamp, so an accepted click from any caller restarts the
 * window for all callers.
 */
package com.lanvozo.shipper.utils

object FastClickUtils {
    var lastClickTime: Long = 0
    val DOUBLE_CLICK_INTERVAL = 300L  //连续点击间隔闲置时间

    fun canClick(intervalTime: Long?): Boolean {
        if (intervalTime == null) return canClick(DOUBLE_CLICK_INTERVAL)
        return canClick(intervalTime)
    }

    fun canClick(interval: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with a 300 ms interval, a click at 300 ms is rejected and one
        // at 301 ms is accepted. A rejected click leaves lastClickTime unchanged.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime
            return true
        }
        return false
    }
}
