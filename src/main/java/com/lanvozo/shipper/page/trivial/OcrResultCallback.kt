/*
 * Hands the parsed text of a photo recognition result to EditAddressActivity.startSmartAddress; a
 * null result is dropped without any message.
 */
package com.lanvozo.shipper.page.trivial

import com.lanvozo.shipper.bean.zero.OCResult

/**
 * 图片识别结果: the text read from the photo goes through the smart address parse.
 */
class OcrResultCallback(private val activity: EditAddressActivity) : (OCResult?) -> Unit {
    override fun invoke(data: OCResult?) {
        data?.let { activity.startSmartAddress(it.parsedInfo) }
    }
}
