// Stand-in for the unserved okhttputils library: form posts run on the served OkHttp 4 client, answers come back on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpClient client;
    private static Handler mainHandler;

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) client = new OkHttpClient();
            }
        }
        return client;
    }

    public static void runOnMain(Runnable r) {
        synchronized (OkHttpUtils.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }
}
