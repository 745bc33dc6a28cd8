/*
 * Deprecated holder whose setAliasUid takes a context and does nothing.
 */
package com.lanvozo.shipper.activity.jpush;

import android.content.Context;

@Deprecated
public class JpushUtils {
    public static void setAliasUid(Context context) {
    }
}
