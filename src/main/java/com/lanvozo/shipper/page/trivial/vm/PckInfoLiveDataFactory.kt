/*
 * Produces a fresh MutableLiveData for a nullable GoodsInfoVM.GoodsInfo each time it is invoked.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData

internal object PckInfoLiveDataFactory : () -> MutableLiveData<GoodsInfoVM.GoodsInfo?> {
    override fun invoke() = MutableLiveData<GoodsInfoVM.GoodsInfo?>()
}
