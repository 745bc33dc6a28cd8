/*
 * Immutable pairing of error text with an integer error type, both required.
 */
package com.lanvozo.shipper.bean

data class ErrItemBean (
    val errorText:String,
    val errorType:Int
)
