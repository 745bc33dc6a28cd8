/*
 * Base-view callbacks for an activity code entity, a saved-money entity, the permission list, user
 * info and a coupon count.
 */
package com.lanvozo.shipper.view.main;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.ActivityCodeEntity;
import com.lanvozo.shipper.entity.ActivitySaveMoney;
import com.lanvozo.shipper.entity.PermissionEntity;
import com.lanvozo.shipper.entity.user.UserInfoBean;

import java.util.List;

public interface MineView extends BaseContract.BaseView {
    void onOnActivityCodeSuccess(ActivityCodeEntity data);

    void onOnSaveMoneySuccess(ActivitySaveMoney data);

    void onPermisionSuccess(List<PermissionEntity> data);

    void onGetUserInfoSuccess(UserInfoBean data);

    /**
     * Receives only the list size, not the coupons themselves, so an implementer cannot show
     * individual entries from this call.
     */
    void onCouponlistSuccess(int size);
}
