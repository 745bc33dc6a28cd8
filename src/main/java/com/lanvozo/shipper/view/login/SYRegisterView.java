/*
 * Matches the password login view callback for callback, except that its failure callback carries
 * a message string.
 */
package com.lanvozo.shipper.view.login;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.user.UserInfoBean;

public interface SYRegisterView extends BaseContract.BaseView{
    void onGetCodeSuccess(String data);

    void onFailed(String msg);

    void onLoginSuccess(UserInfoBean data);

    void onCompanySelect();

    void onLoginPasswordCreate(String data);
}
