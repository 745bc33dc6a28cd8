/*
 * One shared stopwatch keyed by tag: start records System.nanoTime and logs, and stop takes the
 * tag out and logs the whole milliseconds since. Both lock the instance.
 */
package com.jm.utilcodelibrary.anchor

import android.util.Log

/**
 * Times named start-up phases: start marks a tag, stop logs the time since its start.
 */
class Monitor private constructor() {

    companion object {
        private const val TAG = "Monitor"
        val instance = Monitor()
    }

    private val starts = mutableMapOf<String, Long>()

    @Synchronized
    fun start(tag: String, msg: String) {
        starts[tag] = System.nanoTime()
        Log.d(TAG, "$tag $msg")
    }

    @Synchronized
    fun stop(tag: String, msg: String) {
        // A stop with no open start logs nothing; 2,500,000 ns shows as 2 ms.
        val begin = starts.remove(tag) ?: return
        Log.d(TAG, "$tag $msg ${(System.nanoTime() - begin) / 1_000_000} ms")
    }
}
