/*
 * Renders each InputThingEntity as a single text cell showing its name, styled by the entity's
 * select flag. Selected items get white text on one background drawable, and unselected items get
 * a grey text color on another drawable. Cells are recycled through a ViewHolder kept in the view
 * tag, so both branches set the text color and the background on every bind; otherwise a reused
 * cell would keep the previous item's look.
 */
package com.lanvozo.shipper.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.order.InputThingEntity;

import java.util.List;

public class InputThingAdapter extends Base_Adapter {

    public InputThingAdapter(Context context, List list, boolean onMore) {
        super(context, list, onMore);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_input_thing, null);
            holder.content = findView(convertView, R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When getItem yields null, nothing is bound and the cell keeps its current text and
        // style.
        InputThingEntity inputThingEntity = (InputThingEntity) getItem(position);
        if (inputThingEntity != null) {
            holder.content.setText(inputThingEntity.getName());
            if (inputThingEntity.isSelect()) {
                holder.content.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.content.setBackgroundResource(R.drawable.orgin_radio_button);
            } else {
                holder.content.setBackgroundResource(R.drawable.input_thing_ground);
                holder.content.setTextColor(mContext.getResources().getColor(R.color.color_69));

            }
        }
        return convertView;
    }

    /**
     * Caches the single TextView so findView runs only when a cell is first inflated, not on every
     * scroll.
     */
    class ViewHolder {
        TextView content;
    }


}
