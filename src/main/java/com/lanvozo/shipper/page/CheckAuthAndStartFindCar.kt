/*
 * Requests user info on the IO dispatcher, then launches PlatformFindCarActivity through the
 * fragment, but only if the request returned a value and showAuthDialog returns true.
 */
package com.lanvozo.shipper.page

import android.content.Intent
import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.page.order.create.PlatformFindCarActivity
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 认证检查并开启找车
private suspend fun HomeFragment.checkAuthAndStartFindCar(fragment: HomeFragment) {

    // 请求用户信息
    val userInfo = withContext(Dispatchers.IO) { runCatching { UserRepository().requestUserInfo() } }
        .getOrNull()

    // Any exception from requestUserInfo becomes null here, which skips both the dialog check and
    // the navigation.
    if (userInfo != null && AuthDialogUtils.showAuthDialog(requireContext())) {
        fragment.startActivity(Intent(fragment.requireContext(), PlatformFindCarActivity::class.java))
    }
}
