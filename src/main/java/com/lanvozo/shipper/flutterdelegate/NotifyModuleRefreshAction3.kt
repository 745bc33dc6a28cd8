/*
 * Callback object that asks the fragment to refresh module UI.
 */
package com.lanvozo.shipper.flutterdelegate

class NotifyModuleRefreshAction3(val fragment: MainTabFlutterFragment) : () -> Unit {
    override fun invoke() {
        fragment.notifyModuleUIRefresh()
    }
}
