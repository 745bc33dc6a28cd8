/*
 * Adds to the shared base view callbacks for login success, plain failure, company selection, and
 * both face verification outcomes.
 */
package com.lanvozo.shipper.view.auth;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.user.UserInfoBean;

public interface AuthView extends BaseContract.BaseView {
    void onLoginSuccess(UserInfoBean data);

    void onFailed();

    void onCompanySelect();

    void onFaceVerificationSuccess(String data);

    void onFaceVerificationFailed(String msg, String code);
}
