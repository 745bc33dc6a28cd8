/*
 * Requests cargo-entry data for an InputThingView: the thing list, a weight lookup keyed by
 * volume, claim checks, claim calculation and freight lookup. Four of the five methods hand the
 * raw reply string to the view. Only the freight lookup parses JSON first.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.order.InputFreightEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.order.InputThingView;

public class InputThingPresenter extends BasePresenter<InputThingView> {

    public void getThingList() {
        // The list request takes no input and sends an empty parameter string.
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                if (mView != null) {
                    mView.onOrderSuccess(result);
                }
            }
        }, ApiUrl.GET_THING_LIST, "", 0);
    }

    /**
     * The volume string is sent unchanged, and the reply is passed back raw to onConfigWeight.
     */
    public void getVerWeight(String volume) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                if (mView != null) {
                    mView.onConfigWeight(result);
                }
            }
        }, ApiUrl.GET_WEIGHT_VOLUME, volume, 0);
    }

    public void getVerClaim(String param){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                if (mView != null) {
                    mView.onVertClaim(result);
                }
            }
        }, ApiUrl.GET_VERT_CLAIM, param, 0);
    }

    public void getCalClaim(String param,int type){
        // The caller's type is forwarded as the final constructor argument. An anonymous HttpUtils
        // subclass overrides onErrorMsg, so a failure reaches the view as onCalFailed with the
        // server message, while success goes to onCalClaim.
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                if (mView != null) {
                    mView.onCalClaim(result);
                }
            }
        }, ApiUrl.GET_CAL_CLAIM, param, type) {
            @Override
            public void onErrorMsg(String code, String msg) {
                if (mView != null) {
                    mView.onCalFailed(msg);
                }
            }
        };
    }

    public void getFreightCalculation(String arg, int type) {
        // Type 2 picks GET_ORDER_QD and any other value picks GET_ZP_ORDER_FREIGHT, as in
        // ConfigOrderPresenter. The reply becomes an InputFreightEntity, or null when it is empty.
        String url = type==2? ApiUrl.GET_ORDER_QD:ApiUrl.GET_ZP_ORDER_FREIGHT;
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
}
