/*
 * One shared instance receives the push SDK's results for tag, tag-check, alias and mobile number
 * operations, and writes each one to the log as a single info line. Every callback hands its
 * operation name to log, which reads the sequence and error code from the message, so no state is
 * kept between calls.
 */
package com.lanvozo.shipper.util;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/** Receives the push service's answers to tag, alias and mobile number operations and logs them. */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperator";
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        log("tag", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        log("check tag", message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        log("alias", message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        log("mobile number", message);
    }

    private void log(String operation, JPushMessage message) {
        // A null message is ignored rather than logged.
        if (message == null) return;
        // An errorCode of 0 counts as success and any other value as a failure with that code, so
        // sequence 3 with code 0 logs "alias operation 3 succeeded".
        Log.i(TAG, operation + " operation " + message.sequence + (message.errorCode == 0 ? " succeeded" : " failed with " + message.errorCode));
    }
}
