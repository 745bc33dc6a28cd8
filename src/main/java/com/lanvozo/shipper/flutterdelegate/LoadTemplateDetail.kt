/*
 * Fetches a template's detail on the IO dispatcher behind a loading indicator, passing it to
 * success or toasting the error.
 */
package com.lanvozo.shipper.flutterdelegate

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.bean.TemplateDetailBean
import com.lanvozo.shipper.utils.dismissLoading
import com.lanvozo.shipper.utils.showLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainTabFlutterFragment.loadTemplateDetail(
    templateCode: String,
    success: (TemplateDetailBean) -> Unit,
) {
    withContext(Dispatchers.IO) {
        showLoading(this@loadTemplateDetail)
        // runCatching turns a thrown repository error into a failed Result, so the
        // onSuccess/onFailure branches run after withContext returns, in the caller's context.
        runCatching {
            mWholeModelRepository.templateDetail(templateCode)
        }
    }.onSuccess {
        dismissLoading(this@loadTemplateDetail)
        success(it)
    }.onFailure {
        dismissLoading(this@loadTemplateDetail)
        ToastUtils.showShort(it.message)
    }
}
