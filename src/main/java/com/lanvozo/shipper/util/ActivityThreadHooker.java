/*
 * Installs a Handler.Callback on ActivityThread's internal mH handler, using reflection. On
 * Android Q, exceptions thrown while handling four listed message codes are then logged rather
 * than propagated. hook reads the static sCurrentActivityThread, then its mH handler, then the
 * mCallback field, and replaces that callback with a CallbackWrapper around mH. Any exception
 * along the way is caught and its stack trace printed.
 */
package com.lanvozo.shipper.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class ActivityThreadHooker {
    public static void hook() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Field sCurrentActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread");
            sCurrentActivityThreadField.setAccessible(true);
            // The field is static, so get is called with null.
            Object sCurrentActivityThread = sCurrentActivityThreadField.get(null);

            Log.i("App", activityThreadClass.getName());

            Field mHField = activityThreadClass.getDeclaredField("mH");
            mHField.setAccessible(true);
            Handler mH = (Handler) mHField.get(sCurrentActivityThread);

            // mCallback is declared on Handler, so the lookup goes one superclass up from mH's
            // class. This depends on that class extending Handler directly.
            Field mCallbackField = mH.getClass().getSuperclass().getDeclaredField("mCallback");
            mCallbackField.setAccessible(true);
            // Any callback already stored in mCallback is overwritten, not chained.
            mCallbackField.set(mH, new CallbackWrapper(mH));

            mHField.setAccessible(false);
            sCurrentActivityThreadField.setAccessible(false);
            mCallbackField.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static class CallbackWrapper implements Handler.Callback {
        private final Handler handler;

        CallbackWrapper(Handler handler) {
            this.handler = handler;
        }

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // consume records that the message was already handled inside the try block, so it is
            // not handled a second time below. On other versions or for other codes, the message
            // goes straight to the handler with no catch.
            boolean consume = false;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {  // Android Q
                // On Android Q, swallow exceptions thrown while handling these messages
                switch (msg.what) {
                    case 121:
                    case 116:
                    case 114:
                    case 122:
                        consume = true;
                        try {
                            handler.handleMessage(msg);
                        } catch (Exception e) {
                            Log.i("App", e.toString());
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
            if (!consume) {
                handler.handleMessage(msg);
            }
            // Returning true tells Handler.dispatchMessage that the message is handled, so
            // dispatch does not call handleMessage a second time.
            return true;
        }
    }
}
