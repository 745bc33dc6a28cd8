// Stand-in for the unserved UMeng U-Link SDK: a link is read on the device (path + query); there are no install params without the service.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (listener == null) return;
        if (uri == null) {
            listener.onError("empty link");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        listener.onLink(uri.getPath(), params);
    }

    public static void getInstallParams(Context context, boolean clipBoardEnabled, UMLinkListener listener) {
        // This always reports empty params and a null uri, unlike the real SDK, which fetches
        // install params from its service.
        if (listener != null) listener.onInstall(new HashMap<>(), null);
    }
}
