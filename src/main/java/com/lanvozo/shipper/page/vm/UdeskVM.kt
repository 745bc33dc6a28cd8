/*
 * Backs the customer-support chat screen by building the chat page URL from a parameter map and by
 * fetching those parameters from the server. The static helpers turn a map into a query string.
 * getUdeskParam sends the request through CommonRepository and returns LiveData that the caller
 * observes for the result.
 */
package com.lanvozo.shipper.page.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.page.CommonRepository

class UdeskVM:JBaseViewModel() {
    private val mCommomRepository by lazy { CommonRepository() }
    companion object {
        @JvmStatic
        fun getUdeskVM(mViewModelStoreOwner: ViewModelStoreOwner): UdeskVM {
            // Instances are scoped to the given owner, so callers passing the same owner share one
            // view model.
            return ViewModelProvider(mViewModelStoreOwner).get(UdeskVM::class.java)
        }
        @JvmStatic
        fun map2UdeskParam(map: Map<String, Any>): String {
            // Entries are joined as key=value in the map's iteration order, with & only between
            // entries and no URL encoding: {"a"=1, "b"="x"} gives "a=1&b=x", and an empty map
            // gives "".
            val set = map.entries.iterator()
            var count = 0
            var keyStr = StringBuffer()
            while (set.hasNext()) {
                val entry = set.next()
                count++
                if (count > 1) {
                    keyStr.append("&")
                }
                keyStr.append(entry.key).append("=").append(entry.value)
            }
            return keyStr.toString()
        }

        fun url(map: Map<String, Any>):String{
            // The base URL already ends in &, so an empty map leaves a trailing &.
            val utl="https://support.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID&"+ map2UdeskParam(map)
            return utl
        }
    }
    fun getUdeskParam(param:Map<String,Any>): MutableLiveData<RemoteData<Map<String, Any>>> {
        // Each call creates a new LiveData, so each caller observes only the result of its own
        // request.
        val data = MutableLiveData<RemoteData<Map<String, Any>>>()
        viewModelScope.fullRemoteByScope<Map<String, Any>>(data, null, null) {
            mCommomRepository.udeskServer(param)
        }
        return data
    }
}
