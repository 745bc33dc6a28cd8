// Stand-in for the unserved OPPO (heytap) push SDK's log helper.
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
