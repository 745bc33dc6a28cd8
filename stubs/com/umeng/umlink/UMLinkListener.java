// Stand-in for the unserved UMeng U-Link SDK: receives a deep link's path and parameters.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> installParams, Uri uri);

    void onError(String error);
}
