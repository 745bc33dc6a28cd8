/*
 * Shows search results as rows of SearchCityBean, with the name on the first text and the address
 * joined with addressdec on the second. Recycled rows are reused through a ViewHolder kept in the
 * view's tag.
 */
package com.lanvozo.shipper.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.search.SearchCityBean;

import java.util.List;

public class SearchAddressAdapter extends Base_Adapter {

    public SearchAddressAdapter(Context context,List list,boolean isDataChange){
        super(context,list,isDataChange);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            holder = new ViewHolder();
            // Inflated without a parent, so layout parameters declared on the item's root element
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_address,null);
            holder.address = (TextView) findView(convertView,R.id.address);
            holder.addressdec = (TextView) findView(convertView,R.id.addressdec);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        SearchCityBean searchCityBean = (SearchCityBean) getItem(position);
        // A null item leaves the recycled row's previous texts in place.
        if(null != searchCityBean){
            holder.addressdec.setText(searchCityBean.getAddress()+searchCityBean.getAddressdec());
            holder.address.setText(searchCityBean.getName());
        }
        return convertView;
    }

    class ViewHolder{
        TextView address;
        TextView addressdec;
    }

}
