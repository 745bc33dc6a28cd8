/*
 * Requests the receipt service types for the given parameter and delivers the reply, parsed as a
 * JSON array of ReceiptMessageEntity, to onReceiptMessageSuccess.
 */
package com.lanvozo.shipper.presenter.order;

import com.alibaba.fastjson.JSON;
import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.entity.ReceiptMessageEntity;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.presenter.BasePresenter;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.view.order.ReceiptMessageView;

import java.util.List;

public class ReceiptMessagePresenter extends BasePresenter<ReceiptMessageView> {

    //收货服务
    public void getReceiptMessage(String param) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String result, String info) {
                // Each array element becomes one entity, in order. The list is built before the
                // view check and is passed on without a null or empty test.
                List<ReceiptMessageEntity> receiptMessageEntityList = JSON.parseArray(result, ReceiptMessageEntity.class);
                if (mView != null) {
                    mView.onReceiptMessageSuccess(receiptMessageEntityList);
                }
            }
        }, ApiUrl.GET_RECEIPT_TYPE, param, 0);

    }
}
