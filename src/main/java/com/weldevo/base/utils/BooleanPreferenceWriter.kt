package com.weldevo.base.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

class BooleanPreferenceWriter(
  private val key: String,
  private val value: Boolean
): suspend (MutablePreferences) -> Unit {
  override suspend fun invoke(preferences: MutablePreferences){
    // Overwrites any existing boolean under key; meant to run inside a DataStore edit transaction.
    preferences[PreferencesKeys.booleanKey(key)] = value
  }
}
