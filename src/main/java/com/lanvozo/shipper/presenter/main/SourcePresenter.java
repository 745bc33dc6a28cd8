/*
 * Serves the cargo-source screen: menu permissions, user info, a user validity check and receipt
 * confirmation. Permissions and user info use HttpUtils callbacks parsed with fastjson. Validity
 * and confirmation use RxJava chains from NetManager's ApiService, registered with addSubscribe so
 * BasePresenter holds their disposables. mView is the only route results take.
 */
package com.lanvozo.shipper.presenter.main;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.common.ApiService;
import com.lanvozo.shipper.entity.PermissionEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.NetManager;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.http.model.NetTransformer;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.main.SourceView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class SourcePresenter extends BasePresenter<SourceView> {
    /**
     * Holds the Disposable from the most recent uservalild call. It is replaced on each call,
     * while every earlier one stays registered through addSubscribe.
     */
    public Disposable subscribe;

    /**
     * The view is always called, with null unless the response contains "menuPermission", in which
     * case only that nested array is parsed.
     */
    public void getPermision() {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String msg) {
                List<PermissionEntity> listBeans=null;
                if (!StringUtils.isEmpty(result) && result.contains("menuPermission")) {
                    String json = JSON.parseObject(result).getString("menuPermission");
                    listBeans=JSON.parseArray(json,PermissionEntity.class);
                }
                if (mView != null) {
                    mView.onPermisionSuccess(listBeans);
                }
            }
        }, ApiUrl.GET_USER_PREMISION, "", 1);
    }

    /**
     * The view is skipped entirely when the response is empty or parses to null.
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
     * The error lambda is empty, so a failed validity check produces no view callback. Only a
     * success reaches onUservalidSuccess.
     */
    public void uservalild(){
        subscribe = NetManager.getService(ApiService.class).uservalid()
                .compose(NetTransformer.handl())
                .compose(NetTransformer.handlio())
                .subscribe(entity -> mView.onUservalidSuccess(entity), e -> {

                });
    addSubscribe(subscribe);
    }


    /**
     * Composes handlio before handl, the reverse of the other chains here. Success carries no
     * payload to the view, while failure passes the throwable to onReceiveConfirmFail.
     */
    public void receiveConfirm(String id) {
        addSubscribe(NetManager.getService(ApiService.class).receiveConfirm(id)
                .compose(NetTransformer.handlio())
                .compose(NetTransformer.handl())
                .subscribe(o -> {
                    mView.onReceiveConfirmSuccess();
                }, e -> {
                    mView.onReceiveConfirmFail(e);
                }));
    }
}
