/*
 * Lists SourceCityEntity items as single text rows from item_zero_city. Each row shows the city
 * name, in orange when the city is selected and in color_69 otherwise. Rows are recycled, and the
 * ViewHolder kept in the view's tag saves the view lookup on reuse.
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

public class ZeroCityAdapter extends Base_Adapter {
    /**
     * The context is passed on to Base_Adapter, and getView reads it back as mContext to inflate
     * rows and resolve colors.
     */
    public ZeroCityAdapter(Context mContent, List list, boolean async) {
        super(mContent, list, async);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zero_city, null);
            holder.content = (TextView) findView(convertView, R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SourceCityEntity cityEntity = (SourceCityEntity)getItem(position);
        // With a null item nothing is set, so a recycled row keeps its previous city name and
        // color.
        if(cityEntity != null) {
            holder.content.setText(cityEntity.getCityName());

            // Each branch sets a color so that a reused row never keeps the selection color of the
            // item it showed before.
            if(cityEntity.isSelect()) {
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
