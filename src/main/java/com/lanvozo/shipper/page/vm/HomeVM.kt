/*
 * Holds the home screen's state as LiveData fields and decides when marketing ads show on each
 * tab. Each request method passes a repository call and a target LiveData to fullRemoteByScope in
 * viewModelScope; pages observe those fields to get the outcome. The ad check works in a fixed
 * order. It first finds the entity for a tab index in requestMarketingItem, then applies its stop
 * flag and triggerFrequency rules, with per-user SPUtils files and the shared companion list that
 * stopAd marks.
 */
package com.lanvozo.shipper.page.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.bean.AdvertisementModel
import com.lanvozo.shipper.bean.AdvertisingContent
import com.lanvozo.shipper.bean.BannerContent
import com.lanvozo.shipper.bean.ConfigCodeValue
import com.lanvozo.shipper.bean.MarketingEntity
import com.lanvozo.shipper.bean.NewsMessage
import com.lanvozo.shipper.bean.NewsType
import com.lanvozo.shipper.bean.SysConfigInfo
import com.lanvozo.shipper.bean.TemplateDetailBean
import com.lanvozo.shipper.bean.WholeModelBean
import com.lanvozo.shipper.page.CommonRepository
import com.lanvozo.shipper.page.market_ad.MarketingRepository
import com.lanvozo.shipper.page.order.model.repository.WholeModelRepository

class HomeVM : JBaseViewModel() {

    /////////////////////////////////广告策略start///////////////////////////////////////////
    private val marketingRepository by lazy { MarketingRepository() }
    /**
     * This instance field is separate from the companion field of the same name; stopAd only
     * touches the companion one.
     */
    var marketingEntity = MutableLiveData<RemoteData<List<MarketingEntity>>>()
    var advertisementRequestEntity = MutableLiveData<RemoteData<AdvertisementModel>>()

    companion object {
        // Lives in the companion object, so every HomeVM instance and any other caller share this
        // one list.
        var marketingEntity = MutableLiveData<RemoteData<List<MarketingEntity>>>()
        var stopCondition: MutableMap<String, Int> = mutableMapOf<String, Int>()
        // Sets stop on every entry in the shared list whose adCode equals m.adCode. Entities
        // outside that list, including m itself if it is a copy, stay unchanged.
        fun stopAd(m: MarketingEntity) {
            LogUtils.d("stopAd" + GsonUtils.toJson(m))

            marketingEntity.value?.data?.forEach {
                if (it.adCode == m.adCode)
                    it.stop = true
            }
            marketingEntity.value?.data?.let {
                marketingEntity.value?.data = it
            }
        }
    }
    /////////////////////////////////广告策略end//////////////////////////////////////////////////////////////////////////////

    private val mCommomRepository by lazy { CommonRepository() }
    private val mWholeModelRepository: WholeModelRepository by lazy { WholeModelRepository() }
    val newsList = MutableLiveData<RemoteData<List<NewsMessage>>>()
    val modelList = MutableLiveData<RemoteData<List<WholeModelBean>>>()
    val templateDetailBean = MutableLiveData<RemoteData<TemplateDetailBean>>()
    val newsType = MutableLiveData<RemoteData<NewsType>>()
    val bannerContents = MutableLiveData<RemoteData<List<BannerContent>>>()
    val advertisingContent = MutableLiveData<RemoteData<AdvertisingContent>>()
    val result = MutableLiveData<RemoteData<Any>>()
    val permissionCreateOrder = MutableLiveData<RemoteData<Boolean>>()
    val trivialShipConfig = MutableLiveData<RemoteData<SysConfigInfo>>()
    //货主接单值配置
    val configValue = MutableLiveData<RemoteData<ConfigCodeValue>>()
    val homeHint = MutableLiveData<RemoteData<ConfigCodeValue>>()

    /**
     * 便捷下单系统配置
     */
    fun requestTrivialShipConfig() =
        fullRemoteByScope(viewModelScope, trivialShipConfig) {
            mWholeModelRepository.requestTrivialShipConfig()
        }


    /**
     * 货主接单值配置
     */
    fun requestConfigValue() {
        fullRemoteByScope(viewModelScope, configValue) {
            mCommomRepository.requestNoTokenConfigValue()
        }
    }

    /**
     * 获取首页新闻公告
     */
    fun requestHomeNews(page: Int) =
        fullRemoteByScope(viewModelScope, newsList) {
            mCommomRepository.requestHomeNews(page)
        }

    /**
     * 获取首页banner内容
     */
    fun requestHomeBanners() =
        fullRemoteByScope(viewModelScope, bannerContents) {
            mWholeModelRepository.requestHomeBanners()
        }

    /**
     * 点击banner，记录点击
     *
     */
    fun requestBannerClick(code: String) =
        fullRemoteByScope(viewModelScope, result) {
            mWholeModelRepository.requestBannerClick(code)
        }

    /**
     * 首页新闻公告类型
     */
    fun requestHomeNewsType(businessCode: String) =
        fullRemoteByScope(viewModelScope, newsType) {
            mCommomRepository.requestHomeNewsType(businessCode)
        }

    /**
     * 加油系统请求获取token
     */
    fun requestHuiOilToken(phone: String = "13000000000"): MutableLiveData<RemoteData<Map<String, Any>>> {
        // A new LiveData is made on each call and returned, so each caller observes only its own
        // token result rather than a shared field.
        val requestHuiOilToken = MutableLiveData<RemoteData<Map<String, Any>>>()
        fullRemoteByScope(viewModelScope, requestHuiOilToken) {
            mCommomRepository.requestHuiOilToken(phone)
        }

        return requestHuiOilToken
    }

    /**
     * 整车下单业务类型
     */
    fun requestModelList() =
        fullRemoteByScope(viewModelScope, modelList) {
            // Passes the fixed arguments 10 and 0 to load; callers cannot change them.
            mWholeModelRepository.load(10, 0)
        }

    /**
     * 整车下单申请业务类型
     */
    fun requestModelDetail(code: String) =
        fullRemoteByScope(viewModelScope, templateDetailBean) {
            mWholeModelRepository.templateDetail(code)
        }



    /**
     * 广告策略
     */
    fun advertisementRequest(splashScreenCode: String?) {
        // Once the LiveData holds any value, that value is assigned to it again so observers are
        // notified once more without a new network call. Only the first call per ViewModel hits
        // the repository.
        if (advertisementRequestEntity.value != null) {
            advertisementRequestEntity.value = advertisementRequestEntity.value
            return
        }
        val queryType = arrayOf("1", "2", "3")
        val locationCodes = arrayOf("HOME")
        val platformCode = "SHIPPER_APP"

        // splashScreenCode may be null here, which is why the map is typed Any? and cast below.
        val addMap = mapOf<String, Any?>(
            "queryType" to queryType,
            "platformCode" to platformCode,
            "locationCodes" to locationCodes,
            "splashScreenCode" to splashScreenCode
        )

        fullRemoteByScope(viewModelScope, advertisementRequestEntity) {
            @Suppress("UNCHECKED_CAST")
            marketingRepository.advertisementRequest(addMap as Map<String, Any>)
        }
    }



    /**
     * Maps the tab index to a location code: 0 is HOME, 1 is YUNLI, 2 is ORDER, 3 is CALL_RECORD
     * and 4 is MY. It returns the first entity in list order whose locationCode contains that
     * text. Any other index, or no match, gives null.
     */
    fun requestMarketingItem(
        marketList: List<MarketingEntity>,
        current: Int
    ): MarketingEntity? {
        marketList.forEach {
            if(current==0&&it.locationCode.contains("HOME")){
                return it
            }
            if(current==3&&it.locationCode.contains("CALL_RECORD")){
                return it
            }
            if(current==2&&it.locationCode.contains("ORDER")){
                return it
            }
            if(current==4&&it.locationCode.contains("MY")){
                return it
            }
            if(current==1&&it.locationCode.contains("YUNLI")){
                return it
            }
        }
        return null
    }

    /**
     * 广告策略
     * @param marketList 广告列表
     * @param current 当前tab位置
     * @param currentTabShowTime 当前tab显示次数
     * @return true 显示 false 不显示
     */
    fun requestMarketingAdShow(
        marketList: List<MarketingEntity>,
        current: Int,
        currentTabShowTime: Int
    ): Boolean {
        // This local shadows the companion's marketingEntity inside this method.
        val marketingEntity =
            requestMarketingItem(marketList, current)
        if(marketingEntity==null){
            return false
        }
        val userInfo = UserInfoManage.instance.getUserInfo()
        val phone = userInfo?.phone
        val adCode = marketingEntity.adCode
        // The date string is used as the key so counts in the daily file are kept per day.
        val nowString =
            TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        // The SP file names are prefixed with the phone. A null phone concatenates as the text
        // "null", so all users without a phone share one file.
        val marketingAD = phone + "marketingAD"
        val marketingAD_today = phone + "marketingAD_today"
        if (marketingEntity.stop) {
            return false
        }
        // When every is true, the ad shows on each check, and no count or flag is read or written.
        if (marketingEntity.triggerFrequency.every) {
            return true
        }
        if (marketingEntity.triggerFrequency.first) {
            // The key is the adCode plus "frist" in the per-phone file. The first read returns the
            // default true and then stores false, so later calls return false for that user and
            // ad.
            val s = (adCode + "frist")
            val isShow = SPUtils.getInstance(marketingAD).getBoolean(s, true)
            SPUtils.getInstance(marketingAD).put(s, false)
            return isShow
        } else if (marketingEntity.triggerFrequency.todayNum > 0) {
            // The ad shows only on the exact tab display count that equals todayNum, for example
            // the 3rd showing when todayNum is 3. It is then marked stopped, so later checks
            // return false at the stop test above.
            if (marketingEntity.triggerFrequency.todayNum == currentTabShowTime) {
                stopAd(marketingEntity)
                return true
            } else {
                return false
            }
        } else {
            // This branch only reads today's count and never increments it.
            val count = SPUtils.getInstance(marketingAD_today).getInt(nowString)
            LogUtils.d("requestMarketingAdShow count " + count)
            val everyNum=   marketingEntity.triggerFrequency.everyNum
            // An everyNum below 1 is treated as 1. Since count % 1 is always 0, that case never
            // shows the ad.
            val divisor=if(everyNum<1)1 else everyNum
            // With everyNum 3, counts of 1, 4 and 7 give a remainder of 1, so the ad shows and is
            // then stopped. Counts of 2, 3 and 5 return false.
            if (count%divisor == 1) {
                stopAd(marketingEntity)
                return true
            }
            return false
        }


    }
    /**
     * The default code is sent unless the caller names another config key; the result arrives in
     * homeHint.
     */
    fun requestHomeHintValue(code: String="USER_EDUCATION_INTERVAL_DAY_PAGE_HOME") {
        fullRemoteByScope(viewModelScope, homeHint) {
            mCommonRepository.requestConfigValue(code)
        }
    }


    /**
     * 当前选项卡
     */
    val curFragmentPostion = MutableLiveData<Int>()
    /**
     * Like the lazy repositories above, this one is built when the ViewModel is constructed. It is
     * used only by requestHomeHintValue.
     */
    private val mCommonRepository = CommonRepository()
}
