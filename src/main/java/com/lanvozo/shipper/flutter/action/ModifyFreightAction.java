/*
 * Finishes the host with RESULT_OK once the Flutter page reports a successful freight change,
 * replying true to Flutter first; any other call is left to the next helper by returning false.
 */
package com.lanvozo.shipper.flutter.action;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lanvozo.shipper.flutter.FlutterAction;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The modify-freight page: "modify_freight_success" closes it with RESULT_OK, so the caller reloads
 * the order.
 */
public class ModifyFreightAction extends FlutterAction {
    @Override
    public boolean MethodCallHandler(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if ("modify_freight_success".equals(call.method)) {
            result.success(true);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return true;
        }
        return false;
    }
}
