/*
 * Lists city entries by name, colouring the text with color_orange for entries marked selected and
 * with color_69 otherwise. Selection is read from each entity on every bind rather than kept in
 * the adapter.
 */
package com.lanvozo.shipper.adapter.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.auth.AllCityEntity;

import java.util.List;

public class AllCityAdapter extends Base_Adapter {

    public AllCityAdapter(Context ctx, List list, boolean differentParage) {
        super(ctx, list, differentParage);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zero_city, null);
            viewHolder.content = (TextView) findView(convertView, R.id.content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves the row unchanged from its last binding.
        AllCityEntity queryAddress = (AllCityEntity) getItem(position);
        if (queryAddress != null) {
            viewHolder.content.setText(queryAddress.getName());
            // The colour is set in both branches because a recycled row may still carry the
            // previous city's colour.
            if (queryAddress.isSelect()){
                viewHolder.content.setTextColor(mContext.getResources().getColor(R.color.color_orange));
            }else{
                viewHolder.content.setTextColor(mContext.getResources().getColor(R.color.color_69));

            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView content;
    }
}
