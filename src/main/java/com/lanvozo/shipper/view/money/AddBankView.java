/*
 * Callbacks for an add-bank string result and user info; no base contract is extended.
 */
package com.lanvozo.shipper.view.money;

import com.lanvozo.shipper.entity.user.UserInfoBean;

public interface AddBankView {
    void getAddBank(String data);

    void onGetUserInfoSuccess(UserInfoBean data);
}
