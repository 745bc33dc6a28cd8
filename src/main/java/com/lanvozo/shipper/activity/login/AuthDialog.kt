package com.lanvozo.shipper.activity.login

import android.app.Activity
import com.lanvozo.shipper.entity.user.UserInfoBean
import com.lanvozo.shipper.util.ConfigBaseUtils

/**
 * Certification check before posting: true when the shipper is certified, otherwise the
 * ConfigBaseUtils dialog asks to certify (or says the review is pending) and false is returned.
 */
object AuthDialog {
    @JvmStatic
    fun checkAuth(activity: Activity, userInfoBean: UserInfoBean): Boolean =
        ConfigBaseUtils.getInstance().authDialog(activity, userInfoBean)
}
