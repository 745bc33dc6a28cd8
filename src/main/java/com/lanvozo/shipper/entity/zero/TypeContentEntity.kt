/*
 * Wraps a name as a MultipleEntity whose title always reflects the current name.
 */
package com.lanvozo.shipper.entity.zero

data class TypeContentEntity(var name: String) : MultipleEntity(false) {

    override val title: String
        get() = name
}
