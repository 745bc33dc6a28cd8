/*
 * Groups static helpers that the legacy screens call directly. The money helpers go through
 * BigDecimal.valueOf, which starts from the double's shortest decimal text, so results follow the
 * digits shown rather than the binary fraction. The status-bar helpers reach vendor fields and
 * hidden classes by reflection and treat any failure as a false result. MIUISetStatusBarLightMode
 * also applies the stock flag every time.
 */
package com.lanvozo.shipper.base;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Helpers of the legacy screens: click throttling, phone check, image paths, money arithmetic
 * and light status-bar icons on MIUI, Flyme and stock Android.
 */
public class Constant {

    public static final String WX_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * One timestamp is shared by every caller, so an accepted tap on any button throttles all the
     * others.
     */
    private static long lastClickTime = 0;

    /** True when called again less than {@code interval} ms after the last accepted call. */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        // A rejected call leaves lastClickTime alone. With interval 500, calls at 1000, 1300 and
        // 1600 ms return false, true and false.
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isMobileNO(String mobiles) {
        // Null gives false. The value is trimmed first, so surrounding spaces are accepted.
        return mobiles != null && Pattern.matches("^1[3-9]\\d{9}$", mobiles.trim());
    }

    /** App's external files directory, ending with a separator. */
    public static String getBasePath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, and the internal
        // files directory is used instead.
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Directory for taken and compressed images (created when missing). */
    public static String getImagePath() {
        File dir = new File(getBasePath() + "valmelio_shipper_images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Amount as text without a trailing ".0" for whole values, else with two decimals. */
    public static String doubleTrans(double d) {
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        // Whole values print without decimals (12.0 gives "12"). Other values are rounded half up
        // to two places and trailing zeros are stripped: 12.5 gives "12.5" and 12.345 gives
        // "12.35".
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Rounds to two decimals (drops binary-fraction noise after additions). */
    public static double getDouble(double d) {
        // Example: 0.1 + 0.2 is 0.30000000000000004 as a double and comes back as 0.3.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Exact product of two decimals. */
    public static double mul(double v1, double v2) {
        // Multiplying the decimal forms gives 0.1 × 3 = 0.3, where plain double multiplication
        // gives 0.30000000000000004.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties.get. Any reflection
     * failure yields an empty string.
     */
    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMiUIV6OrAbove() {
        try {
            // An empty or non-numeric property makes parseInt throw, and the method returns false.
            return Integer.parseInt(systemProperty("ro.miui.ui.version.code")) >= 4;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isFlymeV4OrAbove() {
        String display = Build.DISPLAY;
        if (display == null || !display.contains("Flyme")) {
            return false;
        }
        for (String part : display.split(" ")) {
            if (part.matches("^[4-9]\\..*")) {
                return true;
            }
        }
        return false;
    }

    /** MIUI's own dark-icon flag, plus the stock flag that newer MIUI reads. */
    public static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. With the flag as the mask, dark sets it and
            // light clears it, and other extra flags are left alone.
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            result = true;
        } catch (Exception ignored) {
        }
        // Runs even when the MIUI call failed. The return value reports only the MIUI step.
        setAndroidNativeLightStatusBar(activity, dark);
        return result;
    }

    /** Flyme's dark-icon flag in WindowManager.LayoutParams.meizuFlags. */
    public static boolean setFlymeLightStatusBar(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, hence the null receiver, while meizuFlags belongs to
            // this window's attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? (value | bit) : (value & ~bit));
            // The changed attributes take effect only once they are written back to the window.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Stock Android (6.0+) dark status-bar icons. */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons. Other visibility flags are
            // kept; below Android 6.0 nothing changes.
            decor.setSystemUiVisibility(dark ? (flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                    : (flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }
}
