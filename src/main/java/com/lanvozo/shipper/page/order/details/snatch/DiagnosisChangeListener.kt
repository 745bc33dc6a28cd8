/*
 * Reloads the snatch detail page through autoRefresh each time the remark editor reports a
 * successful change.
 */
package com.lanvozo.shipper.page.order.details.snatch

import com.lanvozo.shipper.utils.SourceRemarkEditUtils

class DiagnosisChangeListener(private val activity: SnatchDetailActivity) :
    SourceRemarkEditUtils.ChangeResultListener {
    override fun changeSuccess() {
        activity.autoRefresh()
    }
}
