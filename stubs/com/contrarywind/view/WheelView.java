// Stand-in for the unserved Android-PickerView WheelView (a customised fork): a scrollable wheel of text items, own drawing and dragging.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP }

    private int mItemsVisible = 5;
    private float mHeightScale = 1f;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private float mLineSpacing = 1.6f;
    private int mDividerColor = 0xFFD5D5D5;
    private DividerType mDividerType = DividerType.FILL;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Y of the upper and lower divider line around the selected item. */
    protected float firstLineY;
    protected float secondLineY;

    private float itemHeight;
    private float dragOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setColor(0xFFA8A8A8);
        setTextSize(17f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.mAdapter = adapter;
        clampCurrent();
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public int getItemsCount() {
        return mAdapter != null ? mAdapter.getItemsCount() : 0;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
        clampCurrent();
        dragOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) { this.mCyclic = cyclic; invalidate(); }

    public boolean getCyclic() { return mCyclic; }

    public void setItemsVisible(int count) { this.mItemsVisible = Math.max(1, count); requestLayout(); }

    public int getItemsVisible() { return mItemsVisible; }

    public void setHeightScale(float scale) { this.mHeightScale = scale; requestLayout(); }

    public float getHeightScale() { return mHeightScale; }

    public void setDividerColor(int color) { this.mDividerColor = color; invalidate(); }

    public void setDividerType(DividerType type) { this.mDividerType = type; invalidate(); }

    public DividerType getDividerType() { return mDividerType; }

    public int getDividerColor() { return mDividerColor; }

    public void setLineSpacingMultiplier(float multiplier) {
        // Only values of zero or less are refused here, while the library clamps the multiplier to
        // between 1.0 and 4.0.
        if (multiplier > 0) mLineSpacing = multiplier;
        requestLayout();
    }

    public void setTextColorCenter(int color) { centerPaint.setColor(color); invalidate(); }

    public void setTextColorOut(int color) { outPaint.setColor(color); invalidate(); }

    public void setTextSize(float sizeSp) {
        // The size is scaled as SP here, so it follows the user's font scale; the library
        // multiplies it by screen density only.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
    }

    /** Flat drawing (no 3-D drum effect): this wheel always draws flat. */
    public void setDraw2DView(boolean draw2D) { }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    /** Tells the listener the current item, as when a scroll stops. */
    public void onItemSelected() {
        if (mListener != null) mListener.onItemSelected(mCurrentItem);
    }

    private void clampCurrent() {
        int count = getItemsCount();
        if (mCurrentItem >= count) mCurrentItem = Math.max(0, count - 1);
        if (mCurrentItem < 0) mCurrentItem = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        itemHeight = (fm.descent - fm.ascent) * mLineSpacing;
        int wanted = (int) (itemHeight * mItemsVisible * mHeightScale);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        firstLineY = (h - itemHeight) / 2f;
        secondLineY = firstLineY + itemHeight;
    }

    private String label(int index) {
        Object item = mAdapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float left = 0, right = getWidth();
        if (mDividerType == DividerType.WRAP && count > 0) {
            float w = centerPaint.measureText(label(mCurrentItem)) + itemHeight;
            left = Math.max(0, (getWidth() - w) / 2f);
            right = getWidth() - left;
        }
        dividerPaint.setColor(mDividerColor);
        canvas.drawLine(left, firstLineY, right, firstLineY, dividerPaint);
        canvas.drawLine(left, secondLineY, right, secondLineY, dividerPaint);
        if (count == 0) return;
        int half = mItemsVisible / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrentItem + k;
            if (mCyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            float y = centerY + k * itemHeight + dragOffset;
            Paint paint = k == 0 && Math.abs(dragOffset) < itemHeight / 2 ? centerPaint : outPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(label(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This stub snaps straight to the nearest item, with no fling or animation, while
                // the library keeps scrolling at the fling's speed and then eases onto an item.
                int steps = Math.round(-dragOffset / itemHeight);
                if (Math.abs(dragOffset) < 1 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // a tap above or below the centre moves one item that way
                    if (event.getY() < firstLineY) steps = -1;
                    else if (event.getY() > secondLineY) steps = 1;
                }
                dragOffset = 0;
                int target = mCurrentItem + steps;
                if (mCyclic) target = ((target % count) + count) % count;
                else target = Math.max(0, Math.min(count - 1, target));
                boolean changed = target != mCurrentItem;
                mCurrentItem = target;
                invalidate();
                if (changed) onItemSelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
