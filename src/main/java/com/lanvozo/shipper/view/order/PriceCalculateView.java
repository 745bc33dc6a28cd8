/*
 * Single callback for a freight price calculation; unlike most contracts here, it is not a
 * BaseView subtype.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.entity.order.PriceCalculateEntity;

public interface PriceCalculateView {
    /**
     * 计算运费返回
     * @param priceCalculateEntity
     */
    void onCalculationPriceSuccess(PriceCalculateEntity priceCalculateEntity);
}
