/*
 * Pairs a message with an order number; BatchSignResult keeps a list of these as errorMsgList.
 */
package com.lanvozo.shipper.bean

data class BatchSignErrorMsg(val msg: String, val orderNumber: String)
