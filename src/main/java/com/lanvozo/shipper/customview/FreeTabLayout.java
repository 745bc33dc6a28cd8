/*
 * A TabLayout with two additions. In onMeasure, when it has exactly one direct child, that child
 * is measured again so its width matches the inner width. When canSwitchNext is on, touches are
 * taken from the children. A touch inside the selected tab clicks the following tab, wrapping from
 * the last to the first. Any touch that reaches onTouchEvent is then consumed, so the normal
 * TabLayout touch handling does not run.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class FreeTabLayout extends TabLayout {
    //点击当前选中的tab时是否切换到下一个tab
    private boolean canSwitchNext = false;

    public FreeTabLayout(Context context) {
        super(context);
    }

    public FreeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        boolean needsMeasure = false;
        int count = getChildCount();
        // With no children or with several, the superclass measurement is left as it is.
        if (count == 1) {

            View view = getChildAt(0);

            switch (getTabMode()) {
                case MODE_FIXED:
                    // If the tab mode is fixed, only re-measure if the child width doesn't match
                    // the expected child width (by default, the view takes up the full measured
                    // width)
                    needsMeasure = view.getMeasuredWidth() != (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
                    break;
                case MODE_SCROLLABLE:
                    // Only re-measure if the child width doesn't fill at least the required min width
                    needsMeasure = view.getMeasuredWidth() < (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
                    break;
            }

            if (needsMeasure) {
                // The views is will fill the viewport so update the spec width
                int spec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), view.getLayoutParams().height);
                // Forces the child to exactly the inner width, e.g. 1048px in the example above.
                view.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                        MeasureSpec.EXACTLY), spec);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canSwitchNext) {
            float x = ev.getX();
            int selectedTabPosition = getSelectedTabPosition();
            boolean shouldSwitch = false;
            // -1 means no tab is selected; nothing is clicked and false is returned.
            if (selectedTabPosition != -1) {
                Tab tab = getTabAt(selectedTabPosition);
                int pointLeft = Objects.requireNonNull(tab).view.getLeft();
                int pointRight = pointLeft + tab.view.getWidth();
                // Strict comparisons, so a touch exactly on the tab's left or right edge does not
                // count as inside.
                if (x > pointLeft && x < pointRight) {
                    shouldSwitch = true;
                    int newPosition = selectedTabPosition + 1;
                    // Wraps to the first tab, e.g. with 3 tabs a selected index 2 moves to 3,
                    // which equals the count and becomes 0.
                    if (newPosition == getTabCount()) newPosition = 0;
                    // Selects the next tab through its own click handling, the same as a tap on
                    // that tab.
                    Objects.requireNonNull(getTabAt(newPosition)).view.performClick();
                }
            }
            // True only when the touch fell inside the selected tab; that stops the children from
            // getting this gesture.
            return shouldSwitch;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Off by default, which leaves standard TabLayout touch behaviour.
     */
    public void setCanSwitch(boolean canSwitch) {
        this.canSwitchNext = canSwitch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While switching is on, every touch that reaches this view is consumed here, so the
        // superclass's own touch handling does not run.
        if (canSwitchNext) return true;
        return super.onTouchEvent(ev);
    }

}
