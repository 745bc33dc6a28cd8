package com.lanvozo.shipper.page.trivial.vm

/**
 * 上门取货
 */
const val SMQH: Int = 1

/**
 * 自送中心
 */
const val ZSZX: Int = 2

/**
 * 自送分拨
 */
const val ZSFB: Int = 4
