/*
 * Read-only account status and ID card details, including front and back image paths.
 */
package com.lanvozo.shipper.bean

data class ResourceInfo(
    val accountStatus: String,
    val idCard: String,
    val idCardBackPath: String,
    val idCardFrontPath: String,
    val msg: String,
    val partName: String,
    val status: String
)
