package com.lanvozo.shipper.page.order.create

import com.lanvozo.shipper.bean.CustomizeField

/**
 * 自定义字段输入结果监听器
 */
interface CustomizeResultListener {
    /**
     * 返回自定义字段输入结果
     * @param customizeFields 自定义字段列表，包含用户输入的值
     */
    fun onResult(customizeFields: List<CustomizeField>?)
}
