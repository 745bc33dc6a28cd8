package com.lanvozo.shipper.page.order.create.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.base.vm.obtainSccessData
import com.lanvozo.shipper.bean.BulkPrice
import com.lanvozo.shipper.bean.BulkSourceAgainBean
import com.lanvozo.shipper.bean.CargoSourceAgainBean
import com.lanvozo.shipper.bean.MultipleAndMore
import com.lanvozo.shipper.bean.RecommendCarInfo
import com.lanvozo.shipper.bean.SaveGoodsInfo
import com.lanvozo.shipper.bean.ServiceMoneyBean
import com.lanvozo.shipper.page.order.create.PriceDialog
import com.lanvozo.shipper.page.order.create.repository.CreateWholeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateWholeVM : JBaseViewModel() {

    /**
     * 选择的车长
     */
    private var selectCarLengthList: MutableLiveData<List<MultipleAndMore>> = MutableLiveData()

    /**
     * 选择的车类型
     */
    private lateinit var selectCarTypeList: List<MultipleAndMore>

    private var saveGoodsInfo: MutableLiveData<SaveGoodsInfo> = MutableLiveData()

    val bulkPrice = MutableLiveData<BulkPrice>()
    val mPriceBeanLD = MutableLiveData<PriceDialog.PriceBean>()
    val mServiceMoneyLD = MutableLiveData<RemoteData<ServiceMoneyBean>>()
    private val mCreateWholeRepository: CreateWholeRepository = CreateWholeRepository()

    fun isFromRecommendCarInfo() = isFromRecommendCarInfo

    private var isFromRecommendCarInfo = false

    fun setFromRecommendCarInfo(isFromRecommendCarInfo: Boolean) {
        this.isFromRecommendCarInfo = isFromRecommendCarInfo
    }

    fun getRecommendCarInfo(weight: String){
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher; the result is handled back on the
            // main thread, where LiveData.value may be set.
            val result = withContext(Dispatchers.IO) {
                runCatching { mCreateWholeRepository.getRecommendCarInfo(weight) }
            }
            // A failed request or a null result changes nothing, so any earlier selection is kept.
            result.onSuccess {
                it?.apply {
                    // Set before the lists are filled, so observers of the selection can already
                    // tell the choice came from a recommendation.
                    isFromRecommendCarInfo = true
                    saveRecommendCar(this)
                }
            }
        }
    }

    private fun saveRecommendCar(mRecommendCarInfo: RecommendCarInfo) {
        val carLengthList = mutableListOf<MultipleAndMore>()
        mRecommendCarInfo.carLengthList.forEach {
            carLengthList.add(MultipleAndMore().apply {
                isChecked = true
                showText = it
            })
        }
        val carTypeList = mutableListOf<MultipleAndMore>()
        mRecommendCarInfo.carTypeList.forEach{
            // An empty car type from the recommendation is shown as "不限", and that entry is
            // flagged to clear other selections so it stays the only choice.
            val text = if (it.isEmpty()) "不限"
            else it
            carTypeList.add(MultipleAndMore().apply {
                isChecked = true
                showText = text
                isClearOthers = text == "不限"
            })
        }
        // lateinit: reading this before a recommendation has been saved throws.
        selectCarTypeList = carTypeList
        selectCarLengthList.value = carLengthList
    }

    /**
     * Type 1 clears goods info and the bulk price; type 2 clears goods info, the price dialog data
     * and the service fee. Any other value does nothing.
     */
    fun clearBulkInfo(type: Int) {
        when(type) {
            1-> {
                saveGoodsInfo.value = null
                bulkPrice.value = null
            }
            2-> {
                saveGoodsInfo.value = null
                mPriceBeanLD.value = null
                // The service fee is reset to a success state carrying null instead of null
                // itself, so observers that read RemoteData still receive a value.
                mServiceMoneyLD.value = obtainSccessData(null)
            }
        }
    }

    private val mCargoSourceAgainBean: MutableLiveData<RemoteData<CargoSourceAgainBean>> =
        MutableLiveData<RemoteData<CargoSourceAgainBean>>()
    fun getMCargoSourceAgainBean() = mCargoSourceAgainBean

    private val mBulkSourceAgainBean: MutableLiveData<RemoteData<BulkSourceAgainBean>> =
        MutableLiveData<RemoteData<BulkSourceAgainBean>>()
    fun getMBulkSourceAgainBean() = mBulkSourceAgainBean

    /**
     * 根据id货源再发
     */
    fun cargoSourceAgain(cargoSourceNumber: String){
        fullRemoteByScope(viewModelScope, mCargoSourceAgainBean) {
            mCreateWholeRepository.cargoSourceAgain(cargoSourceNumber)
        }
    }

    /**
     * 根据订单号货源再发
     */
    fun sourceAgain(orderNumber: String){
        // Shares the LiveData with cargoSourceAgain, so observers get either result the same way;
        // concurrent calls overwrite each other.
        fullRemoteByScope(viewModelScope, mCargoSourceAgainBean) {
            mCreateWholeRepository.sourceAgain(orderNumber)
        }
    }

    private val mPublishSourceBean: MutableLiveData<RemoteData<CargoSourceAgainBean>> =
        MutableLiveData<RemoteData<CargoSourceAgainBean>>()
    fun getMPublishSourceBean() = mPublishSourceBean

    /**
     * 根据订单号继续发布货源
     */
    fun publishSource(orderNumber: String){
        fullRemoteByScope(viewModelScope, mPublishSourceBean) {
            mCreateWholeRepository.publishSource(orderNumber)
        }
    }

    /**
     * 根据货源号货源再发
     */
    fun bulkSourceAgainWithNumber(sourceNumber: String){
        fullRemoteByScope(viewModelScope, mBulkSourceAgainBean) {
            mCreateWholeRepository.bulkSourceAgain(sourceNumber)
        }
    }

    /**
     * 根据订单号货源再发
     */
    fun bulkSourceAgainWithOrder(orderNumber: String){
        // Shares mBulkSourceAgainBean with bulkSourceAgainWithNumber for the same reason.
        fullRemoteByScope(viewModelScope, mBulkSourceAgainBean) {
            mCreateWholeRepository.bulkSourceAgainByOrder(orderNumber)
        }
    }

}
