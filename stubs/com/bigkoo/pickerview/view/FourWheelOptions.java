// Stand-in for the unserved Android-PickerView library's FourWheelOptions (a customised fork): drives up to four WheelViews over lists.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Wheel i (0-based) turning by the user reports level i + 1; setNPicker reports the level it is
 * given (-1: nothing). A null list hides its wheel.
 */
public class FourWheelOptions<T> {
    private final List<WheelView> views;
    private OnOptionsSelectChangeListener listener;

    public FourWheelOptions(List<WheelView> views, boolean linkage) {
        this.views = views;
        for (int i = 0; i < views.size(); i++) {
            final int level = i + 1;
            views.get(i).setOnItemSelectedListener(index -> notifyChanged(level));
        }
    }

    public void setNPicker(List<T> l1, List<T> l2, List<T> l3, List<T> l4, int type) {
        setNPicker(l1, -1, l2, -1, l3, -1, l4, -1, type);
    }

    /** Each index other than -1 places its wheel on that item. */
    public void setNPicker(List<T> l1, int i1, List<T> l2, int i2, List<T> l3, int i3, List<T> l4, int i4, int type) {
        setWheel(0, l1, i1);
        setWheel(1, l2, i2);
        setWheel(2, l3, i3);
        setWheel(3, l4, i4);
        if (type != -1) notifyChanged(type);
    }

    private void setWheel(int n, List<T> list, int index) {
        if (n >= views.size()) return;
        WheelView wheel = views.get(n);
        if (list == null) {
            wheel.setVisibility(View.GONE);
            wheel.setAdapter(null);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<>(list));
        if (index >= 0) wheel.setCurrentItem(index);
    }

    public void setCurrentItems(int o1, int o2, int o3, int o4) {
        int[] items = {o1, o2, o3, o4};
        for (int i = 0; i < views.size() && i < 4; i++) {
            if (items[i] >= 0) views.get(i).setCurrentItem(items[i]);
        }
    }

    public int[] getCurrentItems() {
        int[] items = new int[4];
        for (int i = 0; i < views.size() && i < 4; i++) items[i] = views.get(i).getCurrentItem();
        return items;
    }

    private void notifyChanged(int level) {
        if (listener == null) return;
        int[] current = getCurrentItems();
        listener.onOptionsSelectChanged(new int[]{current[0], current[1], current[2], current[3], level});
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView v : views) v.setCyclic(cyclic);
    }

    public void setDividerColor(int color) {
        for (WheelView v : views) v.setDividerColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView v : views) v.setLineSpacingMultiplier(multiplier);
    }

    public void setTextColorCenter(int color) {
        for (WheelView v : views) v.setTextColorCenter(color);
    }

    public void setTextColorOut(int color) {
        for (WheelView v : views) v.setTextColorOut(color);
    }

    public void setTextContentSize(int sizeSp) {
        for (WheelView v : views) v.setTextSize(sizeSp);
    }

    public void setWheelDraw2D(boolean draw2D) {
        for (WheelView v : views) v.setDraw2DView(draw2D);
    }
}
