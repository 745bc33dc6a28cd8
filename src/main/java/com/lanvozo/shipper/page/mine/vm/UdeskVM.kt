/*
 * Requests Udesk parameters through UserRepository and returns them as LiveData, and flattens maps
 * into key=value strings; callers get the owner-scoped instance through getUdeskVM before calling
 * getUdeskParam.
 */
package com.lanvozo.shipper.page.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope

import com.lanvozo.shipper.base.vm.JBaseViewModel
import com.lanvozo.shipper.base.vm.RemoteData
import com.lanvozo.shipper.page.mine.repository.UserRepository

class UdeskVM : JBaseViewModel() {
    companion object{
        @JvmStatic
        fun getUdeskVM(activity: ViewModelStoreOwner): UdeskVM {
            // Scoped to the given owner, so repeated calls with the same owner return the same
            // instance.
            return ViewModelProvider(activity).get(UdeskVM::class.java)
        }

        // Joins the entries as key=value pairs separated by '&'
        @JvmStatic
        fun map2UdeskParam(map: Map<String, Any>): String {
            var i = 0
            val buffer = StringBuffer()
            for (entry in map.entries) {
                // The counter marks the first entry; for {a=1, b=2} the output is a=1&b=2, and an
                // empty map gives an empty string.
                i++
                if (i > 1) {
                    buffer.append("&")
                }
                buffer.append(entry.key).append("=").append(entry.value)
            }
            return buffer.toString()
        }
    }
    private val mUserRepository by lazy { UserRepository() }


    fun getUdeskParam(param: Map<String, Any>): MutableLiveData<RemoteData<Map<String, Any>>> {
        val result = MutableLiveData<RemoteData<Map<String, Any>>>()
        viewModelScope.fullRemoteByScope(result){
            mUserRepository.udeskServer(param)
        }
        return result
    }
}
