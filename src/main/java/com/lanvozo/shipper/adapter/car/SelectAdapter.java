/*
 * Binds a selectable list of CityEntity names into the item_select layout. The background and text
 * color mark the selected entries. getData exposes the adapter's underlying list to callers.
 */
package com.lanvozo.shipper.adapter.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.CityEntity;
import com.lanvozo.shipper.entity.MySelectEntity;

import java.util.List;

public class SelectAdapter extends Base_Adapter {


    public SelectAdapter(Context context, List list, boolean isEnd) {
        super(context, list, isEnd);
    }

    /**
     * Returns the list field from Base_Adapter itself rather than a copy, so changes made through
     * the returned list change the adapter's own data.
     */
    public List<MySelectEntity> getData(){
        return list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select, null);
            holder.txt_item = (TextView) findView(view, R.id.txt_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CityEntity data = (CityEntity) this.getItem(i);
        if (data != null) {
            holder.txt_item.setText(data.getName());
            // A selected item gets the config_sh_select background and white text. Any other item
            // gets config_white and car_black, so recycled rows always have both properties reset.
            holder.txt_item.setBackgroundResource(data.isSelected() ? R.drawable.config_sh_select : R.drawable.config_white);
            holder.txt_item.setTextColor(ContextCompat.getColor(mContext,data.isSelected() ? R.color.white : R.color.car_black));

        }
        return view;
    }

    class ViewHolder {
        TextView txt_item;
    }

}
