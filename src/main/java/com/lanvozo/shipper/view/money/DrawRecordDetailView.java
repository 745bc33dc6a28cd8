/*
 * One callback receiving a draw detail entity; no base interface is extended.
 */
package com.lanvozo.shipper.view.money;

import com.lanvozo.shipper.entity.money.DrawDetailEntity;

public interface DrawRecordDetailView {
    void onDrawDetail(DrawDetailEntity data);
}
