/*
 * Receives a freight search entity, plus raw-String results for placing an order, insured-value
 * calculation and its failure, weight configuration and onVertClaim. Implementers must parse those
 * strings themselves.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.order.InputFreightEntity;

public interface InputThingView extends BaseContract.BaseView {
    void onSearchFreightSuccess(InputFreightEntity inputFreightEntity);

    /**
     * 下单成功调用
     * @param result
     */
    void onOrderSuccess(String result);

    /**
     * 计算保价
     * @param result
     */
    void onCalClaim(String result);

    void onCalFailed(String claim);

    /**
     * 配置重量
     * @param result
     */
    void onConfigWeight(String result);

    void onVertClaim(String result);
}
