package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Meant as a catch handler; non-IOException throwables are rethrown and terminate the flow.
 */
class StringFlowErrorHandler:
  suspend (FlowCollector<Preferences>, Throwable) -> Unit{

    override suspend fun invoke(
      collector: FlowCollector<Preferences>,
      exception: Throwable
    ){
      // Read failures fall back to empty preferences; anything else is rethrown
      if(exception is IOException){
        exception.printStackTrace()
        // Emitting empty preferences makes downstream readers fall back to defaults rather than
        // failing on a read error.
        collector.emit(emptyPreferences())
      }else{
        throw exception
      }
    }
}
