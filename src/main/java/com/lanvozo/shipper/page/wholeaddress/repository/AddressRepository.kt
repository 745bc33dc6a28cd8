/*
 * Wraps the address-book network calls: listing addresses page by page, setting a default flag,
 * and adding or editing an entry. Each method builds its arguments, gets the Api service from
 * NetManager, and runs the call inside apiCall inherited from JBaseDepository.
 */
package com.lanvozo.shipper.page.wholeaddress.repository

import com.lanvozo.shipper.base.vm.JBaseDepository
import com.lanvozo.shipper.bean.WholeAddress
import com.lanvozo.shipper.net.Api
import com.weldevo.base.net.NetManager

class AddressRepository : JBaseDepository() {

    /**
     * 获取地址列表
     */
    suspend fun pageList(page: Int, pageSize: String,queryParam:String): List<WholeAddress> {
        return apiCall {
            val param: MutableMap<String, Any> = mutableMapOf()
            param["page"] = page
            param["pageSize"] = pageSize
            // An empty queryParam is left out of the request entirely rather than sent as an empty
            // filter.
            if(queryParam.length > 0){
                param["queryParam"] = queryParam
            }
            val service = NetManager.instance.getService(Api::class.java)
            service.pageList(param)
        }
    }

    /**
     * 设置默认地址
     */
    suspend fun defaultFlag(code: String,defFlag: Int): Any? {
        return apiCall {
            val service = NetManager.instance.getService(Api::class.java)
            // The code and defFlag are passed to the service unchanged.
            service.defaultFlag(code,defFlag)
        }
    }

    /**
     * 更新地址信息
     */
    suspend fun updateAddress(map: Map<String,String>): Any? {
        // Without an address book code the address is new, otherwise it is edited
        return if(!map.containsKey("addressBookCode")) apiCall {
            // Only the presence of the key decides the branch, so a map whose addressBookCode is
            // empty still goes to the edit call.
            NetManager.instance.getService(Api::class.java).addAddressBook(map)
        } else apiCall {
            NetManager.instance.getService(Api::class.java).editAddressBook(map)
        }
    }

}
