/*
 * Opens the native whole-address screen behind the same user-info and auth-dialog gate, recording
 * a click statistics event before it navigates.
 */
package com.lanvozo.shipper.flutterdelegate

import android.content.Intent
import com.lanvozo.shipper.manager.BuriedStatisticsManager
import com.lanvozo.shipper.page.mine.repository.UserRepository
import com.lanvozo.shipper.page.wholeaddress.WholeAddressActivity
import com.lanvozo.shipper.utils.AuthDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainTabFlutterFragment.openWholeAddress() {

    val userInfo = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            UserRepository().requestUserInfo()
        }.getOrNull()
    }

    if (userInfo != null && (AuthDialogUtils.showAuthDialog(requireContext()))) {
        // The event is sent only on the passing path, so declined or failed attempts are not
        // counted; its map carries a single source entry.
        BuriedStatisticsManager.getInstance().sendEventObj(requireContext(),
            "tool_vehicleAddress_Click",
            mutableMapOf<String, Any>().also {
                it["source"] = "示例APP货主端我的"
            })
        startActivity(Intent(requireActivity(), WholeAddressActivity::class.java))
    }
}
