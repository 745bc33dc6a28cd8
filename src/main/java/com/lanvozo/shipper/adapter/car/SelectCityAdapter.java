/*
 * Binds CityEntity names into the item_city_select layout as a selectable grid or list, with the
 * background and text color reflecting each item's selected flag. getData returns the adapter's
 * list for callers to read or change.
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

import java.util.List;

public class SelectCityAdapter extends Base_Adapter {


    public SelectCityAdapter(Context context, List list, boolean isEnd) {
        super(context, list, isEnd);
    }

    /**
     * Returns the inherited list field directly, not a copy; edits through it change what the
     * adapter holds.
     */
    public List<CityEntity> getData(){
        return list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_select, null);
            holder.txt_item = (TextView) findView(view, R.id.txt_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CityEntity data = (CityEntity) this.getItem(i);
        if (data != null) {
            holder.txt_item.setText(data.getName());
            // Selected items get config_sh_select with white text, and others get config_white
            // with car_black. Both properties are set on every bind because rows are recycled.
            holder.txt_item.setBackgroundResource(data.isSelected() ? R.drawable.config_sh_select : R.drawable.config_white);
            holder.txt_item.setTextColor(ContextCompat.getColor(mContext,data.isSelected() ? R.color.white : R.color.car_black));

        }
        return view;
    }

    class ViewHolder {
        TextView txt_item;
    }

}
