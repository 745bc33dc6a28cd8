/*
 * Pairs a list of permission strings with a time string.
 */
package com.lanvozo.shipper.bean

data class ButtonPermission(
    val buttonPermission: List<String>,
    val time: String
)
