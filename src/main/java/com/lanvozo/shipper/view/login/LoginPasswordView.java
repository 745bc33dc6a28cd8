/*
 * Has the same four callbacks as the code-input view, plus one that receives the string result of
 * creating a login password.
 */
package com.lanvozo.shipper.view.login;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.user.UserInfoBean;

public interface LoginPasswordView extends BaseContract.BaseView {
    void onLoginSuccess(UserInfoBean data);

    void onGetCodeSuccess(String data);

    void onFailed();

    void onCompanySelect();

    void onLoginPasswordCreate(String data);
}
