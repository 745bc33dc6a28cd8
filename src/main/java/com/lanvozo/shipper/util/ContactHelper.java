/*
 * Contacts are read from the phone table as name and number pairs. Names alone go into
 * setupContactInfoList, which gives each one a sort key from toPinyin and sorts them, and
 * setupLetterIndexList and contactsFilter then work on that sorted list. Keys that don't start
 * with a letter carry a "#" prefix, which both keeps them last and makes "#" their index letter.
 */
package com.lanvozo.shipper.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import com.lanvozo.shipper.entity.ContactInfo;
import com.lanvozo.shipper.entity.ContactPhone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The phone's contacts for the contact picker: read them, index them by the first letter of the
 * name's pinyin ("#" for others), and filter them by what is typed.
 */
public class ContactHelper {

    /** Every contact name with its number (needs READ_CONTACTS). */
    public static List<ContactPhone> getAllContacts(Context context) {
        List<ContactPhone> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // Try-with-resources closes the cursor, and a null cursor yields an empty list; each phone
        // row is one entry, so a contact with two numbers appears twice.
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                ContactPhone phone = new ContactPhone();
                phone.setName(cursor.getString(0));
                String number = cursor.getString(1);
                // Spaces and hyphens are removed, e.g. "010-1234 5678" becomes "01012345678".
                phone.setPhone(number == null ? null : number.replaceAll("[\\s-]", ""));
                list.add(phone);
            }
        }
        return list;
    }

    /** Contacts for the names, each with the pinyin used to sort and index it, sorted by it. */
    public static List<ContactInfo> setupContactInfoList(List<String> names) {
        List<ContactInfo> list = new ArrayList<>();
        for (String name : names) {
            ContactInfo info = new ContactInfo();
            info.setRawName(name);
            String pinyin = toPinyin(name);
            // Only an ASCII letter at the start counts. On Q and later "张三" becomes "ZHANGSAN",
            // while an untransliterated "张三", a name starting with a digit such as "123", or an
            // empty name gets "#" in front.
            boolean letter = !pinyin.isEmpty() && Character.isLetter(pinyin.charAt(0)) && pinyin.charAt(0) < 128;
            info.setSortLetters(letter ? pinyin : "#" + pinyin);
            list.add(info);
        }
        // "#" keys sort after all others and the rest sort by plain string order, e.g. WANG, #123,
        // LI gives LI, WANG, #123.
        Collections.sort(list, (a, b) -> {
            boolean ha = a.getSortLetters().startsWith("#"), hb = b.getSortLetters().startsWith("#");
            if (ha != hb) return ha ? 1 : -1;
            return a.getSortLetters().compareTo(b.getSortLetters());
        });
        return list;
    }

    /** The index letters in list order, each once. */
    public static List<String> setupLetterIndexList(List<ContactInfo> list) {
        List<String> letters = new ArrayList<>();
        for (ContactInfo info : list) {
            // The key is never empty, since a letter key has a first letter and any other key
            // starts with "#"; following the sorted list, the result runs in letter order with "#"
            // last.
            String first = info.getSortLetters().substring(0, 1);
            if (!letters.contains(first)) letters.add(first);
        }
        return letters;
    }

    /** The contacts whose name, pinyin or number contains the typed text. */
    public static List<ContactInfo> contactsFilter(String text, List<ContactInfo> list) {
        List<ContactInfo> out = new ArrayList<>();
        if (list == null) return out;
        // Only the pinyin check uses the upper-cased text, since sort keys are upper case; names
        // and numbers are matched as typed, so "zhang" finds ZHANGSAN through the key.
        String upper = text.toUpperCase(Locale.ROOT);
        for (ContactInfo info : list) {
            if ((info.getRawName() != null && info.getRawName().contains(text))
                    || info.getSortLetters().contains(upper)
                    || (info.getPhone() != null && info.getPhone().contains(text))) {
                out.add(info);
            }
        }
        return out;
    }

    /** Upper-case pinyin of the name without tones or blanks (Han-Latin transliteration). */
    static String toPinyin(String name) {
        if (name == null) return "";
        String latin = name;
        // Before Android Q the name is only upper-cased, so Han names fall under "#".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            latin = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name);
        }
        return latin.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    }
}
