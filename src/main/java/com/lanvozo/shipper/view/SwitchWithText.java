/*
 * Switch that draws a label in the area beside the thumb: Yestext on the left when checked, Notext
 * on the right when unchecked. initTextPaint sets up a white 12dp paint and measures Yestext.
 * onSizeChanged works out the free width beside the thumb and a vertically centred baseline.
 * onDraw paints the label over the standard switch drawing.
 */
package com.lanvozo.shipper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Switch;

import com.yalantis.ucrop.util.ScreenUtils;

public class SwitchWithText extends Switch {


    private final String Yestext="是";
    private final String Notext="否";
    private Paint mTextPaint;
    private final Rect mTextRect=new Rect();
    int textWidthSpace;
    int startY;

    public SwitchWithText(Context context) {
        super(context);
        initTextPaint();
    }

    public SwitchWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextPaint();
    }

    private void initTextPaint() {
        // The paint is created here and shared by every constructor.
        mTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(ScreenUtils.dip2px(getContext(),12));
        // mTextRect holds the bounds of Yestext only, and those bounds centre both labels.
        mTextPaint.getTextBounds(Yestext,0,Yestext.length(),mTextRect);
    }

    public SwitchWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTextPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Free width is the view width minus the thumb's intrinsic width; for example 120 - 50 =
        // 70.
        textWidthSpace=getWidth()-getThumbDrawable().getIntrinsicWidth();
        Paint.FontMetrics fontMetrics=mTextPaint.getFontMetrics();
        // Baseline that puts the text's vertical middle on the view centre; getHeight()/2 is
        // integer division.
        startY= (int) (getHeight()/2+(fontMetrics.descent-fontMetrics.ascent)/2f-fontMetrics.descent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isChecked()){
            // Checked: the label is centred in the left free area. With 70 free and a bounds right
            // of 24, x = 35 - 12 = 23.
            canvas.drawText(Yestext,textWidthSpace/2f-mTextRect.right/2f,startY,mTextPaint);
        }else {
            // Unchecked: the same centring shifted right by the thumb width, for example 23 + 50 =
            // 73.
            canvas.drawText(Notext,textWidthSpace/2f-mTextRect.right/2f+getThumbDrawable().getIntrinsicWidth(),startY,mTextPaint);

        }

    }
}
