package com.lanvozo.shipper.utils;

public class URLEncoderCustom {
    /**
     * Letters, digits and @ * - . _ pass through unchanged. Every other char becomes % plus its
     * UTF-16 value in hex with no padding, so a space gives %20, a newline gives %a and 中 gives
     * %4e2d.
     */
    public static String encodeURIComponent(String sourceString) {
        StringBuilder resultStr = new StringBuilder();
        for (int i = 0; i < sourceString.length(); i++) {
            char c = sourceString.charAt(i);
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == '@' || c == '*' || c == '-' || c == '.' || c == '.' || c == '_') {
                resultStr.append(c);
            } else {
                resultStr.append("%").append(Integer.toHexString((int) c));
            }
        }
        return resultStr.toString();
    }
}
