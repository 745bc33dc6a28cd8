// Stand-in for the unserved ShanYan one-click login SDK: callback with the outcome of the one-click login.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
