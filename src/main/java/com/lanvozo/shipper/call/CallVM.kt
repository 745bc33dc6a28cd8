/*
 * Starts a phone call through a bound privacy number and, when the server rejects the binding with
 * certain codes, runs a face check and then tries again. callPhone asks CommonRepository for a
 * binding, and its observer then does one of three things: it dials, it shows a dialog that can
 * call callPhone again with a chosen caller phone, or it branches on the ApiException code. The
 * face path runs requestFaceInfo, then faceVerification (camera permission, SDK login,
 * verification), then updatePortrait, passing onFaceAuthOK along until the portrait update
 * succeeds. Each request observes its own MutableLiveData on the given activity, and loading is
 * shown only for a JBaseActivity.
 */
package com.lanvozo.shipper.call

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.App
import com.lanvozo.shipper.R
import com.lanvozo.shipper.base.JBaseActivity
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.RemoteDataCall
import com.lanvozo.shipper.bean.ApiException
import com.lanvozo.shipper.bean.BindPrivacyPhoneResult
import com.lanvozo.shipper.bean.BusinessSceneCode
import com.lanvozo.shipper.bean.CalledType
import com.lanvozo.shipper.bean.FaceInfoResult
import com.lanvozo.shipper.dialog.PermissionSettingDialog
import com.lanvozo.shipper.dialog.PrivacyPhoneAlert2Dialog
import com.lanvozo.shipper.dialog.PrivacyPhoneAlert3Dialog
import com.lanvozo.shipper.page.CommonRepository
import com.weldevo.base.utils.ClientUtils
import com.permissionx.guolindev.PermissionX
import com.webank.facelight.contants.WbFaceError
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener
import com.webank.facelight.tools.WbCloudFaceVerifySdk
import com.webank.facelight.tools.WbCloudFaceVerifySdk.InputData
import com.webank.facelight.ui.FaceVerifyStatus

/**
 * Has no screen state of its own; every method takes the host FragmentActivity, and results are
 * observed and dialogs shown against that activity.
 */
class CallVM : JBaseViewModel() {
    /**
     * Built lazily, so a CallVM that only dials with isNormal never creates the repository.
     */
    private val mCommonRepository by lazy {
        CommonRepository()
    }

    private val TAG = "PrivacyCallVM"

    /**
     * 隐私电话
     * @param authOKResume 实名认证成功后拉起电话弹窗，防止一直重复调用实名认证
     * @param isModify 修改回调处理
     */
    fun callPhone(
        baseActivity: FragmentActivity,
        calledPhone: String? = "",
        sceneCode: BusinessSceneCode? = BusinessSceneCode.QT,
        calledType: CalledType = CalledType.DRIVER,
        bizNumber: String? = "",
        isNormal: Boolean = false,
        authOKResume: Boolean = true,
        calledCode: String? = "",
        callerPhone: String? = "",
        isModify: Boolean = false
    ) {

        Log.d(
            TAG,
            "callPhone() called with: calledPhone = $calledPhone, sceneCode = $sceneCode, calledType = $calledType, bizNumber = $bizNumber"
        )

        // With isNormal the number is dialed directly, with no binding, dialog or face check; a
        // null calledPhone is dialed as an empty string.
        if (isNormal) {
            ClientUtils.call(baseActivity, calledPhone ?: "")
            return
        }

        // Each call creates a new LiveData, so every request gets its own observer and does not
        // receive the results of earlier calls.
        val mBindPrivacyPhoneResult =
            MutableLiveData<RemoteData<BindPrivacyPhoneResult>>()
        fullRemoteByScope(
            this.viewModelScope,
            mBindPrivacyPhoneResult,
        ) {
            // Nulls are sent as empty strings, and a null sceneCode falls back to QT, the same
            // value as the default argument.
            mCommonRepository.requestBindPrivacyPhone(
                callerPhone = callerPhone ?: "",
                calledPhone = calledPhone ?: "",
                calledType = calledType.rawValue,
                bizNumber = bizNumber ?: "",
                sceneCode = sceneCode?.rawValue ?: BusinessSceneCode.QT.rawValue,
                calledCode = calledCode ?: ""
            )
        }
        // The activity is the lifecycle owner, so these callbacks only run while it is active and
        // the observer goes away when it is destroyed.
        mBindPrivacyPhoneResult.observe(baseActivity) {
            it.hand(object : RemoteDataCall<BindPrivacyPhoneResult> {
                override fun loadingCall() {
                    super.loadingCall()
                    if (baseActivity is JBaseActivity) {
                        baseActivity.showLoading()
                    }
                }

                // Each success and failure path first dismisses the loading indicator shown in
                // loadingCall, then dials, opens a dialog or shows a toast.
                override fun successCall(data: BindPrivacyPhoneResult) {
                    if (baseActivity is JBaseActivity) {
                        baseActivity.dismissLoading()
                    }

                    // isModify is true on the call made from the dialog below, so the second
                    // binding, made with the chosen caller phone, dials right away instead of
                    // showing the dialog again.
                    if (isModify) {
                        ClientUtils.call(App.instance, data.privacyNumber)
                    } else {
                        // The lambda parameter shadows the outer callerPhone. A non-empty value
                        // binds again with that phone as caller, with authOKResume false and
                        // isModify true. An empty value dials the privacy number that is already
                        // bound. For example, if the user picks another caller number, callPhone
                        // runs once more and its success dials the new privacy number directly.
                        PrivacyPhoneAlert3Dialog(baseActivity, data) { callerPhone ->
                            if (callerPhone.isNotEmpty()) {
                                callPhone(
                                    baseActivity,
                                    calledPhone,
                                    sceneCode,
                                    calledType,
                                    bizNumber,
                                    isNormal,
                                    false,
                                    calledCode,
                                    callerPhone,
                                    true
                                )
                            } else {
                                ClientUtils.call(App.instance, data.privacyNumber)
                            }

                        }.show()
                    }
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)

                    if (baseActivity is JBaseActivity) {
                        baseActivity.dismissLoading()
                    }
                    // Only an ApiException found as the throwable's cause is checked. Codes are
                    // compared as strings, so "00011" below matches only that exact text and not
                    // "0011" or "11".
                    when (val cause = throwable.cause) {
                        is ApiException -> {
                            // The first group of codes leads to face verification, the second
                            // group shows an identity-mismatch toast, and any other code shows a
                            // toast asking the user to retry later.
                            when (cause.code) {
                                "0003", "0005", "0007", "0008", "0020", "4423" -> {
                                    // Confirming the dialog starts the face flow; onFaceAuthOK
                                    // runs only after the portrait update has succeeded.
                                    PrivacyPhoneAlert2Dialog(baseActivity) {
                                        requestFaceInfo(
                                            baseActivity
                                        ) {
                                            // On a first attempt authOKResume is true, so a passed
                                            // face check retries the binding once. The retry
                                            // passes false, so if it fails again with a face-check
                                            // code the user can verify again, but no further call
                                            // starts by itself.
                                            if (authOKResume) {
                                                // The retry keeps the original callerPhone and
                                                // leaves isModify false, so if it succeeds the
                                                // privacy dialog appears again.
                                                callPhone(
                                                    baseActivity,
                                                    calledPhone,
                                                    sceneCode,
                                                    calledType,
                                                    bizNumber,
                                                    isNormal,
                                                    false,
                                                    calledCode,
                                                    callerPhone
                                                )
                                            }
                                        }
                                    }.show()
                                }
                                "0001", "0002", "0006", "0009", "0012", "0015", "0018", "00011" -> {
                                    ToastUtils.showShort("身份信息不匹配，请联系客服")
                                }
                                else -> {
                                    ToastUtils.showShort(" 正在为您申请隐私号，请稍后重试")
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Fetches the parameters the face SDK needs and hands them to faceVerification; onFaceAuthOK
     * is not called here, only passed on.
     */
    fun requestFaceInfo(
        baseActivity: FragmentActivity,
        onFaceAuthOK: () -> Unit
    ) {
        // Uses the same per-request LiveData and activity-scoped observer as callPhone.
        val mFaceInfoResult =
            MutableLiveData<RemoteData<FaceInfoResult>>()
        fullRemoteByScope(
            this.viewModelScope,
            mFaceInfoResult,
        ) {
            mCommonRepository.requestFaceInfo()
        }
        mFaceInfoResult.observe(baseActivity) {
            it.hand(object : RemoteDataCall<FaceInfoResult> {
                override fun loadingCall() {
                    super.loadingCall()
                    if (baseActivity is JBaseActivity) {
                        baseActivity.showLoading()
                    }
                }

                override fun successCall(data: FaceInfoResult) {
                    if (baseActivity is JBaseActivity) {
                        baseActivity.dismissLoading()
                    }

                    faceVerification(
                        baseActivity,
                        data,
                        onFaceAuthOK
                    )
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)

                    if (baseActivity is JBaseActivity) {
                        baseActivity.dismissLoading()
                    }
                    ToastUtils.showLong(throwable.message.toString())
                }
            })
        }
    }

    /**
     * Asks for the camera permission first; only when it is granted does it log in to the face SDK
     * with the server fields and start verification. If it is denied, PermissionSettingDialog
     * opens instead and onFaceAuthOK is never reached.
     */
    fun faceVerification(
        baseActivity: FragmentActivity,
        entity: FaceInfoResult,
        onFaceAuthOK: () -> Unit
    ) {
        val permissions = java.util.ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        // Both tint colors come from the same string resource, which must hold a color string that
        // Color.parseColor accepts, or parsing throws IllegalArgumentException.
        PermissionX.init(baseActivity)
            .permissions(permissions)
            .setDialogTintColor(
                Color.parseColor(baseActivity.resources.getString(R.string.permission_notice_button_text_color)),
                Color.parseColor(baseActivity.resources.getString(R.string.permission_notice_button_text_color))
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    //人脸识别之前，初始化sdk
                    val mInputData = InputData(
                        entity.faceId,
                        entity.orderNo,
                        entity.webankAppId,
                        entity.version,
                        entity.nonce,
                        entity.userId,
                        entity.sign,
                        FaceVerifyStatus.Mode.REFLECTION,
                        entity.shipperLicense
                    )
                    // These bundle entries, together with InputData built from the server fields
                    // in REFLECTION mode, are the options passed to initSdk.
                    val bundle = Bundle()
                    bundle.putSerializable("inputData", mInputData)
                    bundle.putBoolean("showSuccessPage", false)//是否显示结果页面
                    bundle.putBoolean("showFailPage", false)//是否显示结果页面
                    bundle.putString("colorMode", "black")//黑色背景
                    bundle.putString("compareType", "idCard")//身份证
                    bundle.putBoolean("videoUpload", false)
                    bundle.putBoolean("videoCheck", false)
                    bundle.putBoolean("playVoice", false)

                    // Runs when the SDK finishes. On success the SDK's orderNo goes to
                    // updatePortrait. The SDK is released in both outcomes, right after
                    // updatePortrait has been started, not after it completes.
                    val callback = WbCloudFaceVeirfyResultListener { result ->
                        if (result.isSuccess) {
                            //人脸识别更新
                            updatePortrait(baseActivity, result.orderNo, onFaceAuthOK)
                        } else {
                            ToastUtils.showLong("人脸识别失败")
                        }
                        WbCloudFaceVerifySdk.getInstance().release()
                    }

                    // Verification may only start after login succeeds, so startWbFaceVeirifySdk
                    // is called inside onLoginSuccess and not right after initSdk.
                    WbCloudFaceVerifySdk.getInstance()
                        .initSdk(
                            baseActivity,
                            bundle,
                            object : WbCloudFaceVeirfyLoginListner {
                                override fun onLoginSuccess() {
                                    WbCloudFaceVerifySdk.getInstance()
                                        .startWbFaceVeirifySdk(
                                            baseActivity,
                                            callback
                                        )
                                }

                                // A login failure also releases the SDK, so every way out of the
                                // SDK ends with release: login failure, verification success or
                                // verification failure.
                                override fun onLoginFailed(error: WbFaceError) {
                                    ToastUtils.showLong("人脸识别失败")

                                    WbCloudFaceVerifySdk.getInstance().release()
                                }
                            })
                } else {
                    val dialog = PermissionSettingDialog(baseActivity)
                    // Passes the same permission list that was requested, the dialog's own confirm
                    // handler, and "callPhone" as the third argument.
                    dialog.setData(
                        permissions,
                        dialog.getPermissionSettingDialogSureClick(),
                        "callPhone"
                    )
                    dialog.showDialog()
                }
            }
    }

    /**
     * Reports the SDK orderNo to the server. Only a successful update counts as a passed face
     * check, so onFaceAuthOK is called here and nowhere else.
     */
    private fun updatePortrait(
        baseActivity: FragmentActivity,
        orderNo: String,
        onFaceAuthOK: () -> Unit
    ) {
        val mFaceInfoResult =
            MutableLiveData<RemoteData<Any?>>()
        fullRemoteByScope(
            this.viewModelScope,
            mFaceInfoResult,
        ) {
            mCommonRepository.updatePortrait(orderNo)
        }
        mFaceInfoResult.observe(baseActivity) {
            it.hand(object : RemoteDataCall<Any?> {
                override fun loadingCall() {
                    super.loadingCall()
                    if (baseActivity is JBaseActivity) {
                        baseActivity.showLoading()
                    }
                }

                override fun successCall(data: Any?) {
                    if (baseActivity is JBaseActivity) {
                        baseActivity.dismissLoading()
                    }
                    ToastUtils.showShort("人脸识别成功")
                    // Runs after the success toast; in the callPhone flow this is the retry
                    // guarded by authOKResume.
                    onFaceAuthOK()
                }

                override fun failCall(throwable: Throwable) {
                    super.failCall(throwable)

                    if (baseActivity is JBaseActivity) {
                        baseActivity.dismissLoading()
                    }
                    // A failure shows the message and leaves onFaceAuthOK uncalled, so the call is
                    // not retried.
                    ToastUtils.showShort(throwable.message.toString())
                }
            })
        }
    }
}
