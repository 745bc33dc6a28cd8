/*
 * Fetches driver configuration and submits a driver choice, each through an HttpUtils request
 * whose callback hands the result to the attached ConfigDriverView. getConfigDriver parses the
 * response body into a ConfigDriverEntity, while getPutDriver passes the raw body through
 * unchanged. Both send the given data with 1 as the last HttpUtils argument.
 */
package com.lanvozo.shipper.presenter.driver;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.driver.ConfigDriverEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.driver.ConfigDriverView;

public class ConfigDriverPresenter extends BasePresenter<ConfigDriverView> {
    public void getConfigDriver(String data){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                // bean stays null when the body is null or empty, so the view receives null
                // instead of a parse attempt on nothing.
                ConfigDriverEntity bean = null;
                if (!StringUtils.isEmpty(model)){
                    bean = JSON.parseObject(model,ConfigDriverEntity.class);
                }
                // If the view has detached by the time the response arrives, the result is
                // dropped.
                if (mView != null){
                    mView.OnConfigDriverSuccess(bean);
                }
            }
        },ApiUrl.GET_ORDER_CAR,data,1);
    }
    public void getPutDriver(String data){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                if (mView != null){
                    mView.OnPutDriverSuccess(model);
                }
            }
        },ApiUrl.GET_PUT_DRIVER,data,1);
    }

}
