/*
 * Holds login tokens, user details and two nullable flags; only showLoginSuccess is mutable.
 */
package com.lanvozo.shipper.bean

data class AllUserInfo(
        val loginResultBean: TokenInfo,
        val userInfo: UserInfo,
        val popPage: Boolean?,
        var showLoginSuccess: Boolean?
)
