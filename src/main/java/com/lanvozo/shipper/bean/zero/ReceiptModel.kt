package com.lanvozo.shipper.bean.zero

/**
 * 回单
 */
data class ReceiptModel(
    val receiptAddress: String,
    val receiptContactName: String,
    val receiptContactPhone: String,
    val receiptTotal: Int,
    val receiptType: Int,
    val receiptTypeStr: String,
    val reviewRemark: String,
    val updateUserType: Int,
    val valid: Int
)
