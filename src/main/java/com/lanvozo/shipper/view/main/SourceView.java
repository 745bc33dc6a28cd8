/*
 * Base-view callbacks for a user validity entity, user info, the permission list, and the success
 * or failure of a receive confirmation.
 */
package com.lanvozo.shipper.view.main;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.PermissionEntity;
import com.lanvozo.shipper.entity.UserValidEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;

import java.util.List;

public interface SourceView extends BaseContract.BaseView {
    void onUservalidSuccess(UserValidEntity data);

    void onGetUserInfoSuccess(UserInfoBean data);

    void onPermisionSuccess(List<PermissionEntity> data);

    void onReceiveConfirmSuccess();

    /**
     * Failure hands over the raw Throwable rather than a message, so the implementer must format
     * it.
     */
    void onReceiveConfirmFail(Throwable t);
}
