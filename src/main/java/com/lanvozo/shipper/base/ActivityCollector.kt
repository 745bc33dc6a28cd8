/*
 * Process-wide registry of activities, held through weak references so the registry itself does
 * not keep them alive. Callers add and remove the same WeakReference objects, because remove
 * matches by reference equality. currentActivity returns the most recently added entry. The lookup
 * and finish methods match by exact class and skip entries whose activity has been collected.
 */
package com.lanvozo.shipper.base

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityCollector {
    /**
     * Entries may be null or may point to collected activities. They leave the list only through
     * remove, finish or finishAll.
     */
    private val activityList = ArrayList<WeakReference<Activity>?>()

    fun size(): Int {
        return activityList.size
    }

    fun add(weakRefActivity: WeakReference<Activity>?) {
        activityList.add(weakRefActivity)
    }

    fun remove(weakRefActivity: WeakReference<Activity>?) {
        activityList.remove(weakRefActivity)
    }

    fun currentActivity(): Activity? {
        // Returns null when the list is empty, when the last entry is null, or when its activity
        // has been collected.
        return if (activityList.isEmpty() || activityList.last() == null) null
        else activityList.last()?.get()
    }

    fun finish(cls: Class<out Activity>) {
        if (activityList.isNullOrEmpty()) {
            return
        }

        var weakReference :WeakReference<Activity>? = null
        for (weakRefActivity in activityList) {
            val activity = weakRefActivity?.get()
            // javaClass must equal cls exactly, so instances of subclasses do not match.
            if (activity != null && activity.javaClass == cls) {
                if (!activity.isFinishing) {
                    activity.finish()
                    weakReference = weakRefActivity
                }
            }
        }

        // Only the reference recorded last in the loop is removed here.
        weakReference?.run {
            remove(this)
        }
    }

    /**
     * Returns the first live match in the order entries were added.
     */
    operator fun get(cls: Class<out Activity>): Activity? {
        if (activityList.isNullOrEmpty()) {
            return null
        }

        var activity: Activity?
        for (weakRefActivity in activityList) {
            activity = weakRefActivity?.get()
            if (activity != null && activity.javaClass == cls) {
                return activity
            }
        }

        return null;
    }

    fun finishAll() {
        if (activityList.isNullOrEmpty()) {
            return
        }
        for (weakRefActivity in activityList) {
            val activity = weakRefActivity?.get()
            if (activity != null && !activity.isFinishing) {
                activity.finish()
            }
        }
        // The list is cleared after the loop, which also drops null and collected entries.
        activityList.clear()
    }
}
