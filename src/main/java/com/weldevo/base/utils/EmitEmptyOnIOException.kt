package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only IOException is swallowed, logged and replaced by one empty snapshot; any other error is
 * rethrown.
 */
suspend fun FlowCollector<Preferences>.emitEmptyOnIOException(e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }
}
