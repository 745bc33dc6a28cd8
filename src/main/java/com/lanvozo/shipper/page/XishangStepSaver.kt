/*
 * Singleton function object that passes each received XishangStepBean to UserInfoManage's shared
 * instance for saving.
 */
package com.lanvozo.shipper.page

import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.XishangStepBean

internal object XishangStepSaver : (XishangStepBean) -> Unit {
    override fun invoke(bean: XishangStepBean) {
        UserInfoManage.instance.saveXishangStepBean(bean)
    }
}
