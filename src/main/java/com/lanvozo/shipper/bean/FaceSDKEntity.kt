/*
 * Holds the identifiers and credentials for a face SDK session; unlike FaceModel, every field is a
 * non-null String.
 */
package com.lanvozo.shipper.bean

data class FaceSDKEntity(
    val orderNo:String,
    val webankUserid:String,
    val randomStr:String,
    val faceAuthSign:String,
    val appid:String,
    val secret:String,
    val license:String,
)
