/*
 * Supplies a fresh, empty MutableLiveData of Date each time it is invoked.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import java.util.Date

internal object AskTakeCargoFactory : () -> MutableLiveData<Date> {
    override fun invoke() = MutableLiveData<Date>()
}
