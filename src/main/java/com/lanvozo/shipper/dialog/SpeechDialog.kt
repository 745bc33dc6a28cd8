/*
 * Shows a bottom-sheet dialog that records speech from the microphone and passes the final
 * recognized text to the caller. `init` inflates the layout, starts a background HandlerThread,
 * then builds the AudioRecord and initializes the NativeNui engine. It posts `startDialog` onto
 * that thread. After that the engine drives the recorder: through `onNuiAudioStateChanged` it
 * opens, pauses and closes it, and it pulls PCM through `onNuiNeedAudioData`. Results come back in
 * `onNuiEventCallback` and go to `showText` on the UI thread. `dismiss` tears down the engine, the
 * thread, the recorder and the dialog.
 */
package com.lanvozo.shipper.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.CallBack
import com.lanvozo.shipper.utils.Utils
import com.google.gson.Gson
import org.json.JSONObject

class SpeechDialog(
    private val mContext: Context,
    private val mActivity: Activity,
    private val app_key: String,
    private val token: String,
    private val callback: CallBack<String>?
) : INativeNuiCallback {
    //声音
    private var mAudioRecorder: AudioRecord? = null
    /**
     * Bytes in 20 ms of 16-bit mono audio at 16000 Hz: 20 × 2 bytes × 1 channel × 16000 / 1000 =
     * 640.
     */
    private val WAVE_FRAM_SIZE = 20 * 2 * 1 * 16000 / 1000//640

    /**
     * Used for the AudioRecord; the init params send the same rate to the engine as the string
     * "16000", so the two must be changed together.
     */
    private val SAMPLE_RATE = 16000//44100 32000 16000 11025 8000

    /**
     * Handler on the background thread; it stays null until initView runs and is cleared again in
     * dismiss.
     */
    private var mHandler: Handler? = null
    private var thread: HandlerThread? = null
    
    /**
     * Read in show to stretch the dialog to the full display width.
     */
    private val display: Display = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    /**
     * True only when NativeNui.initialize returned 0; setParams and startDialog run only in that
     * case.
     */
    private var mInit: Boolean = false
    private var mListener: IItemClickListener? = null
    private var dialog: Dialog? = null

    fun init(): SpeechDialog {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.dialog_speech_recognition, null)
        // Stops the push-to-talk session that initSpeechView started.
        layout.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            NativeNui.GetInstance().stopDialog()
        }
        layout.findViewById<View>(R.id.iv_close).setOnClickListener { //关闭
            dismiss()
        }
        dialog = Dialog(mContext, R.style.ActionSheetDialogStyle).also {
            it.setContentView(layout)
            it.setOnCancelListener { dismiss() }
            val window = it.window
            window!!.setGravity(Gravity.BOTTOM)
        }
        // Must run before initSpeechView, because initSpeechView posts startDialog through
        // mHandler; with a null handler the post would silently do nothing.
        initView()
        //播放动画
        try {
            layout.findViewById<LottieAnimationView>(R.id.lt_gift).playAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initSpeechView()
        return this
    }

    private fun initSpeechView() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Buffer of 640 × 4 = 2560 bytes, which is 80 ms of audio.
        mAudioRecorder = AudioRecord(
            MediaRecorder.AudioSource.DEFAULT, SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            WAVE_FRAM_SIZE * 4
        )
        // The engine needs its asset data copied to local storage; if the copy fails, the dialog
        // is torn down before initialize is attempted.
        if (!CommonUtils.copyAssetsData(mContext)) {
            dismiss()
            return
        }
        // The same model path is passed as both workspace and debug path.
        mInit = 0 == NativeNui.GetInstance().initialize(
            this, genInitParams(
                CommonUtils.getModelPath(mContext),
                CommonUtils.getModelPath(mContext)
            ), Constants.LogLevel.LOG_LEVEL_VERBOSE, true
        )
        if (mInit) {
            NativeNui.GetInstance().setParams(genParams())
            // Starts recognition on the background thread rather than the UI thread.
            mHandler?.post { NativeNui.GetInstance().startDialog(Constants.VadMode.TYPE_P2T, "{}") }
        }
    }

    private fun initView() {
        thread = HandlerThread("process_thread")
        thread!!.start()
        mHandler = Handler(thread!!.looper)
    }

    fun show() {
        dialog?.let {
            if (!it.isShowing) {
                it.show()
                // 设置宽度为屏宽
                val lp = it.window!!.attributes
                lp.width = display.width //设置宽度
                it.window!!.attributes = lp
            }
        }
    }

    /**
     * Builds the JSON string passed to NativeNui.initialize: credentials, service endpoint, device
     * id, paths, the 16000 sample rate and opus format.
     */
    private fun genInitParams(workpath: String, debugpath: String): String {
        val nlsConfig = mutableMapOf<String, Any>()

        nlsConfig["app_key"] = app_key

        nlsConfig["token"] = token

        val url = "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1"
        nlsConfig["url"] = url

        val deviceId = Utils.getDeviceId()
        nlsConfig["device_id"] = deviceId

        nlsConfig["workspace"] = workpath
        nlsConfig["debug_path"] = debugpath
        nlsConfig["sample_rate"] = "16000"
        nlsConfig["format"] = "opus"

        return Gson().toJson(nlsConfig)
    }

    /**
     * Produces {"nls_config":{…},"service_type":0}. Intermediate results are enabled, so
     * partial-result events also reach showText.
     */
    private fun genParams(): String {
        val nlsConfig = mutableMapOf<String, Any>()

        nlsConfig["enable_intermediate_result"] = true
        nlsConfig["enable_inverse_text_normalization"] = true
        val parameters = mutableMapOf<String, Any>()
        parameters["nls_config"] = nlsConfig
        parameters["service_type"] = 0
        return Gson().toJson(parameters)
    }

    override fun onNuiAudioRMSChanged(volume: Float) {}

    /**
     * The engine pulls PCM through this callback. It returns -1 when the recorder is not
     * initialized, otherwise the number of bytes read into buffer.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
        return if (mAudioRecorder!!.state != AudioRecord.STATE_INITIALIZED) {
            -1
        } else mAudioRecorder?.read(buffer, 0, len) ?: 0
    }

    override fun onNuiEventCallback(
            event: Constants.NuiEvent?, resultCode: Int, arg2: Int, kwsResult: KwsResult?, asrResult: AsrResult?
    ) {
        when (event) {
            Constants.NuiEvent.EVENT_ASR_RESULT, Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT//中间结果
            -> {
                // Both partial and final results are forwarded; showText filters out everything
                // except the completed one.
                showText(asrResult?.asrResult ?: "")
            }
        }
    }

    /**
     * The engine controls the recorder's lifecycle: open starts recording, pause stops it, close
     * releases it.
     */
    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        if (state == Constants.AudioState.STATE_OPEN) {

            mAudioRecorder?.startRecording()

        } else if (state == Constants.AudioState.STATE_CLOSE) {

            mAudioRecorder?.release()

        } else if (state == Constants.AudioState.STATE_PAUSE) {

            mAudioRecorder?.stop()

        }
    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {
    }

    /**
     * Runs on the UI thread because it may call back into the caller and dismiss the dialog.
     */
    private fun showText(content: String) {
        mActivity.runOnUiThread {
            try {
                val json = JSONObject(content)
                val name = json.optJSONObject("header").optString("name")
                // Partial results return early and keep the dialog open; only a
                // RecognitionCompleted header delivers payload.result to the callback.
                if (name == "RecognitionCompleted") {
                    callback?.call(json.optJSONObject("payload").optString("result"))
                } else {
                    return@runOnUiThread
                }
            } catch (e: Exception) {
                // Content that is not valid JSON, or that lacks header or payload, lands here and
                // then falls through to dismiss.
                e.printStackTrace()
            }
            dismiss()
        }
    }

    /**
     * Called from the close button, from cancel, from a failed asset copy, and after a completed
     * or unparseable result.
     */
    fun dismiss() {
        NativeNui.GetInstance().release()
        if (null != thread) {
            // quitSafely lets messages already due on the thread run before it stops.
            thread?.quitSafely()
            thread = null
        }
        mHandler = null
        mAudioRecorder?.release()
        mAudioRecorder = null
        dialog?.let { if (it.isShowing) it.dismiss() }

    }

    /**
     * Returns this so it can be chained after init.
     */
    fun setOnItemClickListener(listener: IItemClickListener?): SpeechDialog {
        mListener = listener
        return this
    }

    interface IItemClickListener {
        /**
         * item被点击的时候回调 方法
         */
        fun onItemClick(itme: String)

    }
}
