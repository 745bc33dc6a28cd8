/*
 * Holds the lower-limit agreed freight as LiveData that starts at 30. Creating the view model
 * starts a single fetch from LimitFreightRepository on the IO dispatcher. The result then replaces
 * that default on the main-side coroutine. If the fetch fails, the value is set back to 30.
 */
package com.lanvozo.shipper.activity.order.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.activity.order.repository.LimitFreightRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderCommonVM : JBaseViewModel() {

    //下限协议运费，默认 30
    val mZcLowerLimitAgreedFreight: MutableLiveData<BigDecimal> by lazy {
        MutableLiveData<BigDecimal>().apply {
            value = BigDecimal.valueOf(30)
        }
    }
    private val mLimitFreightRepository: LimitFreightRepository by lazy {
        LimitFreightRepository()
    }
    init {
        getZcLowerLimitAgreedFreight()
    }

    private fun getZcLowerLimitAgreedFreight() {
        viewModelScope.launch {
            mZcLowerLimitAgreedFreight.value = withContext(Dispatchers.IO) {
                // runCatching turns an exception from the repository call into a failed Result,
                // and getOrElse then publishes 30 instead of letting the coroutine fail.
                kotlin.Result.runCatching {
                    mLimitFreightRepository.getZcLowerLimitAgreedFreight()
                }
            }.getOrElse {
                BigDecimal.valueOf(30)
            }
        }
    }

}
