/*
 * Adds a flag to the standard radio button that paints a small dot over the tab after the normal
 * drawing. Setting the flag redraws the tab.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** A tab of the legacy main screen's bottom bar. */
public class RadioButtonDot extends AppCompatRadioButton {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showSmallDot;

    public RadioButtonDot(Context context) {
        super(context);
    }

    public RadioButtonDot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides a small red dot at the tab's top right (unread call records). */
    public void setShowSmallDot(boolean show) {
        showSmallDot = show;
        invalidate();
    }

    public boolean isShowSmallDot() {
        return showSmallDot;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showSmallDot) return;
        // The radius is 4 dp. The centre sits 3 radii right of the middle and 2 radii down, so at
        // density 3 the radius is 12 px and the centre is at (width/2 + 36, 24).
        float radius = 4 * getResources().getDisplayMetrics().density;
        dotPaint.setColor(Color.RED);
        canvas.drawCircle(getWidth() / 2f + 3 * radius, 2 * radius, radius, dotPaint);
    }
}
