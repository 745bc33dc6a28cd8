/*
 * Creates a password and then logs in for the registration screen, reporting to SYRegisterView.
 * getPassWordCreate forwards the raw body; getLogin sends 401 to company selection, 888 to
 * onFailed with the code, 601 to onGetCodeSuccess, and otherwise reports success only when the
 * body is nonempty. Both send 0 as the last HttpUtils argument.
 */
package com.lanvozo.shipper.presenter.login;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.login.SYRegisterView;

public class SYRegisterPresenter extends BasePresenter<SYRegisterView>{
    public void getPassWordCreate(String password){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                if (mView != null){
                    mView.onLoginPasswordCreate(model);
                }
            }
        },ApiUrl.LOGIN_PASSWORD_CREATE,password,0);
    }
    public void getLogin(String phone){
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String model, String code) {
                // A null code falls through all three code checks to the body test at the end.
                if (code != null && code.equals("401")){
                    if (mView != null){
                        mView.onCompanySelect();
                    }
                }else if (code != null && code.equals("888")){
                    //错误
                    if (mView != null){
                        mView.onFailed(code);
                    }
                } else  if (code != null && code.equals("601")){
                    if (mView != null){
                        mView.onGetCodeSuccess(code);
                    }
                } else {
                    if (!StringUtils.isEmpty(model)){
                        // Parsing sits inside the final branch only, so bodies returned with 401,
                        // 888 or 601 are never parsed.
                        UserInfoBean bean = JSON.parseObject(model,UserInfoBean.class);
                        if (mView != null){
                            mView.onLoginSuccess(bean);
                        }
                    }else {
                        if (mView != null){
                            // The empty string marks an empty-body failure, while code 888 passes
                            // "888", so the view can tell them apart by this argument.
                            mView.onFailed("");
                        }
                    }
                }
            }
        },ApiUrl.LOGIN_REGISTER,phone,0);
    }
}
