/*
 * Adds debounced click handling to any View. clickWithTrigger stores the delay in a view tag and
 * installs a listener. On each tap, clickEnable compares the time since the previous tap, also
 * kept in a tag, with that delay. Keeping both values in tags gives each view its own timing.
 */
package com.lanvozo.shipper.utils

import android.view.View
import com.lanvozo.shipper.R

/**
 * Defaults to 0 when unset, so the first tap on a view always passes the delay check.
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) {
        setTag(R.id.triggerLastTimeKey, value)
    }

private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
    set(value) {
        setTag(R.id.triggerDelayKey, value)
    }

private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // Example with delay 500: a tap at 1000 ms followed by one at 1300 ms gives a gap of 300,
    // which is under 500, so the second tap is rejected.
    if (currentClickTime - triggerLastTime >= triggerDelay) {
        flag = true
    }
    // The timestamp is updated even for rejected taps. Steady tapping faster than the delay
    // therefore keeps every tap after the first blocked.
    triggerLastTime = currentClickTime
    return flag
}

fun <T : View> T.clickWithTrigger(delay: Long = 500, block: (T) -> Unit) {
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}
