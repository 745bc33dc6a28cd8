/*
 * Whenever a config-code value arrives, this reapplies the auth status display to the fragment,
 * but only if the fragment's user LiveData already holds user data.
 */
package com.lanvozo.shipper.page.mine

import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.UserInfo

/**
 * 所有认证开关
 */
private class ConfigCodeAuthObserver(private val fragment: MineFragment): (ConfigCodeValue) -> Unit {
    override fun invoke(it: ConfigCodeValue) {
        @Suppress("UNCHECKED_CAST")
        (fragment.mUserVM.mUserInfoLD.value as RemoteData<UserInfo>?)?.data?.let{ userInfo ->
            fragment.setAuthStatus(userInfo)
        }
    }
}
