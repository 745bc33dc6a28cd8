/*
 * Single callback, onGetImage, that delivers a PriceExplainEntity; it does not extend the base
 * view.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.entity.order.PriceExplainEntity;

public interface PriceExplainView {
    /**
     *  返回运费说明
     * @param priceExplainEntity
     */
    void onGetImage(PriceExplainEntity priceExplainEntity);
}
