// Stand-in for the unserved OpenInstall SDK: no install service here; registrations and effect points are counted locally.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class OpenInstall {
    private static Context appContext;
    private static boolean clipBoardEnabled = true;

    public static void preInit(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void clipBoardEnabled(boolean enabled) {
        clipBoardEnabled = enabled;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void reportRegister() {
        SharedPreferences sp = prefs();
        if (sp != null) sp.edit().putInt("register", sp.getInt("register", 0) + 1).apply();
    }

    public static void reportEffectPoint(String pointId, long pointValue) {
        SharedPreferences sp = prefs();
        if (sp != null) sp.edit().putLong("effect_" + pointId, sp.getLong("effect_" + pointId, 0) + pointValue).apply();
    }

    /** Without the attribution service no wake-up parameters exist: the adapter is not called. */
    public static boolean getWakeUp(Intent intent, com.fm.openinstall.listener.AppWakeUpAdapter adapter) {
        return false;
    }

    private static SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences("openinstall_standin", Context.MODE_PRIVATE);
    }
}
