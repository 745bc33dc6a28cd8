/*
 * Reloads the stored shipper bean on the IO dispatcher, off the main thread.
 */
package com.lanvozo.shipper.activity.trivial.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TrivialFragVM.refreshUserInfo() = withContext(Dispatchers.IO){
    postShipperBean()
}
