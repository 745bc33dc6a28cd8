/*
 * Gson type token for reading a list of string-keyed maps.
 */
package com.lanvozo.shipper.activity.trivial.vm

import com.google.gson.reflect.TypeToken

class ZeroLoadListTypeToken : TypeToken<List<Map<String, Any>>>()
