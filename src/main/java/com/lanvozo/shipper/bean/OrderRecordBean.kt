/*
 * Immutable pair of strings: a title and a subtitle for an order record.
 */
package com.lanvozo.shipper.bean

data class OrderRecordBean(val title: String, val subTitle: String)
