/*
 * Fills the income, invited-user and usable-balance text views with the string form of each query
 * result.
 */
package com.lanvozo.shipper.page.mine

import com.lanvozo.shipper.bean.InviteIncomeBean

/**
 * 邀请收益查询结果
 */
private class InviteIncomeObserver(private val fragment: MineFragment):(InviteIncomeBean) -> Unit {
    override fun invoke(it: InviteIncomeBean) {
        // When isHiddenItem is 1, all three views keep whatever text they showed before.
        if(it.isHiddenItem==1){
            return
        }
        fragment.viewBind.tvIncomeMoney.setText(it.incomeMoneyTotal.toString())
        fragment.viewBind.tvInviteUserTotal.setText(it.inviteUserTotal.toString())
        fragment.viewBind.tvCanUseBanlance.setText(it.canUseBanlance.toString())
    }
}
