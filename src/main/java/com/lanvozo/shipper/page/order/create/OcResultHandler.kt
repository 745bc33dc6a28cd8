/*
 * Passes the recognised text to the activity's startSmartAddress. A null result does nothing and
 * shows no toast.
 */
package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.zero.OCResult

/**
 * 图片识别结果: the text read from the photo goes through the same smart address parse as pasted
 * text.
 */
class OcResultHandler(private val activity: WholeCarAddressEditActivity) : (OCResult?) -> Unit {
    override fun invoke(data: OCResult?) {
        data?.let { activity.startSmartAddress(it.parsedInfo) }
    }
}
