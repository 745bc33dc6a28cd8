/*
 * Lists CityEntity names in the item_select_city_check layout with no selection styling. Each row
 * reuses its tagged ViewHolder when recycled. getData exposes the adapter's list so callers can
 * read the entries it shows.
 */
package com.lanvozo.shipper.adapter.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.CityEntity;
import com.lanvozo.shipper.util.StringUtils;

import java.util.List;

public class SelectCityCheckAdapter extends Base_Adapter {


    public SelectCityCheckAdapter(Context context, List list, boolean isEnd) {
        super(context, list, isEnd);
    }

    /**
     * Hands back the inherited list field itself, so edits through it change the adapter's data.
     */
    public List<CityEntity> getData(){
        return list;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_city_check, null);
            holder.txt_item = findView(view, R.id.txt_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CityEntity data = (CityEntity) this.getItem(i);
        if (data != null) {
            // An empty name is shown as "--" rather than blank, so a recycled row never keeps the
            // previous city's text.
            holder.txt_item.setText(!StringUtils.isEmpty(data.getName())?data.getName():"--");

        }
        return view;
    }

    class ViewHolder {
        TextView txt_item;
    }

}
