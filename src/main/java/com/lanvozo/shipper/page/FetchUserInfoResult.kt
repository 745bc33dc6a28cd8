/*
 * Fetches user info through a fresh UserRepository, returning success or the caught exception as a
 * Result.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.page.mine.repository.UserRepository

suspend fun fetchUserInfoResult() =
    runCatching {
        UserRepository().requestUserInfo()
    }
