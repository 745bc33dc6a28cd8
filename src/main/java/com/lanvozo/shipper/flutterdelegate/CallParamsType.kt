/*
 * Gson type token for deserializing JSON into a string-to-string map.
 */
package com.lanvozo.shipper.flutterdelegate

import com.google.gson.reflect.TypeToken

class CallParamsType : TypeToken<Map<String, String>>() {
}
