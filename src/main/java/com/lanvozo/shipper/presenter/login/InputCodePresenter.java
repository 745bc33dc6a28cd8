/*
 * Drives the verification-code login: getLoginCode requests a code for a phone and returns the raw
 * body, and getLogin submits the login and routes the response by status code. Code 401 asks the
 * view to choose a company, 888 reports failure, and any other code, null included, is treated as
 * success with a parsed UserInfoBean. Both requests pass 0 as the last HttpUtils argument.
 */
package com.lanvozo.shipper.presenter.login;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.login.InputCodeView;

public class InputCodePresenter extends BasePresenter<InputCodeView> {
    public void getLoginCode(String phone) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                // Like the other callbacks here, this one checks the view, since it may have
                // detached before the request returns.
                if (mView != null) {
                    mView.onGetCodeSuccess(model);
                }
            }
        }, ApiUrl.LOGIN_CODE, phone, 0);
    }

    public void getLogin(String phone) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                // Logs each response code; the string concatenation turns a null code into the
                // text "null" instead of throwing.
                Log.w("数据登陆返回",""+code);
                // Parsing happens only for codes other than 401 and 888.
                UserInfoBean bean = null;
                // equals is called on the literals, so a null code does not throw here and still
                // allows parsing.
                if (!StringUtils.isEmpty(model) && !"401".equals(code) && !"888".equals(code)) {
                    bean = JSON.parseObject(model, UserInfoBean.class);
                }
                if (code != null && code.equals("401")) {
                    if (mView != null) {
                        mView.onCompanySelect();
                    }
                } else if (code != null && code.equals("888")) {
                    //错误
                    if (mView != null) {
                        mView.onFailed();
                    }
                } else {
                    //正确
                    if (mView != null) {
                        // Reached for a null code and every code other than 401 and 888; bean is
                        // null here when the body was empty.
                        mView.onLoginSuccess(bean);
                    }
                }
            }
        }, ApiUrl.LOGIN_REGISTER, phone, 0);
    }
}
