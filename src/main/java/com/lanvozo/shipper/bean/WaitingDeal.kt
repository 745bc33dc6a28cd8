/*
 * Immutable value holder of task, business, validity and expected completion fields.
 */
package com.lanvozo.shipper.bean

data class WaitingDeal(
    val taskCode: String,
    val validity: Int,
    val validityTime: String,
    val businessCode: String,
    val businessName: String,
    val prompt: String,
    val expectedCompletionDate:String
)
