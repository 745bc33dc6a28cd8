// Stand-in for the unserved WeBank face-verification SDK: no face service here, so login and verification always fail,
// unless a test's own call to passForTest lets them through.
package com.webank.facelight.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.ui.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    public static final String UNAVAILABLE_CODE = "41000";
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;
    /** The face image (Base64) a passing check returns; null, the default, fails every check. */
    private static String passingImage;

    /** Test-only: checks pass with this face image from now on; null makes them fail again. */
    public static void passForTest(String userImageBase64) {
        passingImage = userImageBase64;
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    private static WbFaceError unavailable() {
        return new WbFaceError("WBFaceErrorDomainLoginServer", UNAVAILABLE_CODE,
                "face verification is not available", "face verification service cannot be reached");
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVeirfyLoginListner listener) {
        Object input = data != null ? data.getSerializable("inputData") : null;
        inputData = input instanceof InputData ? (InputData) input : null;
        if (listener == null) return;
        // Login never reaches a server in this stub: it succeeds only after passForTest set an
        // image, and is posted to the main thread, while the real SDK logs in with the face
        // service.
        if (passingImage != null) main.post(listener::onLoginSuccess);
        else main.post(() -> listener.onLoginFailed(unavailable()));
    }

    /**
     * No camera screen opens in this stub, unlike the real SDK; the result is posted at once and
     * carries either the test image or the unavailable error.
     */
    public void startWbFaceVeirifySdk(Context context, WbCloudFaceVeirfyResultListener listener) {
        WbFaceVerifyResult result = new WbFaceVerifyResult();
        result.setSuccess(passingImage != null);
        result.setOrderNo(inputData != null ? inputData.agreementNo : null);
        if (passingImage != null) result.setUserImageString(passingImage);
        else result.setError(unavailable());
        if (listener != null) main.post(() -> listener.onFinish(result));
    }

    public void release() {
        inputData = null;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
