/*
 * Immutable receipt record with the address, contact, count, type, review remark and validity
 * flag.
 */
package com.lanvozo.shipper.entity.zero

/**
 * All nine values are required, because none has a default.
 */
data class ReceiptModel@JvmOverloads constructor(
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
