/*
 * Routes taps on agent views of the cargo detail page to the activity. The select-other button
 * goes straight through. The bottom agent bar logs a click event, then opens a call record route
 * for this cargo. Any other view whose payload is a QuickAgentInfo starts an agent status check.
 */
package com.lanvozo.shipper.page.order.details

import android.view.View
import com.lanvozo.shipper.R
import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.manager.BuriedStatisticsManager

internal class AgentClickListener(
    private val activity: SourceDetailActivity,
    private val data: CargoSourceBean,
    private val agents: List<QuickAgentInfo>?
) : SourceDetailsPlatformHelper.ClickResultListener {
    override fun viewClick(view: View, parmas: Any) {
        when (view.id) {
            R.id.tvSelectOther -> activity.selectOther()
            R.id.ll_bottom_agent -> {
                BuriedStatisticsManager.instance.sendEventObj(
                    activity,
                    "AgentOrderDetails_Phone_click",
                    mutableMapOf(
                        "source" to "已收到X个经纪人电话-点击",
                        "pageName" to "经纪人抢单货源详情",
                        "cargoId" to data.cargoSourceNumber.toString()
                    )
                )
                activity.selectOther(
                    data.cargoSourceNumber,
                    "native/call_record/agent_inquery_list_page"
                )
            }
            else -> {
                // The view id, agent and list passed on have the same shape AgentBlackCall takes,
                // where the id later picks assign or phone. With an empty or null agent list
                // nothing happens.
                if (parmas is QuickAgentInfo) {
                    if (!agents.isNullOrEmpty()) {
                        activity.requestAgentBlack(data, view.id, parmas, agents)
                    }
                }
            }
        }
    }
}
