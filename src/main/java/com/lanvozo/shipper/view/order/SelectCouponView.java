/*
 * Single callback that receives the coupon list to choose from.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.entity.order.CouponEntity;

import java.util.List;

public interface SelectCouponView {
    void onSelectCouponList(List<CouponEntity> couponEntities);
}
