// Stand-in for the unserved Tencent TuringFD SDK: the risk service cannot be reached here, so every request fails.
package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

public class TuringRiskService {
    public static final long ERROR_SERVICE_UNAVAILABLE = -1;

    /**
     * This always fails with an empty token, ignoring context and showLoading; the real SDK runs a
     * risk check over the network.
     */
    public static RiskDetectResp reqRiskDetectV2(Context context, boolean showLoading) {
        return new RiskDetectResp(ERROR_SERVICE_UNAVAILABLE, "");
    }

    public static class RiskDetectResp {
        private final long errorCode;
        private final String deviceToken;

        RiskDetectResp(long errorCode, String deviceToken) {
            this.errorCode = errorCode;
            this.deviceToken = deviceToken;
        }

        public long getErrorCode() { return errorCode; }
        public String getDeviceToken() { return deviceToken; }
    }
}
