package com.weldevo.base.utils

import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class StringBlockReader(
  private val key: String,
  private val defaultValue: String,
  private val utils: DataStoreUtils
): suspend (CoroutineScope) -> String {
  /**
   * The scope parameter is unused; the function only suspends until one snapshot arrives.
   */
  override suspend fun invoke(scope: CoroutineScope): String {
    var value = defaultValue
    // first stops collection after one snapshot, so this reads the current value once rather than
    // observing changes.
    utils.dataStore.data.first {
      value = it[PreferencesKeys.stringKey(key)] ?: defaultValue
      return@first true
    }
    return value
  }
}
