/*
 * One callback receiving a bank entity; no base interface is extended.
 */
package com.lanvozo.shipper.view.money;

import com.lanvozo.shipper.entity.money.MyBankEntity;

public interface MineBankView {
    void onGetBank(MyBankEntity result);
}
