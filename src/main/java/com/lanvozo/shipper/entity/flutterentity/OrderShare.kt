package com.lanvozo.shipper.entity.flutterentity

/**
 * 分享
 */
data class OrderShare(
    val sharetarget: Int,
    val data: ShareEntity
)
