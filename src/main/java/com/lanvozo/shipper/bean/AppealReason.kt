/*
 * Pairs a description text with an integer type; both are read-only.
 */
package com.lanvozo.shipper.bean

data class AppealReason(val desc:String, val type:Int)
