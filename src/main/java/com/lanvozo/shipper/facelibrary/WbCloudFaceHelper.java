/*
 * Runs an identity face check in two stages. First it checks the name and ID number locally and
 * asks a remote endpoint for a face ID using the caller's signed order data. Then it starts the
 * face-verification SDK with that ID and reports the outcome. Progress and results reach the
 * caller only through FaceVerifyListener, whose loading callbacks bracket the network and SDK
 * login steps. Errors are reported through showError, which reports the error and then dismisses
 * loading.
 */
package com.lanvozo.shipper.facelibrary;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.IdentifyCardValidate;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.webank.mbank.wehttp.WeLog;
import com.webank.mbank.wehttp.WeOkHttp;
import com.webank.mbank.wehttp.WeReq;

import java.io.IOException;

public class WbCloudFaceHelper {
    private Context mContext;
    private WeOkHttp myOkHttp;
    /**
     * Replaced on each startVerifyFace call. The callbacks read this field rather than a captured
     * copy, so if a second verification starts before the first finishes, the first one's
     * remaining callbacks go to the new listener.
     */
    private FaceVerifyListener listener;

    public WbCloudFaceHelper(Context mContext) {
        this.mContext = mContext;
        myOkHttp = new WeOkHttp();
        // Connect, read and write timeouts of 20 each, with no request or response logging.
        myOkHttp.config().timeout(20, 20, 20).log(WeLog.Level.NONE);
    }

    /**
     * @param name      姓名
     * @param idNo      身份证号
     * @param userId    用户uid
     * @param appId     微众 APPID
     * @param orderNo   订单号
     * @param sign      签名
     * @param nonce     随机数
     * @param license   license
     * @param listener  监听
     */
    public void startVerifyFace(String name, String idNo, String userId, String appId, String orderNo, String sign, String nonce, String license, FaceVerifyListener listener) {
        // Stored before any validation because showError reads the field; the listener must be
        // non-null or the first error report throws NullPointerException.
        this.listener = listener;
        if (name == null || name.length() == 0) {
            showError("-1", "用户姓名不能为空");
            return;
        }

        if (idNo == null || idNo.length() == 0) {
            showError("-1", "用户证件号不能为空");
            return;
        }

        // 身份证校验
        if (idNo.contains("x")) {
            // The equals check below is case-sensitive, so a lowercase check character is
            // uppercased first; for example, a number ending in x is compared as ending in X.
            idNo = idNo.replace('x', 'X');
        }
        IdentifyCardValidate aCard = new IdentifyCardValidate();
        String validateRet = aCard.validate_effective(idNo);
        // The number is accepted only if the validator returns it unchanged; any other return
        // value counts as invalid.
        if (!validateRet.equals(idNo)) {
            showError("-1", "用户证件号错误");
            return;
        }

        // nonce and license are not sent in this request; they are held for the SDK step once a
        // face ID comes back, and the version string matches the one later passed to the SDK.
        GetFaceId.GetFaceIdParam param = new GetFaceId.GetFaceIdParam();
        param.orderNo = orderNo;
        param.webankAppId = appId;
        param.version = "1.0.0";
        param.userId = userId;
        param.sign = sign;
        param.name = name;
        param.idNo = idNo;
        GetFaceId.requestExec(myOkHttp, "https://idasc.webank.com/api/server/getfaceid", param, new WeReq.WeCallback<GetFaceId.GetFaceIdResponse>() {
            @Override
            public void onStart(WeReq request) {
                WbCloudFaceHelper.this.listener.onShowLoading();
            }

            @Override
            public void onFailed(WeReq request, int state, int code, String error, final IOException exception) {
                // Transport failures are reported with the numeric code turned into a string, e.g.
                // a code of 5 becomes "5"; the exception itself is not passed on.
                showError(code + "", error);
            }

            @Override
            public void onSuccess(WeReq request, GetFaceId.GetFaceIdResponse response) {
                if (response != null) {
                    // Only a response code of "0" with a non-null result and a non-empty faceId
                    // proceeds; the other cases report "-1" with the server's message, and a null
                    // response gets a fixed message.
                    if (response.code.equals("0")) {
                        if (response.result != null) {
                            if (!TextUtils.isEmpty(response.result.faceId)) {
                                openCloudFaceService(appId, orderNo, sign, response.result.faceId, nonce, userId, license);
                            } else {
                                showError("-1", response.msg);
                            }
                        } else {
                            showError("-1", response.msg);
                        }
                    } else {
                        showError("-1", response.msg);
                    }
                } else {
                    showError("-1", "FaceId请求失败");
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 打开人脸识别页面
     *
     * @param appId
     * @param orderNo
     * @param sign
     * @param faceId
     * @param nonce
     * @param userId
     * @param license
     */
    private void openCloudFaceService(String appId, String orderNo, String sign, String faceId, String nonce, String userId, String license) {
        final Bundle data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId,
                orderNo,
                appId,
                "1.0.0",
                nonce,
                userId,
                sign,
                FaceVerifyStatus.Mode.REFLECTION,
                license);
        data.putSerializable("inputData", inputData);
        data.putBoolean("showSuccessPage", true); //设置成功页面是否需要点击才能返回，true代表sdk内部不做跳转处理，商户需要在onFinish回调中处理跳转
        data.putBoolean("showFailPage", true); //设置失败页面是否需要点击才能返回，true代表sdk内部不做跳转处理，商户需要在onFinish回调中处理跳转
        data.putString("colorMode", "black");
        data.putBoolean("videoUpload", false); // 是否视频上传
        data.putBoolean("videoCheck", false); // 是否视频检测
        data.putString("compareType", "idCard"); // 设置比对类型 idCard - 比身份证 photo - 比上传照片
        // Initialisation is asynchronous; on login success loading is dismissed before the
        // verification screen starts, so the success path below does not dismiss it again.
        WbCloudFaceVerifySdk.getInstance().initSdk(mContext, data, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                listener.onDismissLoading();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(mContext, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
                        if (wbFaceVerifyResult != null) {
                            if (wbFaceVerifyResult.isSuccess()) {
                                //刷脸成功返回
                                String sign = wbFaceVerifyResult.getSign();
                                String liveRate = wbFaceVerifyResult.getLiveRate();
                                String similarity = wbFaceVerifyResult.getSimilarity();
                                String str_orderNo = wbFaceVerifyResult.getOrderNo();
                                String str_userImageString = wbFaceVerifyResult.getUserImageString();
                                // Success hands the five result values straight to the caller
                                // without calling showError or onDismissLoading, since loading was
                                // already dismissed at login.
                                listener.onVerifyFaceSuccess(sign, liveRate, similarity, str_orderNo, str_userImageString);
                            } else {
                                //刷脸失败返回
                                WbFaceError wbFaceError = wbFaceVerifyResult.getError();
                                if (wbFaceError != null) {
                                    // A failed result with no error object still reports through
                                    // showError, using code "-1".
                                    showError(wbFaceError.getCode(), wbFaceError.getDesc());
                                } else {
                                    showError("-1", "识别失败");
                                }
                            }
                        } else {
                            showError("-1", "SDK返回结果为空");
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError e) {
                showError(e.getCode(), e.getDesc());
            }
        });
    }

    /**
     * Reports the error first and then dismisses loading, even for validation errors raised before
     * onShowLoading was ever called.
     */
    private void showError(String code, String error) {
        listener.onError(code, error);
        listener.onDismissLoading();
    }

    /**
     * onShowLoading fires when the face ID request starts, and each error report ends with
     * onDismissLoading after onError.
     */
    public interface FaceVerifyListener {
        public void onShowLoading();

        public void onDismissLoading();

        public void onVerifyFaceSuccess(String sign, String liveRate, String similarity, String str_orderNo, String str_userImageString);

        public void onError(String code, String msg);
    }
}
