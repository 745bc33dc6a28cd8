package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a Preferences collector to a Float one, emitting default whenever the key is absent.
 */
class FloatPreferencesCollector(
    private val collector: FlowCollector<Float>,
    private val key: String,
    private val default: Float
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[floatPreferencesKey(key)] ?: default)
    }
}
