/*
 * Scales by the display metrics and rounds half up; sp uses scaledDensity, which follows the
 * user's font size setting, e.g. 14 sp at 3.3 gives 46.2 plus 0.5, so 46.
 */
package com.lanvozo.shipper.util;

import android.content.Context;

/** sp/dp to pixel conversions of the legacy screens. */
public class DisplayUtil {

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
