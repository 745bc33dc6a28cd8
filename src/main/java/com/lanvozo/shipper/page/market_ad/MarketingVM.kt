/*
 * Runs three marketing requests, each passed to fullRemoteByScope on viewModelScope together with
 * its own LiveData for the page to observe.
 */
package com.lanvozo.shipper.page.market_ad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData

class MarketingVM : JBaseViewModel() {
    private val marketingRepository: MarketingRepository by lazy { MarketingRepository() }

    var markAdCode: MutableLiveData<RemoteData<String>> = MutableLiveData()

    /**
     * The function and the property share the name markAdCode. The function sends the code to
     * requestSubmitReplenishInfo, and its result goes to this LiveData.
     */
    fun markAdCode(code: String) {
        fullRemoteByScope(viewModelScope, markAdCode) {
            marketingRepository.requestSubmitReplenishInfo(code)
        }
    }

    var behaviorMark: MutableLiveData<RemoteData<String>> = MutableLiveData()
    fun requestBehaviorMark(adCode: String, showCode: String, behaviorCode: String) {
        fullRemoteByScope(viewModelScope, behaviorMark) {
            marketingRepository.requestBehaviorMark(adCode, showCode, behaviorCode)
        }
    }

    var adsCodeCount: MutableLiveData<RemoteData<String>> = MutableLiveData()
    fun requestCurrencyClick(adCode: String) {
        fullRemoteByScope(viewModelScope, adsCodeCount) {
            // The click count is turned into text with toString so that it fits the
            // RemoteData<String> that adsCodeCount carries.
            val requestClickCount = marketingRepository.requestCurrencyClick(adCode)
            requestClickCount.toString()
        }
    }

}
