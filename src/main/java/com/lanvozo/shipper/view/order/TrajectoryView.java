/*
 * Receives route data and order details in two forms: OrderDetailEntity for regular orders and
 * ZeroOrderDedtailEntity for the zero variant. Each detail type has its own callback, so an
 * implementer must handle both if it requests both kinds.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.order.OrderDetailEntity;
import com.lanvozo.shipper.entity.order.TrajectoryEntity;
import com.lanvozo.shipper.entity.zero.ZeroOrderDedtailEntity;

public interface TrajectoryView extends BaseContract.BaseView {
    /**返回查询路线数据
     */
    void onLineSuccess(TrajectoryEntity trajectoryBean);
    /** 查询订单详情返回
     * @param orderDetailEntity
     */
    void onOrderDetailSuccess(OrderDetailEntity orderDetailEntity);
    /**查询零担订单详情返回
     * @param zeroOrderDedtailEntity
     */
    void  onOrderZeroDetailSuccess(ZeroOrderDedtailEntity zeroOrderDedtailEntity);
}
