/*
 * Renders each AllCityEntity in the adapter's list as one text row inflated from item_zero_city.
 * Each row shows the city's name and is colored by the city's selection flag. getView reuses
 * recycled rows through the ViewHolder stored as the view's tag, so only newly inflated rows pay
 * for the view lookup.
 */
package com.lanvozo.shipper.adapter.zero;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.AllCityEntity;

import java.util.List;

public class CityAdapter extends Base_Adapter {
    public CityAdapter(Context mContext, List list, boolean async) {
        super(mContext, list, async);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated once and
        // its TextView cached in a new holder.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zero_city, null);
            holder.content = (TextView) findView(convertView, R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AllCityEntity allCityEntity = (AllCityEntity) getItem(position);
        // A null item skips both calls, so a recycled row keeps the text and color it last showed.
        if(allCityEntity != null) {
            holder.content.setText(allCityEntity.getName());
            // Selected cities show in color_orange and the rest in color_69; both branches set a
            // color because a recycled row may carry the other state.
            if(allCityEntity.isSelect()) {
                holder.content.setTextColor(mContext.getResources().getColor(R.color.color_orange));
            } else {
                holder.content.setTextColor(mContext.getResources().getColor(R.color.color_69));
            }
        }

        return convertView;
    }

    class ViewHolder {
        TextView content;
    }
}
