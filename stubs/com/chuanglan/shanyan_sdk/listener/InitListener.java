// Stand-in for the unserved ShanYan one-click login SDK: callback with the outcome of init.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
