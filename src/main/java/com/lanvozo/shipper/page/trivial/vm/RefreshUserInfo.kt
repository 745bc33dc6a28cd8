/*
 * Posts UserInfoManage's current user info to shipperBean through postValue.
 */
package com.lanvozo.shipper.page.trivial.vm

import com.lanvozo.shipper.base.UserInfoManage

internal fun TrivialFragVM.postUserInfo() {
    shipperBean.postValue(
        UserInfoManage.instance.getUserInfo()
    )
}
