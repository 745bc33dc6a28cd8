/*
 * Stores each agent head in the fragment's agentHeadMap under its number, so a later duplicate
 * number overwrites an earlier one, then hands the whole map to the adapter.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.SourceAgentHead

class AgentHeadMapUpdater(private val fragment: WholeOrderFragment) :
    (List<SourceAgentHead>) -> Unit {
    override fun invoke(data: List<SourceAgentHead>) {
        data.forEach {
            fragment.agentHeadMap[it.number] = it
        }
        fragment.orderListAdapter.setAgentHeadLogoMap(fragment.agentHeadMap)
    }
}
