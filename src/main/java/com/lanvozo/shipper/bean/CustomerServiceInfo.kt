/*
 * Holds a customer service name and QR code, both nullable.
 */
package com.lanvozo.shipper.bean

data class CustomerServiceInfo(
    // 客服名称
    val customerServiceName: String?,
    //客服二维码
    val customerServiceQrCode: String?
)
