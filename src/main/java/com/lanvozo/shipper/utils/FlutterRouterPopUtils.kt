/*
 * Opens Flutter pages in a cached-engine JMFlutterActivity. Each public function builds an intent
 * for one route, using BaseFlutterDelegate and the caller's Bundle. It then passes the intent to
 * startActivity, which either launches it directly or launches it through an
 * ActivityResultLauncher.
 */
package com.lanvozo.shipper.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.lanvozo.shipper.flutterdelegate.BaseFlutterDelegate
import com.jm.shipper.JMFlutterActivity

/**
 * 用于跳转 Flutter
 */
object FlutterRouterPopUtils {

    /**
     * 查看磅单
     */
    fun startViewPoundList(mContext: Context, params: Bundle, isSingleParam: Boolean = false) {
        // The launcher is always null here, so the weight-list page sends no result back to its
        // caller.
        startActivity(
            mContext,
            null,
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/order/check_weight_list_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .addParam(params)
                .isSingleParam(isSingleParam)
                .build(mContext)
        )
    }

    /**
     * 签收
     */
    fun startConfirmReceipt(
        mContext: Context,
        params: Bundle,
        isSingleParam: Boolean = false,
        contact: ActivityResultLauncher<Intent>? = null
    ) {
        // If contact is supplied, the caller gets the sign page's result through that launcher's
        // callback.
        startActivity(
            mContext,
            contact,
            JMFlutterActivity.JMCachedEngineIntentBuilder("native/order/order_sigin_page")
                .addActivityDelegate(BaseFlutterDelegate::class.java)
                .addParam(params)
                .isSingleParam(isSingleParam)
                .build(mContext)
        )
    }

    private fun startActivity(
        mContext: Context,
        contact: ActivityResultLauncher<Intent>?,
        intent: Intent,
    ) {
        // With a null launcher, the page is started directly on the given context and no result
        // comes back.
        if (contact == null) {
            mContext.startActivity(intent)
        } else {
            contact.launch(intent)
        }
    }

}
