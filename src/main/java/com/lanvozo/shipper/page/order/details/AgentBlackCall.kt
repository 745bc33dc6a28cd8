/*
 * Handles the result of an agent status check on the cargo detail page. When the check passes, the
 * tapped view id picks the action: log a click event and assign the agent, or call the agent's
 * private phone. Otherwise the user gets a toast, and the activity is asked to load agents again,
 * given every other agent from the list.
 */
package com.lanvozo.shipper.page.order.details

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.vm.TosRemoteDataCall
import com.lanvozo.shipper.bean.AgentBlackStatus
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.UseAbleAgents
import com.lanvozo.shipper.manager.BuriedStatisticsManager

internal class AgentBlackCall(
    private val viewId: Int,
    private val activity: SourceDetailActivity,
    private val item: QuickAgentInfo,
    private val cargoSourceBean: CargoSourceBean,
    private val agentList: List<QuickAgentInfo>
) : TosRemoteDataCall<AgentBlackStatus?>() {
    override fun successCall(data: AgentBlackStatus?) {
        // A null response counts as a failure, the same as isPass being false or null.
        if (data?.isPass == true) {
            when (viewId) {
                assign -> {
                    BuriedStatisticsManager.instance.sendEventObj(
                        activity,
                        "ShipperCargoDetail_AppiontAgent_click",
                        mutableMapOf("source" to "点击指派经纪人", "cargoId" to cargoSourceBean.cargoSourceNumber)
                    )
                    activity.assigAgentNow(item)
                }
                phone -> activity.callPrivatePhone(item)
            }
        } else {
            ToastUtils.showShort("经纪人已下线请去指派其他经纪人")
            val useableAgentList = arrayListOf<UseAbleAgents>()
            // Positions are 1-based and taken from the full list before the filter, so gaps stay.
            // For agents A, B, C with B rejected, A is sent as 1 and C as 3. Null fields become
            // empty strings.
            agentList.forEachIndexed { index, quickAgentInfo ->
                if (quickAgentInfo.userId != item.userId)
                    useableAgentList.add(
                        UseAbleAgents(
                            quickAgentInfo.userId.orEmpty(),
                            index + 1,
                            quickAgentInfo.currentPrice.orEmpty(),
                            quickAgentInfo.isWhite?.toString() ?: ""
                        )
                    )
            }
            activity.requestAgentList(cargoSourceBean, useableAgentList)
        }
    }
}

/**
 * These file-private view ids are matched by the when above; any other viewId does nothing when
 * the check passes.
 */
private val assign = R.id.tv_assign
private val phone = R.id.tv_phone
