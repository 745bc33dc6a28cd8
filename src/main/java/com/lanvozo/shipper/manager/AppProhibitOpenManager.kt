/*
 * Detects a second running copy of the app by binding a local socket named "appCheck" and reports
 * it through VirtualCheckCallback; callers share one lazily created instance.
 */
package com.lanvozo.shipper.manager

import android.net.LocalServerSocket

class AppProhibitOpenManager {

    // 使用LocalServerSocket判断appCheck是否多开
    private var localServerSocket: LocalServerSocket? = null

    /**
     * app多开状态检测
     */
    fun appCheck(virtualCheckCallback: VirtualCheckCallback?) : Boolean{
        if (localServerSocket == null) {
            try {
                // Binding throws if another process already holds this name. Keeping the socket in
                // the field holds the name, so later calls skip the check and return false.
                localServerSocket = LocalServerSocket("appCheck")
            } catch (e: Exception) {
                virtualCheckCallback?.appCheckOpen()
                return true
            }
        }
        return false
    }

    companion object {
        private var instance: AppProhibitOpenManager? = null

        @JvmStatic
        fun getInstance(): AppProhibitOpenManager {
            if (instance == null) {
                instance = AppProhibitOpenManager()
            }
            return instance!!
        }
    }

}
