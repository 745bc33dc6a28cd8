/*
 * Lazy singleton with a private constructor and no members; reading instance creates it on first
 * access and returns that object afterwards.
 */
package com.lanvozo.shipper.flutterdelegate

class ModuleUiMethodChannelUtils private constructor() {


    companion object {
        /**
         * This stays null until instance is first read.
         */
        private var permissionCheckUtils: ModuleUiMethodChannelUtils? = null
        val instance: ModuleUiMethodChannelUtils
            get() {
                if (permissionCheckUtils == null) {
                    permissionCheckUtils = ModuleUiMethodChannelUtils()
                }
                return permissionCheckUtils!!
            }
    }


}
