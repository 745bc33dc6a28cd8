/*
 * Pairs a token string with a UserInfo as one immutable value.
 */
package com.lanvozo.shipper.bean

data class UpdateUserInfo(
    val token:String,
    val userInfo:UserInfo

)
