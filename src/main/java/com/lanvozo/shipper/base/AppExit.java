/*
 * Keeps one process-wide list of open activities in the order they were added, so screens can be
 * closed together. The static INSTANCE is the only holder. exit finishes all of them, exitExcept
 * keeps the newest, and both reset the list to what they leave open.
 */
package com.lanvozo.shipper.base;

import android.app.Activity;

import java.util.LinkedList;

/**
 * Activities of the legacy screens in start order (BaseActivity/BaseLifeActivity add and remove
 * themselves), so they can all be closed at once.
 */
public class AppExit {

    private static final AppExit INSTANCE = new AppExit();

    /**
     * Public and mutable. addActivity keeps duplicates out, and exitExcept relies on insertion
     * order to find the newest entry with getLast.
     */
    public final LinkedList<Activity> activitAll = new LinkedList<>();

    public static AppExit getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activitAll.contains(activity)) {
            activitAll.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activitAll.remove(activity);
    }

    /** Finishes every tracked activity. */
    public void exit() {
        // Loops over a copy, so a removeActivity made during the loop cannot break the iteration.
        for (Activity activity : new LinkedList<>(activitAll)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activitAll.clear();
    }

    /** Finishes every tracked activity except the newest one (the caller). */
    public void exitExcept() {
        if (activitAll.isEmpty()) {
            return;
        }
        // getLast throws on an empty list, hence the early return above.
        Activity last = activitAll.getLast();
        for (Activity activity : new LinkedList<>(activitAll)) {
            if (activity != last && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activitAll.clear();
        activitAll.add(last);
    }
}
