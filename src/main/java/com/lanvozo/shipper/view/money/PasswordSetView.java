/*
 * IBaseView callbacks: most signal completion with no argument, while the pay password and pay
 * results carry strings.
 */
package com.lanvozo.shipper.view.money;

import com.lanvozo.shipper.base.IBaseView;

public interface PasswordSetView extends IBaseView {
    void onGetPayList();

    void onMoneyPayPassWord(String result);

    void onFailed();

    void onPaySuccess(String result);

    void onSendSmsCode();

    void onUpdatePassWord();
}
