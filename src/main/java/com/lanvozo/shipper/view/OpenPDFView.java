/*
 * View contract whose callbacks each deliver a URL string, one for a contract and one for a
 * template.
 */
package com.lanvozo.shipper.view;

import com.lanvozo.shipper.base.BaseContract;

public interface OpenPDFView extends BaseContract.BaseView {
    void getContractUrl(String msg);
    void getTemplateUrl(String msg);
}
