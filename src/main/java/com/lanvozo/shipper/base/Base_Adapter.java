/*
 * Gives ListView adapters a row list that is never null: the constructor and setData swap null for
 * an empty ArrayList, so getCount and getItem need no null checks. setData stores the given list
 * itself, not a copy, then asks the ListView to redraw. Subclasses supply getView.
 */
package com.lanvozo.shipper.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base of the legacy screens: holds the context and the list, subclasses write
 * getView and look views up with findView.
 */
public abstract class Base_Adapter extends BaseAdapter {

    protected Context mContext;
    protected List list;
    protected boolean flag;

    public Base_Adapter(Context context, List list, boolean flag) {
        this.mContext = context;
        this.list = list == null ? new ArrayList() : list;
        this.flag = flag;
    }

    /** Replaces the rows and redraws. */
    public void setData(List list) {
        this.list = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions out of range return null instead of throwing.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(View view, int id) {
        // The cast is unchecked, so a wrong target type throws ClassCastException where the result
        // is assigned.
        return (T) view.findViewById(id);
    }
}
