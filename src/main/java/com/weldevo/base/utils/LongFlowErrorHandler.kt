package com.weldevo.base.utils

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used as a catch handler; only IOException is absorbed, other throwables still end the flow.
 */
class LongFlowErrorHandler:
  suspend (FlowCollector<Preferences>, Throwable) -> Unit{

  override suspend fun invoke(
    collector: FlowCollector<Preferences>,
    exception: Throwable
  ){
    // Read failures fall back to empty preferences; anything else is rethrown
    if(exception is IOException){
      exception.printStackTrace()
      // Emitting empty preferences lets downstream maps yield their defaults instead of the flow
      // terminating on a read failure.
      collector.emit(emptyPreferences())
    }else{
      throw exception
    }
  }
}
