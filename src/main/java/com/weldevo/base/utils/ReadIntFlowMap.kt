package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadIntFlowMap(
    private val flow: Flow<Preferences>,
    private val key: String,
    private val default: Int
) : Flow<Int> {

    /**
     * Cold: nothing is read until collected, and each collector re-collects the source flow.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key yields default, so every upstream snapshot produces exactly one
                // Int downstream.
                collector.emit(value[intPreferencesKey(key)] ?: default)
            }
        })
    }

}
