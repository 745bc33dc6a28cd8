package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AgentBlackStatus
import com.lanvozo.shipper.bean.CallInfoModel
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.PolicyTypeConfig
import com.lanvozo.shipper.bean.QuickAgentInfo
import com.lanvozo.shipper.bean.SpecialCarInfo
import com.lanvozo.shipper.bean.SpecialPhoneInfo
import com.lanvozo.shipper.bean.SpecialPriceInfo
import com.lanvozo.shipper.bean.UseAbleAgents
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.callrecord.CallRecordVM
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import kotlin.Lazy

class CreateWholeVM : JBaseViewModel() {
    /**
     * Both repositories are lateinit; any request method called before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mCreateWholeRepository: CreateWholeRepository

    internal lateinit var mCommonRepository: CommonRepository

    /**
     * 快速恬货-我们的司机
     */
    private val quickAgentList = MutableLiveData<RemoteData<List<QuickAgentInfo>>>()

    /**
     * 快速恬货-专车
     */
    private val specialCarInfoList = MutableLiveData<RemoteData<List<SpecialCarInfo>>>()

    /**
     * 快速恬货-专属电话
     */
    private val specialPhoneInfo = MutableLiveData<RemoteData<SpecialPhoneInfo>>()

    /**
     * 专属信息
     */
    private val specialPriceInfo = MutableLiveData<RemoteData<SpecialPriceInfo>>()

    private val configFreightInsurance = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val configElectronicSign = MutableLiveData<RemoteData<String>>()

    val completeTaskResult = MutableLiveData<RemoteData<String>>()

    val configDiscount = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val insuranceTypeConfig = MutableLiveData<RemoteData<PolicyTypeConfig>>()

    val configRemark = MutableLiveData<RemoteData<ConfigCodeValue>>()

    val configDriverCanBearsPremium = MutableLiveData<RemoteData<ConfigCodeValue>>()

    fun requestQuickAgentList(
        fromAddressId: String,
        toAddressId: String,
        lengths: List<String>,
        otherUserIds: List<UseAbleAgents>? = null,
    ) {
        val map =
            mutableMapOf<String, Any?>("fromAddressId" to fromAddressId, "toAddressId" to toAddressId,
                "lengths" to lengths)
        // Null and empty lists both leave "otherAgents" out of the request, so the server never
        // receives an empty agent list.
        if (!otherUserIds.isNullOrEmpty()) {
            map["otherAgents"] = otherUserIds
        }
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared; a
        // repeat call posts its result to the same shared LiveData.
        fullRemoteByScope(viewModelScope, quickAgentList) {
            mCreateWholeRepository.requestQuickAgentList(map)
        }
    }

    fun requestQuickSpecialCar(
        fromAddressId: String,
        toAddressId: String,
        lengths: List<String>,
        carTypes: List<String>,
    ) {
        val map =
            mutableMapOf<String, Any?>("fromAddressId" to fromAddressId, "toAddressId" to toAddressId,
                "lengths" to lengths,
                "carTypes" to carTypes)
        fullRemoteByScope(viewModelScope, specialCarInfoList) {
            mCreateWholeRepository.requestQuickSpecialCar(map)
        }
    }


    fun requestQuickSpecialPhone(fromAddressId: String, toAddressId: String) {
        // The address ids are sent under the keys "startCity" and "endCity", unlike the other
        // quick requests, which use "fromAddressId" and "toAddressId".
        val map = mutableMapOf("startCity" to fromAddressId, "endCity" to toAddressId)
        fullRemoteByScope(viewModelScope, specialPhoneInfo) {
            mCreateWholeRepository.requestQuickSpecialPhone(map)
        }
    }

    /**
     * 判断该代理是否在黑名单里
     */
    fun requestAgentBlackStatus(userId: String, isWhite: Int?): MutableLiveData<RemoteData<AgentBlackStatus>> {
        // Each call builds its own LiveData, so concurrent checks for different agents don't
        // overwrite one another; the caller must observe the returned instance.
        val liveData = MutableLiveData<RemoteData<AgentBlackStatus>>()
        fullRemoteByScope(viewModelScope, liveData) {
            mCreateWholeRepository.requestAgentBlackStatus(userId, isWhite)
        }
        return liveData
    }

    fun requestQuickSpecialPrice(code: String) {
        fullRemoteByScope(viewModelScope, specialPriceInfo) {
            mCreateWholeRepository.requestQuickSpecialPrice(code)
        }
    }

    /**
     * 保存代理呼叫记录
     * @param phone 被呼电话
     * @param bizCode 呼叫业务
     * @param bizNumber 业务单号
     */
    fun requestSaveAgentRecord(
        phone: String,
        bizCode: String = CallRecordVM.SHIPPER_ENQUIRY_AGENT,
        callInfoModel: CallInfoModel? = null,
        bizNumber: String? = null,
    ): MutableLiveData<RemoteData<String>> {
        // Each call returns a fresh LiveData, so results of separate call-record saves stay apart.
        val liveData = MutableLiveData<RemoteData<String>>()
        // Null bizNumber and callInfoModel are still placed in the map under their keys rather
        // than dropped.
        val map = mutableMapOf<String, Any?>(
                "calledMobile" to phone,
                "bizNumber" to bizNumber,
                "callInfoModel" to callInfoModel,
                "bizCode" to bizCode
        )
        fullRemoteByScope(viewModelScope, liveData) {
            mCreateWholeRepository.requestSaveAgentRecord(map)
        }
        return liveData
    }

    /**
     * 线上保险控制
     */
    fun requestConfigFreightInsurance(code: String = "MUST_BUY_INSURANCE") {
        // The result is written to a private LiveData that no public member shown here exposes.
        fullRemoteByScope(viewModelScope, configFreightInsurance) {
            mCommonRepository.requestConfigValue(code, "SHIPPER")
        }
    }

    /**
     * The mediator is created only on first access to carLengthList, and every later access
     * returns that same instance.
     */
    private val carLengthListDelegate: Lazy<MediatorLiveData<List<MultipleAndMore>>> = lazy {
        MediatorLiveData<List<MultipleAndMore>>()
    }

    val carLengthList: MediatorLiveData<List<MultipleAndMore>>
        get() = carLengthListDelegate.value
}
