package com.lanvozo.shipper.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** A tab of the legacy main screen's bottom bar. */
public class RadioButtonDot extends AppCompatRadioButton {

    public RadioButtonDot(Context context) {
        super(context);
    }

    public RadioButtonDot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
