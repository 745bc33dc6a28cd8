package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.PolicyTypeConfig
import com.lanvozo.shipper.page.CommonRepository

/**
 * Holds the server config values the whole-vehicle order form reads; each request posts into its
 * own LiveData, so screens observe only the field they need.
 */
class CreateWholeVM : JBaseViewModel() {

    private val mCommonRepository = CommonRepository()
    val configDepositInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val configDepositSwitchInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val configMaxDayNotice = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val configChargeBacksInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val configChargeBacksReasonsInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val configDiscount = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val insuranceTypeConfig = MutableLiveData<RemoteData<PolicyTypeConfig>>()
    val configRemark = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val configDriverCanBearsPremium = MutableLiveData<RemoteData<ConfigCodeValue>>()

    /**
     * No default code here, so each caller must pass the discount key; the scope is fixed to
     * "SHIPPER".
     */
    fun requestConfigDiscount(code: String)
    {
        // The call runs in viewModelScope, so it is cancelled when this ViewModel is cleared and
        // no late result reaches a closed screen.
        fullRemoteByScope(viewModelScope, configDiscount) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    /**
     * Goes to the "BUSINESSCOMPANY" scope, not "SHIPPER"; the code and scope must match the server
     * entry or the lookup comes back from the wrong config set.
     */
    fun requestConfigDriverCanBearsPremium(code: String = "SUPPORT_WX_PAY_SET")
    {
        fullRemoteByScope(viewModelScope, configDriverCanBearsPremium) {
            mCommonRepository.requestConfigValue(code, "BUSINESSCOMPANY")
        }
    }

    fun requestConfigRemark(code: String = "SOURCE_RECOMMEND_NODES")
    {
        fullRemoteByScope(viewModelScope, configRemark) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun requestInsuranceTypeConfig()
    {
        fullRemoteByScope(viewModelScope, insuranceTypeConfig) {
            mCommonRepository.requestInsuranceTypeConfig()
        }
    }

    fun requestConfigDeposit(code: String = "DRIVER_DEPOSIT_GRAP")
    {
        // The result goes to configDepositInsurance, so a second call replaces the earlier value
        // for every observer.
        fullRemoteByScope(viewModelScope, configDepositInsurance) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun requestConfigDepositSwitch(code: String = "DEPOSIT_SWITCH")
    {
        fullRemoteByScope(viewModelScope, configDepositSwitchInsurance) {
            mCommonRepository.requestConfigValue(code, "BUSINESSCOMPANY")
        }
    }

    fun requestConfigMaxDayNotice(code: String = "PAY_PROMISE_DESCRIBE")
    {
        fullRemoteByScope(viewModelScope, configMaxDayNotice) {
            mCommonRepository.requestConfigValue(code, "BUSINESSCOMPANY")
        }
    }

    fun requestConfigChargebacks(code: String = "BULK_FEECUT_SET")
    {
        fullRemoteByScope(viewModelScope, configChargeBacksInsurance) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    fun requestConfigChargebacksReasons(code: String = "BULK_FEECUT_NAME_SET")
    {
        fullRemoteByScope(viewModelScope, configChargeBacksReasonsInsurance) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

}
