/*
 * Shared lifecycle callback that keeps a list of created activities and a count of started ones.
 * Creation adds an activity to the list and destruction removes it. Start and stop move the count,
 * and isForeground stays true while the count is above zero.
 */
package com.lanvozo.shipper.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the live activities and whether the app is in the foreground; App registers it.
 */
public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifeCycle INSTANCE = new ActivityLifeCycle();

    /**
     * Public and writable, read directly by callers.
     */
    public boolean isForeground = false;
    private int startedCount = 0;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityLifeCycle getInstance() {
        return INSTANCE;
    }

    /** Live activities, oldest first. */
    public List<Activity> getActivities() {
        // Returns the live list itself, so callers see later additions and removals.
        return activities;
    }

    /** Finishes every live activity of the given class. */
    public void finish(Class<? extends Activity> cls) {
        // Iterates over a copy so that changes to the list during the loop do not break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Only the exact class matches; subclasses are left running.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // E.g. A starts and B starts, giving 2; after A stops it is 1, so the app is still in the
        // foreground.
        startedCount++;
        isForeground = true;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        // The clamp keeps the count at 0 if a stop arrives without a matching start.
        if (startedCount <= 0) {
            startedCount = 0;
            isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }
}
