/*
 * Turns a CarTypeBean into selectable MultipleAndMore options: car lengths are pushed into the
 * given MediatorLiveData, and car types are stored on the view model's carTypeList.
 */
package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MediatorLiveData
import com.lanvozo.shipper.bean.CarTypeBean
import com.lanvozo.shipper.bean.MultipleAndMore

internal class CarLengthListCallback(
    private val mediatorLiveData: MediatorLiveData<MutableList<MultipleAndMore>>,
    private val vm: CreateWholeVM
) : (CarTypeBean) -> Unit {
    override fun invoke(data: CarTypeBean) {
        // Setting value must happen on the main thread, and active observers are notified at once.
        mediatorLiveData.value = data.carLengthList.map{
            MultipleAndMore().apply {
                showText = it.name
                // Only an item whose name is exactly "不限" gets clearOthers; all other items keep
                // the default.
                if (it.name == "不限") {
                    clearOthers = true
                }
            }
        }.toMutableList()
        // This runs after the lengths are posted, so an observer reacting to them still sees the
        // earlier carTypeList.
        vm.carTypeList = data.carTypeList.map {
            MultipleAndMore().apply {
                showText = it.name
                if (it.name == "不限") {
                    clearOthers = true
                }
            }
        }.toMutableList()
    }
}
