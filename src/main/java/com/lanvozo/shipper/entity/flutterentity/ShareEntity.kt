/*
 * Share payload carried by OrderShare, with every field a non-null String and only h5PageUrl
 * reassignable after construction.
 */
package com.lanvozo.shipper.entity.flutterentity

data class ShareEntity(
    val fromCityAbbr:String,
    val toCityAbbr:String,
    val departureMonth:String,
    val departureDay:String,
    val carType:String,
    val content:String,
    val carLength:String,
    val iconPath:String,
    var h5PageUrl:String
)
