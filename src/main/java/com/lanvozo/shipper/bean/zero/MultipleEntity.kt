/*
 * Subclasses supply the title. isChecked is mutable so a list can flip it in place.
 */
package com.lanvozo.shipper.bean.zero

/**
 * An entry of a list the user ticks (single or multiple choice): its check state and the title
 * shown beside the box.
 */
abstract class MultipleEntity(var isChecked: Boolean) {
    abstract val title: String
}
