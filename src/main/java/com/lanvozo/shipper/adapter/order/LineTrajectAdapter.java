/*
 * Builds a vertical timeline of order log entries from OrderDetailEntity.OrderLogModels items.
 * Each row shows a remark and its time between a top and a bottom connector view. The connectors
 * are hidden at the ends so the line starts at the first entry and stops at the last. Rows are
 * inflated once and then reused through the holder stored in the view tag, so every visibility is
 * set explicitly on each bind.
 */
package com.lanvozo.shipper.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.order.OrderDetailEntity;

import java.util.List;

public class LineTrajectAdapter extends Base_Adapter {
    public LineTrajectAdapter(Context context, List list, boolean onMore) {
        super(context, list, onMore);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LineTrajectAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new LineTrajectAdapter.ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_line_traject, null);
            holder.view_bot = findView(convertView, R.id.view_bot);
            holder.view_top = findView(convertView, R.id.view_top);
            holder.content = findView(convertView, R.id.content);
            holder.mkTime = findView(convertView, R.id.mkTime);
            convertView.setTag(holder);
        } else {
            holder = (LineTrajectAdapter.ViewHolder) convertView.getTag();
        }

        // The first row has nothing above it, so its upper connector is hidden. INVISIBLE rather
        // than GONE keeps the space, so the first row stays aligned with the others.
        if (position == 0) {
            holder.view_top.setVisibility(View.INVISIBLE);
        } else {
            holder.view_top.setVisibility(View.VISIBLE);
        }

        // The last index is list.size() - 1. With a single entry, position 0 is both first and
        // last, so both connectors are hidden.
        if (position == (list.size() - 1)) {
            holder.view_bot.setVisibility(View.INVISIBLE);
        } else {
            holder.view_bot.setVisibility(View.VISIBLE);
        }


        OrderDetailEntity.OrderLogModels orderLogModels = (OrderDetailEntity.OrderLogModels) getItem(position);

        if (orderLogModels != null) {

            holder.content.setText(orderLogModels.getRemark());
            holder.mkTime.setText(orderLogModels.getMktime());
        }
        return convertView;
    }


    class ViewHolder {
        View view_bot;
        View view_top;
        TextView content;
        TextView mkTime;
    }


}
