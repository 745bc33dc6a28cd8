/*
 * Ties the button's opacity to its enabled state, so callers only need to call setEnabled.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's action button: a disabled button is drawn faded so its state shows.
 */
public class SmartButton extends AppCompatButton {

    public SmartButton(Context context) {
        super(context);
    }

    public SmartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Half opacity when disabled, full when enabled. Any alpha set elsewhere is overwritten on
        // each call.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
