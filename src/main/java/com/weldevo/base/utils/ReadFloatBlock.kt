package com.weldevo.base.utils

import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.first

suspend fun DataStoreUtils.readFloatBlock(key: String, default: Float): Float {
    var result = default
    // Only the first emitted snapshot of the preferences is read
    dataStore.data.first { preferences ->
        result = preferences[floatPreferencesKey(key)] ?: default
        // Returning true makes first() stop after one snapshot, so the result reflects the stored
        // value at call time only.
        true
    }
    return result
}
