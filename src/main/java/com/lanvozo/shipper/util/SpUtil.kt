/*
 * Wraps one named SharedPreferences file obtained from AppManager in private mode, and forwards
 * every SharedPreferences call to it unchanged. Two shared instances, one for config and one for
 * data, are created lazily on first access, so AppManager must already be usable at that point.
 * Writes go through edit(), which returns the wrapped file's own editor, so changes still need
 * apply or commit.
 */
package com.lanvozo.shipper.util

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.lanvozo.shipper.base.AppManager

/**
 * 操作指定名字的sp文件
 */
class SpUtil(name: String) : SharedPreferences {
    /**
     * The file is fetched once, in the constructor, and the name passed in chooses which file it
     * is.
     */
    private var sharedPreferences: SharedPreferences = AppManager.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE)

    companion object {
        // @JvmStatic lets Java callers reach these instances through the class itself. The default
        // lazy delegate builds each instance on its first read and synchronizes that first build
        // across threads.
        @JvmStatic
        val spAppConfig: SpUtil by lazy { SpUtil("App_config") }
        @JvmStatic
        val spData: SpUtil by lazy { SpUtil("App_Data") }
    }

    override fun contains(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }

    /**
     * Returns the wrapped file's map as it is. Under the SharedPreferences contract, callers must
     * not modify it.
     */
    override fun getAll(): MutableMap<String, *> {
        return sharedPreferences.getAll()
    }

    override fun edit(): SharedPreferences.Editor {
        return sharedPreferences.edit()
    }

    override fun getLong(key: String, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return sharedPreferences.getFloat(key, defValue)
    }

    /**
     * The default set is passed straight through, so null comes back when the key is absent and no
     * default was given.
     */
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return sharedPreferences.getStringSet(key, defValues)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun getString(key: String, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }

}
