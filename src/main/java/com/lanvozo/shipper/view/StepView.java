/*
 * Draws a horizontal row of maxStep numbered circles joined by lines to show progress up to step.
 * Earlier steps are orange outlines with a check mark. The current step is a filled orange circle
 * with a white number, and later steps are grey outlines with grey numbers. Lines are orange when
 * they leave a step before the current one, grey otherwise. init builds the paint and check-mark
 * path once, onSizeChanged fixes the text baseline, and onDraw places each circle and line by
 * translating the canvas step by step.
 */
package com.lanvozo.shipper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.yalantis.ucrop.util.ScreenUtils;

public class StepView extends View {

    /**
     * 1-based index of the current step; the default 2 marks the second circle as current and the
     * first as done.
     */
    int step=2;
    private int maxStep=3;
    /**
     * Used as the circle's diameter (20dp); every circle is drawn with radius stepRadius/2.
     */
    private int stepRadius;
    private Path yesPath;
    private Paint mPaint;
    /**
     * Baseline y that vertically centres the step numbers on the view's half height.
     */
    private int baseLineOfCenter;
    /**
     * Gap between circles, recomputed on each draw from the current width.
     */
    float linelength=0f;


    public StepView(Context context) {
        super(context);
        init();
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setStep(int step){
        this.step=step;
        invalidate();
    }

    private void init(){
        mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(ScreenUtils.dip2px(getContext(),12));
        stepRadius= ScreenUtils.dip2px(getContext(),20);
        yesPath=new Path();
        PointF pointF1,pointF2,pointF3;
        // Points lie around the centre of a stepRadius-sized box at the origin. With y flipped,
        // 185° at 4dp is left and slightly low, 260° at 4dp is below, and 35° at 6dp is up and
        // right, so the path forms a check mark.
        pointF1=getAnglePointF(new PointF(stepRadius/2f,stepRadius/2f),ScreenUtils.dip2px(getContext(),4),185);
        pointF2=getAnglePointF(new PointF(stepRadius/2f,stepRadius/2f),ScreenUtils.dip2px(getContext(),4),260);
        pointF3=getAnglePointF(new PointF(stepRadius/2f,stepRadius/2f),ScreenUtils.dip2px(getContext(),6),35);
        yesPath.moveTo(pointF1.x,pointF1.y);
        yesPath.lineTo(pointF2.x,pointF2.y);
        yesPath.lineTo(pointF3.x,pointF3.y);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Paint.FontMetrics fontMetrics=mPaint.getFontMetrics();
        // Puts the text's vertical middle on the view centre. For example, height 60 with ascent
        // -11 and descent 3 gives 30 + 7 - 3 = 34.
        baseLineOfCenter= (int) (getHeight()/2f+(fontMetrics.descent-fontMetrics.ascent)/2f-fontMetrics.descent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each circle takes a slot of 1.2*stepRadius, and the last needs no trailing
        // 0.2*stepRadius. For width 600, stepRadius 60 and three steps: (600 - 216 + 12) / 2 =
        // 198. The advance is 198 + 72 = 270, so the last circle spans 540 to 600.
        linelength=(getWidth()-stepRadius*maxStep*1.2f+stepRadius*0.2f)/(maxStep-1);
        for (int i = 1; i <=maxStep; i++) {
            drawStep(canvas,i);
            drawLine(canvas,i);
            // Shifts the origin by one step's advance, so drawStep and drawLine always draw at
            // local x near 0.
            canvas.translate(linelength+stepRadius*1.2f,0);
        }

    }

    private void drawLine(Canvas canvas,int currentPosition){
        // The last circle has no line after it.
        if(currentPosition==maxStep) return;
        // A line leaving a step before the current one is orange; the line leaving the current
        // step is grey.
        if(currentPosition<step){
            mPaint.setColor(Color.parseColor("#FF9900"));
        }else{
            mPaint.setColor(Color.parseColor("#999999"));
        }
        canvas.drawLine(stepRadius*1.1f,(getHeight()-getPaddingTop()-getPaddingBottom())/2f+getPaddingTop(),stepRadius*1.1f+linelength,(getHeight()-getPaddingTop()-getPaddingBottom())/2f+getPaddingTop(),mPaint);

    }

    private void drawStep(Canvas canvas,int currentPosition){
        if (currentPosition<step){
            mPaint.setColor(Color.parseColor("#FF9900"));
            // The stroke width stays set on the shared paint, so circles and lines drawn later use
            // it too.
            mPaint.setStrokeWidth(ScreenUtils.dip2px(getContext(),1));
            mPaint.setStyle(Paint.Style.STROKE);
            // Radius is inset by the stroke width so the outline stays inside the stepRadius box.
            canvas.drawCircle(stepRadius/2f,(getHeight()-getPaddingTop()-getPaddingBottom())/2f+getPaddingTop(),stepRadius/2f-mPaint.getStrokeWidth(),mPaint);
            canvas.save();
            // Moves the check-mark box, which was built at the top-left, down so its centre sits
            // on the row's vertical centre.
            canvas.translate(0,(getHeight()-getPaddingTop()-getPaddingBottom())/2f+getPaddingTop()-stepRadius/2f);
            canvas.drawPath(yesPath,mPaint);
            canvas.restore();
        }else{
            // The current step is filled orange.
            if (currentPosition==step){
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.parseColor("#FF9900"));
            }else{
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.parseColor("#999999"));
            }
            canvas.drawCircle(stepRadius/2f,(getHeight()-getPaddingTop()-getPaddingBottom())/2f+getPaddingTop(),stepRadius/2f-mPaint.getStrokeWidth(),mPaint);
            String text=String.valueOf(currentPosition);
            float textWidth=mPaint.measureText(text);
            // White shows on the filled circle; the paint keeps this colour until the next
            // drawStep or drawLine sets one.
            if(currentPosition==step)
                mPaint.setColor(Color.WHITE);
            // x centres the number inside the circle; y is the baseline computed in onSizeChanged.
            canvas.drawText(text,stepRadius/2f-textWidth/2f,baseLineOfCenter,mPaint);
        }
    }


    static PointF getAnglePointF(PointF centerPoint, float r, float angle) {
        PointF pf=new PointF();
        // Angles are in degrees, counter-clockwise, and y is negated because screen y grows
        // downward. For example, centre (0,0), r 10, angle 90 gives (0,-10), straight up.
        pf.x=centerPoint.x+(float) (r*Math.cos(Math.toRadians(angle)));
        pf.y=centerPoint.y+ (float) (-r*Math.sin(Math.toRadians(angle)));
        return pf;

    }
}
