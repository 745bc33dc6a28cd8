/*
 * Reads, sets and clears the primary clip of the system clipboard as plain text, through the
 * clipboard service of the given context. Each method does nothing, or returns an empty string,
 * when that service is unavailable; set and clear catch and print any exception from the
 * clipboard.
 */
package com.lanvozo.shipper.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipBoardUtil {

    /**
     * 从剪切板中获取内容
     */
    public static String paste(Context mContext) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip() != null) {
            if (clipboard.getPrimaryClip().getItemCount() > 0) {
                // Only the first item of the clip is read, converted to text.
                String addedTextFromClipboard = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                if (!TextUtils.isEmpty(addedTextFromClipboard)) {
                    return addedTextFromClipboard;
                }
            }
        }
        // An empty string rather than null is returned when there is no clip, no item or empty
        // text, so callers need no null check.
        return "";
    }

    /**
     * 设置剪切板内容
     */
    public static void clicpSetData(Context mContext, String str) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard) {
            try {
                // The first argument is the clip's label; str is the text that is pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText("示例应用", str));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清空剪切板
     */
    public static void clear(Context mContext) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != clipboard) {
            try {
                // Clearing works by replacing the clip with an empty plain-text clip.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
