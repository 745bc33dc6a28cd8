// Stand-in for the unserved okhttputils library: its debug log.
package com.zhy.http.okhttp.utils;

import android.util.Log;

public class L {
    public static void e(String msg) {
        // This always logs, whereas okhttputils logs only after debug output is turned on.
        Log.e("OkHttpUtils", msg);
    }
}
