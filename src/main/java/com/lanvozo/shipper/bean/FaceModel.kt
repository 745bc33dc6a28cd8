/*
 * Holds one face-verification result as an immutable value, with every field a nullable String
 * except the non-null success flag, so readers must null-check each value.
 */
package com.lanvozo.shipper.bean

data class FaceModel(
    val bizSeqNo: String?,
    val version: String?,
    val nonce: String?,
    val webankAppId: String?,
    val fhbLicense: String?,
    val oriCode: String?,
    val success: Boolean,
    val orderNo: String?,
    val userId: String?,
    val idNo: String?,
    val optimalDomain: String?,
    val faceId: String?,
    val transactionTime: String?,
    val driverLicense:String?,
    val shipperLicense:String?,
    val name:String?,
    val sign: String?
)
