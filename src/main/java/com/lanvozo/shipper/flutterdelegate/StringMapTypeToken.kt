/*
 * Captures Map<String, String> so Gson can parse flat string maps.
 */
package com.lanvozo.shipper.flutterdelegate

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
