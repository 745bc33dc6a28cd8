/*
 * Every field is mutable and defaults to null, so an empty instance can be filled in later.
 */
package com.lanvozo.shipper.bean

data class SubmitAddress(
    var districtCode: String? = null,//详细地址行政区域编码
    var detailedAddress: String? = null,//详细地址
    var contactName: String? = null,//联系人
    var contactPhone: String? = null,//联系人电话
)
