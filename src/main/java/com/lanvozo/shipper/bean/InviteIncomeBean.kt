/*
 * Immutable invite income record holding Double totals and balance, two Int fields, and the
 * inviteCode string.
 */
package com.lanvozo.shipper.bean

data class InviteIncomeBean(
        val incomeMoneyTotal: Double,
        val canUseBanlance: Double,
        val inviteUserTotal: Double,
        val isHiddenItem: Int,
        val isActivityUser: Int,
        val inviteCode: String
)
