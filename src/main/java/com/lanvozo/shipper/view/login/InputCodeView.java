/*
 * Base-view callbacks for a code-request string, login success with user info, a bare failure and
 * company selection.
 */
package com.lanvozo.shipper.view.login;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.user.UserInfoBean;

public interface InputCodeView extends BaseContract.BaseView {
    void onGetCodeSuccess(String data);

    void onLoginSuccess(UserInfoBean data);

    void onFailed();

    void onCompanySelect();
}
