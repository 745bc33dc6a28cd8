/*
 * Handles the button of the batch-sign result dialog: the order list is refreshed only when at
 * least one order was signed.
 */
package com.lanvozo.shipper.page.order.details

import com.lanvozo.shipper.bean.BatchSignResult
import com.lanvozo.shipper.dialog.NormalNoticeDialog

class BatchSignDialogClickListener(
    private val data: BatchSignResult,
    private val fragment: WholeOrderFragment
) : NormalNoticeDialog.ClickListener {
    override fun click() {
        if (data.successNum > 0) fragment.viewBind.refreshLayout.autoRefresh()
    }
}
