/*
 * Carries four string fields; authType is a String here, unlike UserInfo's Int.
 */
package com.lanvozo.shipper.bean

data class UserPayType(
    val authType: String,
    val allowPersonalPay: String,
    val companyCode: String,
    val onlineBusinessCompanyCode : String
)
