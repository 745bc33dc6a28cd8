package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a Preferences collector to a Boolean one, emitting default whenever the key is absent.
 */
class BooleanPreferencesCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val default: Boolean
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // The key is rebuilt per emission; a missing entry yields default rather than null.
        collector.emit(value[booleanPreferencesKey(key)] ?: default)
    }
}
