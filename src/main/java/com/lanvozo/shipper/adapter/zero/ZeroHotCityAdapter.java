/*
 * Draws SourceCityEntity items as chip-style cells from item_zero_thing. The selection flag
 * switches both the background drawable and the text color. getView recycles cells through the
 * ViewHolder tag and inflates only when no view is passed in.
 */
package com.lanvozo.shipper.adapter.zero;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.zero.SourceCityEntity;

import java.util.List;

public class ZeroHotCityAdapter extends Base_Adapter {
    public ZeroHotCityAdapter(Context mContext, List list, boolean async) {
        super(mContext, list, async);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZeroHotCityAdapter.ViewHolder holder;
        if(convertView == null) {
            holder = new ZeroHotCityAdapter.ViewHolder();
            // Inflating with a null parent means the layout's own root layout_ attributes are not
            // applied to the cell.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zero_thing, null);
            holder.content = (TextView) findView(convertView, R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ZeroHotCityAdapter.ViewHolder) convertView.getTag();
        }

        SourceCityEntity sourceCityEntity = (SourceCityEntity)getItem(position);
        // The city name is written only for a non-null item.
        if(sourceCityEntity != null) {
            holder.content.setText(sourceCityEntity.getCityName());
        }

        // Selected cities get orgin_radio_button behind white text, and the others get
        // zero_thing_ground with color_69. Each branch resets both properties, so a recycled cell
        // never mixes the two looks.
        if(sourceCityEntity.isSelect()) {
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
