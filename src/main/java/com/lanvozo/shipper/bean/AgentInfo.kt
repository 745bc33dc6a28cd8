package com.lanvozo.shipper.bean

/**
 * 经纪人
 */
data class AgentInfo(
    val agentCode: String
)
