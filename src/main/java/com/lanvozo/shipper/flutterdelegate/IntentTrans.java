/*
 * Builds an Intent from a JSON string whose "page" key holds a class name, and returns null
 * instead of throwing when any step fails.
 */
package com.lanvozo.shipper.flutterdelegate;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class IntentTrans {
    static Intent transToIntent(Context context,String argments) {
        try {
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            Map<String, Object> map = GsonUtils.fromJson(argments, type);
            // A missing key, a non-string value or a malformed JSON string raises an exception
            // here or below, which the catch turns into null.
            String page = (String) map.get("page");
            map.get("param");
            // Class.forName needs the fully qualified class name, for example
            // "com.lanvozo.shipper.SomeActivity".
            return new Intent(context, Class.forName(page));
        }catch (Exception e) {
            return null;
        }
    }
}
