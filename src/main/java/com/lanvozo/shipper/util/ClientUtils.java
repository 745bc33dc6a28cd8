/*
 * Static helpers for the legacy screens: a dialler intent, the app's version name, and fixed or
 * Build-based device facts. A null context gives a no-op or "".
 */
package com.lanvozo.shipper.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/** The phone dialler and facts about this device and app for the legacy screens. */
public class ClientUtils {

    /** Opens the dialler with the number filled in; the user places the call. */
    public static void call(Context context, String phone) {
        if (context == null || phone == null || phone.isEmpty()) return;
        // ACTION_DIAL only fills the number in, so no CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The app's version name, or "" when it can't be read. */
    public static String getAppVersion(Context context) {
        if (context == null) return "";
        try {
            // Flags 0 asks for no extra package details, only the basic fields that include
            // versionName.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOs() {
        return "Android";
    }

    public static String getOsVersion() {
        // This is the user-visible release string, e.g. "13", not the API level.
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
