/*
 * Immutable record of three status strings plus a Boolean isPass result.
 */
package com.lanvozo.shipper.bean

data class AgentBlackStatus(
    val blackStatus: String,
    val allowOutStatus: String,
    val whiteStatus: String,
    val isPass: Boolean,
)
