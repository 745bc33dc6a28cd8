/*
 * Lists pickup centers with name, address and distance, and marks selected ones with a check icon.
 * Each row's navigation button opens a bottom sheet for choosing a map app for that center's
 * address. getView binds each PickUpCenterList item and wires the button to showPop. showPop
 * builds a new BottomView on every call and stores it in the bottomView field, which the sheet's
 * listeners read when they dismiss it.
 */
package com.lanvozo.shipper.adapter.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.order.ZeroOrderFreightListEntity;
import com.lanvozo.shipper.utils.NavigationUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.tandong.bottomview.view.BottomView;

import java.util.List;

/**
 * 提货中心地址列表
 */
public class PickUpCenterAddressAdapter extends Base_Adapter {

    /**
     * Holds the most recently built sheet. Each showPop call replaces it, and the listeners read
     * this field at click time rather than a local copy.
     */
    private BottomView bottomView;

    public PickUpCenterAddressAdapter(Context context, List list, boolean isEnd) {
        super(context, list, isEnd);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_pick_center, null);
            holder.address = (TextView) findView(view, R.id.address);
            holder.pickCenterName = (TextView) findView(view, R.id.pickCenterName);
            holder.distance = (TextView) findView(view, R.id.distance);
            holder.pickSelect = (ImageView) findView(view, R.id.pickSelect);
            holder.navi_lay = (LinearLayout) findView(view, R.id.navi_lay);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ZeroOrderFreightListEntity.Content.PickUpCenterList data = (ZeroOrderFreightListEntity.Content.PickUpCenterList) this.getItem(i);
        if (data != null) {
            // An empty distance is shown as "距离约0Km"; otherwise a value such as "2.3" gives
            // "距离约2.3Km".
            if (!StringUtils.isEmpty(data.getDistanceKm())) {
                holder.distance.setText("距离约" + data.getDistanceKm() + "Km");
            } else {
                holder.distance.setText("距离约0Km");
            }
            // The listener is set again on every bind, so a recycled row's button uses the address
            // of the item now at this position, captured through the final data variable.
            holder.navi_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPop(mContext, data.getSelfSendAddress());
                }
            });
            // The check icon's visibility follows the selection flag, and its image resource is
            // reassigned on every bind whatever the state.
            if (data.isSelect()) {
                holder.pickSelect.setVisibility(View.VISIBLE);
            } else {
                holder.pickSelect.setVisibility(View.GONE);
            }
            holder.pickSelect.setImageResource(R.mipmap.over_gou);
            // Empty names and addresses are shown as blank text rather than left unset, so a
            // recycled row never displays the previous item's values.
            holder.pickCenterName.setText(!StringUtils.isEmpty(data.getName()) ? data.getName() : "");
            holder.address.setText(!StringUtils.isEmpty(data.getSelfSendAddress()) ? data.getSelfSendAddress() : "");

        }
        return view;
    }

    /**
     * 地址导航
     */
    private void showPop(final Context mContext, final String address) {
        // The sheet uses the item_select layout with three text buttons; the first two are
        // relabelled as the Gaode and Baidu map choices.
        bottomView = new BottomView(mContext, R.style.BottomViewTheme_Defalut, R.layout.item_select);
        bottomView.setAnimation(R.style.myStyle);
        bottomView.dismissBottomView();
        bottomView.showBottomView(false);
        TextView txt_f = (TextView) bottomView.getView().findViewById(R.id.txt_f);
        TextView txt_s = (TextView) bottomView.getView().findViewById(R.id.txt_s);
        TextView txt_exit = (TextView) bottomView.getView().findViewById(R.id.txt_exit);
        txt_f.setText("高德地图");
        txt_s.setText("百度地图");
        // Each map choice hands the address to the matching NavigationUtils method, then closes
        // the sheet; the exit button only closes it.
        txt_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.startGaodeMap(mContext, address);
                bottomView.dismissBottomView();
            }
        });
        txt_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.startBaiduMap(mContext,address);
                bottomView.dismissBottomView();
            }
        });
        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomView.dismissBottomView();
            }
        });
    }

    class ViewHolder {
        TextView address;
        TextView pickCenterName;
        TextView distance;
        ImageView pickSelect;
        LinearLayout navi_lay;
    }

}
