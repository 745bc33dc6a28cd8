/*
 * EditText for typing a fixed-length code, drawn as vcnum equal cells separated by gap instead of
 * the normal text layout. init caps input at vcnum, builds a two-colour state list and reads the
 * gap from XML. onMeasure splits the width into cell widths. onDraw first covers the standard
 * rendering with white, then draws one marker per cell and each character centred in its cell.
 * Filled cells take the highlight colour, and once vcnum characters are entered the keyboard is
 * closed.
 */
package com.lanvozo.shipper.view;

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

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.utils.UtilsKeyBoard;
import com.yalantis.ucrop.util.ScreenUtils;

public class VCEditText extends AppCompatEditText implements TextWatcher {
    /**
     * Number of cells; the length filter in init is built from this value.
     */
    public int vcnum=4;
    public float gap;
    /**
     * Thickness of the line marker, also used as the inset for the rectangle marker.
     */
    public int linePatternSIZE;
    public int  selectColor;
    /**
     * Width of one cell, set in onMeasure and used by both drawing helpers.
     */
    private float _vcwidth;
    public int defColor;
    public int rectanglePatternSIZE=5;
    // 0: line pattern, 1: rectangle pattern
    public int pattern=0;


    Paint bgPaint;
    Paint cleanpaint;
    public ColorStateList colorStateList;


    public VCEditText(Context context) {
        // Passes null attrs, so init and the paint setup still run, with the gap left at its
        // default.
        this(context,null);
    }

    public VCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
        initCleanPaint();
    }

    public VCEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        initCleanPaint();
    }

    private void init(AttributeSet attrs){
        gap= ScreenUtils.dip2px(getContext(),15);
        linePatternSIZE=ScreenUtils.dip2px(getContext(),2);
        // setFilters replaces any existing filters with a single cap of vcnum characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(vcnum)});
        defColor=Color.parseColor("#333333");
        selectColor= ContextCompat.getColor(getContext(),R.color.yellow_ff9b00);
        //定义EditText的ColorStateList
        int colors[] = new int[]{selectColor, defColor };
        int states[][] = new int[][]{
                new int[]{android.R.attr.state_focused},
                new int[]{}
        };
        // The focused entry comes first because a ColorStateList uses the first matching state
        // set; the empty set matches any state and supplies defColor.
        colorStateList = new ColorStateList(states, colors);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VCEditText);
        // The 15dp gap is the fallback.
        gap = typedArray.getDimension(R.styleable.VCEditText_vcGap, gap);
        typedArray.recycle();
    }

    void initCleanPaint() {
        cleanpaint = new Paint();
        cleanpaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        cleanpaint.setColor(Color.WHITE);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(defColor);
        // The style follows pattern as it is when this runs in the constructor: FILL for lines,
        // STROKE for rectangles.
        switch (pattern){
            case 0:
                bgPaint.setStyle(Paint.Style.FILL);
                break;
            case 1:
                bgPaint.setStyle(Paint.Style.STROKE);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For width 600, gap 45 and 4 cells: (600 - 135) / 4 = 116.25 per cell.
        _vcwidth = (float) (getMeasuredWidth() - ((vcnum - 1) * gap)) / (float) vcnum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque white drawn over the whole canvas hides what super.onDraw rendered, so only the
        // cells and characters drawn afterwards show.
        canvas.drawPaint(cleanpaint);
        // Both helpers translate once per cell, so save and restore return the origin to the left
        // edge between them.
        canvas.save();
        drawPatterns(canvas);
        canvas.restore();
        canvas.save();
        drawText(canvas);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so afterTextChanged only fires while the
        // view is in a window.
        this.addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result=super.onTouchEvent(event);
        // Keeps the cursor at the end after any touch, so input always fills the next empty cell.
        setSelection(getText().length());
        return result;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removeTextChangedListener(this);
    }

    private void drawText(Canvas canvas){
        char[] texts=getText().toString().toCharArray();
        if(texts.length==0) return;
        TextPaint textPaint=getPaint();
        // The first character's width is used to centre every character.
        float textWidth=textPaint.measureText(String.valueOf(texts[0]));
        canvas.translate(_vcwidth/2f-textWidth/2f,0);
        for (char text:texts
        ) {
            // The baseline is one font height below the top of the canvas.
            canvas.drawText(String.valueOf(text),0,getFontHeight(textPaint),textPaint);
            canvas.translate(_vcwidth+gap,0);
        }
    }


    private void drawPatterns(Canvas canvas){
        RectF targetRect=new RectF();
        switch (pattern){
            case 0:
                // Line pattern: a strip linePatternSIZE tall along the bottom of the cell,
                // starting linePatternSIZE in from its left edge.
                targetRect.set(linePatternSIZE,getMeasuredHeight()-linePatternSIZE,_vcwidth,getMeasuredHeight());
                break;
            case 1:
                // Rectangle pattern: the cell inset by linePatternSIZE on each side.
                targetRect.set(linePatternSIZE,linePatternSIZE,_vcwidth-linePatternSIZE,getMeasuredHeight()-linePatternSIZE);
                break;
        }
        for (int i=0;i<vcnum;i++){
            // Cell i counts as filled when the text has more than i characters. With "12", cells 0
            // and 1 get the focused colour and cells 2 and 3 get defColor, whether or not the view
            // has focus.
            if(getText().toString().length()-1>=i){
                bgPaint.setColor(colorStateList.getColorForState(new int[]{android.R.attr.state_focused},bgPaint.getColor()));
            }else{
                bgPaint.setColor(colorStateList.getColorForState(new int[]{},bgPaint.getColor()));
            }
            canvas.drawRect(targetRect, bgPaint);
            //平移制用画框大小+画框间隔大小
            canvas.translate(_vcwidth+gap, 0);
        }
    }

    public float getFontHeight(Paint paint){
        Paint.FontMetrics fm = paint.getFontMetrics();
         // Full line height from ascent to descent, positive because ascent is negative.
         return fm.descent-fm.ascent;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With the length filter in place the text never exceeds vcnum, so this fires once the
        // code is complete.
        if(s.toString().length()==vcnum)
            UtilsKeyBoard.closeKeybord(this);
    }

}
