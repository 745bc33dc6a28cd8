/*
 * Loads user info on the IO dispatcher. A failed load does nothing. On success,
 * BulkShipmentActivity opens only when AuthDialogUtils.showAuthDialog returns true.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.page.order.create.BulkShipmentActivity
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainActivityAuthCheck(
    private val activity: MainActivity,
) {
    suspend fun checkAuth() {
        withContext(Dispatchers.IO) {
            LoadUserInfo().load()
        }.getOrNull()?.let {
            if (AuthDialogUtils.showAuthDialog(activity)) {
                BulkShipmentActivity.start(activity)
            }
        }
    }
}
