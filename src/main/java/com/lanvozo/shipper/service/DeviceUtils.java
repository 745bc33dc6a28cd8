/*
 * Reports whether the device screen is on by asking the system power service, and returns false
 * when the context or that service is missing.
 */
package com.lanvozo.shipper.service;

import android.content.Context;
import android.os.PowerManager;

public class DeviceUtils {

    /**
     * 判断手机屏幕是否处于亮屏状态
     */
    public static boolean isScreenOn(Context context) {
        if (context == null) return false;
        PowerManager pm = (PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        if (pm == null) return false;
        return pm.isScreenOn();
    }
}
