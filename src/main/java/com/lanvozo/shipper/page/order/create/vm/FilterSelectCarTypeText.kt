package com.lanvozo.shipper.page.order.create.vm

import com.lanvozo.shipper.bean.MultipleAndMore

/**
 * 过滤已选择的车型文本
 */
private val FilterSelectCarTypeText = { it: MultipleAndMore ->
    it.showText
}
