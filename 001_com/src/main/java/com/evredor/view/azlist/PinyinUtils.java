package com.evredor.view.azlist;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * Chinese text to pinyin (letters only, no tones or spaces) for A-Z sorting; other text is
 * returned with accents removed.
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    public static String getPingYin(String input) {
        if (TextUtils.isEmpty(input)) {
            // Null or empty input sorts under "#".
            return "#";
        }
        // The transliterator is built on first use and reused after that.
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(input).replace(" ", "");
    }
}
