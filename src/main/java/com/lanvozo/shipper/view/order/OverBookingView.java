/*
 * Receives a service-type result as a raw String, the created order as a ZeroOrderCreateEntivity,
 * and a freight list as a ZeroOrderFreightListEntity. Like most contracts here, it extends the
 * base view.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.order.ZeroOrderFreightListEntity;
import com.lanvozo.shipper.entity.zero.ZeroOrderCreateEntivity;

/**
 * 功能描述：同城零担超载下单
 */
public interface OverBookingView extends BaseContract.BaseView {

    /**
     * 类型
     * @param result 返回类型
     */
    void serviceTypeCall(String result);

    /**
     * 返回订单相关
     * @param putOrderEntity 返回整体订单信息
     */
    void getOverBookingOrder(ZeroOrderCreateEntivity putOrderEntity);

    void getOrderList(ZeroOrderFreightListEntity freightListEntity);
}
