/*
 * Switches the field's text to bold as soon as it holds any characters and back to regular when it
 * is emptied, by toggling fake bold on the view's paint after every edit. The hint only shows
 * while the field is empty, so it is always drawn regular.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field whose text is bold once something is typed, while the hint stays regular. */
public class EditTextBold extends AppCompatEditText {

    public EditTextBold(Context context) {
        this(context, null);
    }

    public EditTextBold(Context context, AttributeSet attrs) {
        // Passing the platform edit-text style keeps the normal field look when this constructor
        // is used from a layout.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fake bold thickens the strokes of the current font, so no bold typeface is
                // needed.
                getPaint().setFakeBoldText(s.length() > 0);
                // Changing the paint alone does not trigger a redraw.
                invalidate();
            }
        });
    }
}
