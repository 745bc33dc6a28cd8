/*
 * Sends a price-calculation request with the caller's parameter string and returns the reply to
 * the view parsed as a PriceCalculateEntity.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.order.PriceCalculateEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.order.PriceCalculateView;

public class PriceCalculatePresenter extends BasePresenter<PriceCalculateView> {
    private String url = null;
    private int mCityType;

    public void getSubmitPrice(String param) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                // The reply is parsed before the view is checked and without an empty-string
                // check, so the view gets whatever parseObject returns for it.
                PriceCalculateEntity entity = JSON.parseObject(result, PriceCalculateEntity.class);
                if (mView != null) {
                    mView.onCalculationPriceSuccess(entity);
                }
            }

        }, ApiUrl.PRICE_CALCULATE, param, 0);

    }
}
