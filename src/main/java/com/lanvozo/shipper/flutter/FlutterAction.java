/*
 * Base class for handlers that answer Flutter method-channel calls using an activity set through
 * init; subclasses implement MethodCallHandler, returning whether they handled the call, and may
 * override lifecycle and touch hooks that default to doing nothing or returning false.
 */
package com.lanvozo.shipper.flutter;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FlutterAction {
    public Activity activity;
    //------生命周期-------
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestory() {
    }

    public boolean onTouchEvent(@NotNull MotionEvent event) {
        return false;
    }


    /**
     * Must run before anything reads activity, which stays null until then.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * @return 是否已处理该调用
     */
    public abstract boolean MethodCallHandler(@NotNull MethodCall call, @NotNull MethodChannel.Result result);
}
