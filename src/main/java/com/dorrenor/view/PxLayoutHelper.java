/*
 * Scales the pixel sizes and margins of a host ViewGroup's children by BaseHelper's static ratios
 * for one measure and layout pass. The host calls adjustChildren before measuring and
 * handleMeasuredStateTooSmall after it, measures again when that returns true, and calls
 * restoreOriginalParams once layout is done. The helper keeps no per-child state of its own: each
 * child's PxLayoutInfo holds the unscaled values and an mScaled flag. Only children whose params
 * implement PercentLayoutParams and carry an info take part, and getPxLayoutInfo makes an info
 * only when attributes are given.
 */
package com.dorrenor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 *   功     能   按设计图比例缩放子 View 的像素尺寸
 *
 * Sizes and margins written in pixels of the design are scaled by {@link BaseHelper#widthRatio}
 * (and {@link BaseHelper#heightRatio} when {@link BaseHelper#isWidthRatio} is false) before each
 * measure, and put back after layout. While no ratio is set (0), children keep their sizes.
 */
public class PxLayoutHelper {

    /**
     * The layout whose children every pass walks; children are read afresh each time, so added or
     * removed ones are picked up.
     */
    private final ViewGroup mHost;

    public PxLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    /** Layout params of a px layout's children: they carry the info read from XML. */
    public interface PercentLayoutParams {
        PxLayoutInfo getPxLayoutInfo();
    }

    /** Info of a child inflated from XML; holds its unscaled params while they are scaled. */
    public static class PxLayoutInfo {
        /**
         * Unscaled width, height and four margins, saved by scale and written back by restore;
         * they mean something only while mScaled is true.
         */
        private final ViewGroup.MarginLayoutParams mPreserved = new ViewGroup.MarginLayoutParams(0, 0);
        private boolean mScaled;

        void scale(ViewGroup.LayoutParams params, double widthRatio, double heightRatio) {
            // Restoring first makes scaling always start from design values: width 100 at ratio
            // 1.5 becomes 150, and a second call gives 150 again rather than 225.
            restore(params);
            mPreserved.width = params.width;
            mPreserved.height = params.height;
            // Only positive sizes scale; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 stay as they
            // are.
            if (params.width > 0) {
                params.width = (int) Math.round(params.width * widthRatio);
            }
            if (params.height > 0) {
                params.height = (int) Math.round(params.height * heightRatio);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                mPreserved.leftMargin = margins.leftMargin;
                mPreserved.topMargin = margins.topMargin;
                mPreserved.rightMargin = margins.rightMargin;
                mPreserved.bottomMargin = margins.bottomMargin;
                // Horizontal margins follow the width ratio and vertical ones the height ratio,
                // whatever their sign; 7 at 1.5 gives 10.5, rounded to 11.
                margins.leftMargin = (int) Math.round(margins.leftMargin * widthRatio);
                margins.rightMargin = (int) Math.round(margins.rightMargin * widthRatio);
                margins.topMargin = (int) Math.round(margins.topMargin * heightRatio);
                margins.bottomMargin = (int) Math.round(margins.bottomMargin * heightRatio);
            }
            mScaled = true;
        }

        void restore(ViewGroup.LayoutParams params) {
            // Does nothing unless scale ran since the last restore, so restoreOriginalParams can
            // call it for every child without touching unscaled params.
            if (!mScaled) {
                return;
            }
            params.width = mPreserved.width;
            params.height = mPreserved.height;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = mPreserved.leftMargin;
                margins.topMargin = mPreserved.topMargin;
                margins.rightMargin = mPreserved.rightMargin;
                margins.bottomMargin = mPreserved.bottomMargin;
            }
            mScaled = false;
        }
    }

    public static PxLayoutInfo getPxLayoutInfo(Context context, AttributeSet attrs) {
        // Without attributes there is no info, so a child whose params were built in code is never
        // scaled.
        return attrs == null ? null : new PxLayoutInfo();
    }

    /** Reads layout_width/layout_height, taking a missing one as wrap_content. */
    public static void fetchWidthAndHeight(ViewGroup.LayoutParams params, TypedArray array,
                                           int widthAttr, int heightAttr) {
        // getLayoutDimension gives a pixel size or the MATCH_PARENT/WRAP_CONTENT constant, which
        // scale's positive check tells apart.
        params.width = array.getLayoutDimension(widthAttr, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = array.getLayoutDimension(heightAttr, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        double widthRatio = BaseHelper.widthRatio;
        // With isWidthRatio both axes use widthRatio: at 1.5, a 40×20 child becomes 60×30.
        double heightRatio = BaseHelper.isWidthRatio ? BaseHelper.widthRatio : BaseHelper.heightRatio;
        // Nothing gets marked scaled here, so handleMeasuredStateTooSmall and
        // restoreOriginalParams leave every child alone too.
        if (widthRatio <= 0 || heightRatio <= 0) {
            return;
        }
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PxLayoutInfo info = ((PercentLayoutParams) params).getPxLayoutInfo();
                if (info != null) {
                    info.scale(params, widthRatio, heightRatio);
                }
            }
        }
    }

    /**
     * A child whose scaled size came out too small for its content is given wrap_content;
     * true asks the host to measure again.
     */
    public boolean handleMeasuredStateTooSmall() {
        boolean needsSecondMeasure = false;
        for (int i = 0; i < mHost.getChildCount(); i++) {
            View child = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Only children scaled in this pass are checked; others keep whatever size they were
            // given.
            if (!(params instanceof PercentLayoutParams)
                    || ((PercentLayoutParams) params).getPxLayoutInfo() == null
                    || !((PercentLayoutParams) params).getPxLayoutInfo().mScaled) {
                continue;
            }
            // The too-small bit comes from the child's measure when its scaled size was less than
            // it wanted; WRAP_CONTENT lasts only for this pass, since restore puts the saved
            // design width back after layout.
            if ((child.getMeasuredWidthAndState() & View.MEASURED_STATE_TOO_SMALL) != 0 && params.width > 0) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                needsSecondMeasure = true;
            }
            if ((child.getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) != 0 && params.height > 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                needsSecondMeasure = true;
            }
        }
        return needsSecondMeasure;
    }

    public void restoreOriginalParams() {
        for (int i = 0; i < mHost.getChildCount(); i++) {
            ViewGroup.LayoutParams params = mHost.getChildAt(i).getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                PxLayoutInfo info = ((PercentLayoutParams) params).getPxLayoutInfo();
                if (info != null) {
                    info.restore(params);
                }
            }
        }
    }
}
