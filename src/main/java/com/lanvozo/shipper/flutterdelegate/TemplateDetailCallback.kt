/*
 * Opens the template editing screen with a fetched template detail, launching it through
 * SimpResult's result-based start.
 */
package com.lanvozo.shipper.flutterdelegate

import android.content.Intent
import com.lanvozo.shipper.bean.TemplateDetailBean
import com.lanvozo.shipper.bean.TemplateDetailBeanWrap
import com.lanvozo.shipper.page.order.model.EditWholeModelActivity
import com.lanvozo.shipper.utils.result.SimpResult
import io.flutter.plugin.common.MethodCall

class TemplateDetailCallback (val fragment: MainTabFlutterFragment, val call: MethodCall): (TemplateDetailBean) -> Unit {
    override fun invoke(it: TemplateDetailBean) {
        val intent = Intent(fragment.requireActivity(), EditWholeModelActivity::class.java)
        // The extra is a Pair of the call's String argument and the wrapped detail, so the
        // arguments must be a String or the cast throws; a null address list becomes an empty
        // list.
        intent.putExtra("model_detail", (call.arguments as String) to TemplateDetailBeanWrap(it, it.addressList?: arrayListOf()))
        SimpResult.getInstance().startActivityForResult(fragment.requireActivity(), intent) { resultCode: Int, data: Intent? ->
        }
    }
}
