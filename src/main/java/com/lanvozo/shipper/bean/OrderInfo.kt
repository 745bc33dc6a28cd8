/*
 * Bundles page-state counts with dispatch figures; weights and volume are strings, trip counts are
 * Ints.
 */
package com.lanvozo.shipper.bean

class OrderInfo(
    val count: List<PageState>,
    val maximumTimes: Int,
    val remainingWeight: String,
    val remainingVolume: String,
    //周计划已发车辆的总重量
    val weight: String,
    //今日剩余发车次数
    val remainingTimes: Int
)
