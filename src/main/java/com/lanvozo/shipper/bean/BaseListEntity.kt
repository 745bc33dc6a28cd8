/*
 * Wraps a payload held in list and hands it back unchanged as returnResult.
 */
package com.lanvozo.shipper.bean

class BaseListEntity<T> : CommonBaseEntity<T> {

    val list: T
    constructor(list: T){
        this.list = list
    }

    override val returnResult: T
        get() = list
}
