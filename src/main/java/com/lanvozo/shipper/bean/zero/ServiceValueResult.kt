/*
 * Holds one set of receipt, insured price, value-added service and remark choices, with every
 * field mutable and null until it is set.
 */
package com.lanvozo.shipper.bean.zero

/**
 * As a data class, equals, hashCode and copy cover all ten properties.
 */
data class ServiceValueResult(
    var receiptType:SelectTitleEntity?=null,
    var receiptTotal:Int?=null,
    var receiptAddress:String?=null,
    var addressDetail:String?=null,
    var firstAddress:String?=null,
    var receiptContactName:String?=null,
    var receiptContactPhone:String?=null,
    var insuredPrice:Int?=null,
    var valueAddedRequestList:List<SelectServiceTypeInfo>?=null,
    var remark:String?=null
)
