/*
 * Plain class, not a data class, so equality compares references, not agent fields.
 */
package com.lanvozo.shipper.bean

class AgentData(
    val agentCode: String,
    val agentName: String,
    val agentPhone: String,
    val agentTeamCode: String,
    val agentTeamName: String,
)
