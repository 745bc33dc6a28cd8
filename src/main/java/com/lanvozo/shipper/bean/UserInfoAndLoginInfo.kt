/*
 * Holds one string; two instances are equal exactly when that string matches.
 */
package com.lanvozo.shipper.bean

data class UserInfoAndLoginInfo(
    val xx: String
)
