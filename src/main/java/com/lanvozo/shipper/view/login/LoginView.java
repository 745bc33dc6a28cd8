/*
 * Base-view callbacks for a code string, a failure message, login success, a phone string, company
 * selection and a new-user string.
 */
package com.lanvozo.shipper.view.login;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.user.UserInfoBean;

public interface LoginView extends BaseContract.BaseView {
    void onGetCodeSuccess(String data);

    void onFailed(String msg);

    void onLoginSuccess(UserInfoBean data);

    void onSyPhone(String data);

    void onCompanySelect();

    void onNewUser(String data);
}
