/*
 * Declares two no-argument callbacks, one for confirming information and one for cancelling a
 * dialog.
 */
package com.lanvozo.shipper.page.trivial

interface ReceiptInfoConfirmListener {
    fun onInfoConfirm()
    fun onCancelDialog()
}
