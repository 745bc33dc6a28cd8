/*
 * A switch that paints a short label over its track, one label when checked and another when not,
 * each centered in the width the thumb does not cover. The label width and font metrics come from
 * the text paint built in every constructor. onSizeChanged fixes the free width and baseline
 * before onDraw places the text.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Switch;

import com.lanvozo.shipper.utils.ScreenUtils;

public class SwitchWithText extends Switch {

    private final String Yestext="是";
    private final String Notext="否";

    private Paint mTextPaint;
    private final Rect mTextRect = new Rect();
    int textWidthSpace;
    int startY;

    public SwitchWithText(Context context) {
        super(context);
        initTextPaint();
    }

    public SwitchWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor creates the text paint used by onSizeChanged and onDraw.
        initTextPaint();
    }


    public SwitchWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextPaint();
    }

    private void initTextPaint() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(ScreenUtils.dip2px(getContext(), 12));
        // Only the checked label is measured, and both labels are centered with this width.
        mTextPaint.getTextBounds("是", 0, 1, mTextRect);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width left for a label once the thumb's intrinsic width is removed.
        textWidthSpace = getWidth() - getThumbDrawable().getIntrinsicWidth();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        startY = (int) (getHeight() / 2 + (metrics.descent - metrics.ascent) / 2 - metrics.descent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            float textX = textWidthSpace / 2f - mTextRect.right / 2f;
            mTextPaint.setColor(Color.WHITE);
            canvas.drawText(Yestext, textX, startY, mTextPaint);
        } else {
            // Uses the same centering as the checked label, shifted right by the thumb width into
            // the other free area.
            float textX = textWidthSpace / 2f - mTextRect.right / 2f + getThumbDrawable().getIntrinsicWidth();
            mTextPaint.setColor(Color.parseColor("#ADADAD"));
            canvas.drawText(Notext, textX, startY, mTextPaint);
        }
    }
}
