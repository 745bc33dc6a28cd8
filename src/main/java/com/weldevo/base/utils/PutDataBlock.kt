package com.weldevo.base.utils

/**
 * Dispatches on the runtime type; only Long, String, Int, Boolean and Float are stored, anything
 * else throws IllegalArgumentException.
 */
suspend fun DataStoreUtils.putDataBlock(key: String, value: Any) {
    when (value) {
        is Long -> saveLongData(key, value)
        is String -> saveStringData(key, value)
        is Int -> saveIntData(key, value)
        is Boolean -> saveBooleanData(key, value)
        is Float -> saveFloatData(key, value)
        else -> throw IllegalArgumentException("This type can be saved into DataStore")
    }
}
