/*
 * Shows a short toast through the utility library's ToastUtils and skips null or empty text.
 */
package com.lanvozo.shipper.util;

import com.blankj.utilcode.util.ToastUtils;

/** A short message for the user where no context is at hand. */
public class T {

    public static void show(String msg) {
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }
    }
}
