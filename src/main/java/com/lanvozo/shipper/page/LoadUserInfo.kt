/*
 * Requests user info from a new UserRepository, turning any thrown exception into a failed Result.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.page.mine.repository.UserRepository

class LoadUserInfo {
    suspend fun load(): Result<UserInfo> = runCatching {
        UserRepository().requestUserInfo()
    }
}
