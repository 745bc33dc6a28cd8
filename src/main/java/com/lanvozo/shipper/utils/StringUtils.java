/*
 * String checks for the newer screens; emptiness is handed to the older StringUtils, so both treat
 * "null" the same way.
 */
package com.lanvozo.shipper.utils;

import java.util.regex.Pattern;

/**
 * String checks of the Kotlin screens; emptiness follows {@link com.lanvozo.shipper.util.StringUtils}.
 */
public class StringUtils {

    /** Mainland mobile number: 11 digits starting with 1 and a second digit of 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return com.lanvozo.shipper.util.StringUtils.isEmpty(str);
    }

    public static boolean isPhoneNumber(String phone) {
        // Surrounding blanks are trimmed before matching, so " 13812345678 " passes, while inner
        // blanks or a "+86" prefix fail.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
