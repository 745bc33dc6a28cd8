/*
 * Opens the Flutter single-bill page behind the same gate as the other bill entry: user info must
 * first load on the IO dispatcher.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainTabFlutterFragment.openSingleBillPage() {

    val userInfo = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            UserRepository().requestUserInfo()
        }.getOrNull()
    }

    // Short-circuiting means showAuthDialog runs only when user info was fetched.
    if (userInfo != null && (AuthDialogUtils.showAuthDialog(requireContext()))) {
        startActivity(
            WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/bill/single_bill_page")
                .build(requireContext())
        )
    }
}
