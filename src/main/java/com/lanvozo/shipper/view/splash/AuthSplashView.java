/*
 * Splash-screen callbacks: a list of ShipperUserEntity phone records and an AuthMsgEntity with
 * audit information. Despite its plural parameter name, the second callback receives a single
 * entity, not a list.
 */
package com.lanvozo.shipper.view.splash;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.ShipperUserEntity;
import com.lanvozo.shipper.entity.auth.AuthMsgEntity;

import java.util.List;

public interface AuthSplashView extends BaseContract.BaseView {
    /**
     * 获取商家电话号码
     * @param shipperUserEntityList
     */
    void onShipperPhoneSuccess(List<ShipperUserEntity> shipperUserEntityList);

    /**
     * 获取审核信息成功
     * @param authMsgEntities
     */
    void onShipperAuthMsgSuccess(AuthMsgEntity authMsgEntities);
}
