/*
 * Exposes the account page's remote data to the UI: each public method starts one request through
 * the inherited fullRemoteByScope helper, bound to viewModelScope, and hands that helper a
 * LiveData of RemoteData to receive the outcome. Most methods write into a shared field, so
 * repeated calls feed the same observers. The two status checks instead return a new LiveData on
 * every call. User, count, pay type, source code and invite data come from UserRepository, while
 * both config lookups go through CommonRepository.
 */
package com.lanvozo.shipper.page.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.BulkSourceCode
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.CustomerServiceInfo
import com.lanvozo.shipper.bean.InviteIncomeBean
import com.lanvozo.shipper.bean.ResourceInfo
import com.lanvozo.shipper.bean.UserInfo
import com.lanvozo.shipper.bean.UserPayType
import com.lanvozo.shipper.bean.UserState
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.mine.repository.UserRepository

class UserVM : JBaseViewModel() {
    /**
     * Built on the first request that needs it, then reused for the life of this ViewModel.
     */
    private val mUserRepository by lazy {
        UserRepository()
    }

    val mUserInfoLD = MutableLiveData<RemoteData<UserInfo>>()
    val mCustomerServiceInfoLD = MutableLiveData<RemoteData<CustomerServiceInfo>>()
    val mUserPayTypeInfo = MutableLiveData<RemoteData<UserPayType>>()
    val bulkSourceCode = MutableLiveData<RemoteData<BulkSourceCode>>()
    /**
     * Created eagerly and shared by both config requests below.
     */
    private val mCommonRepository = CommonRepository()
    val userConfigValue = MutableLiveData<RemoteData<ConfigCodeValue>>()
    /**
     * Each count has its own LiveData so the three count requests can be observed apart.
     */
    val zcBillCountResult = MutableLiveData<RemoteData<Int>>()
    val ldBillCountResult = MutableLiveData<RemoteData<Int>>()
    val couponBillCountResult =  MutableLiveData<RemoteData<Int>>()
    val mmyInviteIncome =MutableLiveData<RemoteData<InviteIncomeBean>>()

    val redBagConfigValue = MutableLiveData<RemoteData<ConfigCodeValue>>()

    fun requestUserInfo() {
        fullRemoteByScope(viewModelScope, mUserInfoLD) {
            mUserRepository.requestUserInfo()
        }
    }

    /*
     *  整车开票信息数量
     */
    fun zcBillCount() {
        fullRemoteByScope(viewModelScope, zcBillCountResult) {
            mUserRepository.zcBillCount()
        }
    }

    /*
     *零担开票信息数量
     */
    fun ldBillCount() {
        fullRemoteByScope(viewModelScope, ldBillCountResult) {
            mUserRepository.ldBillCount()
        }
    }
    /*
     *优惠券数量
     */
    fun couponCount() {
        fullRemoteByScope(viewModelScope, couponBillCountResult) {
            mUserRepository.couponCount()
        }
    }
    fun requestCustomService() {
        fullRemoteByScope(viewModelScope, mCustomerServiceInfoLD) {
            mUserRepository.requestCustomService()
        }
    }

    /**
     * The caller must observe the returned instance; calling twice gives two independent LiveData
     * objects, and nothing stores them on this ViewModel.
     */
    fun checkXSStatus() : MutableLiveData<RemoteData<UserState>> {
        val data = MutableLiveData<RemoteData<UserState>>()
        fullRemoteByScope(viewModelScope, data) {
            mUserRepository.checkXSStatus()
        }
        return data
    }

    fun checkXSResourceInfo() :MutableLiveData<RemoteData<ResourceInfo>> {
        val data = MutableLiveData<RemoteData<ResourceInfo>>()
        fullRemoteByScope(viewModelScope, data) {
            mUserRepository.checkXSResourceInfo()
        }
        return data
    }
    /*
    * 用户结算方式
    */
    fun requestUserPayTypeInfo() {
        fullRemoteByScope(viewModelScope, mUserPayTypeInfo) {
            mUserRepository.requestUserPayTypeInfo()
        }
    }

    /**
     * The cargo source number is passed through unchanged.
     */
    fun requestBulkSourceCodeInfo(cargoSourceNumber :String) {
        fullRemoteByScope(viewModelScope, bulkSourceCode) {
            mUserRepository.requestBulkSourceCodeInfo(cargoSourceNumber)
        }
    }

    /**
     * 获取获取邀请收益
     */
    fun myInviteIncome(){
        fullRemoteByScope(viewModelScope, mmyInviteIncome) {
            mUserRepository.myInviteIncome()
        }
    }

    /**
     * 获取用户配置
     */
    fun requestConfigValue(code: String = "SHIPPER_SCORE_DISPLAY"){
        fullRemoteByScope(viewModelScope, userConfigValue) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    /**
     * This does the same lookup as requestConfigValue but posts into redBagConfigValue, so the two
     * config answers never overwrite each other.
     */
    fun requestRedBagConfigValue(code: String = "QD_WX_REWARD_TRIGGER"){
        fullRemoteByScope(viewModelScope, redBagConfigValue) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }
}
