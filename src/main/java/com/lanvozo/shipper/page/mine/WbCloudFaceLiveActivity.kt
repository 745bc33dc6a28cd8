/*
 * Runs a face-liveness check for the name and ID number passed in the launching intent, and
 * returns the outcome to the caller. onCreate asks for camera access, plus media access on Android
 * 13 and later. verfyInputData then fetches verification parameters from UserRepository on an IO
 * thread and packs them into a Bundle. startVerifySdk logs into WbCloudFaceVerifySdk with that
 * Bundle and opens the SDK screen once login succeeds. A successful result is written to a cache
 * file and returned with RESULT_OK. Any failure shows an in-page result panel with retry and
 * customer-service buttons, and stringTag records that state so onDestroy can send the matching
 * exit event.
 */
package com.lanvozo.shipper.page.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import com.blankj.utilcode.util.FileIOUtils
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.BaseStringConstant
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.FaceModel
import com.lanvozo.shipper.bean.GetFaceIdResponse
import com.lanvozo.shipper.databinding.ActivityCloudFaceLiveBinding
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.page.mine.vm.UdeskVM
import com.lanvozo.shipper.page.other.web.WebViewActivity
import com.lanvozo.shipper.page.other.web.WebViewParam
import com.lanvozo.shipper.utils.cameraAndImagesGranted
import com.lanvozo.shipper.utils.clickWithTrigger
import com.permissionx.guolindev.PermissionX
import com.webank.facelight.contants.WbFaceError
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener
import com.webank.facelight.tools.WbCloudFaceVerifySdk
import com.webank.facelight.ui.FaceVerifyStatus
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WbCloudFaceLiveActivity : JBaseActivity() {
    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE means the initializer takes no lock.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCloudFaceLiveBinding.inflate(
            layoutInflater
        )
    }

    /**
     * name and idCard are read from the "name" and "idCard" extras, become empty strings when
     * missing, and are reused unchanged by every retry.
     */
    private var name = ""
    private var idCard = ""
    /**
     * Holds the current page-state label. onFail sets it to the failure label, and onDestroy
     * compares it with the success and failure labels to choose the exit event.
     */
    private var stringTag = ""
    /**
     * Every coroutine here is launched in this scope, and onDestroy cancels it, so the work
     * started by verfyInputData and onSuccess is cancelled along with the activity.
     */
    private val mMainLauncer = MainScope()
    private val mUserRepository = UserRepository()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the activity is being recreated, so it finishes at once
        // instead of starting verification again. The caller then receives the default cancelled
        // result.
        if (null != savedInstanceState) {
            finish()
            return
        }
        BuriedStatisticsManager.getInstance().sendEventObj(
            this, "faceRecognition", mutableMapOf(
                "pageName" to "星禾APP货主端人像识别页面"
            )
        )
        setContentView(viewBind.root)
        jmToolBar.setTitle("人脸认证")
        stringTag = "人脸认证"
        // The result panel stays hidden until onFail makes it visible.
        viewBind.llContent.visibility = View.GONE
        name = intent.getStringExtra("name") ?: ""
        idCard = intent.getStringExtra("idCard") ?: ""
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        // From API 33 (TIRAMISU), media reads use the granular READ_MEDIA permissions, so all
        // three are requested along with the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        }
        // PermissionX shows the explanation dialog before the system prompt. Verification starts
        // only when cameraAndImagesGranted accepts the grant result; otherwise the page keeps just
        // its toolbar.
        PermissionX.init(this)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .setDialogTintColor(
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color)),
                Color.parseColor(resources.getString(R.string.permission_notice_button_text_color))
            ).onExplainRequestReason { scope, deniedList ->
                val explain = resources.getString(R.string.permission_notice_string_camera)
                val ok = resources.getString(R.string.permission_notice_agree)
                val cancel = resources.getString(R.string.permission_notice_deny)
                scope.showRequestReasonDialog(
                    deniedList,
                    explain,
                    ok,
                    cancel
                )
            }.request { allGranted, grantedList, _ ->
                if (cameraAndImagesGranted(allGranted, grantedList)) {
                    verfyInputData(name, idCard)
                }
            }
    }


    /**
     * Coroutines are cancelled and the SDK is released before the exit event is sent. When
     * stringTag matches neither result label, for example when the user leaves before any result,
     * event stays empty and nothing is sent.
     */
    override fun onDestroy() {
        mMainLauncer.cancel()
        WbCloudFaceVerifySdk.getInstance().release()
        var event = ""
        var pageName = ""
        var eventName = ""
        if (stringTag == "认证成功") {
            event = "validationSuccessful_return"
            pageName = "星禾APP货主端验证结果成功页面"
            eventName = "星禾APP货主端验证结果成功页面：返回按钮"
        } else if (stringTag == "认证失败") {
            event = "authenticationResultfailed_return"
            pageName = "星禾APP货主端验证结果失败页面"
            eventName = "星禾APP货主端验证结果失败页面：返回按钮"
        }
        if (event.isNotEmpty()) {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this, event, mutableMapOf(
                    "pageName" to pageName,
                    "eventName" to eventName
                )
            )
        }
        super.onDestroy()
    }

    /**
     * 认证成功
     */
    private fun onSuccess(orderNo: String, userImageString: String) {
        // Decodes the Base64 image on an IO thread and writes it to _temp.jpg in the external
        // cache dir, replacing any earlier file because append is false. The result therefore
        // carries a file path rather than the image bytes.
        BuriedStatisticsManager.getInstance().sendEventObj(
            this, "validationSuccessful_goHomePage", mutableMapOf(
                "pageName" to "星禾APP货主端验证结果成功页面",
                "eventName" to "星禾APP货主端验证结果成功页面：去首页按钮"
            )
        )
        mMainLauncer.launch {
            val string = withContext(Dispatchers.IO) {
                val decode = Base64.decode(userImageString, Base64.NO_CLOSE)
                // If externalCacheDir is null, the !! throws inside this coroutine, so no result
                // is set and finish is not reached.
                val outPath = "${externalCacheDir!!.absolutePath}${File.separator}_temp.jpg"
                FileIOUtils.writeFileFromBytesByStream(outPath, decode, false)
                outPath
            }
            // The caller reads the "orderNo" and "userImageString" extras, and the latter holds
            // the file path.
            val intent = Intent()
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("userImageString", string)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 认证失败
     */
    private fun onFail(str: String) {
        // Switches this same page into its failure state instead of opening a new screen. It is
        // called when the repository request fails, when SDK login fails, and when the SDK returns
        // a failed result.
        jmToolBar.setTitle("验证结果")
        BuriedStatisticsManager.getInstance().sendEventObj(
            this, "authenticationResultfailed", mutableMapOf(
                "pageName" to "星禾APP货主端验证结果失败页面"
            )
        )
        viewBind.llContent.visibility = View.VISIBLE
        viewBind.ivResult.setImageResource(R.drawable.icon_auth_fail_img)
        viewBind.tvResult.text = "认证失败"
        viewBind.tvResult.setTextColor(Color.parseColor("#FA5151"))
        stringTag = "认证失败"
        viewBind.tvResultTips.text = "抱歉,($str)\n人脸认证失败"
        viewBind.firstButton.text = "再试一次"
        viewBind.secondButton.visibility = View.VISIBLE
        // Retry reuses the stored name and idCard and runs the whole fetch-and-login sequence
        // again.
        viewBind.firstButton.clickWithTrigger {

            BuriedStatisticsManager.getInstance().sendEventObj(
                this, "authenticationResultfailed_tryAgain", mutableMapOf(
                    "pageName" to "星禾APP货主端验证结果失败页面",
                    "eventName" to "星禾APP货主端验证结果失败页面：再试一次按钮"
                )
            )
            verfyInputData(name, idCard)
        }
        viewBind.secondButton.clickWithTrigger {
            BuriedStatisticsManager.getInstance().sendEventObj(
                this, "authenticationResultfailed_customerService", mutableMapOf(
                    "pageName" to "星禾APP货主端验证结果失败页面",
                    "eventName" to "星禾APP货主端验证结果失败页面：联系客服按钮"
                )
            )
            val udeskParam = hashMapOf<String, Any>()
            udeskParam["pageSource"] = "人脸识别"
            // A logged-in user's parameters come from UdeskVM, and the web view opens only when
            // that LiveData emits data that handWithToast passes on. Without a token, the page
            // opens with pageSource as its only parameter.
            if (UserInfoManage.getInstance().tokenInfo != null) {
                UdeskVM.getUdeskVM(this).getUdeskParam(udeskParam).observe(this) { data ->
                    data.handWithToast { params ->
                        startWebView(
                            BaseStringConstant.ONLINE_SERVICE + "&" + UdeskVM.map2UdeskParam(params)
                        )
                    }
                }
            } else {
                startWebView(BaseStringConstant.ONLINE_SERVICE + "&" + UdeskVM.map2UdeskParam(udeskParam))
            }
        }
    }

    /**
     * Opens WebViewActivity on the given URL. The customer-service URL is ONLINE_SERVICE, then
     * "&", then the parameters joined by map2UdeskParam.
     */
    internal fun startWebView(url: String) {
        startActivity(
            WebViewActivity.getIntent(
                this, WebViewParam().apply {
                    this.url = url
                })
        )
    }

    /**
     * 初始化认证SDK，获取faceId
     */
    fun verfyInputData(name: String, idCard: String) {
        // The network call and the Bundle building both run inside runCatching on IO, so any
        // exception becomes a failed Result. Back on the main thread, onFailure passes the
        // exception message, or "验证失败" when it is null, to onFail, and startVerifySdk runs only
        // when the Result succeeded.
        mMainLauncer.launch {
            val repeat = withContext(Dispatchers.IO) {
                runCatching {
                    val mFaceSDKEntity = mUserRepository.getFaceVerification(name, idCard)
                    val mData = Bundle()

                    // InputData takes its arguments by position: faceId, orderNo, app id, version
                    // "1.0.0", nonce, userId, sign, REFLECTION mode and shipperLicense.
                    val inputData = WbCloudFaceVerifySdk.InputData(
                        mFaceSDKEntity.faceId, mFaceSDKEntity.orderNo,
                        mFaceSDKEntity.webankAppId, "1.0.0", mFaceSDKEntity.nonce,
                        mFaceSDKEntity.userId, mFaceSDKEntity.sign,
                        FaceVerifyStatus.Mode.REFLECTION, mFaceSDKEntity.shipperLicense
                    )
                    mData.putSerializable("inputData", inputData)

                    // 是否展示结果页面:true:isShow,false:noShow
                    mData.putBoolean("showSuccessPage", false)
                    mData.putBoolean("showFailPage", false) //是否展示失败重试页面
                    mData.putString("colorMode", "white")
                    mData.putString("compareType", "idCard")

                    // 关闭视频上传与视频检查
                    mData.putBoolean("videoUpload", false)
                    mData.putBoolean("videoCheck", false)
                    // 是否播放提示音，true:playVoice,false:not
                    mData.putBoolean("playVoice", false)
                    mData.putString("compareType", "idCard")
                    mData
                }
            }.onFailure {
                onFail(it.message ?: "验证失败")
            }
            if (repeat.isSuccess) {
                startVerifySdk(repeat.getOrThrow())
            }
        }

    }

    /**
     * A two-step SDK flow: initSdk logs in with the Bundle and the application context, and only
     * onLoginSuccess starts the verification screen with this activity and the listener. The
     * listener sends a success to onSuccess with the order number and the Base64 image; otherwise
     * it calls onFail with the error reason, or "验证失败" when the reason is null.
     */
    private fun startVerifySdk(bundle: Bundle) {
        val listener = WbCloudFaceVeirfyResultListener { result ->
            if (result.isSuccess) {
                val orderNo = result.orderNo
                val userImageString = result.userImageString
                onSuccess(orderNo, userImageString)
            } else {
                onFail(result.error.reason ?: "验证失败")
            }
        }
        WbCloudFaceVerifySdk.getInstance().initSdk(
            applicationContext, bundle,
            object : WbCloudFaceVeirfyLoginListner {
                override fun onLoginSuccess() {
                    // 调用sdk界面跳转方法
                    WbCloudFaceVerifySdk.getInstance()
                        .startWbFaceVeirifySdk(this@WbCloudFaceLiveActivity, listener)
                }

                override fun onLoginFailed(fe: WbFaceError) {
                    onFail(fe.reason ?: "验证失败")
                }
            })
    }

    /**
     * Builds a request map from the model's orderNo, webankAppId and userId (each empty when
     * null), a fixed version "1.0.0", and the given name and ID number, then sends it through
     * requestExec.
     */
    @Throws(InterruptedException::class)
    private fun getFaceId(
        name: String,
        idCard: String,
        mFaceSDKEntity: FaceModel
    ): GetFaceIdResponse {
        val greds = mutableMapOf<String, Any>()
        greds["orderNo"] = mFaceSDKEntity.orderNo ?: ""
        greds["webankAppId"] = mFaceSDKEntity.webankAppId ?: ""
        greds["version"] = "1.0.0"
        greds["userId"] = mFaceSDKEntity.userId ?: ""
        greds["name"] = name
        greds["idNo"] = idCard
        return mUserRepository.requestExec(greds)
    }
}
