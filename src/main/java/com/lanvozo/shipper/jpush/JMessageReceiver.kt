/*
 * Receives JPush callbacks and routes their payloads into the app. For notifications, the JSON
 * extras are parsed into a PushEntity and forwarded through Waker under PushMessageReceiverWake.
 * On arrival this only happens while the app is in the foreground; on a tap it always happens, and
 * SplashActivity is then launched. Custom messages with both a title and a body become a
 * PushAlertEvent handed to PushAlertDispatcher on the main thread. The registration, alias and
 * connection callbacks only log and defer to the base class.
 */
package com.lanvozo.shipper.jpush

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.AppUtils
import com.lanvozo.shipper.bean.PushAlertEvent
import com.lanvozo.shipper.bean.PushEntity
import com.lanvozo.shipper.splash.SplashActivity
import com.lanvozo.shipper.utils.MainHandler
import com.lanvozo.shipper.utils.wake.JpushListenner
import com.lanvozo.shipper.utils.wake.Waker
import com.google.gson.Gson

/**
 * 极光推送的自定义接收器，处理自定义消息与通知事件
 */
class JMessageReceiver : JPushMessageReceiver() {

    private val TAG = "PushMessageReceiver"

    /**
     * Does nothing when the extras are null or empty, so a plain notification with no payload is
     * ignored here.
     */
    override fun onNotifyMessageArrived(p0: Context, message: NotificationMessage?) {
        Log.d(this.TAG, "====onNotifyMessageArrived() called with: p0 = $p0, message = $message")
        val notificationExtras = message?.notificationExtras
        if (notificationExtras != null && notificationExtras.isNotEmpty()) {
            // Notifications that arrive while the app is in the background are not forwarded now;
            // their extras only reach Waker if the user taps them (see onNotifyMessageOpened).
            if (!AppUtils.isAppForeground()) {
                return
            }
            handNotification(notificationExtras)
        }
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        Log.i(TAG, "====[onMessage] $customMessage")

        if (customMessage == null) {
            return
        }

        // TextUtils.isEmpty treats null as empty, so a message missing either its title or its
        // body is silently dropped.
        if (!TextUtils.isEmpty(customMessage.title) && !TextUtils.isEmpty(customMessage.message)) {

            // 弹窗需要在主线程中分发
            val handler = MainHandler
            // When already on the main looper the event is dispatched synchronously; otherwise the
            // same event is posted through MainHandler, which keeps the dialog work off the JPush
            // callback thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                PushAlertDispatcher.onEvent(
                    PushAlertEvent(
                        customMessage.title,
                        customMessage.message,
                        customMessage.extra
                    )
                )
            } else {
                handler.post {
                    PushAlertDispatcher.onEvent(
                        PushAlertEvent(
                            customMessage.title,
                            customMessage.message,
                            customMessage.extra
                        )
                    )
                }
            }
        }
    }

    /**
     * A malformed or mismatched payload throws inside fromJson and is swallowed, so the event is
     * simply lost with no log output.
     */
    private fun handNotification(notificationExtras: String) {
        try {
            Gson().fromJson(notificationExtras, PushEntity::class.java).apply {
                Waker.sendMessage(JpushListenner.PushMessageReceiverWake, this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Repeats the parse-and-forward of handNotification without the foreground check, then
     * launches the splash screen even when the extras are empty or fail to parse.
     */
    override fun onNotifyMessageOpened(
        context: Context,
        message: NotificationMessage?
    ) {
        Log.d(
            TAG,
            "====onNotifyMessageOpened() called with: context = $context, message = $message"
        )
        val notificationExtras = message?.notificationExtras
        if (notificationExtras != null && notificationExtras.isNotEmpty()) {
            try {
                val fromJson =
                    Gson().fromJson(notificationExtras, PushEntity::class.java)
                Waker.sendMessage(JpushListenner.PushMessageReceiverWake, fromJson)
            } catch (e: Exception) {

            }
        }

        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. The
        // noticeFromNotifacation extra marks this launch as coming from a notification tap.
        context.startActivity(Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(SplashActivity.noticeFromNotifacation, "notice")
        })

    }

    override fun onRegister(p0: Context?, s: String) {
        Log.e(TAG, "====[onRegisterId] $s")
        super.onRegister(p0, s)
    }

    override fun onAliasOperatorResult(p0: Context?, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(p0, jPushMessage)
        Log.e(TAG, "=====onAliasOperatorResult: $jPushMessage")
    }

    override fun onConnected(context: Context?, b: Boolean) {
        super.onConnected(context, b)
        // Reads the current registration ID on every connection change so it appears in the log
        // next to the connected flag.
        val registrationID = JPushInterface.getRegistrationID(context)
        Log.e(TAG, "====onConnected: $registrationID=====isConnected=$b")
    }

}
