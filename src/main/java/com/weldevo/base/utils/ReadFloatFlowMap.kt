package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one Float per Preferences snapshot; the read is delegated to ReadFloatFlowCollector with
 * this key and default.
 */
class ReadFloatFlowMap(
    private val flow: Flow<Preferences>,
    private val key: String,
    private val default: Float
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        flow.collect(ReadFloatFlowCollector(collector, key, default))
    }
}
