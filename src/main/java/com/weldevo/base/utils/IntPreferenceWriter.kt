package com.weldevo.base.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

class IntPreferenceWriter(
  private val key: String,
  private val value: Int
): suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(preferences: MutablePreferences){
    // Overwrites any existing int under key; meant to run inside a DataStore edit transaction.
    preferences[PreferencesKeys.intKey(key)] = value
  }
}
