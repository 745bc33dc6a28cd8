/*
 * Renders each car-length option as a single text cell in a list backed by Base_Adapter, which
 * supplies mContext, the item list, getItem and findView. getView reuses a recycled row through
 * its tagged ViewHolder, then styles the cell from the CarLengthEntity's selection flag and adds a
 * metre suffix for type-1 entries.
 */
package com.lanvozo.shipper.adapter.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.CarLengthEntity;

import java.util.List;

public class CarLengthAdapter extends Base_Adapter {

    public CarLengthAdapter(Context context, List list, boolean isEnd) {
        super(context, list, isEnd);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // With no recycled row to reuse, the layout is inflated and its TextView is cached in a
        // holder stored as the view's tag, so later binds skip the lookup.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_car_length_list, null);
            holder.content = (TextView) findView(view, R.id.content);
            view.setTag(holder);
        } else {
            holder =(ViewHolder)view.getTag();
        }
        final CarLengthEntity data = (CarLengthEntity) this.getItem(i);
        if (data != null) {
            // Both branches set the background and the text color, so a recycled row never keeps
            // the selected look of the item it showed before.
            if (data.isSelect()) {
                holder.content.setBackgroundResource(R.drawable.select_grey_ground);
                holder.content.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.content.setBackgroundResource(R.drawable.select_white_ground);
                holder.content.setTextColor(mContext.getResources().getColor(R.color.search_txt));
            }
            // Only type 1 gets the unit: a name "4.2" shows as "4.2米"; any other type shows the
            // name unchanged.
            if (data.getType() == 1) {
                holder.content.setText(data.getName()+"米");
            }else {
                holder.content.setText(data.getName());
            }

        }
        return view;
    }

    class ViewHolder {
        TextView content;
    }

}
