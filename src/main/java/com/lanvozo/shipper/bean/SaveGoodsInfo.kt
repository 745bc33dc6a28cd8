/*
 * Mutable goods details whose strings all start empty and isSaveTemplate false, set field by
 * field.
 */
package com.lanvozo.shipper.bean

class SaveGoodsInfo {
    var isSaveTemplate: Boolean = false
    var name: String = ""
    var weight: String = ""
    var volume: String = ""
    var customerInfo: String = ""
    var orderNumber: String = ""
    var packageType: String = ""
}
