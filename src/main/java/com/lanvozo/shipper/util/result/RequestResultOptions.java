/*
 * Holds one pending launch: the intent to start, the request code it is sent with, and the
 * listener that receives its result.
 */
package com.lanvozo.shipper.util.result;

import android.content.Intent;

class RequestResultOptions {
    Intent intent;
    int requestCode;
    SimOnActivityResultListener listener;

    RequestResultOptions(Intent intent, int requestCode, SimOnActivityResultListener listener) {
        this.intent = intent;
        this.requestCode = requestCode;
        this.listener = listener;
    }


}
