/*
 * Single callback that receives the list of selectable OtherServiceEntity items.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.entity.order.OtherServiceEntity;

import java.util.List;

public interface OtherServiceView {
    void onSelectServiceList(List<OtherServiceEntity> otherServiceEntities);
}
