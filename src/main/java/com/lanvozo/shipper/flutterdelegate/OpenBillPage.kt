/*
 * Opens the Flutter bill page from the main tab fragment once user info loads and the auth dialog
 * check returns true.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainTabFlutterFragment.openBillPage() {

    val userInfo = withContext(Dispatchers.IO) {
        // A failed request yields null instead of throwing, so navigation is skipped.
        kotlin.runCatching {
            UserRepository().requestUserInfo()
        }.getOrNull()
    }

    if (userInfo != null && (AuthDialogUtils.showAuthDialog(requireContext()))) {
        startActivity(
            WholeFlutterActivity.WholeFlutterEngineIntentBuilder("native/module.ui/ui/bill/bill_page")
                .build(requireContext())
        )
    }
}
