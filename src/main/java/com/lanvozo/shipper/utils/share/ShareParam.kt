package com.lanvozo.shipper.utils.share

/**
 * Platform codes compared against mPlatform.
 */
const val WEIXIN =0
const val WEIXIN_FREIND =1
const val QQ =2
const val MESSAGE =3
