/*
 * Fetches the list of extra services for an order. It sends the caller's map as request parameters
 * and returns the reply parsed as a JSON array of OtherServiceEntity.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.order.OtherServiceEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.order.OtherServiceView;

import java.util.HashMap;
import java.util.List;

public class OtherServicePresenter extends BasePresenter<OtherServiceView> {

    public void getOtherServiceList(HashMap<String, String> orderCodeMap) {
        new HttpUtils(mContext, ApiUrl.GET_OTHER_SERVICE, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                // The reply is parsed directly, with no empty-string check before it, and the
                // resulting list goes to the view whatever it holds.
                List<OtherServiceEntity> otherServiceEntityList = JSON.parseArray(result, OtherServiceEntity.class);
                if (mView != null) {
                    mView.onSelectServiceList(otherServiceEntityList);
                }
            }
        }, orderCodeMap, 0);
    }

}
