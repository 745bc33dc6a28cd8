/*
 * Callback reporting a checked-state change with the affected item as Any.
 */
package com.lanvozo.shipper.activity.trivial.adapter

interface StatusChangeListener {
    fun onStatusChange(isChecked: Boolean, item: Any)
}
