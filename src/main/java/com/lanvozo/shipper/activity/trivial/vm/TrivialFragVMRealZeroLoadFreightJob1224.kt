package com.lanvozo.shipper.activity.trivial.vm

import com.google.gson.reflect.TypeToken

/**
 * 参数为 json map
 */
class TrivialFragVMRealZeroLoadFreightJob1224:TypeToken<List<Map<String, Any?>>>() {

}
