/*
 * Fetches the coupons for a given coupon code and shows them through SelectCouponView as a list
 * parsed from the JSON reply.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.order.CouponEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.order.SelectCouponView;

import java.util.List;

public class SelectCouponPresenter extends BasePresenter<SelectCouponView> {

    public void getCouponAll(String couponCode) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                List<CouponEntity> couponBeanList = JSON.parseArray(result, CouponEntity.class);
                // The view is called only when a list was parsed. A null list means no callback at
                // all, while an empty list is still delivered.
                if (mView != null&&couponBeanList!=null) {
                    mView.onSelectCouponList(couponBeanList);
                }
            }
        }, ApiUrl.GET_COUPON_SELECT, couponCode, 0);

    }
}
