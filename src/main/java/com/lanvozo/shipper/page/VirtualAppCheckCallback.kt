/*
 * When the multi-instance check reports the app opened, shows a toast saying multiple instances
 * are forbidden, then exits the app.
 */
package com.lanvozo.shipper.page

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvozo.shipper.manager.VirtualCheckCallback

class VirtualAppCheckCallback : VirtualCheckCallback {
    override fun appCheckOpen() {
        ToastUtils.showShort("该应用禁止多开")
        AppUtils.exitApp()
    }
}
