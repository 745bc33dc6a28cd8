/*
 * Presenter for the auth splash screen. It loads a list of shipper users for the given params and
 * loads the shipper's auth info. Each JSON result is parsed with fastjson and passed to an
 * AuthSplashView when one is set. Neither method depends on the other.
 */
package com.lanvozo.shipper.presenter.splash;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.ShipperUserEntity;
import com.lanvozo.shipper.entity.auth.AuthMsgEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.splash.AuthSplashView;

import java.util.HashMap;
import java.util.List;

public class AuthSplashPresenter extends BasePresenter<AuthSplashView> {

    public void getShipperPhoneSuccess(String params) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                // The parsed list is passed on without checking whether it is empty.
                List<ShipperUserEntity> phoneList = (List<ShipperUserEntity>) JSON.parseArray(result, ShipperUserEntity.class);

                if (null != mView){
                    ((AuthSplashView) mView).onShipperPhoneSuccess(phoneList);
                }
            }
        }, ApiUrl.SHIPPER_PHONE_LIST,params, 0);
    }


    public void getShipperAuthMsgSuccess(){
        // This uses the constructor that takes the URL before the callback and a map in place of a
        // params string. The map passed is empty.
        new HttpUtils(mContext, ApiUrl.SHIPPER_AUTH_MSG_INFO, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                AuthMsgEntity authMsgEntity = JSON.parseObject(result, AuthMsgEntity.class);
                if (null != mView){
                    ((AuthSplashView) mView).onShipperAuthMsgSuccess(authMsgEntity);
                }
            }
        }, new HashMap(), 0);
    }

}
