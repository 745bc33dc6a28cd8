/*
 * Appends a whitespace-stripping InputFilter to a field's existing filters.
 */
package com.lanvozo.shipper.util;

import android.text.InputFilter;
import android.widget.EditText;

/** Input rules for text fields. */
public class EditTextUtils {

    /** Blanks can't be typed into the field (names and codes); other filters of the field stay. */
    public static void setEditTextInputSpace(EditText editText) {
        // Returning null accepts the typed text as it is; otherwise the stripped copy replaces it,
        // e.g. pasting "ab c" inserts "abc".
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (!Character.isWhitespace(source.charAt(i))) kept.append(source.charAt(i));
            }
            return kept.length() == end - start ? null : kept.toString();
        };
        // Copying the old array keeps filters such as a length limit, and this filter runs after
        // them.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }
}
