package com.lanvozo.shipper.adapter.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.car.CitySelectEntity;

import java.util.List;

/**
 * List of city options using the same row layout and selection colours as the car-length list,
 * with no unit suffix on the name.
 */
public class CitySelectAdapter extends Base_Adapter {

    public CitySelectAdapter(Context context, List list, boolean isEnd) {
        super(context, list, isEnd);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder is cached in the view tag so reused rows skip findView lookups.
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_car_length_list, null);
            holder.content = (TextView) findView(view, R.id.content);
            view.setTag(holder);
        } else {
            holder =(ViewHolder)view.getTag();
        }
        final CitySelectEntity data = (CitySelectEntity) this.getItem(i);
        if (data != null) {
            // Colours are set on both paths so that a reused row drops any selection styling left
            // from another item.
            if (data.isSelect()) {
                holder.content.setBackgroundResource(R.drawable.select_grey_ground);
                holder.content.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.content.setBackgroundResource(R.drawable.select_white_ground);
                holder.content.setTextColor(mContext.getResources().getColor(R.color.search_txt));
            }
            holder.content.setText(data.getName());
        }
        return view;
    }

    class ViewHolder {
        TextView content;
    }

}
