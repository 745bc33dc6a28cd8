/*
 * Mutable freight pricing record whose fields all default to null, so it can be built empty and
 * filled in later; money amounts are Strings, mode and type fields are Int codes.
 */
package com.lanvozo.shipper.bean

data class FfferDetail(
    var freightType:Int? = null,
    var freightMoney:String? = null,
    var freightUnit:Int? =null,
    var serviceMoney:String? = null,
    var freightComputeMode:Int? = null,
    var freightName:String? =null,
    var computedMode:Int? = null,
    var computedValue: Double ? = null
)
