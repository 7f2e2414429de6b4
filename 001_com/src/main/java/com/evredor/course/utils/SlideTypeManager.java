/*
 * Translates the type string of a server Slide into the client SlideType enum through a fixed
 * lookup table. A null slide or empty type gives NONE, a string containing a comma gives MIX
 * without any lookup, and any other string is looked up whole, falling back to NONE.
 */
package com.evredor.course.utils;

import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Slide;
import com.evredor.course.enums.SlideType;

import java.util.HashMap;

/**
 * 将获取到的服务器端数据对应到客户端使用的SlideType.
 */
public class SlideTypeManager {

    /**
     * Filled once in the static block and only read afterward; several keys share a value, such as
     * imgToSentence and imgToSentenceW both giving MULTI_CHOICE, and writeWords giving
     * REPEAT_READING like repeatSpeak.
     */
    private static final HashMap<String, SlideType> TYPE_MAP = new HashMap<>();

    static {
        TYPE_MAP.put("autoSpeak", SlideType.AUTO_SPEAK);
        TYPE_MAP.put("fillGap", SlideType.FILLGAP);
        TYPE_MAP.put("makeSentence", SlideType.MAKE_SENTENCE);
        TYPE_MAP.put("makePhrase", SlideType.MAKE_PHRASE);
        TYPE_MAP.put("makeWord", SlideType.MAKE_WORD);
        TYPE_MAP.put("imgToSentence", SlideType.MULTI_CHOICE);
        TYPE_MAP.put("imgToSentenceW", SlideType.MULTI_CHOICE);
        TYPE_MAP.put("sentenceToImg", SlideType.SINGLE_CHOICE);
        TYPE_MAP.put("speakToImg", SlideType.SINGLE_CHOICE);
        TYPE_MAP.put("repeatSpeak", SlideType.REPEAT_READING);
        TYPE_MAP.put("countDown", SlideType.COUNT_DOWN);
        TYPE_MAP.put("writeWords", SlideType.REPEAT_READING);
        TYPE_MAP.put("listenForSentence", SlideType.SELECT_TEXT);
        TYPE_MAP.put("listen_spelling", SlideType.SPELL_WORD);
        TYPE_MAP.put("intertranslation", SlideType.MATCH_WORD);
        TYPE_MAP.put("listenForSimilarWord", SlideType.SIMILAR_WORD);
    }

    public static SlideType getSlideType(Slide slide) {
        if (slide == null || TextUtils.isEmpty(slide.getType())) {
            return SlideType.NONE;
        }
        return getSlideType(slide.getType());
    }

    public static SlideType getSlideType(String type) {
        // Callers must pass a non-null string, since indexOf on null throws; "autoSpeak,fillGap"
        // returns MIX here even though each part alone is a known key.
        if (type.indexOf(",") != -1) {
            return SlideType.MIX;
        }
        return getPureSlideType(type);
    }

    private static SlideType getPureSlideType(String type) {
        // Matching is exact and case-sensitive, so "AutoSpeak" gives NONE.
        if (TYPE_MAP.containsKey(type)) {
            return TYPE_MAP.get(type);
        }
        return SlideType.NONE;
    }

}
