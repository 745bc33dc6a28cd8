/*
 * Captures Map<String, DriverBean> so Gson can parse driver maps.
 */
package com.lanvozo.shipper.flutterdelegate

import com.lanvozo.shipper.bean.DriverBean
import com.google.gson.reflect.TypeToken

class DriverMapTypeToken : TypeToken<Map<String, DriverBean>>()
