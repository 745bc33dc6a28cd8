// Stand-in for the unserved Honor push SDK: the service base that receives tokens and messages.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) { }

    public void onMessageReceived(HonorPushDataMsg message) { }
}
