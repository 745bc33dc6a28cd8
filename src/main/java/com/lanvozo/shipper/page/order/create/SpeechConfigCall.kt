/*
 * On a speech-config response, builds a SpeechRecognitionDialog with the returned appKey and
 * accessToken and shows it. Each recognised string is posted to wholeAddressVM.speechResult
 * instead of being handled here. A missing config, an empty token and any request failure all end
 * with the same toast and no dialog.
 */
package com.lanvozo.shipper.page.order.create

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.lanvozo.shipper.page.trivial.SpeechRecognitionDialog

/**
 * 语音配置: opens the speech dialog with the server's key and token; the recognised text goes to
 * speechResult, which runs the smart address parse.
 */
class SpeechConfigCall(private val activity: WholeCarAddressEditActivity) : RemoteDataCall<SpeechConfig?> {
    override fun successCall(data: SpeechConfig?) {
        if (data == null || data.accessToken.isEmpty()) {
            ToastUtils.showShort("语音初始化失败")
            return
        }
        val speechRecognitionDialog = SpeechRecognitionDialog()
        speechRecognitionDialog.app_key = data.appKey
        speechRecognitionDialog.token = data.accessToken
        speechRecognitionDialog.callback = object : CallBack<String> {
            override fun call(t: String) {
                activity.wholeAddressVM.speechResult.value = t
            }
        }
        // "speech" is the tag under which the dialog is added to the activity's
        // supportFragmentManager.
        speechRecognitionDialog.show(activity.supportFragmentManager, "speech")
    }

    override fun failCall(throwable: Throwable) {
        // The throwable's message is not shown; the user sees only the generic toast.
        ToastUtils.showShort("语音初始化失败")
    }
}
