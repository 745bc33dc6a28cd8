/*
 * setAmount keeps the raw string for getAmount and shows "¥" followed by it, with the first
 * character scaled to 0.6 of the text size. A null amount shows the sign alone, and text set
 * through setText is not reflected in getAmount.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An amount in yuan: "¥" followed by the amount, the currency sign drawn smaller.
 */
public class CurrencyTextView extends AppCompatTextView {

    private String amount;

    public CurrencyTextView(Context context) {
        super(context);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        SpannableString text = new SpannableString("¥" + (amount == null ? "" : amount));
        // Spans only index 0, the currency sign.
        text.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
