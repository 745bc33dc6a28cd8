/*
 * Fetches an order's contract and its template over HTTP by order number, and passes each
 * non-empty response string to the attached OpenPDFView.
 */
package com.lanvozo.shipper.presenter;

import com.lanvozo.shipper.base.ApiUrl;
import com.lanvozo.shipper.http.model.HttpModel;
import com.lanvozo.shipper.util.HttpUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.view.OpenPDFView;

public class OpenPDFPresenter extends BasePresenter<OpenPDFView> {

    //获取合同
    public void getContractUrl(String orderNo) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String dataStr, String errorStr) {
                // An empty response, including an error result, is dropped, so the view gets no
                // callback in that case.
                if (!StringUtils.isEmpty(dataStr)) {
                    mView.getContractUrl(dataStr);
                }
            }
        }, ApiUrl.SHIPPER_CONTRACT, orderNo, 0);
    }

    //获取模版
    public void getTemplateUrl(String orderNo) {
        new HttpUtils(mContext, new HttpModel() {
            @Override
            public void onResult(String dataStr, String errorStr) {
                if (!StringUtils.isEmpty(dataStr)) {
                    // Same rule as for the contract: only a non-empty response reaches the view.
                    mView.getTemplateUrl(dataStr);
                }
            }
        }, ApiUrl.SHIPPER_TEMPLATE, orderNo, 0);
    }
}
