/*
 * Base-view contract with one callback that receives a list of ReceiptMessageEntity items on
 * success.
 */
package com.lanvozo.shipper.view.order;

import com.lanvozo.shipper.base.BaseContract;
import com.lanvozo.shipper.entity.ReceiptMessageEntity;

import java.util.List;

public interface ReceiptMessageView extends BaseContract.BaseView {
    void onReceiptMessageSuccess(List<ReceiptMessageEntity> receiptMessageEntityList);

}
