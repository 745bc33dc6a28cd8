/*
 * Callback object that asks the fragment to refresh its module UI.
 */
package com.lanvozo.shipper.flutterdelegate

class NotifyModuleRefreshAction(val fragment: MainTabFlutterFragment) : () -> Unit {
    override fun invoke() {
        fragment.notifyModuleUIRefresh()
    }
}
