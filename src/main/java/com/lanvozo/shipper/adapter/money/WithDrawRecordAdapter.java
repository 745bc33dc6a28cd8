/*
 * Lists withdrawal records, each row showing the bank name, the amount after a yuan sign, the
 * application time and a review status label. Rows reuse a cached ViewHolder, and view_line is
 * visible only in the first row.
 */
package com.lanvozo.shipper.adapter.money;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.money.DrawListEntity;
import com.lanvozo.shipper.util.StringUtils;

import java.util.List;

/**
 * Description: 提现记录 adapter
 */

public class WithDrawRecordAdapter extends Base_Adapter {
    public WithDrawRecordAdapter(Context mContext, List dataList, boolean checkable) {
        super(mContext, dataList, checkable);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_with_record, null);
            holder.view_line = findView(convertView, R.id.view_line);
            holder.txt_title = findView(convertView, R.id.txt_title);
            holder.draw_money = findView(convertView, R.id.draw_money);
            holder.txt_time = findView(convertView, R.id.txt_time);
            holder.draw_status = findView(convertView, R.id.draw_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set on both branches because a recycled row can move between position 0
        // and later positions.
        if (position == 0) {
            holder.view_line.setVisibility(View.VISIBLE);
        } else {
            holder.view_line.setVisibility(View.GONE);
        }

        // When the item is null, the row keeps its recycled texts, but its line visibility has
        // already been set above.
        DrawListEntity mRouteEntity = (DrawListEntity) getItem(position);
        if (mRouteEntity != null) {
            // Empty fields show as blank text; an empty amount still shows "¥ " on its own.
            holder.txt_title.setText(StringUtils.isEmpty(mRouteEntity.getBankName()) ? "" : mRouteEntity.getBankName());
            holder.draw_money.setText("¥ " +(StringUtils.isEmpty(mRouteEntity.getMoney())?"":mRouteEntity.getMoney()));
            holder.txt_time.setText(StringUtils.isEmpty(mRouteEntity.getApplyTime())?"":mRouteEntity.getApplyTime());

            // crashState maps 0 to pending review, 1 to rejected, 2 to bank processing and 3 to
            // approved. Every other value, negatives included, shows review failed.
            if(mRouteEntity.getCrashState()==0){
                holder.draw_status.setText("待审核");
            }else if(mRouteEntity.getCrashState()==1){
                holder.draw_status.setText("审核拒绝");
            }else if(mRouteEntity.getCrashState()==2){
                holder.draw_status.setText("银行处理中");
            }else if(mRouteEntity.getCrashState()==3){
                holder.draw_status.setText("审核成功");
            }else{
                holder.draw_status.setText("审核失败");
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView draw_money, txt_time,txt_title,draw_status;
        View view_line;
    }
}
