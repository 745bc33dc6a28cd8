/*
 * Stores the rule at the first picker index into the live data and ignores the second index and
 * the date; an index outside ruleList throws.
 */
package com.lanvozo.shipper.page.order.create

import androidx.lifecycle.MutableLiveData
import com.lanvozo.shipper.bean.BulkRule
import java.util.Date

class RuleSelectListener(
    private val value: MutableLiveData<BulkRule>,
    private val ruleList: List<BulkRule>,
) : SelectListener{
    override fun onSelectListener(index1: Int, index2: Int, date: Date?) {
        value.value = ruleList[index1]
    }
}
