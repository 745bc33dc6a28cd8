/*
 * Fetches user info off the main thread. If that succeeds and AuthDialogUtils.showAuthDialog
 * returns true, it sends the home-page whole-vehicle button statistics event.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 认证检查并发送整车事件通知
private suspend fun HomeFragment.checkAuthAndSendCompleteVehicEvent(fragment: HomeFragment) {

    // 请求用户信息
    val userInfo = withContext(Dispatchers.IO) { runCatching { UserRepository().requestUserInfo() } }.getOrNull()

    // A failed request becomes null through runCatching, so no event is sent and showAuthDialog is
    // never called.
    if (userInfo != null && AuthDialogUtils.showAuthDialog(requireContext())) {
        BuriedStatisticsManager.getInstance().sendEventObj(
            fragment.requireContext(), "appHome_completeVehic", mutableMapOf<String, Any>("source" to "示例APP货主端首页：发整车按钮")
        )
    }

}
