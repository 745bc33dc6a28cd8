/*
 * Holds a user's profile text, integer status codes and counters in one data class that compares
 * by value; most fields are read-only, so changes go through the generated copy().
 */
package com.lanvozo.shipper.bean

/**
 * Only allowPersonalPay, onlineBusinessCompanyCode and score can be reassigned in place; score and
 * itemLevel are the only nullable fields.
 */
data class UserInfo(
    val logoPath: String,
    val phone: String,
    val companyName: String,
    val blCode: String,
    val realname: String,
    val itemName: String,
    val jobName: String,
    val companyCode: String,
    val itemCode: String,
    val servicePhone: String,
    val password: String,
    val authStatus: Int,
    val shipperStatus: Int,
    val authType: Int,
    val deliveryNature: Int,
    val billTotal: Int,
    val zeroLoadBillTotal: Int,
    val couponCount: Int,
    val noticeTotal: Int,
    val vipLevelCode: String,
    var allowPersonalPay: String,
    var onlineBusinessCompanyCode: String,
    val hasCargoSourcePerm: Boolean,
    var score: Float?,
    val itemLevel : Int?
)
