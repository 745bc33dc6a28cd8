/*
 * Wraps the system ClipboardManager for plain text. paste reads the first item of the primary
 * clip, clicpSetData replaces the clip with a labelled plain-text clip, and clear replaces it with
 * an empty one. Each method looks the service up again from the Context it is given.
 */
package com.lanvozo.shipper.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipBoardUtil {
    /**
     * 获取剪贴板的文本
     * @return 剪贴板的文本
     */
    public static String paste(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipboard.getPrimaryClip().getItemCount() > 0) {
                // Only item 0 is read and any further items are ignored; the result is returned
                // only when it is non-empty.
                String address = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                if (!TextUtils.isEmpty(address)){
                    return address;
                }
            }
        }
        // The empty string, never null, covers a missing service, no clip, no items or empty text.
        return "";
    }

    public static void clicpSetData(Context context,String string) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null){
            try {
                ClipData current = clipboard.getPrimaryClip();
                if (current != null) {
                    clipboard.setPrimaryClip(current);
                }
                // The first argument is the clip's description label and the second is the copied
                // text.
                ClipData clip = ClipData.newPlainText("云途货主版",string);
                clipboard.setPrimaryClip(clip);
            }catch (Exception e){
                // A failure is only printed, so the caller cannot tell that the copy did not
                // happen.
                e.printStackTrace();
            }
        }
    }
    public static void clear(Context context){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null){
            try {
                ClipData current = clipboard.getPrimaryClip();
                if (current != null) {
                    clipboard.setPrimaryClip(current);
                }
                // An empty label and empty text overwrite whatever was copied before.
                ClipData clip = ClipData.newPlainText("","");
                clipboard.setPrimaryClip(clip);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
