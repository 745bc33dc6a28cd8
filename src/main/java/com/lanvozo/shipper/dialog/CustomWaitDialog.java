/*
 * Builds a card with a spinner and text in code and shows it as the dialog's content, with the
 * window dim set by the constructor.
 */
package com.lanvozo.shipper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wait indicator of the legacy screens: a spinner with "加载中..." on a dark rounded card,
 * over a dimmed screen. The back key dismisses it; a tap outside does not.
 */
public class CustomWaitDialog extends Dialog {

    public CustomWaitDialog(Context context) {
        // The public constructor always dims by half; only subclasses choose another amount.
        this(context, 0.5f);
    }

    protected CustomWaitDialog(Context context, float dim) {
        super(context);
        setCanceledOnTouchOutside(false);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        // All sizes are dp times density: with density 3 the padding is 60px, the corner radius
        // 24px and the text gap 24px.
        int pad = (int) (20 * density);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        card.setBackground(bg);
        card.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, (int) (8 * density), 0, 0);
        card.addView(text);
        setContentView(card);
        // Guarded in case the dialog has no window.
        if (getWindow() != null) {
            // A transparent window background means only the rounded card is drawn, not the
            // dialog's default frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(dim);
        }
    }
}
