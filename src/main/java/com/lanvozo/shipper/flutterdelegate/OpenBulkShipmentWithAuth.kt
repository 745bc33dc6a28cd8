/*
 * Opens the bulk shipment screen by the same route as doWithAuth: it fetches user info off the
 * main thread, then shows the auth dialog and starts the activity only on success.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.page.order.create.BulkShipmentActivity
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉起散货工台
 */
suspend fun MainTabFlutterFragment.openBulkShipmentWithAuth() {
    // Any exception from the request is captured by runCatching, and the flow then stops without
    // opening anything.
    val userInfoResult = withContext(Dispatchers.IO) {
        runCatching {
            UserRepository().requestUserInfo()
        }
    }

    userInfoResult.getOrNull()?.also {
        // A false result from showAuthDialog leaves the activity unopened.
        AuthDialogUtils.showAuthDialog(requireContext()).takeIf {
            it
        }?.run {
            //拉起散货工台
            BulkShipmentActivity.start(requireActivity())
        }

    }
}
