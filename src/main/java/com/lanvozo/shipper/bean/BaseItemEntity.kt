/*
 * Wraps a payload held in item and hands it back unchanged as returnResult.
 */
package com.lanvozo.shipper.bean

class BaseItemEntity<T> : CommonBaseEntity<T> {

    val item: T
    constructor(item: T){
        this.item = item
    }

    override val returnResult: T
        get() = item
}
