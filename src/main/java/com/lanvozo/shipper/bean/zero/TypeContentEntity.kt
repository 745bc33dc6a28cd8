/*
 * Exposes a mutable name as the title, re-read on each access.
 */
package com.lanvozo.shipper.bean.zero

data class TypeContentEntity(var name: String) : MultipleEntity(false) {
    override val title: String
        get() = name
}
