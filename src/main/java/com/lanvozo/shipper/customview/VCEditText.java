/*
 * An edit text for a fixed-length verification code that hides its normal rendering and draws
 * vcnum cells, one character per cell. Construction reads the gap, caps input at vcnum characters
 * and builds the paints. onMeasure splits the width into cells, and onDraw covers the default
 * text, draws an underline or box per cell, then the characters. While attached, the view listens
 * to its own text to close the keyboard once every cell is filled, and touches keep the cursor at
 * the end.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.utils.UtilsKeyBoard;

/**
 * VerificationCode 验证码
 */
public class VCEditText extends AppCompatEditText implements TextWatcher {

    private float _vcwidth;
    /**
     * In pattern, 0 draws an underline per cell and 1 an outlined box. The length filter and paint
     * style take these values at construction, so later changes do not update them.
     */
    public int vcnum = 4, pattern = 0;
    public float gap;
    public int linePatternSIZE, rectanglePatternSIZE = 5;
    public int defColor, selectColor;
    Paint bgPaint, cleanpaint;
    public ColorStateList colorStateList;


    public VCEditText(Context context) {
        this(context, null);
    }

    public VCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        initCleanPaint();
    }

    private void init(AttributeSet attrs) {
        // init param
        gap = SizeUtils.dp2px(15);
        linePatternSIZE = SizeUtils.dp2px(2);

        setFilters(new InputFilter[]{new InputFilter.LengthFilter(vcnum)});

        defColor = Color.parseColor("#333333");
        selectColor = ContextCompat.getColor(getContext(), R.color.color_ff9b00);
        // The focused state maps to selectColor and any other state to defColor. drawPatterns
        // queries it with fixed state sets to color filled and empty cells.
        int[] colors = new int[]{selectColor, defColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_focused};
        states[1] = new int[]{};
        colorStateList = new ColorStateList(states, colors);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VCEditText);
        // The gap defaults to 15dp when vcGap is absent.
        gap = array.getDimension(R.styleable.VCEditText_vcGap, gap);
        array.recycle();
    }

    public VCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        initCleanPaint();
    }

    void initCleanPaint() {
        cleanpaint = new Paint();
        // Opaque white drawn with SRC_OVER, used in onDraw to cover what the base class rendered.
        cleanpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        cleanpaint.setColor(Color.WHITE);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(defColor);

        switch (pattern) {
            case 0:
                bgPaint.setStyle(Paint.Style.FILL);
                break;
            case 1:
                bgPaint.setStyle(Paint.Style.STROKE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The cell width after removing the gaps between cells: width 300px, gap 45px and 4 cells
        // give (300 - 135) / 4 = 41.25px.
        _vcwidth = (getMeasuredWidth() - gap * (vcnum - 1)) / vcnum;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Filling the whole canvas hides the text drawn by super.onDraw, so only the cells and
        // characters drawn below show.
        canvas.drawPaint(cleanpaint);

        canvas.save();
        drawPatterns(canvas);
        canvas.restore();

        canvas.save();
        drawText(canvas);
        canvas.restore();

    }

    private void drawText(Canvas canvas) {
        char[] pwd = getText().toString().toCharArray();
        if (pwd.length == 0) {
            return;
        }

        TextPaint paint = getPaint();
        // Centers the first character in its cell. Later characters reuse that offset, stepping
        // one cell plus gap each, and use the font height as their baseline.
        canvas.translate(_vcwidth / 2f - paint.measureText(String.valueOf(pwd[0])) / 2f, 0);
        for (char c : pwd) {
            canvas.drawText(String.valueOf(c), 0, getFontHeight(paint), paint);
            canvas.translate(_vcwidth + gap, 0);
        }

    }

    private void drawPatterns(Canvas canvas) {

        RectF rectF = new RectF();

        switch (pattern) {
            case 0:
                // The underline is a linePatternSIZE-high strip along the bottom, from
                // linePatternSIZE to the cell's right edge, and the box is the cell inset by
                // linePatternSIZE on each side. Any other pattern value leaves the rect empty.
                rectF.set(linePatternSIZE, getMeasuredHeight() - linePatternSIZE, _vcwidth, getMeasuredHeight());
                break;
            case 1:
                rectF.set(linePatternSIZE, linePatternSIZE, _vcwidth - linePatternSIZE, getMeasuredHeight() - linePatternSIZE);
                break;
            default:
                break;
        }

        for (int i = 0; i < vcnum; i++) {
            // Cells up to the current text length get the focused color, and the rest the default
            // color.
            if (getText().toString().length() - 1 >= i) {
                bgPaint.setColor(colorStateList.getColorForState(new int[]{android.R.attr.state_focused}, bgPaint.getColor()));
            } else {
                bgPaint.setColor(colorStateList.getColorForState(new int[]{}, bgPaint.getColor()));
            }

            canvas.drawRect(rectF, bgPaint);
            canvas.translate(_vcwidth + gap, 0);
        }
    }

    public float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added on attach and removed on detach, so re-attaching does not add it
        // twice.
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // 设置光标位置到最后
        setSelection(getText().length());
        return result;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() == vcnum) {
            // 输入完成后收起键盘
            UtilsKeyBoard.closeKeybord(this);
        }
    }
}
