/*
 * Holds an agent's code, phone and name as immutable strings.
 */
package com.lanvozo.shipper.bean

data class OrderAgentInfo(val agentCode: String, val agentPhone: String, val agentName: String) {
}
