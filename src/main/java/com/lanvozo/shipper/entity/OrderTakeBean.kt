/*
 * Wraps one integer value, isSetTakeDriverPermission, in an immutable data class.
 */
package com.lanvozo.shipper.entity

data class OrderTakeBean(
        val isSetTakeDriverPermission: Int
)
