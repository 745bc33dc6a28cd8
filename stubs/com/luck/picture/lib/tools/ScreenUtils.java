// Stand-in for ScreenUtils of the unserved PictureSelector v2 (v3.11.1 has no lib.tools): dp to px.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
