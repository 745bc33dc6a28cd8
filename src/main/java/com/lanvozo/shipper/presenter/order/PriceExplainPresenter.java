/*
 * Loads the pickup price explanation for an order. It sends the caller's map as parameters and
 * hands the reply, parsed as one PriceExplainEntity, to onGetImage.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.order.PriceExplainEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.order.PriceExplainView;

import java.util.HashMap;

public class PriceExplainPresenter extends BasePresenter<PriceExplainView> {

    public void getImage(HashMap<String, String> orderCodeMap) {
        new HttpUtils(mContext, ApiUrl.GET_ZERO_PICK_UP, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                // Parsing runs even when no view is attached, in which case the result is dropped.
                // There is no empty-reply check.
                PriceExplainEntity priceExplainEntity = JSON.parseObject(result, PriceExplainEntity.class);
                if (mView != null) {
                    mView.onGetImage(priceExplainEntity);
                }
            }
        }, orderCodeMap, 0);
    }
}
