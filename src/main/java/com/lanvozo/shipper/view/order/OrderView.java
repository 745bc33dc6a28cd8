/*
 * Receives results for an order screen: a freight search result, a freight calculation, order
 * configuration as a raw String, and a city list. onSearchFreightSuccess and onOrderCityData have
 * the same signatures as methods in InputFreightView and CitySourceView, so one class implementing
 * several of these contracts needs only one method for each.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.CitySourceEntity;
import com.lanvozo.shipper.entity.order.CalculationFreightEntity;
import com.lanvozo.shipper.entity.order.InputFreightEntity;

public interface OrderView extends BaseContract.BaseView {
    void onSearchFreightSuccess(InputFreightEntity inputFreightEntity);

    /**
     * 计算运费
     * @param calculationFreightEntity
     */
    void onCalculationFreight(CalculationFreightEntity calculationFreightEntity);

    /**
     * 配置信息
     * @param result
     */
    void onConfigOrder(String result);

    /**
     *  城市列表
     * @param citySourceEntity
     */
    void onOrderCityData(CitySourceEntity citySourceEntity);
}
