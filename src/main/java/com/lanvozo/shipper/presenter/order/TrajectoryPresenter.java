/*
 * Loads order-tracking data keyed by order code: the transport route from two endpoints, and the
 * order detail. Both route calls parse into TrajectoryEntity and report through the same
 * onLineSuccess, so the view cannot tell which endpoint answered. An empty reply arrives as null.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.order.OrderDetailEntity;
import com.lanvozo.shipper.entity.order.TrajectoryEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.order.TrajectoryView;

public class TrajectoryPresenter extends BasePresenter<TrajectoryView> {

    //查看运输轨迹数据
    public void getLine(String orderCode) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                TrajectoryEntity lineEntity = null;
                if (!StringUtils.isEmpty(result)) {
                    lineEntity = JSON.parseObject(result, TrajectoryEntity.class);
                }
                if (mView != null) {
                    mView.onLineSuccess(lineEntity);
                }
            }
        }, ApiUrl.GET_TRAJECTORY, orderCode, 0);

    }

    //查看零担运输轨迹数据
    public void getZeroLine(String orderCode) {
        // Identical to getLine apart from the endpoint, GET_ZERO_TRAJECTORY, so a change to route
        // parsing must be made in both methods.
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                TrajectoryEntity lineEntity = null;
                if (!StringUtils.isEmpty(result)) {
                    lineEntity = JSON.parseObject(result, TrajectoryEntity.class);
                }
                if (mView != null) {
                    mView.onLineSuccess(lineEntity);
                }
            }
        }, ApiUrl.GET_ZERO_TRAJECTORY, orderCode, 0);

    }

    //订单详情
    public void getOrderDetail(String orderCode) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                // The detail reply is handled like the routes: it is parsed only when non-empty
                // and otherwise left null, then given to onOrderDetailSuccess if a view is
                // attached.
                OrderDetailEntity orderDetailEntity = null;
                if (!StringUtils.isEmpty(result)) {
                    orderDetailEntity = JSON.parseObject(result, OrderDetailEntity.class);
                }
                if (mView != null) {
                    mView.onOrderDetailSuccess(orderDetailEntity);
                }
            }
        }, ApiUrl.GET_ORDER_DETAIL, orderCode, 0);

    }
}
