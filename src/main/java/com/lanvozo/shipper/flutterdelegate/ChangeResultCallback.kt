/*
 * After a successful source edit, asks the Flutter module UI to reload the home finding-car list,
 * if its channel exists.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.utils.SourceRemarkEditUtils

class ChangeResultCallback(val fragment: MainTabFlutterFragment) : SourceRemarkEditUtils.ChangeResultListener {
    override fun changeSuccess() {
        fragment.moudleUIMethodChannel?.let {
            it.invokeMethod("refresh_home_findingCar_list", null)
        }
    }
}
