package com.lanvozo.shipper.bean

/**
 * @name : SourceAgentHead
 */
data class SourceAgentHead(
    val number: String,
    val agentUrlList: List<String>, //头像列表
    val count: Int
)
