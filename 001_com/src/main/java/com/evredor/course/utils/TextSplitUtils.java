/*
 * Splits sentences into word lists according to a three-letter language code. Codes in the fixed
 * list are split on whitespace, and all other codes are split into single characters. getWordGap
 * gives the matching separator used to join the pieces back together: a space or nothing.
 * preHandleText trims the text and turns carriage returns, line feeds and tabs into spaces.
 * Private regex helpers strip punctuation or replace it with spaces.
 */
package com.evredor.course.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextSplitUtils {


    /**
     * Inside the brackets the pipes are literal, so this class also matches "|", which
     * preHandleText then turns into a space.
     */
    public static final String REGULAR_SPACE_CHARACTER = "[\\r|\\n|\\t]";
    public static final String REGULAR_SPLIT_STRING = "\\s+";
    public static final String REGULAR_LATIN_PUNCTUATION = "[《》,?.!:;¿—¡…“”\"]";
    /**
     * \p{P} matches any Unicode punctuation; the listed symbols and their full-width forms are
     * added because they are not in that category.
     */
    public static final String REGULAR_NONE_LATIN_PUNCTUATION = "[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×]";
    public static final String REGULAR_LATIN_WORD_SEPERATOR = " ";
    public static final String REGULAR_STRING_EMPTY = "";



    /**
     * The lookup is an exact, case-sensitive match on three-letter codes.
     */
    private static final List<String> latinLanguage = Arrays.asList(new String[]{"MOG", "BOS", "MON", "GLG", "HYE", "TET",
            "MRD", "ENG", "FRE", "RUS", "GER", "ITA", "SPA", "POR", "HUN", "VIE", "UYG", "HIN", "ARA", "TUR", "URD",
            "SIN", "KAZ", "UKR", "DAN", "DUT", "NOR", "SWE", "ICE", "POL", "MAY", "IND", "RUM", "HRV", "SER", "ALB",
            "FAR", "GRE", "FIL", "BEN", "FIN", "CZE", "UZB", "SWA", "LAT", "EST", "HEB", "SLO", "LAV", "LIT", "BUL",
            "MAL", "SND", "NEP", "TEL", "PUN", "MAR", "TUK", "PUS", "SUN", "GUJ", "SOM", "TAM", "ESP", "TGK"});


    public static String preHandleText(String text){
        // The trim runs first, so an edge tab left after trimming becomes a space; for example "
        // a\tb\n " becomes "a b".
        return text.trim().replaceAll(REGULAR_SPACE_CHARACTER, REGULAR_LATIN_WORD_SEPERATOR);
    }

    /**
     * 将拉丁字母语系的句子拆成词汇列表
     */
    public static List<String> getLatinSplitList(String text){
        List<String> splitList = new ArrayList<>();
        // Leading whitespace makes split return an empty first element, which the loop drops; for
        // example " hi  there" gives ["hi", "there"].
        String[] split = text.split(REGULAR_SPLIT_STRING);
        for (String word:split){
            if (!TextUtils.isEmpty(word)){
                splitList.add(word);
            }
        }
        return splitList;
    }

    /**
     * 将非拉丁字母语系的句子拆成词汇列表
     */
    public static List<String> getNonLatinSplitList(String text){
        List<String> splitList = new ArrayList<>();
        char[] chars = text.toCharArray();
        // Each char becomes one entry, including spaces and punctuation, and characters outside
        // the Basic Multilingual Plane become two entries.
        for (char c:chars){
            String word = String.valueOf(c);
            if (!TextUtils.isEmpty(word)){
                splitList.add(word);
            }
        }
        return splitList;
    }


    public static boolean latinLanguage(String language){
        return latinLanguage.contains(language);
    }


    /**
     * 根据不同语系拆解词汇的规则 拆成词汇数组
     */
    public static List<String> getSplitList(String language, String text){
        // Any code not in the list, including null, takes the per-character split.
        if (TextSplitUtils.latinLanguage(language)){
            return  getLatinSplitList(text);
        } else {
            return getNonLatinSplitList(text);
        }
    }

    /**
     * Returns the length of the separator that getWordGap returns for the same code.
     */
    private static int getWordGapLength(String language){
        if (latinLanguage.contains(language)){
            return 1;
        } else{
            return 0;
        }
    }
    public static String getWordGap(String language){
        if (latinLanguage.contains(language)){
            return " ";
        } else{
            return "";
        }
    }

    /**
     * 去掉拉丁字母语系的标点符号
     */
    private static String removeLatinPunctuation(String sentence){
        return sentence.replaceAll(REGULAR_LATIN_PUNCTUATION, REGULAR_STRING_EMPTY);
    }

    /**
     * Replacing with a space keeps words apart: "Hi,there" becomes "Hi there", while
     * removeLatinPunctuation gives "Hithere".
     */
    private static String replaceLatinPunctuation(String sentence){
        return sentence.replaceAll(REGULAR_LATIN_PUNCTUATION, REGULAR_LATIN_WORD_SEPERATOR);
    }

    /**
     * 去掉非拉丁字母语言的标点符号
     */
    private static String removeNonLatinPunctuation(String sentence){
        return sentence.replaceAll(REGULAR_NONE_LATIN_PUNCTUATION, REGULAR_STRING_EMPTY);
    }

}
