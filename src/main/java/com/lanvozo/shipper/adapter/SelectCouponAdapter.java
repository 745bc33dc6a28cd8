/*
 * Shows a pickable coupon list behind a leading header row, offsetting positions by one between
 * the list view and the backing list. Each coupon row gets its name, amount, validity dates and
 * usage text, one of two unit labels chosen by coupon type, a description that can carry an area
 * restriction, and white or grey background artwork depending on whether the coupon can be used.
 * Every row inflates the same layout holding both the header text and the coupon content, and
 * getView toggles which part is visible. A click on the rule area expands or collapses the
 * description in place.
 */
package com.lanvozo.shipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.order.CouponEntity;
import com.lanvozo.shipper.util.StringUtils;
import com.dorrenor.view.PxLinearLayout;

import java.util.List;

/**
 * Coupon picker list. Row 0 is a header that shows only the top description; row n shows coupon
 * n - 1 of the list.
 */
public class SelectCouponAdapter extends Base_Adapter {

    public SelectCouponAdapter(Context ctx, List list, boolean differentParage) {
        super(ctx, list, differentParage);
    }

    @Override
    public int getCount() {
        // One extra slot for the header, so an empty coupon list still yields a count of 1 and the
        // header is shown.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Maps a list-view position to the backing list, so position 3 reads coupon index 2.
        // Position 0, the header, would ask for index -1, which is why getView returns before
        // calling this for row 0.
        return super.getItem(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_coupon, null);
            viewHolder.top_desc = (TextView) findView(convertView, R.id.top_desc);

            viewHolder.coupon_name = (TextView) findView(convertView, R.id.coupon_name);
            viewHolder.coupon_money = (TextView) findView(convertView, R.id.coupon_money);
            viewHolder.coupon_time = (TextView) findView(convertView, R.id.coupon_time);
            viewHolder.useDesc = (TextView) findView(convertView, R.id.useDesc);
            viewHolder.useRule = (TextView) findView(convertView, R.id.useRule);
            viewHolder.coupon_yuan = (TextView) findView(convertView, R.id.coupon_yuan);
            viewHolder.coupon_zk = (TextView) findView(convertView, R.id.coupon_zk);
            viewHolder.content = (TextView) findView(convertView, R.id.content);
            viewHolder.useRuleLay = (PxLinearLayout) findView(convertView, R.id.useRuleLay);
            viewHolder.select_coupon = (ImageView) findView(convertView, R.id.select_coupon);
            viewHolder.bottom_lay = (PxLinearLayout) findView(convertView, R.id.bottom_lay);
            viewHolder.top_lay = (PxLinearLayout) findView(convertView, R.id.top_lay);
            viewHolder.center_image = (ImageView) findView(convertView, R.id.center_image);
            viewHolder.coupon_down = (ImageView) findView(convertView, R.id.coupon_down);

            viewHolder.content_lay = (PxLinearLayout) findView(convertView, R.id.content_lay);
            viewHolder.view_bottom_line = findView(convertView, R.id.view_bottom_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Header row: shows only top_desc and returns before any coupon binding. Both branches set
        // all three visibilities because a recycled view may have been either kind of row.
        if (position == 0) {
            viewHolder.top_desc.setVisibility(View.VISIBLE);
            viewHolder.content_lay.setVisibility(View.GONE);
            viewHolder.view_bottom_line.setVisibility(View.GONE);

            return convertView;
        } else {
            viewHolder.top_desc.setVisibility(View.GONE);
            viewHolder.view_bottom_line.setVisibility(View.VISIBLE);
            viewHolder.content_lay.setVisibility(View.VISIBLE);
        }
        CouponEntity coupon = (CouponEntity) getItem(position);
        // A null coupon returns the row with its content visible but its fields as last bound.
        if (null == coupon) return convertView;
        // The check mark shows only for coupons flagged as selected.
        viewHolder.select_coupon.setVisibility(coupon.isSelect() ? View.VISIBLE : View.GONE);
        viewHolder.coupon_name.setText(StringUtils.isEmpty(coupon.getGiftPackageName()) ? "" : coupon.getGiftPackageName());

        // Type 1 shows coupon_yuan, and every other type shows coupon_zk instead, so exactly one
        // of the two labels is visible.
        if (coupon.getCouponType() == 1) {
            viewHolder.coupon_yuan.setVisibility(View.VISIBLE);
            viewHolder.coupon_zk.setVisibility(View.GONE);
        } else {
            viewHolder.coupon_yuan.setVisibility(View.GONE);
            viewHolder.coupon_zk.setVisibility(View.VISIBLE);

        }

        // An empty price description is displayed as "0".
        viewHolder.coupon_money.setText(StringUtils.isEmpty(coupon.getPriceDesc()) ? "0" : coupon.getPriceDesc());
        String description = coupon.getDescription();
        // Any choosePickUp value other than 1 marks the coupon as area-limited; only 1 is
        // unrestricted. When an area list is present, the loop appends a newline, a fixed label
        // and every area name joined with no separator, so areas "A" and "B" give description +
        // newline + label + "AB". A null list leaves the description unchanged while the rule text
        // still says limited.
        if (coupon.getChoosePickUp() != 1) {
            if (coupon.getPickUpAreaList() != null) {
                description += "\n地区限制：";
                for (int i = 0; i < coupon.getPickUpAreaList().size(); i++) {
                    description += coupon.getPickUpAreaList().get(i);
                }
            }
            viewHolder.useRule.setText("限区域");
        } else {
            viewHolder.useRule.setText("不限区域");

        }
        viewHolder.content.setText(StringUtils.isEmpty(description) ? "" : description);
        // The start and end date strings are joined as given, around a fixed prefix and separator.
        viewHolder.coupon_time.setText("有效期" + coupon.getStartDateStr() + " 至 " + coupon.getEndDateStr());
        viewHolder.useDesc.setText(StringUtils.isEmpty(coupon.getUseDesc()) ? "" : coupon.getUseDesc());
        // Usable coupons get white artwork on the top, bottom and centre pieces, and unusable ones
        // get the grey set. Both branches set all three pieces so a recycled row never mixes the
        // two looks.
        if (coupon.isCanUse()) {
            viewHolder.top_lay.setBackgroundResource(R.drawable.white_top_coupon_ground);
            viewHolder.bottom_lay.setBackgroundResource(R.drawable.white_bot_coupon_ground);
            viewHolder.center_image.setBackgroundResource(R.mipmap.white_conpon_cente);
        } else {
            viewHolder.top_lay.setBackgroundResource(R.drawable.grey_top_coupon_ground);
            viewHolder.bottom_lay.setBackgroundResource(R.drawable.grey_bot_coupon_ground);
            viewHolder.center_image.setBackgroundResource(R.mipmap.grey_conpon_cente);
        }


        // A new listener is set on every bind so that it captures this bind's ViewHolder. A click
        // toggles the description open (arrow at 0 degrees) or closed (arrow turned 180 degrees)
        // without changing the coupon or notifying the adapter.
        viewHolder.useRuleLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.content.getVisibility() == View.GONE) {
                    viewHolder.content.setVisibility(View.VISIBLE);
                    viewHolder.coupon_down.setRotation(0);
                } else {
                    viewHolder.content.setVisibility(View.GONE);
                    viewHolder.coupon_down.setRotation(180);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView top_desc;
        TextView coupon_name;
        TextView coupon_money;
        TextView coupon_time;

        TextView useDesc;
        TextView useRule;
        TextView coupon_yuan;
        TextView coupon_zk;

        TextView content;

        PxLinearLayout useRuleLay;
        ImageView select_coupon;
        PxLinearLayout bottom_lay;
        PxLinearLayout top_lay;
        ImageView center_image;

        ImageView coupon_down;
        PxLinearLayout content_lay;
        View view_bottom_line;
    }
}
