/*
 * Builds its children in code rather than from a layout: the back arrow, title, right-hand text
 * and bottom line are fixed members reached through the getters and setters. The bar is at least
 * 48 dp tall with a white background. The arrow and the right-hand text take the full height, and
 * the title is centred in the whole bar. No listeners are set here, so callers attach click
 * handling through getBack() and getRightTxt().
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The title bar of the legacy screens: a back arrow at the start, the title in the middle, an
 * optional text action at the end, and a thin line below.
 */
public class TopTitleView extends FrameLayout {

    private final ImageView back;
    private final TextView titleTxt;
    private final TextView rightTxt;
    private final View line;

    public TopTitleView(Context context) {
        this(context, null);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int height = (int) (48 * density);
        setMinimumHeight(height);
        setBackgroundColor(Color.WHITE);

        back = new ImageView(context);
        // Uses AppCompat's back arrow drawable, tinted by the colour filter.
        back.setImageResource(com.lanvozo.shipper.R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(Color.BLACK);
        int pad = (int) (12 * density);
        back.setPadding(pad, pad, pad, pad);
        // Screen readers announce the arrow using this description.
        back.setContentDescription("返回");
        // Makes the arrow a square the height of the bar, padded 12 dp so the icon sits inside it.
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleTxt = new TextView(context);
        titleTxt.setTextColor(Color.BLACK);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Centred in the whole bar rather than between the side views, so a long title can run
        // under them.
        addView(titleTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        rightTxt = new TextView(context);
        rightTxt.setTextColor(Color.DKGRAY);
        rightTxt.setPadding(pad, 0, pad, 0);
        rightTxt.setGravity(Gravity.CENTER);
        addView(rightTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // At least 1 px thick; density 0.75, for example, would otherwise give 0.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density), Gravity.BOTTOM));
    }

    public ImageView getBack() {
        return back;
    }

    public TextView getRightTxt() {
        return rightTxt;
    }

    public void setTitleTxt(String title) {
        titleTxt.setText(title);
    }

    public void setRightTxt(String text) {
        rightTxt.setText(text);
    }

    public void setRightTextSize(float sp) {
        rightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setGoneLeft() {
        back.setVisibility(GONE);
    }

    public void setGoneLine() {
        line.setVisibility(GONE);
    }

    public void setTopTitleGround(int colorRes) {
        // Takes a colour resource id and resolves it here, not a colour value.
        setBackgroundColor(getContext().getResources().getColor(colorRes));
    }
}
