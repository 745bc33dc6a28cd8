package com.weldevo.base.utils

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadLongBlock(
    private val default: Long,
    private val utils: DataStoreUtils,
    private val key: String
) {
    /**
     * The scope parameter is ignored; the read happens in the caller's coroutine.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") coroutineScope: CoroutineScope): Long {
        var value = default
        // The predicate always returns true, so only the first snapshot is read before collection
        // ends.
        utils.dataStore.data.first {
            value = it[longPreferencesKey(key)] ?: default
            true
        }
        return value
    }
}
