/*
 * Base response holding a code and msg, with each subclass supplying the typed returnResult.
 */
package com.lanvozo.shipper.bean

/**
 *通用全局实体类
 */
abstract class CommonBaseEntity<T>(
    val code: String = "",
    val msg: String = ""
) {
    abstract val returnResult: T
}
