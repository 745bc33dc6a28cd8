/*
 * Holds a code, a message and a result as plain read-only strings.
 */
package com.lanvozo.shipper.entity

data class PayDataBean(
        val code: String,
        val msg: String,
        val result: String
)
