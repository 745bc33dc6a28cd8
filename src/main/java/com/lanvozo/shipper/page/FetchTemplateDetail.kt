/*
 * Shows the loading indicator, then fetches a template's detail, returning any failure inside
 * Result instead of throwing.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.bean.TemplateDetailBean

/**
 * 获取模板详情.
 */
suspend fun MainActivity.fetchTemplateDetail(templateCode: String): Result<TemplateDetailBean?> {
    showLoading()
    return runCatching {
        mWholeModelRepository.templateDetail(templateCode)
    }
}
