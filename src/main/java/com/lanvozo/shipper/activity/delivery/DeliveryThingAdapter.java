/*
 * Supplies rows inflated from item_delivery_thing. Recycled rows are reused through a ViewHolder
 * kept in the view's tag. Unlike the select adapter, it never changes the divider's visibility and
 * binds no item data, so every row shows the layout exactly as inflated.
 */
package com.lanvozo.shipper.activity.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;

import java.util.List;

public class DeliveryThingAdapter extends Base_Adapter{

    public DeliveryThingAdapter(Context mContext, List list, boolean IsShowEmpty) {
        super(mContext, list, IsShowEmpty);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_thing, null);
            mHolder.view_line = findView(convertView,R.id.view_line);
            convertView.setTag(mHolder);
        } else {
            // A recycled row already carries its holder, so the tag cast is valid only for views
            // this adapter inflated.
            mHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    class ViewHolder {
        View view_line;
    }
}
