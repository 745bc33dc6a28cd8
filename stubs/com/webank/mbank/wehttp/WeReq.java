// Stand-in for the unserved WeBank HTTP library: a request to the face service and its callback.
package com.webank.mbank.wehttp;

import java.io.IOException;

public interface WeReq<T> {
    int FAIL_TYPE_NETWORK = 1;

    String url();

    interface WeCallback<T> {
        void onStart(WeReq request);

        void onSuccess(WeReq request, T result);

        void onFailed(WeReq request, int failType, int code, String message, IOException e);

        void onFinish();
    }
}
