/*
 * Opens a file from the app's assets through the context held by AppManager; a missing asset is
 * logged and rethrown as a plain IOException.
 */
package com.lanvozo.shipper.http.interceptor.mock;

import com.lanvozo.shipper.base.AppManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 资源管理器
 */

public class InputStreamProvider {
    public InputStream provider(String path) throws IOException {
        try {
            return AppManager.getInstance().getBaseContext().getAssets().open(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new IOException("");
        }
    }
}
