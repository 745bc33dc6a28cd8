/*
 * Handles OpenInstall wake-ups by logging the received app data and storing its channel code. A
 * non-empty channel is stored under a fixed key. An empty channel leaves any stored value
 * untouched.
 */
package com.lanvozo.shipper.page

import com.blankj.utilcode.util.LogUtils
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.weldevo.base.utils.DataStoreUtils

class OpenInstallWakeUpAdapter : AppWakeUpAdapter() {
    override fun onWakeUp(appData: AppData) {
        LogUtils.d("OpenInstall", "getWakeUp : wakeupData = $appData")
        val channel: String = appData.channel
        if (channel.isNotEmpty()) DataStoreUtils.getInstance().putDataBlock("k_fenmiao_channel_code", channel)
        val data: String = appData.data
    }
}
