/*
 * Sends two requests for the freight screen and passes the parsed results to the attached view.
 * Each call creates its own HttpUtils with an anonymous HttpModel callback. The callback parses
 * the result with fastjson and calls the view only when mView is not null.
 */
package com.lanvozo.shipper.entity.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.order.InputFreightView;

import java.util.HashMap;

public class InputFreightPresenter extends BasePresenter<InputFreightView> {

    /**
     * json goes to HttpUtils with the chosen URL; any orderType other than 2, such as 0 or 1, goes
     * to GET_ZP_ORDER_FREIGHT.
     */
    public void getFreightCalculation(String json, int orderType) {

        // order type 2 uses the QD freight endpoint
        String url = orderType == 2 ? ApiUrl.GET_ORDER_QD
                : ApiUrl.GET_ZP_ORDER_FREIGHT;

        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String errorMsg) {
                // A null or empty result leaves this null, and the view still receives that null.
                InputFreightEntity mFreight = null;
                if(!StringUtils.isEmpty(result)){
                    mFreight = JSON.parseObject(result, InputFreightEntity.class);
                }
                if(mView!=null){
                    mView.onSearchFreightSuccess(mFreight);
                }
            }
        }, url, json, 0);
    }

    /**
     * params goes to the SHIPPER_BIG_DAY request, and the parsed MaxFilterEntity is passed on to
     * the view as it is.
     */
    public void getMaxPromiseDay(HashMap<String,String> params){
        new HttpUtils(mContext, ApiUrl.SHIPPER_BIG_DAY, new HttpModel() {
            @Override
            public void onResult(String result, String errorMsg) {
                MaxFilterEntity mEntity = JSON.parseObject(result, MaxFilterEntity.class);
                if(mView!=null){
                    mView.onMaxDatSuccess(mEntity);
                }
            }
        },params,0);
    }
}
