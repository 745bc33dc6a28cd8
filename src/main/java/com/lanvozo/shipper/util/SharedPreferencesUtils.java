/*
 * Wraps one private SharedPreferences file per instance for single typed values, and offers static
 * helpers that keep a whole Serializable object as one string under a key. put picks the editor
 * method from the runtime type of the value, and getSharedPreference picks the getter from the
 * type of the default, so a value must be read back with a default of the type it was written
 * with. saveBean2Sp turns the object into Java serialisation bytes and then Base64 text, and
 * getBeanFromSp undoes both steps with the same flag.
 */
package com.lanvozo.shipper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Preferences of the legacy screens: plain values in a named file, and whole Serializable beans
 * (UserInfoBean under "shipperBean"/"shipper", ...) stored as Base64 of their Java serialisation.
 */
public class SharedPreferencesUtils {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesUtils(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Float or Long under its own type; anything else as text. */
    public void put(String key, Object value) {
        // Each call opens its own editor and applies it at once, so values written by separate
        // calls are never batched.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A String, and any other object, is stored as its toString() text; a null value goes
            // in as null, which the platform treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() updates memory at once and writes the file in the background, so a read right
        // after sees the new value but a failed write is not reported.
        editor.apply();
    }

    /** Reads a value of the default's type; a missing key gives the default. */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // A String or null default falls through to getString, and any other default is turned
        // into text: a Double default of 1.5 comes back as the String "1.5" when the key is
        // missing.
        return sharedPreferences.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void saveBean2Sp(Context context, Object bean, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A null bean removes the key, so a later getBeanFromSp returns null for it.
        if (bean == null) {
            sp.edit().remove(key).apply();
            return;
        }
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
            out.flush();
            // NO_WRAP keeps the Base64 on one line, and getBeanFromSp decodes it with the same
            // flag.
            sp.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // When writeObject fails, for example on a field that is not Serializable, putString
            // is never reached and the old stored value stays in place; the failure is only
            // printed.
            e.printStackTrace();
        }
    }

    /** The stored bean, or null when none is stored or it can't be read back. */
    @SuppressWarnings("unchecked")
    public static <T> T getBeanFromSp(Context context, String fileName, String key) {
        String text = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
        // An empty stored text is treated like a missing key.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return (T) in.readObject();
        } catch (Exception e) {
            // Bad Base64, stored bytes that no longer fit the class, or any other read failure
            // gives null instead of an exception; the cast to T is unchecked, so a wrong T only
            // shows up where the caller uses the result.
            return null;
        }
    }
}
