/*
 * Keeps the end compound drawable in step with the field: the text watcher and the focus listener
 * both call updateClearButton, and onTouchEvent treats a lift inside that drawable's strip as a
 * clear. The start, top and bottom drawables are carried over untouched.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * A text field with a clear button at its end while it holds text and has focus. The listener
 * hears every change (onTextAfter) and the clear button (OnTextClear).
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnTextClearListener {
        void OnTextClear();

        void onTextAfter();
    }

    private OnTextClearListener listener;
    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            // Compound drawables are drawn at their bounds, so the size is set here: 1.2 times the
            // text size, for example 48 px for 40 px text.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
                if (listener != null) listener.onTextAfter();
            }
        });
        // This is the view's only focus listener. A caller that sets its own replaces it, and the
        // button then no longer follows focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
    }

    private void updateClearButton() {
        Drawable[] d = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // The hit area runs from the end drawable's left edge, measured back from the end padding,
        // to the view's right edge. It is checked on ACTION_UP only.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width()) {
            // setText fires the watcher first, so onTextAfter runs and the button hides before
            // OnTextClear is called.
            setText("");
            if (listener != null) listener.OnTextClear();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setOnTextClearListener(OnTextClearListener listener) {
        this.listener = listener;
    }
}
