/*
 * Callback pair: onBeforeSelect can veto a tap, onSelectItem reports the result.
 */
package com.lanvozo.shipper.activity.trivial.adapter

interface SelectItemListener {
    fun onSelectItem(isChecked: Boolean, position: Int)
    fun onBeforeSelect(position: Int): Boolean
}
