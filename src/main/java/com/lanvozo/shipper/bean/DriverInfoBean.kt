/*
 * Plain holder of a driver's contact, vehicle and take details. It is neither a data class nor
 * Parcelable, and only state may be null.
 */
package com.lanvozo.shipper.bean

class DriverInfoBean(val phone: String,
                     val realName: String,
                     val carType: String,
                     val carLength: String,
                     val logo: String,
                     val carNumber:String,
                     val driverCode: String,
                     val takeType: Int,
                     val state: String?,
                     val takeDriverCode: String)
