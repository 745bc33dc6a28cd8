/*
 * Holds the state of an unload screen: the pickup method, code, time and freight come from the
 * SavedStateHandle, while initData takes the address and pickup parameters from BitDataManager.
 * pickServiceType and takePickUp pass those parameters to UnloadRepository inside viewModelScope
 * and report through pickServiceTypeLD and pickUpBeanLD. initData must run before either request,
 * since both read lateinit fields.
 */
package com.lanvozo.shipper.page.trivial.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.zero.ListByCodeEntity
import com.lanvozo.shipper.bean.zero.ParamOfAddress
import com.lanvozo.shipper.bean.zero.ParamOfPickUp
import com.lanvozo.shipper.bean.zero.PickUpBean
import com.lanvozo.shipper.page.trivial.repository.UnloadRepository
import com.lanvozo.shipper.utils.BitDataManager

import java.util.Date

/**
 * <p>
 * Description : 卸货数据相关；
 *
 */
class UnloadVM(savedState: SavedStateHandle) : JBaseViewModel(savedState) {

    private val unloadRepository = UnloadRepository()

    /**
     * Set only by initData; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var paramOfAddress: ParamOfAddress
    lateinit var paramOfPickUp: ParamOfPickUp

    val pickServiceTypeLD = MutableLiveData<RemoteData<List<ListByCodeEntity>>>()

    /**
     * 获取最后一次选择网点信息
     */
    fun getLastSelectFBCode(): String? {
        return unloadRepository.getLastSelectFBCode()
    }

    fun saveLastSelectFBCode(code: String) {
        unloadRepository.saveLastSelectFBCode(code)
    }

    /**
     * 揽货方式：取值见 SMQH、ZSZX、ZSFB
     */
    val takeCargoMethod: Int? = savedState["takeCargoMethod"]

    /**
     * 中心网点code；仅 ZSZX 时有值
     */
    var organCode: String? =
        if (takeCargoMethod == ZSZX) {
            // Both codes read the same dataId key, so at most one is non-null: method 2 fills
            // organCode, 4 fills pickUpCenterCode, 1 leaves both null; this relies on
            // takeCargoMethod being declared above.
            savedState["dataId"]
        } else null

    /**
     * 物流中心code；仅 ZSFB 时有值
     */
    var pickUpCenterCode: String? =
        if (takeCargoMethod == ZSFB) {
            savedState["dataId"]
        } else null

    /**
     * 揽货时效
     */
    var selectTime: Date? = savedState["askTakeCargo"]

    /**
     * 揽货运费
     */
    val takeCargoFreight: Double? = savedState["takeCargoFreight"]

    /**
     * 最后一次选择的网点 code
     */
    val lastCodeFbCode: String? by lazy { getLastSelectFBCode() }

    val pickUpBeanLD = MutableLiveData<RemoteData<PickUpBean>>()


    fun initData() {
        // A missing entry or one of another type makes the cast throw here.
        paramOfAddress =
            BitDataManager.getInstance().remove("TrivialFragVM_ParamOfAddress") as ParamOfAddress
        paramOfPickUp =
            BitDataManager.getInstance().remove("TrivialFragVM_ParamOfPickUp") as ParamOfPickUp
    }

    fun pickServiceType() {
        fullRemoteByScope(viewModelScope, pickServiceTypeLD) {
            // filterNotNull drops null entries, so observers get a list with no nulls.
            unloadRepository.pickServiceType(paramOfAddress).filterNotNull()
        }
    }

    fun takePickUp() {
        fullRemoteByScope(viewModelScope, pickUpBeanLD) {
            unloadRepository.takePickUp(paramOfPickUp)
        }
    }

}
