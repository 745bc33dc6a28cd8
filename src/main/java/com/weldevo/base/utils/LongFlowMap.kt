package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each Preferences snapshot to the Long stored under key, or defaultValue when that key is
 * absent.
 */
class LongFlowMap(
  private val upstream: Flow<Preferences>,
  private val key: String,
  private val defaultValue: Long
) :
  Flow<Long>{

  override suspend fun collect(collector: FlowCollector<Long>) {
    upstream.collect(LongFlowCollector(collector, key, defaultValue)
    )
  }
}
