/*
 * Receives a freight search entity and a MaxFilterEntity through onMaxDatSuccess, and inherits the
 * base view's members.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.order.InputFreightEntity;
import com.lanvozo.shipper.entity.order.MaxFilterEntity;

public interface InputFreightView extends BaseContract.BaseView {

    void onSearchFreightSuccess(InputFreightEntity inputFreightEntity);

    void onMaxDatSuccess(MaxFilterEntity data);


}
