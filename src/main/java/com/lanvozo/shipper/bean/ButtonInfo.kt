/*
 * Groups integer state flags; only editFreightButton can be reassigned after construction.
 */
package com.lanvozo.shipper.bean

class ButtonInfo(
    val receiptState: Int,
    val showApplyPaymentButton: Int,
    val freightEditState: Int,
    val snapshotState: Int,
    val desensitizationServiceMoney: Int,
    val loadState: Int,
    var editFreightButton: Int
)
