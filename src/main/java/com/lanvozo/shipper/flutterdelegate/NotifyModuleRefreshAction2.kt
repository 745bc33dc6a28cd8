/*
 * Callback object that triggers the fragment's module UI refresh.
 */
package com.lanvozo.shipper.flutterdelegate

class NotifyModuleRefreshAction2(val fragment: MainTabFlutterFragment) : () -> Unit {
    override fun invoke() {
        fragment.notifyModuleUIRefresh()
    }
}
