package com.lanvozo.shipper.activity.trivial.vm

import com.google.gson.reflect.TypeToken

/**
 * 参数为 json map
 */
class RealZeroLoadFreightListTypeToken:TypeToken<List<Map<String, Any?>>>() {

}
