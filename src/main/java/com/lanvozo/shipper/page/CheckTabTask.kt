/*
 * Runs once: it cancels its own timer, then switches the activity to newGuideTab on the UI thread.
 */
package com.lanvozo.shipper.page

import java.util.Timer
import java.util.TimerTask

class CheckTabTask(
    private val timer: Timer,
    private val activity: MainActivity,
    private val newGuideTab: Int
) : TimerTask() {
    override fun run() {
        timer.cancel()
        activity.runOnUiThread { activity.changeCheckTab(newGuideTab) }
    }
}
