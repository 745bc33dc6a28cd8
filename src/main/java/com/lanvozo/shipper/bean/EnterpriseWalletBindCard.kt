/*
 * Immutable holder of linked bank account fields, each a non-null String with a default.
 */
package com.lanvozo.shipper.bean

data class EnterpriseWalletBindCard(
    val openApplySeqNo:String="",
    val linkedBaseAcctNo:String="",
    val linkedAcctName:String="",
    val linkedBankName:String="",
    val linkedBankCode:String=""
)
