package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadLongFlowCollector<T>(
    private val collector: FlowCollector<Long>,
    private val key: String,
    private val default: Long
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast assumes T is Preferences; any other value throws ClassCastException
        // here.
        collector.emit((value as Preferences)[longPreferencesKey(key)] ?: default)
    }

}
