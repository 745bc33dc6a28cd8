package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection is cold: each collect call subscribes to upstream anew, converting values via
 * StringFlowCollector.
 */
class StringFlowMap(
  private val upstream: Flow<Preferences>,
  private val key: String,
  private val defaultValue: String
  ):
  Flow<String>{

  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(StringFlowCollector(collector, key, defaultValue))
  }
}
