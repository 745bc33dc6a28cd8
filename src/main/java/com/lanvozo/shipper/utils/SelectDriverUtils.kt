/*
 * Builds the JSON parameter for choosing drivers, in two variants that differ only in the driver
 * type they serialize, DriverBean or DriverBeanParam.
 */
package com.lanvozo.shipper.utils

import com.lanvozo.shipper.bean.DriverBean
import com.lanvozo.shipper.bean.DriverBeanParam
import com.google.gson.Gson

/**
 *  拼接选择司机参数的JSON
 */
class SelectDriverUtils {
    fun dealParma(selectDriver: DriverBean? = null,
                  otherDriverBean: DriverBean? = null,
                  isOnlySetTakeDriver: Boolean? = null,
                  isSelectAgent: Boolean? = null,
                  sourceNumber: String? = null):String{
        // A LinkedHashMap keeps keys in insertion order, so the JSON lists the three flags first
        // and the drivers after them.
        val linkedHashMap = LinkedHashMap<String, Any?>()
        // The three flag keys are always put in, even as null; a default Gson() leaves out null
        // values, so a call with no arguments gives {}.
        linkedHashMap["isOnlySetTakeDriver"] = isOnlySetTakeDriver
        linkedHashMap["isSelectAgent"] = isSelectAgent
        linkedHashMap["sourceNumber"] = sourceNumber
        // Driver entries appear only when a driver is passed: selectDriver goes under
        // "selectDriver" and otherDriverBean under "otherDriver".
        selectDriver?.let {
            linkedHashMap["selectDriver"] = selectDriver
        }
        otherDriverBean?.let {
            linkedHashMap["otherDriver"] = otherDriverBean
        }
        return Gson().toJson(linkedHashMap)
    }

    /**
     * Same key layout and null handling as dealParma, for DriverBeanParam objects.
     */
    fun dealBeanParma(selectDriver: DriverBeanParam? = null,
                  otherDriverBean: DriverBeanParam? = null,
                  isOnlySetTakeDriver: Boolean? = null,
                  isSelectAgent: Boolean? = null,
                  sourceNumber: String? = null):String{
        val linkedHashMap = LinkedHashMap<String, Any?>()
        linkedHashMap["isOnlySetTakeDriver"] = isOnlySetTakeDriver
        linkedHashMap["isSelectAgent"] = isSelectAgent
        linkedHashMap["sourceNumber"] = sourceNumber
        selectDriver?.let {
            linkedHashMap["selectDriver"] = selectDriver
        }
        otherDriverBean?.let {
            linkedHashMap["otherDriver"] = otherDriverBean
        }
        return Gson().toJson(linkedHashMap)
    }
}
