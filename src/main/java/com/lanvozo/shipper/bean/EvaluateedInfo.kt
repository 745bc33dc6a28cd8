/*
 * Immutable record of filtered content, creator name, creation time and a list of StarContented
 * entries.
 */
package com.lanvozo.shipper.bean

data class EvaluateedInfo(
    val filteredContent: String,
    val createUserName: String,
    val createTime: String,
    val starContentList: List<StarContented>
)
