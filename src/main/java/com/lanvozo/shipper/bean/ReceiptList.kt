/*
 * Pairs a web URL string with the receipt items listed under it.
 */
package com.lanvozo.shipper.bean

data class ReceiptList(val webUrl : String, val list : List<ReceiptItem>)
