/*
 * Reads the stored shipper bean from preferences and posts it to shipperBean; postValue lets this
 * run on background threads.
 */
package com.lanvozo.shipper.activity.trivial.vm

import com.lanvozo.shipper.base.AppManager
import com.lanvozo.shipper.util.SharedPreferencesUtils

internal fun TrivialFragVM.postShipperBean() {
    shipperBean.postValue(SharedPreferencesUtils.getBeanFromSp(AppManager.getInstance().baseContext, "shipperBean","shipper"))
}
