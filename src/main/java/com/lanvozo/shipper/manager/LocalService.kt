/*
 * Wraps an AMap location client for one-shot fixes. Construction builds the client with a
 * single-shot, high-accuracy option and a result listener, and observes lifecycle events when the
 * context is a LifecycleOwner. startLocation stores the callbacks and starts the client. Each
 * result is copied into a cache shared by all instances, and the success callback receives that
 * cached location; fail runs only if nothing has ever been cached. stopLocation, also run on
 * ON_DESTROY, stops and destroys the client and drops the callbacks.
 */
package com.lanvozo.shipper.manager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 *  简单本地定位服务,适用于单次、新值获取
 */
class LocalService(context: Context) : LifecycleObserver {

    /** 上下文 */
    private var mContext: Context = context.applicationContext
    /**
     * Success and failure callbacks; both are set by startLocation and cleared by stopLocation.
     */
    private var listener: ((AMapLocation) -> Unit)? = null
    private var fail: (() -> Unit)? = null
    /**
     * Becomes true only in startLocation; it gates stopping the client in the listener and
     * destroying it in stopLocation.
     */
    private var isEnable: Boolean = false
    private lateinit var locationClient: AMapLocationClient
    private lateinit var locationListener: AMapLocationListener

    init {
        // The check uses the passed context, e.g. an activity. For any other context, the caller
        // must call stopLocation itself.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
        initLocation()
    }

    /**
     * isOnceLocation is true, so each start yields one report; the 30000 ms interval and timeout
     * are in milliseconds.
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        /*
        *  可选，设置定位模式，此处使用高精度
        *  Hight_Accuracy:高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果
        *  Battery_Saving:低功耗定位模式：不会使用GPS和其他传感器，只会使用网络定位（Wi-Fi和基站定位）
        *  Device_Sensors:仅用设备定位模式：不需要连接网络，只使用GPS进行定位
        * */
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        /*
        *  可选，设置是否gps优先
        * */
        option.isGpsFirst = false
        /*
        *  可选，设置网络请求超时时间,此处为30秒
        * */
        option.httpTimeOut = 30000
        /*
        *  可选，设置定位间隔,此处为30秒
        * */
        option.interval = 30000
        /*
        *  可选，设置是否返回逆地理地址信息
        * */
        option.isNeedAddress = true
        /*
        *  可选，设置是否单次定位
        * */
        option.isOnceLocation = true
        /*
        *  可选，设置是否等待wifi刷新
        *  如果设置为true,会自动变为单次定位，持续定位时不要使用
        * */
        option.isOnceLocationLatest = false
        /*
        *  可选，设置网络定位请求使用的协议，此处为HTTP
        * */
        @Suppress("DEPRECATION")
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        /*
        *  可选，设置是否使用传感器
        * */
        option.isSensorEnable = false
        /*
        *  可选，设置是否开启wifi扫描
        * */
        option.isWifiScan = true
        /*
        *  可选，设置是否使用缓存定位
        * */
        option.isLocationCacheEnable = true
        return option
    }

    /**
     *  注册回调并开启定位
     *  @param fail 定位失败回调
     *  @param listener 定位成功回调
     */
    fun startLocation(fail: (() -> Unit)? = null, listener: (AMapLocation) -> Unit) {
        this.fail = fail
        this.listener = listener
        locationClient.startLocation()
        isEnable = true
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun stopLocation() {
        // Without a prior start, or on a second call, this only clears the callbacks.
        if (isEnable) {
            isEnable = false
            if (locationClient.isStarted) {
                locationClient.stopLocation()
            }
            // After onDestroy the same client is not recreated by this class.
            locationClient.onDestroy()
        }
        this.listener = null
        this.fail = null
    }

    /**
     * 初始化定位功能
     */
    private fun initLocation() {
        // The client is built on the application context, not on the context given to the
        // constructor.
        locationClient = AMapLocationClient(mContext)//初始化定位
        locationClient.setLocationOption(getDefaultOption())
        locationListener = AMapLocationListener { location ->
            if (isEnable) {
                // The client is stopped on the first result when started through startLocation.
                locationClient.stopLocation()
            }
            if (null != location) {
                // The copy goes into the companion cache, so every LocalService instance sees the
                // latest fix.
                cacheLocation = location.clone()
            }
            // A null result still yields the previous cached fix if one exists; fail runs only
            // when none was ever stored.
            if (null != cacheLocation) {
                listener?.invoke(cacheLocation!!)
            } else {
                fail?.invoke()
            }
        }
        locationClient.setLocationListener(locationListener)//设置定位监听
    }

    companion object {
        /**
         * A process-wide last-known location, readable from Java as a static property.
         */
        @JvmStatic
        var cacheLocation: AMapLocation? = null
    }
}
