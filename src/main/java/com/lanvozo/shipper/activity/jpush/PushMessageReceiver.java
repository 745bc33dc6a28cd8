/*
 * Receives JPush callbacks, logs most of them, and turns notification extras (JSON) into
 * PushEntity objects sent through Waker to the listener from JpushListenner. An arrived
 * notification is forwarded only while ActivityLifeCycle reports the app in the foreground. An
 * opened notification is forwarded whatever the state and then opens SplashActivity. Both handlers
 * do their work on the main thread by posting to a main-looper Handler. Tag, alias, check-tag and
 * mobile-number results go to TagAliasOperatorHelper before the superclass handles them.
 */
package com.lanvozo.shipper.activity.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvozo.shipper.activity.splash.SplashActivity;
import com.lanvozo.shipper.base.ActivityLifeCycle;
import com.lanvozo.shipper.entity.PushEntity;
import com.lanvozo.shipper.util.TagAliasOperatorHelper;
import com.lanvozo.shipper.util.wake.JpushListenner;
import com.lanvozo.shipper.util.wake.Waker;
import com.google.gson.Gson;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    Handler handler;

    public PushMessageReceiver() {
        // Bound to the main looper, so everything posted through it runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.i(TAG, "[onMessage] " + customMessage.toString());

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.i(TAG, "[onNotifyMessageOpened] " + notificationMessage.toString());
        // Parsing, dispatch and the splash launch are deferred to the main thread.
        handler.post(() -> {
            String extras = notificationMessage.notificationExtras;
            if (extras != null && !extras.isEmpty()) {
                // Any exception from parsing or dispatch is caught and dropped, and control still
                // reaches startSplash.
                try {
                    Gson gson = new Gson();
                    PushEntity pushEntity = gson.fromJson(extras, PushEntity.class);
                    // Only this opened path renames the type "DriverCompare" to
                    // "OrderCompleteonNotifyMessageOpened"; the arrived path sends types
                    // unchanged. A null type throws here and lands in the catch.
                    if (pushEntity.getType().equals("DriverCompare")) {
                        pushEntity.setType("OrderCompleteonNotifyMessageOpened");
                    }
                    Waker.INSTANCE.sendMessage(JpushListenner.getPushMessageReceiverWake(), pushEntity);
                } catch (Exception e) {
                }
            }
            // Runs even when extras are null or empty, so opening any notification launches the
            // splash screen.
            startSplash(context);
        });
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.i(TAG, "[onMultiActionClicked] " + intent.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
        handler.post(() -> {
            String extras = notificationMessage.notificationExtras;
            // Notifications without extras carry nothing to dispatch.
            if (extras == null || extras.isEmpty())
                return;
            // Forwarding depends on the foreground flag read when the posted task runs, not when
            // the notification arrived.
            if (ActivityLifeCycle.getInstance().isForeground)
                handNotification(extras); //处理推送消息
            else
                return; //处于后台则不处理消息
        });
    }

    /*开屏*/
    private void startSplash(Context context) {
        Intent launchIntent = new Intent(context, SplashActivity.class);
        // The extra tells SplashActivity the launch came from a notification.
        launchIntent.putExtra(SplashActivity.noticeFromNotifacation, "notice");
        // A non-Activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }

    //处理推送消息
    private void handNotification(String extras) {
        // Same parse-and-dispatch as the opened path, but without the type rename; failures are
        // silently dropped.
        try {
            Gson gson = new Gson();
            PushEntity pushEntity = gson.fromJson(extras, PushEntity.class);
            Waker.INSTANCE.sendMessage(JpushListenner.getPushMessageReceiverWake(), pushEntity);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
        // The registration ID is logged only once a connection is reported.
        if (isConnected) {
            Log.e(TAG, "[onConnected] " + JPushInterface.getRegistrationID(context));
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The helper sees each result before the superclass handles it; the three methods below
        // follow the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }


}
