/*
 * Moves the whole panel with translationY between 0 (fully shown) and hiddenOffset (only the first
 * child showing). It follows the finger and snaps to the nearer end on release.
 * onInterceptTouchEvent takes a drag away from the children once the finger has moved more than 10
 * px, and onTouchEvent then does the dragging. Both record the start point, so the drag works
 * whichever of them saw the press.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A panel at the bottom of a map screen that the user drags up (shown) or down (only its first
 * child, the handle, stays visible). Dragging works only while setCanScrool(true).
 */
public class SlideBottomLayout extends LinearLayout {

    private boolean canScroll = true;
    private float downY;
    private float startTranslation;

    public SlideBottomLayout(Context context) {
        this(context, null);
    }

    public SlideBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCanScrool(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** How far the panel may go down: all of it but the handle. */
    private float hiddenOffset() {
        // With no children nothing stays visible. For example, height 400 and a 60 px handle give
        // an offset of 340.
        int handle = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        return Math.max(0, getHeight() - handle);
    }

    public void show() {
        animate().translationY(0).setDuration(200).start();
    }

    public void hide() {
        animate().translationY(hiddenOffset()).setDuration(200).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Uses raw screen coordinates, because the view's own coordinates move with its
            // translation during the drag.
            downY = ev.getRawY();
            startTranslation = getTranslationY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Movements under 10 px stay with the children as taps.
            return Math.abs(ev.getRawY() - downY) > 10;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                startTranslation = getTranslationY();
                // Claims the press so that later moves arrive here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = startTranslation + ev.getRawY() - downY;
                // Clamped to 0..hiddenOffset, so the panel cannot pass either end.
                setTranslationY(Math.max(0, Math.min(hiddenOffset(), y)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at halfway. With an offset of 340, a release at 200 (over 170) hides the
                // panel, while a release at 150 shows it.
                if (getTranslationY() > hiddenOffset() / 2) hide(); else show();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
