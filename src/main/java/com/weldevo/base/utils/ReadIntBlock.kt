package com.weldevo.base.utils

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ReadIntBlock(
    private val default: Int,
    private val utils: DataStoreUtils,
    private val key: String
) {
    /**
     * The scope parameter is ignored; the read happens in the caller's coroutine.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") coroutineScope: CoroutineScope): Int {
        var value = default
        // The predicate always returns true, so only the first snapshot is read before collection
        // ends.
        utils.dataStore.data.first {
            value = it[intPreferencesKey(key)] ?: default
            true
        }
        return value
    }
}
