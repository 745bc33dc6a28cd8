/*
 * verify trims and upper-cases the input, so a lowercase x or surrounding spaces still pass. It
 * then checks the layout by regex and the birth date, and for 18 characters also the check
 * character.
 */
package com.lanvozo.shipper.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Resident identity card numbers: 18 characters (17 digits, then a check digit or X computed
 * with the GB 11643 weights) or the old 15 digits, each holding a real birth date.
 */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean verify(String id) {
        if (id == null) return false;
        id = id.trim().toUpperCase(Locale.ROOT);
        if (id.matches("\\d{15}")) {
            // A 15-digit number holds a two-digit year, read as 19xx, in positions 6 to 11.
            return validDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dX]") || !validDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the check character: a sum of 167 gives 2, so it must be
        // X, and a sum of 100 gives 1, so it must be 0.
        return CHECK[sum % 11] == id.charAt(17);
    }

    private static boolean validDate(String yyyyMMdd) {
        // A new non-lenient format on each call, so a date like 19990230 fails instead of rolling
        // over, and no SimpleDateFormat is shared between threads; dates after today are refused
        // too.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
