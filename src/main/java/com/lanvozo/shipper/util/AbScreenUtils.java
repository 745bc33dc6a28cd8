/*
 * Converts between dp and pixels with the display density, rounding half up: 10 dp at density 2.75
 * is 27.5 px, plus 0.5, truncated to 28.
 */
package com.lanvozo.shipper.util;

import android.content.Context;

/** Screen width and dp conversion of the legacy map and sign-in screens. */
public class AbScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in dp when {@code inDp}, else in pixels. */
    public static int getScreenWidth(Context context, boolean inDp) {
        int px = context.getResources().getDisplayMetrics().widthPixels;
        // E.g. 1080 px at density 3 gives 360 dp.
        return inDp ? (int) (px / context.getResources().getDisplayMetrics().density + 0.5f) : px;
    }
}
