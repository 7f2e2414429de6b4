package com.evredor.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Cuts the course content codes, which grow by "-" segments:
 * course "ENG-Basic", chapter "ENG-Basic-Level1-Unit1-Chapter1", part "...-Chapter1-A4",
 * form "...-A4-1".
 */
public class FormatCodeUtils {

    /** The first count segments of code, or "" when it has fewer. */
    private static String head(String code, int count) {
        // Null or empty code gives "".
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        // split drops trailing empty segments, so "ENG-Basic-" counts as 2 segments.
        String[] parts = code.split("-");
        // Too few segments gives "" rather than a shorter code.
        if (parts.length < count) {
            return "";
        }
        // e.g. head("ENG-Basic-Level1-Unit1-Chapter1-A4-1", 5) gives
        // "ENG-Basic-Level1-Unit1-Chapter1".
        return TextUtils.join("-", java.util.Arrays.copyOf(parts, count));
    }

    /** "ENG-Basic" from any code below it. */
    public static String splitCourseCode(String code) {
        return head(code, 2);
    }

    public static String getCourseCode(String code) {
        return splitCourseCode(code);
    }

    /** The chapter code of a part or form code. */
    public static String splitChapter(String code) {
        return head(code, 5);
    }

    /** The part code of a form code. */
    public static String splitPart(String code) {
        return head(code, 6);
    }

    /** The part's own segment, e.g. "A4" (or "A0") from a part id. */
    public static String getShortPartCode(String partId) {
        if (TextUtils.isEmpty(partId)) {
            return "";
        }
        String[] parts = partId.split("-");
        // Shorter codes give their last segment, e.g. "Basic" from "ENG-Basic".
        return parts.length >= 6 ? parts[5] : parts[parts.length - 1];
    }

    /** The name of the course's language, for a course or chapter code. */
    public static String SplitChapterCode(Context context, String code) {
        // getLanguage returns a string resource id for the course code, which getString turns into
        // text.
        return context.getString(StringUtil.getLanguage(splitCourseCode(code)));
    }
}
