package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect starts a fresh collection of upstream and maps every Preferences
 * snapshot to one Boolean.
 */
class BooleanPreferencesFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val default: Boolean
) : Flow<Boolean> {
    /**
     * Collection suspends for as long as upstream keeps emitting, typically until the caller
     * cancels.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            BooleanPreferencesCollector(
                collector,
                key,
                default
            ))
    }
}
