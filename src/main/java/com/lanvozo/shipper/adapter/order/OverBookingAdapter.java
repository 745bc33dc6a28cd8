/*
 * Binds one row per destination of a multi-destination shipment, using
 * ZeroSendOrderEntity.EndAddressList items. Each row shows the address, receiver contact, cargo
 * and value-added summaries, the coupon state, the pickup-fee and subtotal text, and, for order
 * type 3, an arrival-payment line. Money values pass through getDouble for two-place half-up
 * rounding before they are concatenated into labels. The coupon, arrival-payment and
 * pickup-address areas forward taps to OnItemClickLinstener with the row position, leaving any
 * editing to the caller. Rows are recycled, so each field is set in every branch.
 */
package com.lanvozo.shipper.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvozo.shipper.R;
import com.lanvozo.shipper.base.Base_Adapter;
import com.lanvozo.shipper.entity.zero.ZeroSendOrderEntity;
import com.lanvozo.shipper.util.StringUtils;
import com.dorrenor.view.PxLinearLayout;

import java.math.BigDecimal;
import java.util.List;

public class OverBookingAdapter extends Base_Adapter {


    /**
     * May stay null. Each click handler checks it before calling.
     */
    public OnItemClickLinstener onItemClickLinstener;

    public void setOnItemClickLinstener(OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }

    public OverBookingAdapter(Context context, List list, boolean onMore) {
        super(context, list, onMore);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_over_booking, null);
            holder.accretion = findView(convertView, R.id.accretion);
            holder.thing_msg = findView(convertView, R.id.thing_msg);
            holder.address_lay = findView(convertView, R.id.address_lay);
            holder.end_address = findView(convertView, R.id.end_address);
            holder.weight_volume_msg = findView(convertView, R.id.weight_volume_msg);
            holder.appreciation_msg = findView(convertView, R.id.appreciation_msg);
            holder.toContact = findView(convertView, R.id.toContact);
            holder.toContactPhone = findView(convertView, R.id.toContactPhone);
            holder.th_money = findView(convertView, R.id.th_money);
            holder.yg_address = findView(convertView, R.id.yg_address);
            holder.coupon_money = findView(convertView, R.id.coupon_money);
            holder.coupon_money_lay = findView(convertView, R.id.coupon_money_lay);
            holder.yg_address_lay = findView(convertView, R.id.yg_address_lay);
            holder.view_bottom_line = findView(convertView, R.id.view_bottom_line);
            holder.arrive_money_lay = findView(convertView, R.id.arrive_money_lay);
            holder.arrive_money = findView(convertView, R.id.arrive_money);
            holder.yg_address_lay_line = findView(convertView, R.id.yg_address_lay_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZeroSendOrderEntity.EndAddressList endAddressList = (ZeroSendOrderEntity.EndAddressList) getItem(position);

        if (endAddressList != null) {
            holder.end_address.getPaint().setFakeBoldText(true);
            // The %s%s format joins endAddress and toAddress with no separator between them.
            holder.end_address.setText(String.format("%s%s", endAddressList.getEndAddress(), endAddressList.getToAddress()));

            // Pickup method 1 hides the pickup-address row and its divider. Any other value shows
            // both.
            if (endAddressList.getTakeCargoMethod() == 1) {
                holder.yg_address_lay.setVisibility(View.GONE);
                holder.yg_address_lay_line.setVisibility(View.GONE);
            } else {
                holder.yg_address_lay_line.setVisibility(View.VISIBLE);
                holder.yg_address_lay.setVisibility(View.VISIBLE);
            }

            // The first row with an empty toCityId hides the fee text. The order-type check below
            // sets arrive_money_lay again, so for that view only the order type decides the final
            // visibility.
            if ((position == 0 && StringUtils.isEmpty(endAddressList.getToCityId()))) {
                holder.th_money.setVisibility(View.GONE);
                holder.arrive_money_lay.setVisibility(View.GONE);
            }else{
                holder.th_money.setVisibility(View.VISIBLE);
                holder.arrive_money_lay.setVisibility(View.VISIBLE);
            }

            // Only order type 3 shows the arrival-payment line. With arriveMoney above zero, the
            // amount shown is freightTotal plus agencyFee, with the agency fee listed separately.
            // For example, 100.126 + 5 is rounded to 105.13. Otherwise a fixed zero text is shown.
            if (endAddressList.getOrderType() == 3) {    //到付单
                holder.arrive_money_lay.setVisibility(View.VISIBLE);
                if (endAddressList.getArriveMoney() > 0) {
                    holder.arrive_money.setText("到付：" + getDouble(endAddressList.getFreightTotal() + endAddressList.getAgencyFee()) + "，含代理费" + getDouble(endAddressList.getAgencyFee()) + "");
                } else {
                    holder.arrive_money.setText("到付：0，代理费：0");
                }

            } else {
                holder.arrive_money_lay.setVisibility(View.GONE);
            }


            // The pickup address is built as organCity followed by organCityAddress, skipping any
            // empty part. When both are empty, the text is "".
            String address = "";
            if (!StringUtils.isEmpty(endAddressList.getOrganCity())) {
                address = endAddressList.getOrganCity();
            }
            String coupon = "";
            // A coupon counts as applied only when it has a non-empty code. couponType 1 takes an
            // amount suffix on priceDesc, and any other type takes a discount-rate suffix. For
            // example, priceDesc "10" with type 1 and deduction "10" gives "10元(已减免10)". Without a
            // priceDesc, only the deduction text is shown.
            if (endAddressList.getCouponInfo() != null && !StringUtils.isEmpty(endAddressList.getCouponInfo().getCouponCode())) {
                if (!StringUtils.isEmpty(endAddressList.getCouponInfo().getPriceDesc())) {
                    if (endAddressList.getCouponInfo().getCouponType() == 1) {
                        coupon = endAddressList.getCouponInfo().getPriceDesc() + "元";
                    } else {
                        coupon = endAddressList.getCouponInfo().getPriceDesc() + "折";
                    }
                }
                if (!StringUtils.isEmpty(endAddressList.getCouponInfo().getDeductionAmount())) {
                    if (!StringUtils.isEmpty(coupon)) {
                        coupon += "(已减免" + endAddressList.getCouponInfo().getDeductionAmount() + ")";
                    } else {
                        coupon += "已减免" + endAddressList.getCouponInfo().getDeductionAmount();
                    }

                }

                holder.coupon_money.setText(coupon);
            } else if (endAddressList.getCouponInfo() != null && endAddressList.getCouponInfo().getUseACoupon() == 2) {
                holder.coupon_money.setText("不使用优惠券");
            } else {
                holder.coupon_money.setText("暂无可用优惠券");
            }

            // Listeners are set again on each bind so that each captures this row's current
            // position.
            holder.arrive_money_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLinstener != null) {
                        onItemClickLinstener.onUpdateArriveClick(position);
                    }
                }
            });

            holder.coupon_money_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLinstener != null) {
                        onItemClickLinstener.onCouponClick(position);
                    }
                }
            });
            holder.yg_address_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLinstener != null) {
                        onItemClickLinstener.onAddressClick(position);
                    }
                }
            });

            if (!StringUtils.isEmpty(endAddressList.getOrganCityAddress())) {
                address += endAddressList.getOrganCityAddress();
            }
            holder.yg_address.setText(StringUtils.isEmpty(address) ? "" : address);


            // A non-empty weight/volume message is shown in black. Otherwise the placeholder
            // string is shown in the hint color. The appreciation block below sets
            // appreciation_msg's bold state again, so that block decides it.
            if (!StringUtils.isEmpty(endAddressList.getMsgWeightVolume())) {
                holder.appreciation_msg.getPaint().setFakeBoldText(true);
                holder.weight_volume_msg.setText(endAddressList.getMsgWeightVolume());
                holder.weight_volume_msg.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.appreciation_msg.getPaint().setFakeBoldText(false);
                holder.weight_volume_msg.setText(mContext.getResources().getString(R.string.yu_bj_money));
                holder.weight_volume_msg.setTextColor(mContext.getResources().getColor(R.color.address_hint));
            }


            if (!StringUtils.isEmpty(endAddressList.getMsgAppreciation())) {
                // receiptNeed 1 appends the receipt type after a comma. Any other value appends
                // the fixed no-receipt text.
                if (endAddressList.getReceiptNeed() == 1) {
                    holder.appreciation_msg.setText(endAddressList.getMsgAppreciation() + "," + endAddressList.getReceiptType());
                } else {
                    holder.appreciation_msg.setText(endAddressList.getMsgAppreciation() + ",无需回单");
                }
                holder.appreciation_msg.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.appreciation_msg.getPaint().setFakeBoldText(true);
            } else {
                holder.appreciation_msg.setText(mContext.getResources().getString(R.string.yu_bj_money));
                holder.appreciation_msg.getPaint().setFakeBoldText(false);
                holder.appreciation_msg.setTextColor(mContext.getResources().getColor(R.color.address_hint));
            }

            // Cleared explicitly when empty so a recycled row does not keep the previous
            // destination's contact.
            if (!StringUtils.isEmpty(endAddressList.getToContact())) {
                holder.toContact.setText(endAddressList.getToContact());
            } else {
                holder.toContact.setText("");
            }

            if (!StringUtils.isEmpty(endAddressList.getToContactPhone())) {
                holder.toContactPhone.setText(endAddressList.getToContactPhone());
            } else {
                holder.toContactPhone.setText("");
            }


            // Three cases. With a discount, the total pickup fee (freight plus service fee) is
            // shown with the total discount and the subtotal. For example, 20 + 5 with discounts 3
            // + 2 and a subtotal of 120 gives fee 25.0, discounted 5.0, subtotal 120.0. Without a
            // discount but with a pickup freight, the fee and the subtotal are shown. Otherwise
            // only the subtotal is shown.
            if (endAddressList.getDiscountTakeCargoFreight() > 0) {    //单据优惠提货费
                holder.th_money.setText("提货费：" + getDouble((endAddressList.getTakeCargoFreight() + endAddressList.getTakeCargoServiceFreight())) + "(已优惠" +
                        getDouble((endAddressList.getDiscountTakeCargoFreight() + endAddressList.getDiscountTakeCargoServiceFreight())) + ")" +
                        "，小计：" + getDouble(endAddressList.getFreightTotal()));
            } else if (endAddressList.getTakeCargoFreight() > 0) {
                holder.th_money.setText("提货费：" + getDouble((endAddressList.getTakeCargoFreight() + endAddressList.getTakeCargoServiceFreight())) +
                        "，小计：" + getDouble(endAddressList.getFreightTotal()));
            } else {
                holder.th_money.setText("小计：" + getDouble(endAddressList.getFreightTotal()));
            }

            // Only the last row shows the bottom line.
            if (position == list.size() - 1) {
                holder.view_bottom_line.setVisibility(View.VISIBLE);
            } else {
                holder.view_bottom_line.setVisibility(View.GONE);
            }

        } else {

            // For a null item, the money views are hidden and the address and contact texts are
            // cleared. Other views are left as they are.
            holder.th_money.setVisibility(View.GONE);
            holder.arrive_money_lay.setVisibility(View.GONE);
            holder.end_address.setText("");
            holder.toContact.setText("");
            holder.toContactPhone.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        TextView end_address;
        PxLinearLayout accretion, thing_msg, address_lay, coupon_money_lay, yg_address_lay, arrive_money_lay;
        TextView weight_volume_msg, appreciation_msg, toContact, toContactPhone, th_money, yg_address, coupon_money, arrive_money;
        View view_bottom_line, yg_address_lay_line;

    }


    /**
     * new BigDecimal(double) takes the exact binary value, so 2.675, stored just below that value,
     * rounds to 2.67, not 2.68. The result is a double again, so whole amounts print with ".0",
     * such as 105.0.
     */
    private double getDouble(double value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * Each callback receives the row index of the tapped area.
     */
    public interface OnItemClickLinstener {
        void onCouponClick(int position);

        void onUpdateArriveClick(int position);

        void onAddressClick(int position);
    }


}
