/*
 * Creates a new, empty MutableLiveData holding a Date on each invocation.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

import java.util.Date

internal object AskTakeCargoLiveDataFactory : () -> MutableLiveData<Date> {
    override fun invoke() = MutableLiveData<Date>()
}
