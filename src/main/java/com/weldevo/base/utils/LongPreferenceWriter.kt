package com.weldevo.base.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

class LongPreferenceWriter(
  private val key: String,
  private val value: Long
): suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(preferences: MutablePreferences){
    // Overwrites any existing long under key; meant to run inside a DataStore edit transaction.
    preferences[PreferencesKeys.longKey(key)] = value
  }
}
