/*
 * Null-aware emptiness checks, where the literal text "null" also counts as empty.
 */
package com.lanvozo.shipper.util;

/**
 * String checks of the legacy screens.
 */
public class StringUtils {

    /** True for null, "" and the text "null" that some payloads carry. */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }

    /** True when the text is empty or holds only white space. */
    public static boolean isBlank(String str) {
        // isEmpty runs first, so trim() never runs on null; "  " passes isEmpty and is then caught
        // by the trim.
        return isEmpty(str) || str.trim().length() == 0;
    }
}
