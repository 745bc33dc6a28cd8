/*
 * Maps integer codes to the two constants by scanning values() in order and returning the first
 * match, or null when no constant matches.
 */
package com.lanvozo.shipper.bean

enum class CalledType(val rawValue: Int) {
    DRIVER(12),
    SHIPPER(10);

    companion object {
        fun fromRawValue(rawValue: Int): CalledType? {
            for (value in values()) {
                if (value.rawValue == rawValue) {
                    return value
                }
            }
            return null
        }

        fun fromRawValue(rawValue: String): CalledType? {
            for (value in values()) {
                // A string that toIntOrNull cannot parse, such as "abc", becomes null, matches no
                // code and returns null.
                if (value.rawValue == rawValue.toIntOrNull()) {
                    return value
                }
            }
            return null
        }
    }
}
