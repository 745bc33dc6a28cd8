package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards one String per upstream Preferences emission, preserving order.
 */
class StringFlowCollector(
  private val downstream: FlowCollector<String>,
  private val key: String,
  private val defaultValue: String
): FlowCollector<Preferences>{
  override suspend fun emit(value: Preferences){
    // A missing key yields defaultValue, so downstream never sees null for this key.
    downstream.emit(value[PreferencesKeys.stringKey(key)] ?: defaultValue)
  }
}
