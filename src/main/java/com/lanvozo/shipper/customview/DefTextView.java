/*
 * A TextView whose paint size switches between a hint size and a captured normal size. The hint
 * size comes from the hintTextSize attribute, or the current text size when there is none. The
 * normal size is captured at the first size change. onDraw sets the paint size before every draw,
 * and setText restores the normal size as soon as non-empty text arrives.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvozo.shipper.R;

// 无文字时用提示文字的字号绘制，有文字时恢复正常字号
public class DefTextView extends AppCompatTextView {
    private float hintTextSize =0;
    /**
     * -1 means the normal size has not been captured yet; the first onSizeChanged replaces it.
     */
    private float textsize = -1;

    public DefTextView(Context context) {
        super(context);
        init(context, null);
    }

    public DefTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DefTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(attrs == null) {
            // Built in code with no attributes, the hint size equals the current text size, so
            // empty and filled states draw alike.
            hintTextSize = this.getTextSize();
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DefTextView);
        // Falls back to the current text size when the attribute is absent from the XML.
        hintTextSize = a.getDimension(R.styleable.DefTextView_hintTextSize, this.getTextSize());
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Captured only on the first size change; later size changes keep the first value.
        if(textsize == -1) {
            textsize = this.getTextSize();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text leaves the paint untouched; onDraw then applies the hint size.
        if(text != null && text.length()!=0){
            // When text arrives before the first size change, textsize holds no real size yet,
            // so the paint is left as it is.
            if(textsize > 0 && this.getPaint().getTextSize()!= textsize){
                this.getPaint().setTextSize(textsize);
            }
        }

        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = this.getPaint();
        if(this.getText().length() == 0) {
            // The paint is changed directly rather than through setTextSize, so no new layout is
            // requested; e.g. hint 24px and normal 42px draw empty text at 24px, and after
            // setText("A") the paint goes back to 42px.
            paint.setTextSize(hintTextSize);
        } else if (paint.getTextSize() != textsize) {
            paint.setTextSize(textsize);
        }
        super.onDraw(canvas);
    }
}
