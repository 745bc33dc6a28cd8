/*
 * Shows a bottom sheet that records microphone audio, streams it to the NativeNui speech
 * recognizer and passes the final transcript to callback. onStart creates a background
 * HandlerThread, a 16 kHz mono 16-bit AudioRecord and the SDK instance, then posts startDialog to
 * that thread. From then on the SDK pulls audio through onNuiNeedAudioData, drives the recorder
 * through onNuiAudioStateChanged and reports results to onNuiEventCallback. onStop releases the
 * SDK, the thread and the recorder, so app_key and token must be set before the dialog starts.
 */
package com.lanvozo.shipper.page.trivial

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder.AudioSource
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.Constants.LogLevel
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.databinding.DialogSpeechRecognitionBinding
import com.lanvozo.shipper.dialog.BaseBottomView
import com.lanvozo.shipper.utils.Utils
import com.lanvozo.shipper.utils.clickWithTrigger
import com.lanvozo.shipper.utils.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import org.json.JSONObject

class SpeechRecognitionDialog : BaseBottomView(), INativeNuiCallback {
    /**
     * In bytes: at 16000 Hz, 16-bit mono (32000 bytes per second), 640 bytes is 20 ms of audio.
     */
    private val WAVE_FRAM_SIZE = 640
    private val SAMPLE_RATE = 16000
    private var mAudioRecorder: AudioRecord? = null
    private var mHandler: Handler? = null
    private var thread: HandlerThread? = null
    /**
     * True only when NativeNui.initialize returned 0; startDialog is posted only in that case.
     */
    private var mInit = false
    var callback: CallBack<String>? = null
    private val viewBind: DialogSpeechRecognitionBinding by viewBinding()

    var app_key = ""
        set(value) {
            field = value
        }
    var token = ""
        set(value) {
            field = value
        }

    override fun getLayoutId(): Int {
        return R.layout.dialog_speech_recognition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_speech_recognition, container, false)
    }

    override fun doAfterCreateView() {
        // 弹窗显示时完全展开
        dialog?.run {
            setOnShowListener {
                val bottomSheetBehavior = (this as BottomSheetDialog).behavior
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        initValue()
        initView()
    }

    private fun initValue() {

    }

    private fun initView() {
        // Background looper on which startDialog is posted, so that call runs off the main thread.
        thread = HandlerThread("process_thread")
        thread!!.start()
        val looper = thread!!.looper //获取looper对象
        mHandler = Handler(looper)
        viewBind.tvConfirm.clickWithTrigger {
            NativeNui.GetInstance().stopDialog()
        }
        viewBind.ivClose.clickWithTrigger {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStop sets thread to null, so on a restart after a stop the thread and handler are
        // rebuilt here before they are used.
        if (thread == null) {
            thread = HandlerThread("process_thread")
            thread!!.start()
            mHandler = Handler(thread!!.looper)
        }
        initSpeechView()
    }

    private fun initSpeechView() {
        try {
            viewBind.ltGift.playAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Buffer is WAVE_FRAM_SIZE * 4 = 2560 bytes, which is 80 ms at this format; a new recorder
        // is created on every start because onStop releases the previous one.
        mAudioRecorder = AudioRecord(
            AudioSource.DEFAULT,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            (WAVE_FRAM_SIZE * 4)
        )

        // If the assets cannot be copied, the dialog closes before the SDK is initialized and
        // startDialog is never posted.
        if (!CommonUtils.copyAssetsData(requireContext())) { // 拷贝必要的资源文件
            dismiss()
            return
        }
        // The model path serves as both the workspace and the debug path; a return value of 0
        // counts as success.
        mInit = NativeNui.GetInstance().initialize(
            this,
            genInitParams(CommonUtils.getModelPath(requireActivity()), CommonUtils.getModelPath(requireActivity())),
            LogLevel.LOG_LEVEL_VERBOSE,
            true
        ) == 0

        if (mInit) {
            NativeNui.GetInstance().setParams(genParams())
            mHandler?.post {
                // 调用start接口, 传入VadMode开启语音识别
                NativeNui.GetInstance().startDialog(Constants.VadMode.TYPE_P2T, "{}")
            }
        }
    }

    /**
     * Builds the JSON for initialize; sample_rate is fixed at 16000 to match SAMPLE_RATE, and
     * LinkedHashMap keeps the keys in insertion order.
     */
    private fun genInitParams(workpath: String, debugpath: String): String {
        val str = Gson()
        val nls_config: MutableMap<String, String> = LinkedHashMap()
        nls_config["app_key"] = app_key
        nls_config["token"] = token
        nls_config["url"] = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"

        nls_config["device_id"] = Utils.getDeviceId()
        nls_config["workspace"] = workpath
        nls_config["debug_path"] = debugpath
        nls_config["sample_rate"] = "16000"
        nls_config["format"] = "opus"
        return str.toJson(nls_config)
    }

    /**
     * Nests the recognition options, e.g.
     * {"nls_config":{"enable_intermediate_result":true,"enable_inverse_text_normalization":true},"service_type":0}.
     */
    private fun genParams(): String {
        val str = Gson()
        val nls_config: MutableMap<String, Any> = LinkedHashMap()

        nls_config["enable_intermediate_result"] =
            java.lang.Boolean.TRUE // 是否返回中间识别结果
        nls_config["enable_inverse_text_normalization"] = java.lang.Boolean.TRUE // 返回文本启用ITN
        val dialog_param: MutableMap<String, Any> = LinkedHashMap()
        dialog_param["nls_config"] = nls_config
        dialog_param["service_type"] = 0

        return str.toJson(dialog_param)
    }

    /**
     * 显示识别结果
     */
    private fun showText(content: String) {
        requireActivity().runOnUiThread {
            try {
                // Partial results also arrive here, but only a header name of RecognitionCompleted
                // gets past the check; every other message returns early and leaves the dialog
                // open.
                val jsonObject = JSONObject(content)
                val header = jsonObject.optJSONObject("header")
                val name = header.optString("name")
                if (name != "RecognitionCompleted") {
                    return@runOnUiThread
                }
                // A parse failure is only logged, and the dialog is still dismissed below.
                callback?.call(jsonObject.optJSONObject("payload").optString("result"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // quitSafely still runs messages that are already due, such as a queued startDialog, and
        // then stops the looper.
        NativeNui.GetInstance().release()
        thread?.quitSafely()
        thread = null
        mHandler = null
        mAudioRecorder?.release()
        mAudioRecorder = null
    }

    override fun onNuiEventCallback(
        event: Constants.NuiEvent?,
        resultCode: Int,
        arg2: Int,
        kwsResult: KwsResult?,
        asrResult: AsrResult?
    ) {
        // Both partial and final results are forwarded, and showText picks out completion; a null
        // result becomes "", which JSONObject rejects, so the dialog is dismissed.
        if (event == Constants.NuiEvent.EVENT_ASR_RESULT || event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
            showText(asrResult?.asrResult ?: "")
        }
    }

    /**
     * Returns -1 when the recorder is not initialized, otherwise the result of AudioRecord.read:
     * the number of bytes written into buffer, or a negative error code.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
        if (mAudioRecorder!!.state != AudioRecord.STATE_INITIALIZED) {
            return -1
        }
        return mAudioRecorder?.read(buffer, 0, len) ?: 0
    }

    /**
     * The SDK opens, pauses and closes the microphone through these states; a pause only stops
     * recording, so a later STATE_OPEN can start it again.
     */
    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        when (state) {
            Constants.AudioState.STATE_OPEN -> {
                mAudioRecorder?.startRecording()
            }
            Constants.AudioState.STATE_CLOSE -> {
                mAudioRecorder?.release()
            }
            Constants.AudioState.STATE_PAUSE -> {
                mAudioRecorder?.stop()
            }
            else -> {}
        }
    }

    override fun onNuiAudioRMSChanged(volume: Float) {

    }

    override fun onNuiVprEventCallback(vprEvent: Constants.NuiVprEvent?) {

    }
}
