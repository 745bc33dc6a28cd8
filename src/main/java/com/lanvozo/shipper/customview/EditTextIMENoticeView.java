/*
 * Catches the back key before the keyboard handles it, so the search field loses focus as the
 * keyboard closes.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The city search field of the zero-load city picker: the back key first closes the keyboard
 * and takes the focus off the field, rather than closing the picker.
 */
public class EditTextIMENoticeView extends AppCompatEditText {

    public EditTextIMENoticeView(Context context) {
        super(context);
    }

    public EditTextIMENoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Reacts only to the release of back, and only while focused, so once focus is gone a
        // later back press is not caught here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hasFocus()) {
            clearFocus();
        }
        // Passing the key on lets the keyboard close as usual.
        return super.onKeyPreIme(keyCode, event);
    }
}
