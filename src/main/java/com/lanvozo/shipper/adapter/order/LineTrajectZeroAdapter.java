/*
 * Shows the same timeline row layout as the order log list, fed with
 * TrajectoryEntity.ZeroLoadOrderTrack entries. Each row shows the track's content and operation
 * time, with the upper connector hidden on the first row and the lower one hidden on the last.
 * Rows are recycled through the holder in the view tag, so both connectors get an explicit
 * visibility on every bind.
 */
package com.lanvozo.shipper.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.order.TrajectoryEntity;

import java.util.List;

public class LineTrajectZeroAdapter extends Base_Adapter {

    public LineTrajectZeroAdapter(Context context, List list, boolean onMore) {
        super(context, list, onMore);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_line_traject, null);
            holder.view_bot = findView(convertView, R.id.view_bot);
            holder.view_top = findView(convertView, R.id.view_top);
            holder.content = findView(convertView, R.id.content);
            holder.mkTime = findView(convertView, R.id.mkTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Hiding with INVISIBLE keeps the connector's space, so the first row's text lines up with
        // the rows below it.
        if (position == 0) {
            holder.view_top.setVisibility(View.INVISIBLE);
        } else {
            holder.view_top.setVisibility(View.VISIBLE);
        }

        // Uses the base class's list. For three tracks, rows 0 and 1 show the lower connector and
        // row 2 hides it. A single track hides both connectors.
        if (position == (list.size() - 1)) {
            holder.view_bot.setVisibility(View.INVISIBLE);
        } else {
            holder.view_bot.setVisibility(View.VISIBLE);
        }


        // A null item leaves the text views with whatever the reused row showed before.
        TrajectoryEntity.ZeroLoadOrderTrack zeroLoadOrderTrack = (TrajectoryEntity.ZeroLoadOrderTrack) getItem(position);

        if (zeroLoadOrderTrack != null) {

            holder.content.setText(zeroLoadOrderTrack.getContent());
            holder.mkTime.setText(zeroLoadOrderTrack.getOperationTime());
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
