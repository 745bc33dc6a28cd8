/*
 * Handles the main login screen: requesting a code, getSyPhone, a new-user check and the login
 * itself, each reported to LoginView. getLogin routes 401, 888 and 601 by code and parses a
 * UserInfoBean only for other codes with a nonempty body, reporting onFailed with an empty string
 * otherwise. getLoginCode, getSyPhone and getCheckNewUser call mView without a null check, so a
 * view must be attached when their responses arrive.
 */
package com.lanvozo.shipper.presenter.login;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.login.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    public void getLoginCode(String phone){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                // With an empty body the status code goes to onGetCodeSuccess instead, so the view
                // receives either the body or the code through one method.
                if (!StringUtils.isEmpty(model)){
                    mView.onGetCodeSuccess(model);
                }else {
                    mView.onGetCodeSuccess(code);
                }
            }
        },ApiUrl.LOGIN_CODE,phone,0);
    }
    public void getSyPhone(String password){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
             // The raw body goes to onSyPhone whether empty or not.
             mView.onSyPhone(model);
            }
        },ApiUrl.SHIPPER_PHONE_SY,password,0);
    }
    public void getCheckNewUser(String password){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                mView.onNewUser(model);
            }
        },ApiUrl.GET_NEW_USER,password,0);
    }
    public void getLogin(String phone){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                // Checks run in order 401, 888, 601; a null code skips all three and reaches the
                // body test.
                if (code != null && code.equals("401")){
                    if (mView != null){
                        mView.onCompanySelect();
                    }
                }else if (code != null && code.equals("888")){
                    //错误
                    if (mView != null){
                        // The code text "888" is passed here, unlike the empty string used below
                        // for an empty body.
                        mView.onFailed(code);
                    }
                } else  if (code != null && code.equals("601")){
                    if (mView != null){
                        // A 601 response reuses onGetCodeSuccess with the text "601", the same
                        // method getLoginCode uses for code requests.
                        mView.onGetCodeSuccess(code);
                    }
                } else {
                    if (!StringUtils.isEmpty(model)){
                        UserInfoBean bean = JSON.parseObject(model,UserInfoBean.class);
                        if (mView != null){
                            mView.onLoginSuccess(bean);
                        }
                    }else {
                        if (mView != null){
                            // For any code not handled above, an empty body counts as failure and
                            // is reported with an empty string.
                            mView.onFailed("");
                        }
                    }
                }
            }
        },ApiUrl.LOGIN_REGISTER,phone,0);
    }
}
