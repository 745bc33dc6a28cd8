package com.weldevo.base.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Each instance writes one fixed value; invoking it again on the same preferences overwrites the
 * entry with the same value.
 */
internal class SaveStringDataLambda(
    private val key: String,
    private val value: String
) {
    // 将 value 写入以 key 命名的字符串偏好项
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.stringKey(key)] = value
    }
}
