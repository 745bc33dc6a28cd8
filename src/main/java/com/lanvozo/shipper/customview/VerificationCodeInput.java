/*
 * Builds a horizontal row of single-digit number boxes and chains them, so focus moves forward as
 * a digit is typed and moves back when delete is pressed in an empty box. Every text change in any
 * box runs notifyChange, which joins the boxes in order and reports the result to the one
 * listener. The boxes hold all the state; the view keeps only the listener.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvozo.shipper.R;

/**
 * A row of one-digit boxes for an SMS code or a pay password (attribute box: how many, 4 unless
 * set). Typing moves to the next box, delete goes back; the listener hears each change and the
 * whole code once every box is filled.
 */
public class VerificationCodeInput extends LinearLayout {

    /**
     * Callers must implement onComplete; onChange is optional and runs first, on every edit.
     */
    public interface Listener {
        void onComplete(String content);

        default void onChange(String content) {
        }
    }

    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Four boxes when no attribute set is passed or the set lacks box.
        int box = 4;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput);
            box = a.getInt(R.styleable.VerificationCodeInput_box, box);
            a.recycle();
        }
        for (int i = 0; i < box; i++) {
            // Zero width with weight 1 splits the row equally, so each box gets the same width
            // whatever the count.
            addView(createBox(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private EditText createBox(final int index) {
        final EditText edit = new EditText(getContext());
        edit.setGravity(Gravity.CENTER);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter(1) keeps each box to one digit, so a full box ignores further typing.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty box moves focus on, and the last box stays put because it has
                // no next child.
                if (s.length() > 0 && index + 1 < getChildCount()) {
                    getChildAt(index + 1).requestFocus();
                }
                notifyChange();
            }
        });
        edit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && edit.getText().length() == 0 && index > 0) {
                // Delete in an empty box clears the previous box and moves there. Clearing it
                // fires that box's watcher, which reports the shorter code but doesn't move focus
                // because its text is empty. Returning true consumes the key.
                EditText previous = (EditText) getChildAt(index - 1);
                previous.setText("");
                previous.requestFocus();
                return true;
            }
            return false;
        });
        return edit;
    }

    private void notifyChange() {
        if (listener == null) return;
        StringBuilder code = new StringBuilder();
        boolean full = true;
        for (int i = 0; i < getChildCount(); i++) {
            Editable text = ((EditText) getChildAt(i)).getText();
            // Empty boxes add nothing, so with four boxes holding 1, empty, 3, empty, onChange
            // gets "13" and onComplete isn't called.
            if (text.length() == 0) full = false;
            code.append(text);
        }
        listener.onChange(code.toString());
        if (full) {
            listener.onComplete(code.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
