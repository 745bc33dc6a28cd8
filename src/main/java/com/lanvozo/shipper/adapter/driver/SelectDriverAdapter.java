/*
 * Renders driver rows for picking drivers or familiar vehicles: name, plate, avatar, account
 * state, online flag and a combined car description. Clicks on the phone icon and on the
 * familiar-car button are not handled here. They are passed on by position to the
 * OnClickPhoneLinstener that the host registers through setOnClickPhoneLinstener. The
 * mTypePosition given at construction decides whether the familiar-car button is shown, and only
 * the value 3 makes it visible.
 */
package com.lanvozo.shipper.adapter.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.driver.SelectDriverEntity;
import com.lanvozo.shipper.util.GlideUtils;
import com.lanvozo.shipper.util.StringUtils;

import java.util.List;

/**
 * 选择司机、熟车辆
 */

public class SelectDriverAdapter extends Base_Adapter {
     /**
      * Fixed for the adapter's lifetime; getView compares it against 3 to decide the familiar-car
      * button's visibility.
      */
     private int mTypePosition;
    public SelectDriverAdapter(Context mContext, List dataList, boolean checkable,int mTypePosition) {
        super(mContext, dataList, checkable);
        this.mTypePosition=mTypePosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing parent with attachToRoot false applies the root's layout parameters while
            // leaving attachment to the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_driver, parent,false);
            holder.bottom_view=findView(convertView,R.id.bottom_view);
            holder.name = findView(convertView, R.id.name);
            holder.car_type = findView(convertView, R.id.car_type);
            holder.driverState = findView(convertView, R.id.driverState);
            holder.car_all_type = findView(convertView, R.id.car_all_type);
            holder.avatar = findView(convertView, R.id.avatar);
            holder.online = findView(convertView, R.id.online);
            holder.phone = findView(convertView, R.id.phone);
            holder.delete_ripe_car = findView(convertView, R.id.delete_ripe_car);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectDriverEntity mRouteEntity = (SelectDriverEntity) getItem(position);
        if (mRouteEntity != null) {
            holder.name.setText(mRouteEntity.getRealname());
            holder.car_type.setText(mRouteEntity.getCarNumber());
            GlideUtils.loadCircleImage(mContext, holder.avatar, mRouteEntity.getLogo());
            // Maps driverState to a label: 1 is in use, 0 or 3 is not real-name verified, and 2 is
            // disabled. Any other value sets no text, so a recycled row keeps its old label.
            if (mRouteEntity.getDriverState() == 1) {
                holder.driverState.setText("使用中");
            } else if (mRouteEntity.getDriverState() == 0 || mRouteEntity.getDriverState() == 3) {
                holder.driverState.setText("未实名");
            } else if (mRouteEntity.getDriverState() == 2) {
                holder.driverState.setText("已禁用");
            }

            if (mRouteEntity.getOnline() == 1) {
                holder.online.setText("在线");
            } else {
                holder.online.setText("离线");
            }

            // Built only from the non-empty parts. For example, length 9.6, type T and load 30
            // give "9.6米/T/30吨", while a type alone ends with a trailing slash.
            String carInfo = "";
            if (!StringUtils.isEmpty(mRouteEntity.getCarLength())) {
                carInfo = mRouteEntity.getCarLength() + "米/";
            }
            if (!StringUtils.isEmpty(mRouteEntity.getCarType())) {
                carInfo = carInfo + mRouteEntity.getCarType() + "/";
            }
            if (!StringUtils.isEmpty(mRouteEntity.getCarLoad())) {
                carInfo = carInfo + mRouteEntity.getCarLoad() + "吨";
            }

            //是否显示 删除熟车或者添加熟车按钮       delete_ripe_car=TextView

            holder.delete_ripe_car.setText("删除熟车");
            // The button defaults to deleting the familiar car. This listener is set on every bind
            // so that a recycled row does not keep an add action from a previous item.
            holder.delete_ripe_car.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (onClickPhoneLinstener != null) {
                        onClickPhoneLinstener.onDeleteRipeCar(position);
                    }

                }
            });

            // Only mTypePosition 3 shows the button. In that case acquaint 0 switches it to adding
            // a familiar car, and any other acquaint keeps delete. Other types hide the button but
            // keep its space with INVISIBLE.
            int visibilityState=View.INVISIBLE;
            if (mRouteEntity.getAcquaint()==0) {
                if(mTypePosition==3){
                    visibilityState=View.VISIBLE;
                    holder.delete_ripe_car.setText("添加熟车");
                    holder.delete_ripe_car.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            onClickPhoneLinstener.onAdd(position);
                        }
                    });
                }else{
                    visibilityState=View.INVISIBLE;
                }

            } else {
                if(mTypePosition==3){
                    visibilityState=View.VISIBLE;
                }else{
                    visibilityState=View.INVISIBLE;
                }
            }
            holder.delete_ripe_car.setVisibility(visibilityState);
            // The callback receives the adapter position, so the host looks up the driver in its
            // own list.
            holder.phone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (onClickPhoneLinstener != null) {
                        onClickPhoneLinstener.onPhoneClick(position);
                    }
                }
            });
            holder.car_all_type.setText(carInfo);
            // Empty car info hides the text but keeps its layout space.
            if (StringUtils.isEmpty(carInfo)) {
                holder.car_all_type.setVisibility(View.INVISIBLE);
            } else {
                holder.car_all_type.setVisibility(View.VISIBLE);
            }

        }
        return convertView;
    }

    public void setOnClickPhoneLinstener(OnClickPhoneLinstener onClickPhoneLinstener) {
        this.onClickPhoneLinstener = onClickPhoneLinstener;
    }

    public OnClickPhoneLinstener onClickPhoneLinstener;

    /**
     * Host callbacks, each given the row position: the phone was tapped, delete the familiar car,
     * or add a familiar car.
     */
    public interface OnClickPhoneLinstener {
        void onPhoneClick(int position);
        void onDeleteRipeCar(int position);
        void onAdd(int position);
    }

    class ViewHolder {
        TextView name, car_type, driverState, online, car_all_type;
        ImageView avatar, phone;
        TextView delete_ripe_car;
        View bottom_view;
    }

}
