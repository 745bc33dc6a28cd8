/*
 * Lists ZeroThingEntity entries as selectable cells sharing the item_zero_thing layout. Each cell
 * shows the entry's content text, and selected entries get a different background and text color.
 * Cells are recycled through the ViewHolder held in the view's tag.
 */
package com.lanvozo.shipper.adapter.zero;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.zero.ZeroThingEntity;

import java.util.List;

public class ZeroOrderThingAdapter extends Base_Adapter {

    /**
     * The list and the async flag go unchanged to Base_Adapter, and getView reads the items back
     * through its getItem.
     */
    public ZeroOrderThingAdapter(Context mContext, List list, boolean async) {
        super(mContext, list, async);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zero_thing, null);
            holder.content = (TextView) findView(convertView, R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ZeroThingEntity zeroThingEntity = (ZeroThingEntity)getItem(position);
        // The content text is written only when the entry is non-null.
        if(zeroThingEntity != null) {
            holder.content.setText(zeroThingEntity.getContent());
        }

        // Selected entries show orgin_radio_button with white text, and the others show
        // zero_thing_ground with color_69. Both properties are set in each branch because the cell
        // may have been recycled from the other state.
        if(zeroThingEntity.isSelect()) {
            holder.content.setBackgroundResource(R.drawable.orgin_radio_button);
            holder.content.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.content.setBackgroundResource(R.drawable.zero_thing_ground);
            holder.content.setTextColor(mContext.getResources().getColor(R.color.color_69));
        }

        return convertView;
    }

    class ViewHolder{
        TextView content;
    }
}
