package com.lanvozo.shipper.page.order.create.vm

import com.lanvozo.shipper.bean.MultipleAndMore

/**
 * 过滤已选择的车长文本
 */
private val FilterSelectLengthText = { it: MultipleAndMore ->
    it.showText
}
