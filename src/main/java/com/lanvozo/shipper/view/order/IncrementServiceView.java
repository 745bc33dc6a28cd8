/*
 * Receives a ListByCodeEntity list and a raw-String money result; it does not extend the base
 * view.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.entity.ListByCodeEntity;

import java.util.List;

public interface IncrementServiceView {
    void onGetSonghuoSuccess(List<ListByCodeEntity> listByCodeEntity);

    void onGetIncrementMoneySuccess(String result);
}
