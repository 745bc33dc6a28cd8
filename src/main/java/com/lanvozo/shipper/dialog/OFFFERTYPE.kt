package com.lanvozo.shipper.dialog

/**
 * Tells whether a quote came from the driver or the shipper.
 */
enum class OFFFERTYPE {
    DRIVER,//司机报价
    SHIPPER //货主报价
}
