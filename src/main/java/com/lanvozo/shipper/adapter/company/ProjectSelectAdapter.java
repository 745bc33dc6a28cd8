/*
 * Fills a selection list with ProjectEntity items and writes each project's item name into one
 * text view. It follows the same recycling pattern as the company list: it inflates
 * item_project_select on first use, keeps the TextView in a ViewHolder tag, and on reuse only
 * rebinds the text.
 */
package com.lanvozo.shipper.adapter.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.company.ProjectEntity;

import java.util.List;

/**
 * 项目适配器
 */

public class ProjectSelectAdapter extends Base_Adapter {

    public ProjectSelectAdapter(Context mContext, List dataList, boolean checkable) {
        super(mContext, dataList, checkable);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_project_select, null);
            holder.projectName = findView(convertView, R.id.projectName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProjectEntity mRouteEntity = (ProjectEntity) getItem(position);
        // When there is no item, the recycled row keeps the project name it showed before.
        if (mRouteEntity != null) {
            holder.projectName.setText(mRouteEntity.getItemName());
        }
        return convertView;
    }
    class ViewHolder {
        TextView projectName;
    }
}
