package com.weldevo.base.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

class FloatPreferenceWriter(
  private val key: String,
  private val value: Float
): suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(preferences: MutablePreferences){
    // Overwrites any existing float under key; meant to run inside a DataStore edit transaction.
    preferences[PreferencesKeys.floatKey(key)] = value
  }
}
