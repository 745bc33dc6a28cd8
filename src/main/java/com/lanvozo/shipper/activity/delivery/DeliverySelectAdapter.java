/*
 * Supplies the rows for a list. Each new row is inflated from item_delivery_select, and a
 * ViewHolder stored as the view's tag lets recycled rows skip the lookup. The divider line is
 * hidden on the last row only.
 */
package com.lanvozo.shipper.activity.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;

import java.util.List;

public class DeliverySelectAdapter extends Base_Adapter{

    public DeliverySelectAdapter(Context mContext, List list, boolean IsShowEmpty) {
        super(mContext, list, IsShowEmpty);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_select, null);
            mHolder.view_line = findView(convertView,R.id.view_line);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }


        // Visibility is set on every bind because a recycled view may have come from the last row.
        // For example, with 3 items only position 2 hides the line, and positions 0 and 1 turn it
        // back on.
        if (position == list.size()-1){
            mHolder.view_line.setVisibility(View.GONE);
        }else {
            mHolder.view_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        View view_line;
    }
}
