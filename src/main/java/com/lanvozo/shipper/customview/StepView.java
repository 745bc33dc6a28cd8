/*
 * Draws a row of maxStep numbered circles joined by lines, marking progress up to the step set
 * through setStep. Construction builds the paint, circle size and check-mark path once.
 * onSizeChanged fixes the text baseline. onDraw then draws each circle and the line after it, and
 * translates the canvas one slot to the right before the next step.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.lanvozo.shipper.utils.ScreenUtils;

public class StepView extends View {
    private Paint mPaint;
    /**
     * 1-based current step; steps below it count as done. It defaults to 2.
     */
    int step = 2;
    private int stepRadius, maxStep = 3;
    private int baseLineOfCenter;
    float linelength = 0;
    private Path yesPath;

    public StepView(Context context) {
        super(context);
        init();
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * There is no range check: a value above maxStep marks every step done, and one below 1 leaves
     * every step gray.
     */
    public void setStep(int step) {
        this.step = step;
        invalidate();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(ScreenUtils.dip2px(getContext(), 12));
        stepRadius = ScreenUtils.dip2px(getContext(), 20);
        yesPath = new Path();
        // The check mark is three points around the center of a stepRadius-sized box, joined in
        // order: short arms at 185 and 260 degrees, then a longer one at 35 degrees.
        PointF child1 = getAnglePointF(new PointF(stepRadius / 2f, stepRadius / 2f), ScreenUtils.dip2px(getContext(), 4), 185);
        PointF child2 = getAnglePointF(new PointF(stepRadius / 2f, stepRadius / 2f), ScreenUtils.dip2px(getContext(), 4), 260);
        PointF child3 = getAnglePointF(new PointF(stepRadius / 2f, stepRadius / 2f), ScreenUtils.dip2px(getContext(), 6), 35);
        yesPath.moveTo(child1.x, child1.y);
        yesPath.lineTo(child2.x, child2.y);
        yesPath.lineTo(child3.x, child3.y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Centers glyphs on the full height: half the height, plus half the ascent-to-descent
        // span, minus the descent.
        baseLineOfCenter = (int) (getHeight() / 2f + (metrics.descent - metrics.ascent) / 2 - metrics.descent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Spreads the leftover width over maxStep - 1 lines, with each slot 1.2 circle widths
        // wide. For width 300px, stepRadius 60px and 3 steps, (300 - 216 + 12) / 2 = 48, so
        // circles start at 0, 120 and 240 and the last ends at 300.
        linelength = ((getWidth() - stepRadius * maxStep * 1.2f) + stepRadius * 0.2f) / (maxStep - 1);
        for (int i = 1; i <= maxStep; i++) {
            drawStep(canvas, i);
            drawLine(canvas, i);
            canvas.translate(linelength + stepRadius * 1.2f, 0);
        }
    }

    private void drawLine(Canvas canvas, int step) {
        if (step == maxStep) {
            return;
        }
        if (step < this.step) {
            mPaint.setColor(Color.parseColor("#FF9900"));
        } else {
            mPaint.setColor(Color.parseColor("#999999"));
        }
        // Runs from 0.1 circle width past this circle to 0.1 before the next, leaving a small gap
        // on each side.
        canvas.drawLine(stepRadius * 1.1f, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop(), stepRadius * 1.1f + linelength, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop(), mPaint);
    }

    private void drawStep(Canvas canvas, int step) {
        if (step < this.step) {
            mPaint.setColor(Color.parseColor("#FF9900"));
            mPaint.setStrokeWidth(ScreenUtils.dip2px(getContext(), 1));
            mPaint.setStyle(Paint.Style.STROKE);
            // The shared paint keeps its color, style and stroke width between calls, so each
            // branch sets what it needs. Subtracting the stroke width keeps the outline inside the
            // slot.
            canvas.drawCircle(stepRadius / 2f, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop(), stepRadius / 2f - mPaint.getStrokeWidth(), mPaint);
            canvas.save();
            // The check-mark path lies in a box whose top is at 0, so it is shifted down onto the
            // circle's center.
            canvas.translate(0, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop() - stepRadius / 2f);
            canvas.drawPath(yesPath, mPaint);
            canvas.restore();
        } else {
            if (step == this.step) {
                // The current step is drawn as a filled orange circle.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.parseColor("#FF9900"));
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.parseColor("#999999"));
            }
            canvas.drawCircle(stepRadius / 2f, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop(), stepRadius / 2f - mPaint.getStrokeWidth(), mPaint);
            String steptext = String.valueOf(step);
            float textwidth = mPaint.measureText(steptext);
            if (step == this.step) {
                mPaint.setColor(Color.WHITE);
            }
            canvas.drawText(steptext, stepRadius / 2f - textwidth / 2f, baseLineOfCenter, mPaint);
        }
    }

    /**
     * @param originPoint 圆心
     * @param radius      半径
     * @param degrees     角度0~360
     */
    static PointF getAnglePointF(PointF originPoint, float radius, float degrees) {
        PointF result = new PointF();
        // The factor is negative, and screen y grows downward, so angles run counterclockwise on
        // screen: 90 degrees gives a point directly above the origin.
        double K = -2 * Math.PI / 360;
        result.x = originPoint.x + (float) (radius * Math.cos(K * degrees));
        result.y = originPoint.y + (float) (radius * Math.sin(K * degrees));
        return result;
    }
}
