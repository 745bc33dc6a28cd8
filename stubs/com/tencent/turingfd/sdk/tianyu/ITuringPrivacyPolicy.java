// Stand-in for the unserved Tencent TuringFD SDK: asks whether the user accepted the privacy policy.
package com.tencent.turingfd.sdk.tianyu;

public interface ITuringPrivacyPolicy {
    boolean userAgreement();
}
