// Stand-in for the unserved JPush Honor plugin: keeps the last Honor token and message on this object.
package cn.jpush.android.service;

import com.hihonor.push.sdk.HonorPushDataMsg;

public class JHonorService {
    private String token;
    private HonorPushDataMsg lastMessage;

    public void onNewToken(String token) {
        this.token = token;
    }

    public void onMessageReceived(HonorPushDataMsg message) {
        this.lastMessage = message;
    }
}
