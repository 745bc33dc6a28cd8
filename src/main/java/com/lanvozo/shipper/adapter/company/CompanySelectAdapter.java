/*
 * Binds a list of CompanyEntity items into a selection list with the company name as the only
 * text. Each row is inflated from item_company_select once and then reused, with its ViewHolder
 * kept in the view tag so later binds skip the view lookup.
 */
package com.lanvozo.shipper.adapter.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.company.CompanyEntity;

import java.util.List;

public class CompanySelectAdapter extends Base_Adapter {
    public CompanySelectAdapter(Context mContext, List dataList, boolean checkable) {
        super(mContext, dataList, checkable);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so a new one is inflated and
        // its holder is stored as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_company_select, null);
            holder.content = findView(convertView, R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CompanyEntity mRouteEntity = (CompanyEntity) getItem(position);
        // When the item is null, the row's text is left unchanged, so a recycled row keeps the
        // previous item's name.
        if (mRouteEntity != null) {
            holder.content.setText(mRouteEntity.getName());
        }
        return convertView;
    }
    class ViewHolder {
        TextView content;
    }
}
