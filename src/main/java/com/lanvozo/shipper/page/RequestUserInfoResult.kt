/*
 * Fetches user info and wraps any exception thrown into a failed Result instead of letting it
 * propagate.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.page.mine.repository.UserRepository

suspend fun requestUserInfoResult(): Result<UserInfo> = kotlin.runCatching { UserRepository().requestUserInfo() }
