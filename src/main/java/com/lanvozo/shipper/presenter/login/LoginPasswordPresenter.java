/*
 * Backs a password login screen: requesting a code, creating a password and logging in, each
 * reported to LoginPasswordView. getLogin routes by status code the same way as the
 * verification-code flow, and also overrides onErrorMsg on its HttpUtils instance so that callback
 * reports onFailed as well. getLoginCode and getPassWordCreate forward the raw body unchanged.
 */
package com.lanvozo.shipper.presenter.login;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.login.LoginPasswordView;

public class LoginPasswordPresenter extends BasePresenter<LoginPasswordView> {
    public void getLoginCode(String phone) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                if (mView != null) {
                    mView.onGetCodeSuccess(model);
                }
            }
        }, ApiUrl.LOGIN_CODE, phone, 0);
    }

    public void getPassWordCreate(String password) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                if (mView != null) {
                    // The raw body goes to the view, which decides from it whether the password
                    // was created.
                    mView.onLoginPasswordCreate(model);
                }
            }

        }, ApiUrl.LOGIN_PASSWORD_CREATE, password, 0);
    }

    public void getLogin(String phone) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {

                // Parsing happens only for codes other than 401 and 888.
                UserInfoBean bean = null;
                if (!StringUtils.isEmpty(model) && !"401".equals(code) && !"888".equals(code)) {
                    bean = JSON.parseObject(model, UserInfoBean.class);
                }
                // 401 routes to company selection without any bean, since parsing was skipped for
                // this code above.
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
                        // Also reached when code is null; bean is null here if the body was empty.
                        mView.onLoginSuccess(bean);
                    }
                }
            }
        }, ApiUrl.LOGIN_REGISTER, phone, 0) {
            // An anonymous subclass of HttpUtils overrides onErrorMsg; msg and code are ignored,
            // so the view sees the same onFailed call as for code 888 and cannot tell the two
            // apart.
            @Override
            public void onErrorMsg(String msg, String code) {
                if (mView != null) {
                    mView.onFailed();
                }
            }
        };
    }
}
