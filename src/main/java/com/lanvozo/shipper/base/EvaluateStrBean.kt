/*
 * Holds one evaluation record with every value as a string, plus five separate string lists, one
 * for each star level from one to five.
 */
package com.lanvozo.shipper.base

/**
 * As a data class, equality and hashing compare all sixteen fields, including the contents of each
 * list.
 */
data class EvaluateStrBean(
    val evaluate: String,
    val evaluateStr: String,
    val beEvaluate: String,
    val beEvaluateStr: String,
    val orderType: String,
    val orderTypeStr: String,
    val evaluatePoint: String,
    val createTime: String,
    val dataOrder: String,
    val oneStarList: List<String>,
    val twoStarList: List<String>,
    val threeStarList: List<String>,
    val fourStarList: List<String>,
    val fiveStarList: List<String>,
    val createUserCode: String,
    val createUserName: String
)
