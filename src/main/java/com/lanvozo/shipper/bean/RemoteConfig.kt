/*
 * One config entry: a code, a string value, and integer itemLevel and editable.
 */
package com.lanvozo.shipper.bean

data class RemoteConfig(val code: String, val itemLevel: Int, val value: String, val editable: Int)
