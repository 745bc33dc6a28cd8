/*
 * Collects analytics events and, depending on the chosen mode, sends each one to Umeng, to a local
 * queue bound for a CMS endpoint, or to both. uploadEvent dispatches to uploadToUmeng, which
 * flattens the shared device and user fields plus the event fields into one map for MobclickAgent.
 * It also dispatches to uploadToCMS, which nests the same data under common, event and biz keys
 * and hands it to TrackEventCacheManager. Device info and the session id are cached in companion
 * fields shared by every caller. initTrackCache must run before CMS events are queued, because
 * uploadToCMS reads the lateinit cacheManager and any exception there is caught and printed.
 */
package com.lanvozo.shipper.utils

import android.app.Application
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.utils.trackcache.RelaxationSender
import com.lanvozo.shipper.utils.trackcache.TrackEventCacheManager
import com.lanvozo.shipper.utils.trackcache.TrackEventDatabase
import com.weldevo.base.utils.ClientUtils
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmStatic

/**
 * 事件统计工具类
 * 用于同时上传埋点数据到友盟和 CMS 两个平台
 */
class TrackLogUtils private constructor() {

    /**
     * Holds process-wide state: the singleton, the session id and the device info cache.
     */
    companion object {
        /**
         * Volatile so that a value written inside the synchronized block is visible to threads
         * that read it without the lock.
         */
        @Volatile
        private var instance: TrackLogUtils? = null
        
        // 缓存 session_id
        @Volatile
        private var currentSessionId: String? = null

        @JvmStatic
        fun getInstance(): TrackLogUtils {
            // Double-checked locking: the first read skips the lock once the instance exists, and
            // the second check inside the lock stops two racing threads from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: TrackLogUtils().also { instance = it }
            }
        }
        
        /**
         * 刷新 session_id
         */
        @JvmStatic
        fun refreshSessionId(context: Context) {
            // Overwrites any cached id, so later CMS events that pass no sessionId carry this new
            // id until the next refresh.
            currentSessionId = generateSessionId(context)
        }
        
        /**
         * 获取当前 session_id（如果不存在则生成）
         */
        @JvmStatic
        fun getCurrentSessionId(context: Context): String {
            return getSessionId(context)
        }
        
        /**
         * 生成会话ID：deviceId_session_timestamp
         */
        @JvmStatic
        fun generateSessionId(context: Context): String {
            // Reads the deviceId through the device cache, so the first call here also fills
            // cachedDeviceInfo.
            val deviceId = getDeviceInfo(context).deviceId
            val timestamp = System.currentTimeMillis()
            // Example: deviceId "abc" with a clock reading of 1000 ms gives "abc_session_1000".
            return "${deviceId}_session_$timestamp"
        }
        
        /**
         * 获取 session_id（如果不存在则生成）
         */
        private fun getSessionId(context: Context): String {
            // Generates an id lazily the first time one is needed, then reuses it.
            if (currentSessionId == null) {
                refreshSessionId(context)
            }
            return currentSessionId ?: ""
        }

        /**
         * 获取品牌代码（根据 Build.BRAND 和 Build.MANUFACTURER 判断）
         * 2=huawei, 3=xiaomi, 4=vivo, 5=oppo, 6=oneplus, 7=zte/nubia, 8=microsoft, 其他返回 9
         */
        fun getBrandCode(): Int {
            // Lowercasing makes the matches case-insensitive, so "HUAWEI" and "Huawei" both match
            // "huawei".
            val brand = Build.BRAND.lowercase()
            val manufacturer = Build.MANUFACTURER.lowercase()
            
            // Branches are tried in order and the first substring match wins. For example, brand
            // "Redmi" with manufacturer "Xiaomi" matches no brand test but gives 3 through the
            // manufacturer test.
            return when {
                brand.contains("huawei") || manufacturer.contains("huawei") -> 2
                brand.contains("xiaomi") || manufacturer.contains("xiaomi") -> 3
                brand.contains("vivo") || manufacturer.contains("vivo") -> 4
                brand.contains("oppo") || manufacturer.contains("oppo") -> 5
                brand.contains("oneplus") || manufacturer.contains("oneplus") -> 6
                // "nubia" is tested only against the brand, while "zte" is tested against both
                // brand and manufacturer.
                brand.contains("zte") || brand.contains("nubia") || manufacturer.contains("zte") -> 7
                brand.contains("microsoft") || manufacturer.contains("microsoft") -> 8
                else -> 9
            }
        }
        
        /**
         * 设备信息缓存数据类
         */
        data class DeviceInfoCache(
            val port: String,
            val terminal: String,
            val device: String,
            val brand: String,
            val model: String,
            val system: String,
            val edition: String,
            val deviceId: String,
            val channel: String
        )
        
        // 缓存的设备信息
        private var cachedDeviceInfo: DeviceInfoCache? = null

        /**
         * 获取设备信息（缓存版本）
         */
        fun getDeviceInfo(context: Context): DeviceInfoCache {
            // Built once and then reused for every later call until clearDeviceInfoCache resets
            // it.
            if (cachedDeviceInfo == null) {
                cachedDeviceInfo = DeviceInfoCache(
                    port = "1",
                    terminal = "1",
                    device = "2",
                    brand = getBrandCode().toString(),
                    model = Build.MODEL,
                    system = if (ClientUtils.isHarmonyOs()) "harmony" else "android",
                    edition = AppUtils.getAppVersionName(),
                    deviceId = DeviceIdUtil.getDeviceId(context),
                    channel = "30"
                )
            }
            // The field was assigned just above when it was null, so on this path the assertion
            // sees a value.
            return cachedDeviceInfo!!
        }

        /**
         * 构建基础参数（公共字段）
         */
        private fun getBaseParams(context: Context): MutableMap<String, Any> {
            val deviceInfo = getDeviceInfo(context)
            return mutableMapOf<String, Any>().apply {
                // The user and company ids are read on every call rather than cached, so they
                // follow the current login state and fall back to "" when absent.
                put("UserId", UserInfoManage.getInstance().getTokenInfo()?.uid ?: "")
                put("companyId", UserInfoManage.getInstance().getUserInfo()?.companyCode ?: "")
                put("deviceId", deviceInfo.deviceId)
                put("port", deviceInfo.port)
                put("terminal", deviceInfo.terminal)
                put("device", deviceInfo.device)
                put("brand", deviceInfo.brand)
                put("model", deviceInfo.model)
                put("system", deviceInfo.system)
                put("edition", deviceInfo.edition)
                put("channel", deviceInfo.channel)
                // time and createTime come from two separate clock reads, so they can differ if
                // the clock ticks between them.
                put("time", TimeUtils.getNowString())
                put("createTime", TimeUtils.getNowString())
            }
        }
        
        /**
         * 清除设备信息缓存
         */
        @JvmStatic
        fun clearDeviceInfoCache() {
            // The next getDeviceInfo call rebuilds everything, including the version name and the
            // deviceId.
            cachedDeviceInfo = null
        }
    }

    // 本地重试缓存
    private lateinit var cacheManager: TrackEventCacheManager

    // 上传模式枚举
    enum class UploadMode {
        BOTH,           // 同时上传到友盟和 CMS
        UMENG_ONLY,     // 只上传到友盟
        CMS_ONLY        // 只上传到 CMS
    }

    /**
     * 统一事件上传方法（支持条件分发）
     */
    fun uploadEvent(
        context: Context,
        mode: UploadMode,
        eventID: String,
        eventName: String? = null,
        eventType: String? = null,
        adCode: String = "",
        adName: String? = null,
        adLink: String? = null,
        referrer: String? = null,
        showBehaviorCode: String = "",
        bizCode: String? = null,
        bizName: String? = null,
        bizExt: String? = null,
        bizExtParams: Map<String, Any> = mutableMapOf(),
        refreshSessionId: Boolean = false,
        sessionId: String? = null
    ) {
        // The refresh runs before dispatch, so this same event already carries the new id in CMS
        // when no explicit sessionId is given.
        if (refreshSessionId) {
            TrackLogUtils.refreshSessionId(context)
        }
        // In BOTH mode Umeng is called first, then CMS. Each upload catches its own exceptions, so
        // a failure in one does not stop the other.
        when (mode) {
            UploadMode.BOTH -> {
                uploadToUmeng(context, eventID, eventName, eventType, adCode, adName, adLink, bizExtParams)
                uploadToCMS(context, eventID, eventName, eventType, adCode, adName, adLink, referrer, showBehaviorCode, bizCode, bizName, bizExt, sessionId, bizExtParams)
            }
            UploadMode.UMENG_ONLY -> {
                uploadToUmeng(context, eventID, eventName, eventType, adCode, adName, adLink, bizExtParams)
            }
            UploadMode.CMS_ONLY -> {
                uploadToCMS(context, eventID, eventName, eventType, adCode, adName, adLink, referrer, showBehaviorCode, bizCode, bizName, bizExt, sessionId, bizExtParams)
            }
        }
    }

    /**
     * 友盟上传（内部方法）
     */
    private fun uploadToUmeng(
        context: Context,
        eventID: String,
        eventName: String? = null,
        eventType: String? = null,
        adCode: String = "",
        adName: String? = null,
        adLink: String? = null,
        bizExtParams: Map<String, Any>
    ) {
        try {
            val baseParams = getBaseParams(context)
            val paramsMap = mutableMapOf<String, Any>().apply {
                // Later puts win. bizExtParams overrides base keys with the same name, and the
                // fixed event keys below override both; for example, an "eventId" in bizExtParams
                // is replaced by eventID.
                putAll(baseParams)
                putAll(bizExtParams)
                put("eventId", eventID)
                put("eventName", eventName ?: "")
                put("eventType", eventType ?: "")
                put("adCode", adCode)
                put("adName", adName ?: "")
                put("adLink", adLink ?: "")
            }
            // eventID serves both as the Umeng event id and as a value inside the attribute map.
            MobclickAgent.onEventObject(context, eventID, paramsMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CMS 上传（内部方法，只负责入队，由缓存管理器统一发送）
     * @param sessionId 会话ID，如果提供则使用，否则使用默认逻辑生成
     */
    private fun uploadToCMS(
        context: Context,
        eventID: String,
        eventName: String?,
        eventType: String?,
        adCode: String,
        adName: String?,
        adLink: String?,
        referrer: String?,
        showBehaviorCode: String,
        bizCode: String?,
        bizName: String?,
        bizExt: String?,
        sessionId: String? = null,
        bizExtParams: Map<String, Any> = mutableMapOf()
    ) {
        try {
            val baseParams = getBaseParams(context)

            // 优先使用传入的 sessionId，如果没有则使用默认逻辑
            val finalSessionId = if (!sessionId.isNullOrEmpty()) {
                sessionId
            } else {
                getSessionId(context)
            }

            // 构建 biz，包含 bizExtParams
            val biz = mutableMapOf<String, Any>(
                "code" to (bizCode ?: ""),
                "name" to (bizName ?: ""),
                "ext" to (bizExt ?: ""),
                "referrer" to (referrer ?: "")
            ).also { it.putAll(bizExtParams) }

            // common carries only part of the base params: UserId, port and terminal are left out.
            // Lookups of absent keys would yield null values.
            val requestMap = mapOf(
                "common" to mapOf(
                    "time" to baseParams["time"],
                    "createTime" to baseParams["createTime"],
                    "companyId" to baseParams["companyId"],
                    "device" to baseParams["device"],
                    "brand" to baseParams["brand"],
                    "model" to baseParams["model"],
                    "edition" to baseParams["edition"],
                    "system" to baseParams["system"],
                    "deviceId" to baseParams["deviceId"],
                    "channel" to baseParams["channel"],
                    "showBehaviorCode" to showBehaviorCode,
                    "sessionId" to finalSessionId
                ),
                "event" to mapOf(
                    "id" to eventID,
                    "name" to (eventName ?: ""),
                    "type" to (eventType ?: ""),
                    "adCode" to adCode,
                    "adLink" to (adLink ?: ""),
                    "adName" to (adName ?: "")
                ),
                "biz" to biz
            )
            // Only queues the request; sending and retrying are left to the cache manager.
            cacheManager.enqueue(requestMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 初始化事件缓存与重试
     */
    fun initTrackCache(application: Application) {
        // Returns early if already set up, so repeated calls keep the first manager instead of
        // creating another.
        if (::cacheManager.isInitialized) return
        val db = TrackEventDatabase.get(application)
        val sender = RelaxationSender()
        cacheManager = TrackEventCacheManager(db, sender)
        // init is called only after the manager is assigned, so code reached from init sees the
        // initialized field.
        cacheManager.init()
    }

    /**
     * 尝试立即发送队列
     */
    fun flushNow() {
        // Does nothing before initTrackCache has run.
        if (::cacheManager.isInitialized) {
            cacheManager.flushNow()
        }
    }
}
