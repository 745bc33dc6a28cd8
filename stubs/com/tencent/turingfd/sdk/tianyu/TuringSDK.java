// Stand-in for the unserved Tencent TuringFD SDK: init succeeds only when the privacy policy is accepted.
package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

public class TuringSDK {
    private final ITuringPrivacyPolicy policy;

    private TuringSDK(ITuringPrivacyPolicy policy) {
        this.policy = policy;
    }

    public static Builder createConf(Context context, ITuringPrivacyPolicy policy) {
        return new Builder(policy);
    }

    /** 0 when the user accepted the privacy policy, else -1. */
    public int init() {
        return policy != null && policy.userAgreement() ? 0 : -1;
    }

    public static class Builder {
        private final ITuringPrivacyPolicy policy;

        Builder(ITuringPrivacyPolicy policy) {
            this.policy = policy;
        }

        /**
         * The channel is ignored in this stub; the real builder keeps it for the SDK.
         */
        public Builder channel(int channel) {
            return this;
        }

        public TuringSDK build() {
            return new TuringSDK(policy);
        }
    }
}
