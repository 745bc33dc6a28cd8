/*
 * Static size helpers that read the context's display metrics, resources or window manager on
 * every call, with nothing cached. The dp and px conversions scale by the density factor and round
 * to the nearest pixel, and the bar heights come from system dimensions, the display sizes or
 * theme attributes.
 */
package com.lanvozo.shipper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes and dp/px conversions.
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 2.75 is 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 28px at density 2.75 is 10.18 + 0.5, which casts to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2dp(Context context, int pxValue) {
        return px2dp(context, (float) pxValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // The height is looked up by name among the platform's own resources; when it is missing
        // the id is 0 and the method returns 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Height of the navigation bar below the content: the real screen height less the usable one. */
    public static int getBottomSafeHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Point real = new Point();
        // getRealSize includes the system bars while getMetrics leaves the navigation bar out, so
        // the difference is its height: 2400 real minus 2280 usable gives 120.
        wm.getDefaultDisplay().getRealSize(real);
        DisplayMetrics usable = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(usable);
        // A display whose usable height equals its real height gives 0, and the max keeps the
        // result from going below zero.
        return Math.max(0, real.y - usable.heightPixels);
    }

    public static int getActionBarHeight(Activity activity) {
        // The height comes from the activity's own theme, and 0 when the theme does not set it.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, 0);
        // The TypedArray is pooled by the system, so it must be recycled after reading.
        a.recycle();
        return height;
    }
}
