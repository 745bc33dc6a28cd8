/*
 * Callback that takes the quick-agent list and asks the activity's platform helper to draw the
 * agent choices into linearPlatformChoice. It also hands over an AgentClickListener built from the
 * same activity, bean and list.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.CargoSourceBean
import com.lanvozo.shipper.bean.QuickAgentInfo

class AgentListHandler(
    private val activity: SourceDetailActivity,
    private val bean: CargoSourceBean
) : (List<QuickAgentInfo>?) -> Unit {
    override fun invoke(list: List<QuickAgentInfo>?) {
        // Nothing to show without quick agents or agent links
        if (list == null && (activity.mCargoSourceDetailVM.getAgentHeadList() == null || activity.mCargoSourceDetailVM.getAgentHeadList()!!.agentUrlList.isEmpty())) {
            return
        }
        // Safe call: nothing is drawn when sourceDetailsPlatformHelper is null, and a null list is
        // still passed on when agent links exist.
        activity.sourceDetailsPlatformHelper?.showAgentListView(
            activity.viewBind.linearPlatformChoice,
            activity,
            list,
            activity.mCargoSourceDetailVM.getAgentHeadList(),
            bean,
            AgentClickListener(activity, bean, list)
        )
    }
}
