/*
 * Requests a premium quote for an order and publishes the result through mCalculateBeanLD.
 * startAddressLD and endAddressLD must both be assigned before calculatePremium runs, because
 * createAddress reads these lateinit lists and turns them into the address maps passed to the
 * repository along with typeOfPayInfo. Each call passes the same job key first to cancelJos and
 * then to addJob.
 */
package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AddressBean
import com.lanvozo.shipper.bean.CalculateBean
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository

class InsuranceVM : JBaseViewModel() {
    val mCalculateBeanLD = MutableLiveData<RemoteData<CalculateBean>>()

    private val mCreateWholeRepository = CreateWholeRepository()

    /**
     * 装货地址列表
     */
    lateinit var startAddressLD: List<AddressBean>

    /**
     * 收货地址列表
     */
    lateinit var endAddressLD: List<AddressBean>

    /**
     * Read each time a request is built, so a change takes effect on the next calculatePremium
     * call.
     */
    var typeOfPayInfo = 10

    fun calculatePremium(
        input: Double,
        claimWorthUnit: Int? = null,
        businessType: Int? = null,
        policyType: Int? = null,
        totalMoney: String? = null,
        payerType: Int? = null
    ) {
        cancelJos("calculatePremium")
        addJob(
            "calculatePremium",
            viewModelScope.fullRemoteByScope(mCalculateBeanLD) {
                mCreateWholeRepository.calculatePremium(
                    input,
                    typeOfPayInfo,
                    createAddress(),
                    claimWorthUnit,
                    businessType,
                    policyType,
                    totalMoney,
                    payerType
                )
            }
        )
    }

    /**
     * Start addresses come first with addressType 1, then end addresses with addressType 2, each
     * group in its list order. A null field in any bean makes the !! throw before the request is
     * sent.
     */
    private fun createAddress():List<Map<String, Any>>{
        val result = mutableListOf<Map<String, Any>>()
        startAddressLD.forEachIndexed { index, bean ->
            val item = mutableMapOf<String, Any>()
            item["addressType"]=1
            item["address"]=bean.address!!
            // Only the first start address gets 1; for example, three start addresses give 1, 2,
            // 2.
            item["addressAttribute"]=if (index > 0) 2 else 1
            item["areaCode"]=bean.adCode!!
            item["areaName"]=bean.city!!
            item["concatName"]=bean.contact!!
            item["concatPhone"]=bean.phone!!
            result.add(item)
        }
        endAddressLD.forEachIndexed { index, bean ->
            val item = mutableMapOf<String, Any>()
            item["addressType"]=2
            item["address"]=bean.address!!
            // Only the last end address gets 1; for example, three end addresses give 2, 2, 1, and
            // a single one gives 1.
            item["addressAttribute"]=if (index == endAddressLD.size - 1 ) 1 else 2
            item["areaCode"]=bean.adCode!!
            item["areaName"]=bean.city!!
            item["concatName"]=bean.contact!!
            item["concatPhone"]=bean.phone!!
            result.add(item)
        }
        return result
    }

}
