/*
 * An order's appeal application: state, remark, result, file list and appeal type codes.
 */
package com.lanvozo.shipper.bean

data class OrderErrorApplyModel(
    val orderNumber: String,
    val state: Int,
    val type: String,
    val remark: String,
    val result: String,
    val fileArr: List<String>,
    val appealType: List<Int>
)
