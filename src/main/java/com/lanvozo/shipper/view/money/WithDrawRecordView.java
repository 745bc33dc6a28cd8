/*
 * One callback receiving the list of draw records; no base interface is extended.
 */
package com.lanvozo.shipper.view.money;

import com.lanvozo.shipper.entity.money.DrawListEntity;

import java.util.List;

public interface WithDrawRecordView {
    void onGetDrawList(List<DrawListEntity> data);
}
