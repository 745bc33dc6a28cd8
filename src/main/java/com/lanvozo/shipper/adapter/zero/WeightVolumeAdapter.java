/*
 * Shows each WeightVolumeEntity as a row from item_weight_volume, putting its title and content
 * into two TextViews reused through a ViewHolder tag. The hint on the content view depends only on
 * the row's position, so the last row differs from the others.
 */
package com.lanvozo.shipper.adapter.zero;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.zero.WeightVolumeEntity;

import java.util.List;

public class WeightVolumeAdapter extends Base_Adapter {
    public WeightVolumeAdapter(Context mContext, List list, boolean async){
        super(mContext, list, async);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_weight_volume, null);
            holder.content = (TextView) findView(convertView, R.id.content);
            // Both views are looked up once per inflated row and kept in the holder for later
            // reuse.
            holder.title = (TextView) findView(convertView, R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WeightVolumeEntity weightVolumeEntity = (WeightVolumeEntity)getItem(position);
        if(weightVolumeEntity != null) {
            holder.title.setText(weightVolumeEntity.getTitle());
            holder.content.setText(weightVolumeEntity.getContent());
            // The last position gets hint "0.001" and every other row gets "10". With three items,
            // position 2 gets "0.001" and positions 0 and 1 get "10". Both branches set a hint
            // because a recycled row can move between the two cases.
            if(position == list.size() -1) {
                holder.content.setHint("0.001");
            } else {
                holder.content.setHint("10");
            }

        }

        return convertView;
    }

    class ViewHolder{
        TextView title, content;
    }
}
