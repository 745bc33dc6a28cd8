package com.weldevo.base.utils

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first

suspend fun DataStoreUtils.readBooleanBlock(key: String, default: Boolean): Boolean {
    var result = default
    // Only the first emitted snapshot of the preferences is read
    dataStore.data.first { preferences ->
        result = preferences[booleanPreferencesKey(key)] ?: default
        // Returning true makes first() stop after one snapshot, so the result reflects the stored
        // value at call time only.
        true
    }
    return result
}
