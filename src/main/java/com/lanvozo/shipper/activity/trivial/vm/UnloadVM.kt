/*
 * Holds the state for a pick-up screen. The value of takeCargoMethod read from saved state decides
 * whether the incoming dataId becomes organCode or pickUpCenterCode. initData must run before
 * pickServiceType or takePickUp, because it fills the lateinit parameters those calls send to
 * UnloadRepository. Each request posts its result into its LiveData through fullRemoteByScope.
 */
package com.lanvozo.shipper.activity.trivial.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.activity.trivial.repository.UnloadRepository
import com.lanvozo.shipper.base.gs.JBaseViewModel
import com.lanvozo.shipper.base.gs.RemoteData
import com.lanvozo.shipper.entity.ListByCodeEntity
import com.lanvozo.shipper.entity.zero.ParamOfAddress
import com.lanvozo.shipper.entity.zero.ParamOfPickUp
import com.lanvozo.shipper.entity.zero.PickUpBean
import com.lanvozo.shipper.util.BitDataManager
import java.util.Date

const val SMQH = 1
const val ZSZX = 2
const val ZSFB = 4

class UnloadVM(savedState: SavedStateHandle) : JBaseViewModel(savedState) {
    lateinit var paramOfAddress: ParamOfAddress
    lateinit var paramOfPickUp: ParamOfPickUp
    private val unloadRepository = UnloadRepository()
    val pickServiceTypeLD = MutableLiveData<RemoteData<List<ListByCodeEntity>>>()
    val takeCargoMethod = savedState.get<Int>("takeCargoMethod")
    /**
     * Set only when takeCargoMethod is ZSZX (2), and pickUpCenterCode only when it is ZSFB (4), so
     * at most one of the two holds dataId.
     */
    var organCode = if (takeCargoMethod == ZSZX) savedState.get<String>("dataId") else null
    var pickUpCenterCode =
        if (takeCargoMethod == ZSFB) savedState.get<String>("dataId") else null
    var selectTime = savedState.get<Date>("askTakeCargo")
    val takeCargoFreight = savedState.get<Double>("takeCargoFreight")
    fun initData() {
        // Each cast throws if remove returns null or another type.
        paramOfAddress =
            BitDataManager.getInstance()
                .remove("TrivialFragVM_ParamOfAddress") as ParamOfAddress
        paramOfPickUp = BitDataManager.getInstance()
            .remove("TrivialFragVM_ParamOfPickUp") as ParamOfPickUp
    }

    val pickUpBeanLD = MutableLiveData<RemoteData<PickUpBean>>()
    fun pickServiceType() {
        fullRemoteByScope(viewModelScope, pickServiceTypeLD) {
            unloadRepository.pickServiceType(paramOfAddress)
        }
    }

    fun takePickUp() {
        fullRemoteByScope(viewModelScope, pickUpBeanLD) { unloadRepository.takePickUp(paramOfPickUp) }
    }

    /**
     * Read once, on first access, so later saveLastSelectFBCode calls don't change this value.
     */
    val lastCodeFbCode: String? by lazy { getLastSelectFBCode() }

    fun getLastSelectFBCode(): String? {
        return unloadRepository.getLastSelectFBCode()
    }

    fun saveLastSelectFBCode(code: String) {
        unloadRepository.saveLastSelectFBCode(code)
    }

}
