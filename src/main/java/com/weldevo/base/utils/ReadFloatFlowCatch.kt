package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class ReadFloatFlowCatch {
    // Read errors fall back to empty preferences; anything else is rethrown.
    suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Emitting emptyPreferences lets downstream reads fall back to their defaults instead of
        // failing.
        if (e is IOException) {
            e.printStackTrace()
            collector.emit(emptyPreferences())
        } else {
            // Non-IO failures, including cancellation, must propagate so collection stops.
            throw e
        }
    }
}
