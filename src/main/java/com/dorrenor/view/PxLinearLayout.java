/*
 * A LinearLayout that runs PxLayoutHelper around its own passes. Children inflated from XML get
 * the nested LayoutParams, which carry a PxLayoutInfo. onMeasure scales them, measures, and
 * measures once more when a scaled child came out too small. onLayout places them and then
 * restores their design values, ready for the next measure.
 */
package com.dorrenor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** 
 *   功     能   线性布局实现跟随分辨率适配的效果 
 *   
  */

public class PxLinearLayout extends LinearLayout {
    /**
     * The helper is bound to this layout and used on every measure and layout pass.
     */
    private final PxLayoutHelper mHelper = new PxLayoutHelper(this);

    public PxLinearLayout(Context context) {
        super(context);
    }

    public PxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PxLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get this LayoutParams, so their px attributes are read.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the widths and heights decide the dimensions of this view, by
        // superclass implementation.
        mHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        // Children are adjusted before measuring, so the parent measures the scaled sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // handleMeasuredStateTooSmall has just switched those children to wrap_content, so this
        // pass sizes them by content while their margins stay scaled.
        if (mHelper.handleMeasuredStateTooSmall()) {
            // A second measure runs only when the helper reports a child measured too small.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // LinearLayout reads each child's margins while placing it, so restoring has to wait until
        // after super.onLayout, or children would sit at unscaled offsets.
        super.onLayout(changed, left, top, right, bottom);
        // Original params are restored after layout, so the next measure scales from the unscaled
        // values again.
        mHelper.restoreOriginalParams();
    }

    /**
     * PxLinearLayout开放的LayoutParams，继承自 LinearLayout.LayoutParams.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams implements PxLayoutHelper.PercentLayoutParams {
        // Px layout info associated with the width and/or height of this View.
        private PxLayoutHelper.PxLayoutInfo mPxLayoutInfo;
        /**
         * Creates a new set of layout parameters with the specified width and
         * height.
         *
         * @see android.view.ViewGroup.LayoutParams#MATCH_PARENT
         * @see android.view.ViewGroup.LayoutParams#WRAP_CONTENT
         */
        public LayoutParams(int width, int height) {
            // Built in code, so mPxLayoutInfo stays null.
            super(width, height);
        }

        /**
         * {@inheritDoc}
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // FIXME add support for percentage values for margins and
            // paddings
        }

        /**
         * {@inheritDoc}
         */
        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
            // FIXME add support for percentage values for margins and
            // paddings
        }

        /**
         * Constructs a new LayoutParams, updating margins, paddings and
         * positions.
         * @param c The application's environment.
         * @param attrs The attributes defined in XML.
         * @see android.view.ViewGroup.LayoutParams#LayoutParams(Context,
         *      AttributeSet)
         * @see android.view.ViewGroup.MarginLayoutParams#LayoutParams(Context,
         *      AttributeSet)
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            // The superclass constructor calls the setBaseAttributes override below while it runs,
            // so width and height come from fetchWidthAndHeight; that override touches nothing but
            // width and height.
            super(c, attrs);
            // Only this XML constructor reads px info. The other constructors leave it null.
            mPxLayoutInfo = PxLayoutHelper.getPxLayoutInfo(c, attrs);
        }

        /**
         * adjustChildren, handleMeasuredStateTooSmall and restoreOriginalParams skip a child when
         * this is null.
         */
        @Override
        public PxLayoutHelper.PxLayoutInfo getPxLayoutInfo() {
            return mPxLayoutInfo;
        }

        @Override
        protected void setBaseAttributes(
                TypedArray a,
                int widthAttr,
                int heightAttr) {
            // Width and height are read through the helper instead of the superclass defaults.
            PxLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
        }
    }
}
