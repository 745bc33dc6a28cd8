/*
 * Groups an evaluation's filtered text, author, time and its star entries per evaluation point.
 */
package com.lanvozo.shipper.base

data class EvaluateedInfo(
    val filteredContent: String,
    val createUserName: String,  //评价人
    val createTime: String,     //评价时间
    val starContentList: List<StarContented>
)
