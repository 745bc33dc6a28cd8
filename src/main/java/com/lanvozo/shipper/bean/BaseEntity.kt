/*
 * Wraps a payload held in result and hands it back unchanged as returnResult.
 */
package com.lanvozo.shipper.bean

class BaseEntity<T> : CommonBaseEntity<T> {

    val result: T
    constructor(result: T){
        this.result = result
    }
    override val returnResult: T
        get() = result
}
