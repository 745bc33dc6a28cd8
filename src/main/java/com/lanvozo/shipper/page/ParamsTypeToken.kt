/*
 * Captures Map<String, String> as a Gson type token, so generic parsing survives erasure.
 */
package com.lanvozo.shipper.page

import com.google.gson.reflect.TypeToken

class ParamsTypeToken : TypeToken<Map<String, String>>()
