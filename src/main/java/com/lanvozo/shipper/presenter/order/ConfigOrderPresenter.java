/*
 * Issues the order-configuration requests for an OrderView: order config, freight calculation,
 * freight lookup by type and same-city pricing. Every reply except the order-config one is parsed
 * from JSON, and an empty reply is sent on as null.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.CitySourceEntity;
import com.lanvozo.shipper.entity.order.CalculationFreightEntity;
import com.lanvozo.shipper.entity.order.InputFreightEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.order.OrderView;

public class ConfigOrderPresenter extends BasePresenter<OrderView> {
    public void getConfigOrder(String arg) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                // The order-config reply goes to the view as the raw string, unparsed, so the view
                // does its own parsing and receives empty strings as they are.
                if (mView != null) {
                    mView.onConfigOrder(result);
                }
            }
        }, ApiUrl.GET_ORDER, arg, 0);
    }

    public void getCalculationFreight(String arg) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                CalculationFreightEntity calculationFreightEntity = null;
                if (!StringUtils.isEmpty(result)) {
                    calculationFreightEntity = JSON.parseObject(result, CalculationFreightEntity.class);
                }
                if (mView != null) {
                    mView.onCalculationFreight(calculationFreightEntity);
                }
            }
        }, ApiUrl.GET_ORDER_Z_FREIGHT, arg, 0);
    }

    public void getFreightCalculation(String arg, int type) {
        // Type 2 selects GET_ORDER_QD, and every other type, such as 1 or 3, falls back to
        // GET_ZP_ORDER_FREIGHT. Both replies are parsed as InputFreightEntity.
        String url = type==2?ApiUrl.GET_ORDER_QD:ApiUrl.GET_ZP_ORDER_FREIGHT;
        // This request passes 1 as the final argument, where the other methods in this class pass
        // 0.
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                InputFreightEntity inputFreightEntity = null;
                if (!StringUtils.isEmpty(result)) {
                    inputFreightEntity = JSON.parseObject(result, InputFreightEntity.class);
                }
                if (mView != null) {
                    mView.onSearchFreightSuccess(inputFreightEntity);
                }
            }
        }, url, arg, 1);
    }

    //获取同城 城市
    public void getSameCityPrice(String arg) {
        // Makes the same request with the same parsing as the same-city call in
        // CitySourcePresenter, but delivers the result through OrderView.
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                CitySourceEntity sameCityEntity = null;
                if (!StringUtils.isEmpty(result)) {
                    sameCityEntity = JSON.parseObject(result, CitySourceEntity.class);
                }
                if (mView != null) {
                    mView.onOrderCityData(sameCityEntity);
                }
            }
        }, ApiUrl.GET_CITY_CAR, arg, 0);
    }
}
