/*
 * Extends IBaseView rather than the base contract, adding pay result, error message and pay
 * password callbacks.
 */
package com.lanvozo.shipper.view.money;

import com.lanvozo.shipper.base.IBaseView;

public interface ConfigPayMoneyView extends IBaseView {
    void onPaySuccess(String result);

    void onErrorMsg(String msg);

    void onMoneyPayPassWord(String result);
}
