/*
 * Shows a driver's empty-vehicle entries (DriverEmptyCarModelList): time window, search status,
 * origin, optional destination, vehicle size and type, and remark. getView reuses a recycled row's
 * tagged ViewHolder. For each item it then sets text and VISIBLE or GONE on every optional part,
 * so recycled rows carry no leftover state.
 */
package com.lanvozo.shipper.adapter.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.DriverDetailEntity;
import com.lanvozo.shipper.util.StringUtils;

import java.util.List;

/**
 * 空车配货
 */
public class RipeCarAdapter extends Base_Adapter {

    public RipeCarAdapter(Context context, List list, boolean isEnd) {
        super(context, list, isEnd);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_list, null);
            holder.txt_time = findView(view, R.id.txt_time);
            holder.find_content = findView(view, R.id.find_content);
            holder.txt_from_address = findView(view, R.id.txt_from_address);
            holder.txt_car_type = findView(view, R.id.txt_car_type);
            holder.txt_to_address = findView(view, R.id.txt_to_address);
            holder.remark = findView(view, R.id.remark);
            holder.remark_lay = findView(view, R.id.remark_lay);
            holder.view_line=findView(view, R.id.view_line);
            holder.to_view_circle=findView(view, R.id.to_view_circle);
            holder.to_view_line=findView(view, R.id.to_view_line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final DriverDetailEntity.DriverEmptyCarModelList data = (DriverDetailEntity.DriverEmptyCarModelList) this.getItem(i);
        if (data != null) {
            holder.txt_time.setText(data.getStartTime()+" - " + data.getEndTime());
            // Status 1 reads "正在找货..."; every other status value reads "历史找货".
            holder.find_content.setText(data.getStatus()==1?"正在找货...":"历史找货");
            // An empty origin city is shown as "--".
            holder.txt_from_address.setText(StringUtils.isEmpty(data.getFromCityStr())?"--":data.getFromCityStr());
            // Only empty-car type 1 shows a destination; the destination text, its circle marker
            // and its connecting line are shown or hidden together.
            if (data.getEmptyCarType()==1){
                holder.txt_to_address.setVisibility(View.VISIBLE);
                holder.to_view_circle.setVisibility(View.VISIBLE);
                holder.to_view_line.setVisibility(View.VISIBLE);
                holder.txt_to_address.setText(StringUtils.isEmpty(data.getToCityStr())?"--":data.getToCityStr());

            }else {
                holder.txt_to_address.setVisibility(View.GONE);
                holder.to_view_circle.setVisibility(View.GONE);
                holder.to_view_line.setVisibility(View.GONE);
            }
            // Length "6.8" with type "厢式" gives "6.8米/厢式". Both appends are gated on the car
            // length being non-empty, so an empty length leaves the text blank even when a type
            // exists.
            String carType="";
            if (!StringUtils.isEmpty(data.getCarLength())){
                carType=data.getCarLength()+"米"+"/";
            }
            if (!StringUtils.isEmpty(data.getCarLength())){
                carType=carType+data.getCarType();
            }
            holder.txt_car_type.setText(carType);
            // The remark layout and view_line are mutually exclusive: an empty remark hides the
            // layout and shows the line, and a non-empty remark does the reverse.
            holder.remark.setText(StringUtils.isEmpty(data.getRemark())?"":data.getRemark());
            holder.remark_lay.setVisibility(StringUtils.isEmpty(data.getRemark())?View.GONE:View.VISIBLE);
            holder.view_line.setVisibility(StringUtils.isEmpty(data.getRemark())?View.VISIBLE:View.GONE);
        }
        return view;
    }

    class ViewHolder {
        TextView txt_time;
        TextView find_content;
        TextView txt_from_address;
        TextView txt_car_type;
        TextView txt_to_address;
        TextView remark;
        RelativeLayout remark_lay;
        View view_line;
        View to_view_circle;
        View to_view_line;
    }

}
