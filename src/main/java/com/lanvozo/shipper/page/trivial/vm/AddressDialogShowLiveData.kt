/*
 * Each call returns a new MutableLiveData<Boolean>, so separate calls never share a value.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

object AddressDialogShowLiveData : () -> MutableLiveData<Boolean> by {
    MutableLiveData()
}
