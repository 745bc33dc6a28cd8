/*
 * Subclassing TypeToken keeps the generic list-of-maps type at runtime so Gson can parse a JSON
 * array of objects.
 */
package com.lanvozo.shipper.page.trivial.vm

import com.google.gson.reflect.TypeToken

class ZeroLoadMapListTypeToken : TypeToken<List<Map<String, Any>>>()
