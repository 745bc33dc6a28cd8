package com.lanvozo.shipper.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/** A pager as tall as the page it shows; each page registers its root view under its position. */
public class CustomViewPager extends ViewPager {
    /**
     * Maps each position to its page root. A second registration at the same position replaces the
     * first.
     */
    private final Map<Integer, View> pages = new HashMap<>();

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pages.get(getCurrentItem());
        if (page != null) {
            // Measures the current page with no height limit to learn its natural height, then
            // fixes the pager to exactly that height. Without a registered page the parent's spec
            // is used. The height follows a page change only when a new measure pass runs.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
