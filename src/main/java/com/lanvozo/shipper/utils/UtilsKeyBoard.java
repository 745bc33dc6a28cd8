/*
 * Shows or hides the soft keyboard for one EditText through the system InputMethodManager, and
 * does nothing when that service is not available.
 */
package com.lanvozo.shipper.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 打开与关闭软键盘
 */
public class UtilsKeyBoard {
    public static void openKeybord(EditText mEditText){
        InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT marks this as a request the user did not make directly.
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    public static void closeKeybord(EditText mEditText){
        InputMethodManager imm = (InputMethodManager) mEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the field's window, so hiding only has an effect while the
            // field is attached to one.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(),0);
        }
    }

}
