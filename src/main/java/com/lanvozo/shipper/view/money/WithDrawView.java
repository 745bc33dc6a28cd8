/*
 * Callbacks for a person money entity, a bank entity, an SMS code string and a draw result string;
 * no base interface is extended.
 */
package com.lanvozo.shipper.view.money;

import com.lanvozo.shipper.entity.money.MyBankEntity;
import com.lanvozo.shipper.entity.money.PersonMoneyEntity;

public interface WithDrawView {
    void onGetMoney(PersonMoneyEntity data);

    void onGetBank(MyBankEntity data);

    void onGetSmsCode(String data);

    void onGetDraw(String data);
}
