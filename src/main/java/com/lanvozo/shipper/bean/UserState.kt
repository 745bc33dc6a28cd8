/*
 * Pairs two integer codes, state and cusType, compared by value.
 */
package com.lanvozo.shipper.bean

data class UserState(
    val state: Int,
    val cusType: Int
)
