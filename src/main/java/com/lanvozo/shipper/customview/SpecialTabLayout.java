/*
 * A TabLayout that wraps its selected-tab indicator in SpecialDrawable on every size change. The
 * wrapper shifts the indicator vertically by an amount worked out from the view height and the
 * indicator's intrinsic height. It also widens the indicator by a fixed padding on each side.
 * Drawing, alpha, opacity and intrinsic height go to the wrapped indicator, while color filter and
 * tint calls are ignored.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvozo.shipper.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

public class SpecialTabLayout extends TabLayout {
    public SpecialTabLayout(Context context) {
        super(context);
    }

    public SpecialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        Drawable tabSelectedIndicator = getTabSelectedIndicator();
        // The intrinsic height used below comes from the inner drawable either way, because
        // SpecialDrawable forwards getIntrinsicHeight.
        if (tabSelectedIndicator instanceof SpecialDrawable) {
            tabSelectedIndicator = ((SpecialDrawable) tabSelectedIndicator).tabSelectedIndicator;
        }
        // With no indicator set, nothing is wrapped and the layout keeps its default behaviour.
        if (tabSelectedIndicator != null) {
            int height = this.getMeasuredHeight();
            int dis = height - tabSelectedIndicator.getIntrinsicHeight();
            double percent = 0.76;
            // Offset = height × 0.76 − (height − indicator height), truncated to int; e.g. height
            // 100 with a 40px indicator gives dis 60 and 76 − 60 = 16, so the indicator moves 16px
            // down.
            int enlargement = (int) (height * percent - dis);

            // Each size change wraps the original indicator again, so only one offset applies.
            setSelectedTabIndicator(new SpecialDrawable(tabSelectedIndicator, new Point(0, enlargement), ScreenUtils.dip2px(getContext(), 8)));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after the superclass has taken the new size, so getMeasuredHeight inside init
        // reflects it.
        init();
    }

    /**
     * Wrapper drawable that moves and widens the bounds handed to the inner indicator and draws
     * only that indicator.
     */
    static class SpecialDrawable extends Drawable {

        private final Point offsetPoint;
        private final int padding;
        private final Drawable tabSelectedIndicator;

        SpecialDrawable(Drawable tabSelectedIndicator, Point point, int padding) {
            offsetPoint = point;
            this.tabSelectedIndicator = tabSelectedIndicator;
            this.padding = padding;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Only the inner drawable is drawn, at the shifted bounds set in setBounds; this
            // wrapper's own bounds are not drawn.
            tabSelectedIndicator.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            tabSelectedIndicator.setAlpha(alpha);
        }

        /**
         * Left empty, so color filters applied to the indicator are dropped and the inner drawable
         * keeps its own colors.
         */
        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        /**
         * Also empty, so tint requests do not reach the inner drawable.
         */
        @Override
        public void setTint(int tintColor) {

        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            // Shifts by the offset and widens by the padding on both sides; e.g. bounds
            // (10,0,110,4) with offset (0,16) and padding 24 give the inner drawable
            // (-14,16,134,20).
            tabSelectedIndicator.setBounds(left + offsetPoint.x - padding, top + offsetPoint.y, right + offsetPoint.x + padding, bottom + offsetPoint.y);
        }

        @Override
        public int getOpacity() {
            return tabSelectedIndicator.getOpacity();
        }

        @Override
        public int getIntrinsicHeight() {
            return tabSelectedIndicator.getIntrinsicHeight();
        }
    }
}
