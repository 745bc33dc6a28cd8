/*
 * Holds one pick-up request as plain strings: the cargo source id, collection method, origin city,
 * code and address, and destination code and region down to street.
 */
package com.lanvozo.shipper.entity.zero

/**
 * Weight, volume, packing method and line type are strings too, so no number format or allowed
 * value is enforced here.
 */
data class ParamOfPickUp(val pickUpId: String,//货源id
                         val deliverCargoMethod: String,//取件方式
                         val fromCity: String,//出发城市
                         val fromCityCode: String,//出发方code
                         val fromAddress: String,//出发地址
                         val toCityCode: String,//收货方code
                         val toProvince: String,
                         val toCity: String,
                         val toArea: String,
                         val toStreet: String,
                         val weight: String,
                         val volume: String,
                         val packageMethod: String,
                         val lineType: String)
