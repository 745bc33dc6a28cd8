/*
 * IBaseView callbacks for a finance signal, a zero order account entity, a pay result string, and
 * the same two pay-password check callbacks as the order view.
 */
package com.lanvozo.shipper.view.money;

import com.lanvozo.shipper.base.IBaseView;
import com.lanvozo.shipper.entity.ZeroOrderEntivity;

public interface PayMoneyView extends IBaseView {
    void onGetPayFinance();

    void onPayAccountSuccess(ZeroOrderEntivity result);

    void onPaySuccess(String result);

    void onGetCheckPayNoPassWord();

    void onGetCheckPayPassWord(String result);


}
