package com.lanvozo.shipper.utils;

import java.nio.charset.StandardCharsets;

public class URLEncoderCustom {
    /**
     * Letters, digits and @ * - . _ pass through unchanged. Every other character becomes its UTF-8
     * bytes, each as % plus two hex digits, so a space gives %20, a newline gives %0A and 中 gives
     * %E4%B8%AD.
     */
    public static String encodeURIComponent(String sourceString) {
        StringBuilder resultStr = new StringBuilder();
        for (int i = 0; i < sourceString.length(); i++) {
            char c = sourceString.charAt(i);
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == '@' || c == '*' || c == '-' || c == '.' || c == '.' || c == '_') {
                resultStr.append(c);
            } else {
                int codePoint = sourceString.codePointAt(i);
                for (byte b : new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8)) {
                    resultStr.append(String.format("%%%02X", b & 0xff));
                }
                i += Character.charCount(codePoint) - 1;
            }
        }
        return resultStr.toString();
    }
}
