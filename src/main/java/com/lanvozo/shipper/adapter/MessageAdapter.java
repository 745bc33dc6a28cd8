/*
 * Binds message entries to rows that show title, content and time, plus a dot and a divider that
 * depend on the entry and its position. Each row's sub-views are looked up once, when the layout
 * is inflated, and cached in a ViewHolder stored as the view's tag, so recycled rows skip the
 * lookups.
 */
package com.lanvozo.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.message.MessageEntity;

import java.util.List;

public class MessageAdapter extends Base_Adapter {


    public MessageAdapter(Context ctx, List list, boolean differentParage) {
        super(ctx, list, differentParage);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, null);
            viewHolder.img_dot = (TextView) findView(convertView, R.id.img_dot);
            viewHolder.txt_title = (TextView) findView(convertView, R.id.txt_title);
            viewHolder.txt_msg = (TextView) findView(convertView, R.id.txt_msg);
            viewHolder.txt_time = (TextView) findView(convertView, R.id.txt_time);
            viewHolder.view_line = findView(convertView, R.id.view_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the row showing whatever it was last bound to.
        MessageEntity msg = (MessageEntity) getItem(position);
        if (msg != null) {
            // Only the first row shows view_line; the else branch hides it again on recycled views
            // that were once row 0.
            if (position == 0) {
                viewHolder.view_line.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_line.setVisibility(View.GONE);
            }
            // State 0 is the only value that shows the dot; any other state hides it, so states 1
            // and 2, for example, look the same.
            if (msg.getState() == 0) {
                viewHolder.img_dot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_dot.setVisibility(View.GONE);

            }
            viewHolder.txt_title.setText(msg.getTitle());
            viewHolder.txt_msg.setText(msg.getContent());
            viewHolder.txt_time.setText(msg.getMktime());
        }
        return convertView;
    }

    /**
     * Cache of row sub-views, created once per inflated layout and reused through the view's tag.
     */
    class ViewHolder {
        TextView img_dot;
        TextView txt_title;
        TextView txt_msg;
        TextView txt_time;
        View view_line;
    }
}
