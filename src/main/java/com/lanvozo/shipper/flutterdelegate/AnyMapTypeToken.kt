package com.lanvozo.shipper.flutterdelegate

import com.google.gson.reflect.TypeToken

/**
 * 使用泛型解析数据时，需要有一个子类继承它，否则获取不到类型
 */
class AnyMapTypeToken : TypeToken<Map<String, Any?>>()
