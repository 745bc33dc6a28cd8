package com.lanvozo.shipper.utils

import android.app.Activity
import com.lanvozo.shipper.base.UserInfoManage
import com.lanvozo.shipper.bean.BaseEntity
import com.lanvozo.shipper.bean.ButtonPermission
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * 按钮权限工具类
 */
class PermissionCheckUtils private constructor() {

    companion object {
        private var permissionCheckUtils: PermissionCheckUtils? = null
        fun getInstance(): PermissionCheckUtils {
            if (permissionCheckUtils == null) {
                permissionCheckUtils = PermissionCheckUtils()
            }
            return permissionCheckUtils!!
        }
    }

    /**
     * 缓存的按钮权限
     */
    private var buttonPermission: ButtonPermission? = null

    /**
     * 权限是否正在获取
     */
    private var permissionLoading:Boolean = false

    /**
     * Keyed by listener, so registering the same listener twice keeps one entry with the latest
     * remove flag. Insertion order sets callback order.
     */
    private val permissionRequestListener:MutableMap<ButtonPermissionListener, Boolean> = LinkedHashMap()

    /**
     * Callers without token info are dropped silently and never called back.
     */
    fun getButtonPermission(activity: Activity, mButtonPermissionListener: ButtonPermissionListener? = null, autoRemoveListener:Boolean = true, forceRequest: Boolean = false
    ){
        if (UserInfoManage.getInstance().getTokenInfo() == null){
            return
        }
        mButtonPermissionListener?.let {
            permissionRequestListener[it] = autoRemoveListener
        }
        // While a request is running, the new listener is only queued; it is called back when the
        // running request finishes.
        if (permissionLoading){
            return
        }
        // A failed first fetch delivers null and leaves the cache null, so the next call fetches
        // again.
        if (buttonPermission == null) {
            requestPermission(activity, object : ButtonPermissionListener{
                override fun buttonPermission(requestButtonPermission:ButtonPermission?, isNewData:Boolean) {
                    requestButtonPermission?.let {
                        backResult(requestButtonPermission, isNewData)
                    }?:backResult(null, isNewData)
                }
            })
        }else{
            // 强制从后台获取最新权限，失败时回调本地缓存
            if (forceRequest){
                requestPermission(activity, object : ButtonPermissionListener{
                    override fun buttonPermission(requestButtonPermission: ButtonPermission?, isNewData:Boolean) {
                        requestButtonPermission?.let {
                            backResult(it, isNewData)
                        }?: backResult(buttonPermission, false)
                    }
                })
            }else{
                // 如果本地缓存时间过期，则从后台拉取一遍，否则直接回调本地缓存
                val parseLong = buttonPermission?.time?.toLong()
                // The cache is older than five minutes when diff exceeds 300000 ms, e.g. cached at
                // 1000 and now 302001.
                val date1: Date = Date(parseLong!!)
                val currentTimeMillis = System.currentTimeMillis()
                val date2: Date = Date(currentTimeMillis)
                val diff = date2.time - date1.time
                if (diff > 5*60*1000){
                    requestPermission(activity, object : ButtonPermissionListener{
                        override fun buttonPermission(requestButtonPermission: ButtonPermission?, isNewData:Boolean) {
                            requestButtonPermission?.let {
                                backResult(requestButtonPermission, isNewData)
                            }?: backResult(buttonPermission, false)
                        }
                    })
                }else{
                    backResult(buttonPermission, false)
                }
            }
        }
    }

    /**
     * Also replaces the cache, so a null result here clears it. Listeners flagged for auto removal
     * are removed after the loop, because removing them during forEach would break the iteration.
     */
    private fun backResult(requestButtonPermission: ButtonPermission?, newData: Boolean) {
        this.buttonPermission = requestButtonPermission
        val arrayList = ArrayList<ButtonPermissionListener>()
        permissionRequestListener.forEach {
            it.key.buttonPermission(buttonPermission, newData)
            if (it.value) arrayList.add(it.key)
        }
        for (permissionRequest in arrayList){
            permissionRequestListener.remove(permissionRequest)
        }
    }

    private fun requestPermission(activity: Activity, buttonPermissionListener: ButtonPermissionListener) {
        // Set before the request so overlapping calls queue their listeners instead of starting a
        // second fetch.
        permissionLoading = true
        NetManager.getInstance().getService(Api::class.java)
            ?.requestPermission()
            ?.enqueue(object : Callback<BaseEntity<ButtonPermission>> {
                override fun onResponse(
                    call: Call<BaseEntity<ButtonPermission>>,
                    response: Response<BaseEntity<ButtonPermission>>
                ) {
                    permissionLoading = false
                    if (response.isSuccessful && response.body() != null && response.body()!!.code == "200" && response.body()!!.result != null) {
                        buttonPermissionListener.buttonPermission(response.body()!!.result, true)
                    } else {
                        // A failed response still reports isNewData true, with null data; the
                        // callers above then fall back to the cache.
                        buttonPermissionListener.buttonPermission(null, true)
                    }
                }

                override fun onFailure(call: Call<BaseEntity<ButtonPermission>>, t: Throwable) {
                    permissionLoading = false
                    buttonPermissionListener.buttonPermission(null, true)
                }
            })
    }

    interface ButtonPermissionListener{
        fun buttonPermission(buttonPermission: ButtonPermission?, isNewData: Boolean)
    }
}
