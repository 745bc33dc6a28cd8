package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.BulkNeedSaveData
import com.lanvozo.shipper.bean.BulkRule
import com.lanvozo.shipper.bean.BulkType
import com.lanvozo.shipper.bean.NeedSaveData
import com.lanvozo.shipper.bean.PointInfo
import com.lanvozo.shipper.bean.SubmitAddress
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import com.weldevo.base.utils.DataStoreUtils

class CreateWholeVM : JBaseViewModel() {

    private val bulkType = MutableLiveData<BulkType>()
    private val billingRules = MutableLiveData<BulkRule>()
    private val roundingRules = MutableLiveData<BulkRule>()
    private val pointInfo = MutableLiveData<PointInfo>()

    private val mCreateWholeRepository = CreateWholeRepository()


    fun bulkSubmit(): MutableLiveData<RemoteData<String>> {
        val mReleaseTime = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(
            viewModelScope, mReleaseTime,
        ) {
            val createBulkSourceRequest = createBulkSourceRequest()
            // A priceUnit of 3 goes to the vehicle endpoint; every other value, including null,
            // goes to the ton endpoint.
            if (createBulkSourceRequest.priceUnit == 3) {
                mCreateWholeRepository.requestBulkSourceVehicle(createBulkSourceRequest)
            } else {
                mCreateWholeRepository.requestBulkSourceTon(createBulkSourceRequest)
            }
        }
        return mReleaseTime
    }

    fun submit(oldCargoSourceNumber:String? = null): MutableLiveData<RemoteData<String>> {
        val mReleaseTime = MutableLiveData<RemoteData<String>>()
        fullRemoteByScope(
            viewModelScope, mReleaseTime,
        ) {
            val createRequest = createRequest()
            // The remark is copied only when non-empty, so an empty string leaves whatever
            // createRequest() already put in the field.
            if (cargoSourceRemark.value.isNullOrEmpty().not()) {
                createRequest.cargoSourceRemark = cargoSourceRemark.value
            }
            //re-publish
            if (oldCargoSourceNumber.isNullOrEmpty().not()){
                createRequest.jhdMark="1"
                createRequest.oldCargoSourceNumber=oldCargoSourceNumber
            }
            mCreateWholeRepository.cargoSourceRelease(createRequest)
        }
        return mReleaseTime
    }

    fun submitAddress(): MutableLiveData<RemoteData<Any>> {
        val mAddressRD = MutableLiveData<RemoteData<Any>>()
        fullRemoteByScope(
            viewModelScope, mAddressRD,
        ) {
            // Only addresses flagged needSave are sent, start addresses before end addresses; if
            // none are flagged, an empty list is still submitted.
            val mutableListOf = mutableListOf<SubmitAddress>()
            startAddressLD.value?.forEach {
                if (it.needSave) {
                    mutableListOf.add(SubmitAddress(
                        it.adCode,
                        it.address, it.contact, it.phone
                    ))
                }
            }
            endAddressLD.value?.forEach {
                if (it.needSave) {
                    mutableListOf.add(
                        SubmitAddress(
                            it.adCode,
                            it.address, it.contact, it.phone
                        ))
                }
            }
            mCreateWholeRepository.addAddressList(mutableListOf)
        }
        return mAddressRD
    }

    /**
     * Saves the user's previous selections (addresses, receipt, cargo source type, payment days) to the local data store
     */
    fun saveHistoryData() {
        val request = createRequest()
        val saveData = NeedSaveData()
        // These fallbacks are stored when the request field is null, so the saved history never
        // carries null for these three values.
        saveData.needReceipt = request.needReceipt ?: 2
        saveData.cargoSourceType = request.cargoSourceType ?: 20
        saveData.paymentPromiseDays = request.paymentPromiseDays ?: 3
        // The keys "startAddress", "endAddress" and "historyData" must match the reads; the bulk
        // flow uses separate "bulk" keys so the two flows never overwrite each other.
        DataStoreUtils.getInstance().putDataBlock("startAddress", GsonUtils.toJson(startAddressLD.value))
        DataStoreUtils.getInstance().putDataBlock("endAddress", GsonUtils.toJson(endAddressLD.value))
        DataStoreUtils.getInstance().putDataBlock("historyData", GsonUtils.toJson(saveData))
    }

    fun saveBulkHistoryData(){
        // Any of these values may still be null here and is serialized as it stands.
        val saveData = BulkNeedSaveData(pointInfo.value, bulkType.value, zpPayTime.value, billingRules.value, roundingRules.value)
        DataStoreUtils.getInstance().putDataBlock("bulkStartAddress", GsonUtils.toJson(startAddressLD.value))
        DataStoreUtils.getInstance().putDataBlock("bulkEndAddress", GsonUtils.toJson(endAddressLD.value))
        DataStoreUtils.getInstance().putDataBlock("bulkHistoryData", GsonUtils.toJson(saveData))

    }

    /**
     * This function is used to retrieve previous selections saved
     */
    fun getHistoryData():NeedSaveData {
        // The read blocks the calling thread; an empty string means nothing was saved yet, so a
        // default NeedSaveData is returned.
        val blocking = DataStoreUtils.getInstance().getDataBlocking("historyData", "")
        return if (blocking.isNotEmpty()){
            GsonUtils.fromJson(blocking, NeedSaveData::class.java)
        }else{
            NeedSaveData()
        }
    }

    fun getBulkHistoryData():BulkNeedSaveData{
        // Same rule as getHistoryData: no saved block yields a default BulkNeedSaveData instead of
        // parsing an empty string.
        val blocking = DataStoreUtils.getInstance().getDataBlocking("bulkHistoryData", "")
        return if (blocking.isNotEmpty()){
            GsonUtils.fromJson(blocking, BulkNeedSaveData::class.java)
        }else{
            BulkNeedSaveData()
        }
    }

}
