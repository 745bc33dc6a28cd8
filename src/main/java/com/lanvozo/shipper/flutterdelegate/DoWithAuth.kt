/*
 * Runs a caller-supplied block only after the user-info request succeeds and the auth dialog check
 * returns true; otherwise it does nothing and reports nothing.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取用户信息成功且认证检查通过后执行操作块
 */
suspend fun MainTabFlutterFragment.doWithAuth(block: () -> Unit) {
    // The request runs on the IO dispatcher, and runCatching turns any thrown error into a failed
    // result, so a failure just skips the block.
    val userInfoResult = withContext(Dispatchers.IO) {
        runCatching {
            UserRepository().requestUserInfo()
        }
    }

    userInfoResult.getOrNull()?.also {
        // The block runs only when showAuthDialog returns true.
        AuthDialogUtils.showAuthDialog(requireContext()).takeIf {
            it
        }?.run {
            //执行操作块
            block.invoke()
        }

    }
}
