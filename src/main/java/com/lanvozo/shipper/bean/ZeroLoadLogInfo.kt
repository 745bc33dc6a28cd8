/*
 * Immutable value whose fields, including both lists and the node, may be null.
 */
package com.lanvozo.shipper.bean

data class ZeroLoadLogInfo(
    val operateTime: String?,
    val detail: String?,
    val operationType: String?,
    val signImgUrl:List<String>?,
    val cellphones:List<String>?,
    val operateNode: Int?//操作节点
)
