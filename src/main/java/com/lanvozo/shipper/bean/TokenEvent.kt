/*
 * Carries an optional token and a tab index, defaulting to null and zero.
 */
package com.lanvozo.shipper.bean

data class TokenEvent(
    val tokenInfo: TokenInfo? = null,

    val tabIndex: Int = 0
)
