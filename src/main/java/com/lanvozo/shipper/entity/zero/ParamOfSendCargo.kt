/*
 * Holds the parameters for sending cargo as non-null strings: destination city code, pick-up code,
 * line type, and both origin and destination split into province, city, area and street.
 */
package com.lanvozo.shipper.entity.zero

data class ParamOfSendCargo(val toCityCode: String,
                            val pickUpCode: String,
                            val lineType: String,
                            val fromProvince: String,
                            val fromCity: String,
                            val fromArea: String,
                            val fromStreet: String,
                            val toProvince: String,
                            val toCity: String,
                            val toArea: String,
                            val toStreet: String)
