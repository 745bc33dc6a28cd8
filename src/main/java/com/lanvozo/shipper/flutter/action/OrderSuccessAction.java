/*
 * Intercepts the Flutter pop request on the host channel: it replies true, sets RESULT_OK and
 * finishes the host. Every other method falls through by returning false.
 */
package com.lanvozo.shipper.flutter.action;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lanvozo.shipper.flutter.FlutterAction;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The order-success page: leaving it ("SystemNavigator.pop") returns RESULT_OK to the order form.
 */
public class OrderSuccessAction extends FlutterAction {
    @Override
    public boolean MethodCallHandler(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("SystemNavigator.pop".equals(call.method)) {
            result.success(true);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return true;
        }
        return false;
    }
}
