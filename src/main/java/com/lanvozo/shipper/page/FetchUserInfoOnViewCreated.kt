/*
 * Requests user info from a new UserRepository and wraps the outcome, or any thrown exception, in
 * a Result.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.page.mine.repository.UserRepository

suspend fun fetchUserInfoOnViewCreated() =
    runCatching {
        UserRepository().requestUserInfo()
    }
