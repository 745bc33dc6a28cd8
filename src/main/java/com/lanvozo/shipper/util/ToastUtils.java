/*
 * Shows platform toasts, with the length chosen from a Toast constant or from a time in
 * milliseconds.
 */
package com.lanvozo.shipper.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user. A null context or an empty message shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration a Toast length constant, or a time in milliseconds (over 2000 shows the long toast)
     */
    public static void showToast(Context context, String msg, int duration) {
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        // LENGTH_SHORT is 0 and LENGTH_LONG is 1, so a constant passes through unchanged; 3000
        // gives the long toast and 1500 the short one.
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // The application context keeps the toast from holding on to an activity that may already
        // be closing.
        Toast.makeText(context.getApplicationContext(), msg, length).show();
    }
}
