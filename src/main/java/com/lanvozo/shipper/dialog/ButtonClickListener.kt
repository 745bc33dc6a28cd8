/*
 * Callback for a button press that receives the related WaitingDeal, which may be null.
 */
package com.lanvozo.shipper.dialog

import com.lanvozo.shipper.bean.WaitingDeal

interface ButtonClickListener {
    fun buttonClick(waitingDeal: WaitingDeal?)
}
