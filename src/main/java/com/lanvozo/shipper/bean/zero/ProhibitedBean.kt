/*
 * Pairs a contain flag with a prohibited word.
 */
package com.lanvozo.shipper.bean.zero

/**
 * prohibitedWord is nullable, so readers must handle it being absent.
 */
data class ProhibitedBean(
    val containState: Boolean,
    val prohibitedWord: String?
)
