/*
 * ListView that measures its height to fit every row, so it can sit inside a ScrollView without
 * scrolling on its own.
 */
package com.lanvozo.shipper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {


    public CustomListView(Context context) {
        super(context);
    }


    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写该方法，达到使ListView适应ScrollView的效果
     */
    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST height of Integer.MAX_VALUE >> 2 lets the list measure all its children. The
        // shift keeps the size inside the 30 bits a MeasureSpec uses for size, so it does not
        // spill into the two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
        MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
