/*
 * Keeps the default no-new-version handling, then shows a short toast saying the app is already up
 * to date.
 */
package com.lanvozo.shipper.page

import com.blankj.utilcode.util.ToastUtils
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker

class NoNewVersionUpdateChecker : DefaultUpdateChecker() {
    override fun noNewVersion(throwable: Throwable?) {
        super.noNewVersion(throwable)
        ToastUtils.showShort("当前已是最新版本啦!")
    }
}
