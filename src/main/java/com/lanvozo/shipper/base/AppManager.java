/*
 * Holds process-wide statics with no accessors or locking. The coordinates stay 0.0 and
 * userInfoBean stays null until something stores them, and every value returns to these defaults
 * when the process restarts. getInstance returns the Application that utilcode's Utils holds.
 */
package com.lanvozo.shipper.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lanvozo.shipper.entity.user.UserInfoBean;

/**
 * State shared by the legacy screens: the running application, the last location fix, the
 * signed-in user and the list-refresh flags. App sets appVersion at start.
 */
public class AppManager {

    public static double lat = 0.0;
    public static double lng = 0.0;
    public static boolean isRefresh = false;
    public static boolean isWholeRefresh = false;
    public static boolean isZeroRefresh = false;
    public static UserInfoBean userInfoBean;
    public static String appVersion = "";

    public static Application getInstance() {
        return Utils.getApp();
    }
}
