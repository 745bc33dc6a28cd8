/*
 * Requests fresh user info on the IO dispatcher and ignores both its result and any failure.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.page.mine.repository.UserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.refreshUserInfo() = withContext(Dispatchers.IO) {
    runCatching {
        UserRepository().requestUserInfo()
    }
    // Returning Unit keeps the swallowed Result from becoming this function's return value.
    Unit
}
