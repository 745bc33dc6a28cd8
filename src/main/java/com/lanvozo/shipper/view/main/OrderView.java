/*
 * Base-view callbacks for user info, whole and zero order details, template and contract URL
 * strings, zero order payment creation, a put-driver result and pay password checks.
 */
package com.lanvozo.shipper.view.main;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.CargoSourceAgainBean;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.entity.zero.TrivalOrderDetail;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;

public interface OrderView extends BaseContract.BaseView {
    void onGetUserInfoSuccess(UserInfoBean data);

    void getWholeOrderDetail(CargoSourceAgainBean data);

    void getZeroOrderDetail(TrivalOrderDetail data);

    void getTemplateUrl(String data);

    void getContractUrl(String data);

    void getZeroOrderPay(ZeroOrderCreateEntivity data);

    void ontPutDriver(String data);

    /**
     * The two pay-password checks differ in shape: the no-password callback gets no argument, the
     * other gets a string.
     */
    void onGetCheckPayNoPassWord();

    void onGetCheckPayPassWord(String data);
}
