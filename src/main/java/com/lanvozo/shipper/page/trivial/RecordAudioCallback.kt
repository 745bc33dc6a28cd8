/*
 * Runs after the record-audio permission request. The speech config is fetched through
 * EditAddressVM, its app key and access token configure a new SpeechRecognitionDialog, and the
 * dialog's recognised text is written into speechResult.
 */
package com.lanvozo.shipper.page.trivial

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.zero.SpeechConfig
import com.permissionx.guolindev.callback.RequestCallback

/**
 * 录音权限: once granted, fetches the speech config and opens the speech dialog; the recognised
 * text goes to speechResult, which runs the smart address parse.
 */
class RecordAudioCallback(private val activity: EditAddressActivity) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        // If any requested permission is denied, nothing happens, not even a message.
        if (!allGranted) return
        // Observed with the activity as lifecycle owner, so an answer that arrives after the
        // screen is destroyed is dropped.
        activity.editAddressVM.requestSpeechConfig().observe(activity) {
            it.hand(object : RemoteDataCall<SpeechConfig?> {
                override fun successCall(data: SpeechConfig?) {
                    // A missing config or an empty token ends here with the same toast as a failed
                    // request.
                    if (data == null || data.accessToken.isEmpty()) {
                        ToastUtils.showShort("语音初始化失败")
                        return
                    }
                    val dialog = SpeechRecognitionDialog()
                    dialog.app_key = data.appKey
                    dialog.token = data.accessToken
                    dialog.callback = object : CallBack<String> {
                        override fun call(t: String) {
                            // Writing the value lets whatever observes speechResult run the parse;
                            // the dialog itself never touches the fields.
                            activity.editAddressVM.speechResult.value = t
                        }
                    }
                    dialog.show(activity.supportFragmentManager, "speech")
                }

                override fun failCall(throwable: Throwable) {
                    ToastUtils.showShort("语音初始化失败")
                }
            })
        }
    }
}
