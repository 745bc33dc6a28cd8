/*
 * Forwards the selected address code from the whole-address pick dialog unchanged to
 * MainActivity's AddressSelectResult callback.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.page.order.create.WholeAddressPickDialogNew

/**
 * 选择地址的结果
 */
class AddressSelectResultAdapter(private val addressSelectResult: MainActivity.AddressSelectResult) :
    WholeAddressPickDialogNew.SelectResult {
    override fun selectResult(selectCode: String) {
        addressSelectResult.selectResult(selectCode)
    }
}
