/*
 * Holds a required token plus a nullable uid and password, each with a default.
 */
package com.lanvozo.shipper.bean

data class TokenInfo(
    val token: String,
    val uid: String? = "",
    val password: String? = ""
)
