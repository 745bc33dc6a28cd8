// Stand-in for the unserved ShanYan one-click login SDK: callback with the outcome of the pre-fetch of the phone number.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
