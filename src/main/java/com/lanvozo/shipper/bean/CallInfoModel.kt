/*
 * Mutable call context where callerUserType starts at 10 and every other field starts null.
 */
package com.lanvozo.shipper.bean

class CallInfoModel {
    var callerUserType:Int = 10
    var carLength: String? = null
    var carType: String? = null
    var fromCity: String? = null
    var toCity: String? = null

    //  1 客户 2 司机
    var calledUserType: Int? = null

}
