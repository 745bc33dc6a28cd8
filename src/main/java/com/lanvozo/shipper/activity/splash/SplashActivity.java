/*
 * Decides at launch whether to show the splash screen or finish at once, then sends the user to
 * the main screen or the login screen. onCreate weighs a deep-link URI with the custom scheme and
 * a notification extra against the activities tracked by ActivityLifeCycle. initializeData runs
 * only when isStart is still true at the end. It reads the saved user from shared preferences and
 * posts a delayed message, and the handler maps that message's code to the activity to open.
 */
package com.lanvozo.shipper.activity.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lanvozo.shipper.MainActivity;
import com.lanvozo.shipper.R;
import com.lanvozo.shipper.activity.jpush.JpushUtils;
import com.lanvozo.shipper.activity.login.LoginActivity;
import com.lanvozo.shipper.base.ActivityLifeCycle;
import com.lanvozo.shipper.base.JBaseActivity;
import com.lanvozo.shipper.entity.user.UserInfoBean;
import com.lanvozo.shipper.util.SharedPreferencesUtils;
import com.lanvozo.shipper.util.StringUtils;
import com.lanvozo.shipper.util.wake.UriWakeListenner;
import com.lanvozo.shipper.util.wake.Waker;

import java.util.List;

public class SplashActivity extends JBaseActivity {

    public static String Jmscheme = "jumstchz";
    public static String noticeFromNotifacation = "noticeFromNotifacation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Both flags start true, so a plain launch with fewer than two tracked activities goes on
        // to initializeData.
        boolean isStart = true;
        boolean isAppIsRun = true;
        List<Activity> list = ActivityLifeCycle.getInstance().getActivities();
        //处理URI跳转
        Uri uri = getIntent().getData();
        if (uri != null && Jmscheme.equals(uri.getScheme())) {
            // The URI is handed to the Waker listener before the stack check, so it is delivered
            // whether or not the splash then finishes.
            Waker.INSTANCE.sendMessage(UriWakeListenner.getUriWakeListennerWake(), uri);
            isAppIsRun = isAppIsRun(list);
            isStart = !isAppIsRun;
        }
        //处理Push点击后的逻辑
        String fromNotification = getIntent().getStringExtra(noticeFromNotifacation);
        if ("notice".equals(fromNotification)) {
            isAppIsRun =  isAppIsRun(list);
            isStart = !isAppIsRun;
        } else {
            // A launch without the notification extra is dropped when two or more activities are
            // tracked. This can overturn the URI branch: a deep link with MainActivity absent but
            // two other activities tracked still ends in finish().
            if (list.size() >= 2) {
                isStart = false;
            }
        }
        if (isStart) {
            initializeData();
        } else {
            finish();
        }
    }

    /**
     * Compares simple class names and returns true as soon as any tracked activity is a
     * MainActivity.
     */
    private boolean isAppIsRun(List<Activity> list) {
        boolean isAppIsRun = false;
        for (int i = 0; i < list.size(); i++) {
            String className = list.get(i).getClass().getSimpleName();
            if (className.equals(MainActivity.class.getSimpleName())) {
                isAppIsRun = true;
                break;
            }
        }
        return isAppIsRun;
    }

    public void initializeData() {
        UserInfoBean userInfo = (UserInfoBean) SharedPreferencesUtils.getBeanFromSp(this, "shipperBean", "shipper");
        // A stored user with a non-empty token counts as logged in, so the push alias is set and
        // code 2 is posted. Otherwise code 3 leads to login. Both messages wait 1000 ms, which
        // keeps the splash layout visible for that long.
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getToken())) {
            JpushUtils.setAliasUid(this);
            Message message = Message.obtain();
            message.what = 2;
            handler.sendMessageDelayed(message, 1000);
        } else {
            Message message = Message.obtain();
            message.what = 3;
            handler.sendMessageDelayed(message, 1000);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The splash is finished after navigating, so it does not stay in the back stack.
            switch (msg.what){
                case 2:
                    Intent intent2= new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent2);
                    finish();
                    break;
                case 3:
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

}
