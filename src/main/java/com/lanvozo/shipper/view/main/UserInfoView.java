/*
 * Extends the base view with callbacks for fetched user info and an argument-free upload success
 * signal.
 */
package com.lanvozo.shipper.view.main;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.user.UserInfoBean;

public interface UserInfoView extends BaseContract.BaseView{
    void onGetUserInfoSuccess(UserInfoBean data);

    void onUploadSuccess();
}
