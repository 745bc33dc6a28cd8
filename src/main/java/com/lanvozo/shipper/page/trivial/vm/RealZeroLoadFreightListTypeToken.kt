/*
 * Keeps the full generic type, a list of String-keyed maps, so Gson can deserialize a JSON array
 * into it.
 */
package com.lanvozo.shipper.page.trivial.vm

import com.google.gson.reflect.TypeToken

class RealZeroLoadFreightListTypeToken : TypeToken<List<Map<String, Any>>>()
