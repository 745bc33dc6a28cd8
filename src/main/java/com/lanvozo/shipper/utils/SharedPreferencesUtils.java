/*
 * Opens the file named after the package plus "_preferences", the same file the platform's default
 * shared preferences use, so both see the same values.
 */
package com.lanvozo.shipper.utils;

import android.content.Context;

/**
 * The Kotlin screens' preferences: the legacy {@link com.lanvozo.shipper.util.SharedPreferencesUtils}
 * on the app's default file.
 */
public class SharedPreferencesUtils extends com.lanvozo.shipper.util.SharedPreferencesUtils {

    public SharedPreferencesUtils(Context context) {
        super(context, context.getPackageName() + "_preferences");
    }
}
