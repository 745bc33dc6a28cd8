/*
 * Loads user info on the IO dispatcher and opens BulkShipmentActivity from the fragment's
 * activity, but only when loading succeeded and showAuthDialog returns true.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.page.order.create.BulkShipmentActivity
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 认证检查并开启批量发车
private suspend fun HomeFragment.checkAuthAndStartBulkShipment(fragment: HomeFragment) {

    // 请求用户信息
    val userInfo = withContext(Dispatchers.IO) { runCatching { UserRepository().requestUserInfo() } }.getOrNull()

    // Because of short-circuiting, showAuthDialog runs only after a non-null user info.
    if (userInfo != null && AuthDialogUtils.showAuthDialog(requireContext())) {
        BulkShipmentActivity.start(fragment.requireActivity())
    }
}
