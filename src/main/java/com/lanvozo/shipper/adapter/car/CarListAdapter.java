/*
 * Fills one row per nearby car (NearCarEntity) with avatar, name, distance, vehicle size, vehicle
 * type and remark. Each getView call reuses a recycled row's tagged ViewHolder when one exists. It
 * then sets every optional part to VISIBLE or GONE for the current item, so nothing carries over
 * from the item the row showed before.
 */
package com.lanvozo.shipper.adapter.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.NearCarEntity;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.StringUtils;

import java.util.List;

/**
 * 附近车辆列表
 */
public class CarListAdapter extends Base_Adapter {

    public CarListAdapter(Context context, List list, boolean isEnd) {
        super(context, list, isEnd);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and the findView lookups happen once per new row; the holder keeps the results
        // for recycled binds.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_car_list, null);
            holder.view_line = findView(view, R.id.view_line);
            holder.avatar = (ImageView) findView(view, R.id.avatar);
            holder.nickName = (TextView) findView(view, R.id.nickName);
            holder.distance = (TextView) findView(view, R.id.distance);
            holder.carType = (TextView) findView(view, R.id.carType);
            holder.carLength = (TextView) findView(view, R.id.carLength);
            holder.remark_lay = (RelativeLayout) findView(view, R.id.remark_lay);
            holder.remark = (TextView) findView(view, R.id.remark);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only position 0 shows the top divider. The other branch must hide it explicitly, because
        // a row first used at position 0 can be recycled to a later position.
        if (i == 0) {
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.view_line.setVisibility(View.GONE);
        }
        final NearCarEntity data = (NearCarEntity) this.getItem(i);
        if (data != null) {
            GlideUtils.loadCircleImage(mContext,holder.avatar,data.getLogo());
            holder.nickName.setText(data.getRealname());
            // Distance is shown only when strictly positive: 3.5 gives "距离我3.5km", and zero or a
            // negative value hides the field.
            if (data.getDistance()>0){
                holder.distance.setText("距离我"+data.getDistance()+"km");
                holder.distance.setVisibility(View.VISIBLE);
            }else {
                holder.distance.setVisibility(View.GONE);
            }

            // The size text joins two optional parts. Number "A123" with length "9.6" gives
            // "A123/9.6米". Only the number gives "A123/". Only the length gives "9.6米". With
            // neither, the string stays empty and the view is hidden.
            String length="";
            if (!StringUtils.isEmpty(data.getCookedCarNumber())){
                length=data.getCookedCarNumber()+"/";
            }
            if (!StringUtils.isEmpty(data.getCarLength())){
                length=length+data.getCarLength()+"米";
            }
            if (!StringUtils.isEmpty(length)){
                holder.carLength.setVisibility(View.VISIBLE);
                holder.carLength.setText(length);
            }else {
                holder.carLength.setVisibility(View.GONE);
            }
            holder.carType.setText(data.getCarType());
            // An empty remark hides the whole remark layout, not just its text.
            if (StringUtils.isEmpty(data.getRemark())){
                holder.remark_lay.setVisibility(View.GONE);
            }else {
                holder.remark_lay.setVisibility(View.VISIBLE);
                holder.remark.setText(data.getRemark());
            }
        }
        return view;
    }

    class ViewHolder {
        View view_line;
        ImageView avatar;
        TextView carLength;
        TextView nickName;
        TextView distance;
        TextView carType;
        RelativeLayout remark_lay;
        TextView remark;
    }

}
