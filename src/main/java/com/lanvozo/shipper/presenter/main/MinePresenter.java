/*
 * Gathers the data shown on the "mine" screen: user info, menu permissions, a savings figure and
 * an activity code. Each public method starts one independent HttpUtils request, so they can be
 * called in any order. Each request's HttpModel callback parses the response with fastjson and
 * passes the entity to mView. The only state shared is mContext and mView from BasePresenter, and
 * every callback checks mView for null, so a result that arrives with no view attached is dropped.
 */
package com.lanvozo.shipper.presenter.main;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.ActivityCodeEntity;
import com.lanvozo.shipper.entity.ActivitySaveMoney;
import com.lanvozo.shipper.entity.PermissionEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.main.MineView;

import java.util.HashMap;
import java.util.List;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * Sends an empty parameter map. If the response is empty, or parsing yields no bean, the view
     * is never notified, so a failed load leaves the screen's previous data in place.
     */
    public void getUserInfo() {
        new HttpUtils(mContext, ApiUrl.GET_USERINFO, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                UserInfoBean userInfoBean = null;
                if (!StringUtils.isEmpty(result)) {
                    userInfoBean = JSON.parseObject(result, UserInfoBean.class);
                }
                if (mView != null && userInfoBean != null) {
                    mView.onGetUserInfoSuccess(userInfoBean);
                }
            }
        }, new HashMap<String, String>(), 1);
    }
    /**
     * The view is always called, with null when the response is empty or lacks the text
     * "menuPermission". For a body like {"menuPermission":[...]}, only that nested array is parsed
     * into PermissionEntity items.
     */
    public void getPermision() {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                List<PermissionEntity> listBeans=null;
                if (!StringUtils.isEmpty(result) && result.contains("menuPermission")) {
                    String json = JSON.parseObject(result).getString("menuPermission");
                    listBeans=JSON.parseArray(json, PermissionEntity.class);
                }
                if (mView != null) {
                    mView.onPermisionSuccess(listBeans);
                }
            }
        }, ApiUrl.GET_USER_PREMISION, "", 1);
    }

    /**
     * params is passed through as an already built string body. The parsed entity goes to the view
     * without an emptiness check, unlike the user-info path.
     */
    public void getSaveMoney(String params) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                ActivitySaveMoney money = null;
                money=JSON.parseObject(result,ActivitySaveMoney.class);
                if (mView != null) {
                    mView.onOnSaveMoneySuccess(money);
                }
            }
        }, ApiUrl.GET_SAVE_MONEY, params, 1);
    }

    /**
     * Sends an empty body and passes the final flag as 0, where the permission and savings
     * requests pass 1.
     */
    public void getActivityCode() {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                ActivityCodeEntity entity = null;
                entity=JSON.parseObject(result,ActivityCodeEntity.class);
                if (mView != null) {
                    mView.onOnActivityCodeSuccess(entity);
                }
            }
        }, ApiUrl.GET_ACTIVITY_CODE, "", 0);
    }


}
