/*
 * Static helpers that turn course, level, chapter and language codes into display text, plus small
 * string, address-type, random-string and request-signing utilities. The display formatters build
 * on each other: formatHomework calls formatFormCode and courseFormatChapter calls formatChapter.
 * Those pass the code through FormatCodeUtils.splitPart or splitChapter and, when that gives text,
 * hand it to formatLesson, which builds a dotted label of level, lesson number and part. Level
 * labels depend on whether the course code is in CourseStudyConfig's kid course collection: kid
 * courses get fixed K-series text and other courses get string resources. The class keeps no
 * mutable state, so calls can come in any order, and most formatters read resources from the
 * Context passed in.
 */
package com.evredor.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evredor.R;
import com.evredor.course.utils.CourseConstants;
import com.evredor.utils.Constants.CourseStudyConfig;

import java.security.SecureRandom;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holder of static methods only; nothing here needs an instance or a call order.
 */
public class StringUtil {

    /**
     * Maps a course language code to a string resource id in two steps: the code first becomes an
     * internal number, then that number selects the resource. Null or empty input returns
     * R.string.empty at once. A code not listed leaves the number at -1, which no case of the
     * second switch matches, so R.string.empty also comes back. Unlike getLanCode, "KEN-Basic" is
     * cut to "KEN" and gets its own resource rather than ENG's.
     */
    public static int getLanguage(String lang) {
        int result = R.string.empty;
        int num = -1;
        if (TextUtils.isEmpty(lang)) {
            return R.string.empty;
        }
        // Any string containing either suffix is at least six characters long, so substring(0, 3)
        // cannot go out of range. The cut keeps the first three characters, so "CHI-Basic" becomes
        // "CHI".
        if (lang.contains("-Basic") || lang.contains("-TextbookVersion")) {
            lang = lang.substring(0, 3);
        }
        // The numbers do not follow the order of the cases; each code's number must equal the case
        // below that returns its own resource, so adding a language means one matching case in
        // each switch.
        switch (lang) {
            case "KOR":
                num = 1;
                break;
            case "JPN":
                num = 2;
                break;
            case "GER":
                num = 3;
                break;
            case "FRE":
                num = 4;
                break;
            case "RUS":
                num = 5;
                break;
            case "ITA":
                num = 6;
                break;
            case "CHI":
                num = 7;
                break;
            case "CAN":
                num = 8;
                break;
            case "THA":
                num = 11;
                break;
            case "SPA":
                num = 12;
                break;
            case "SWE":
                num = 14;
                break;
            case "RUM":
                num = 15;
                break;
            case "DAN":
                num = 16;
                break;
            case "NOR":
                num = 18;
                break;
            case "POR":
                num = 20;
                break;
            case "ARA":
                num = 22;
                break;
            case "VIE":
                num = 26;
                break;
            case "UKR":
                num = 27;
                break;
            case "MRD":
                num = 85;
                break;
            case "TUR":
                num = 9;
                break;
            case "SER":
                num = 10;
                break;
            case "DUT":
                num = 13;
                break;
            case "HUN":
                num = 17;
                break;
            case "POL":
                num = 19;
                break;
            case "FAR":
                num = 21;
                break;
            case "URD":
                num = 23;
                break;
            case "ALB":
                num = 24;
                break;
            case "HIN":
                num = 25;
                break;
            case "SIN":
                num = 28;
                break;
            case "HRV":
                num = 29;
                break;
            case "ICE":
                num = 30;
                break;
            case "IND":
                num = 31;
                break;
            case "KAZ":
                num = 32;
                break;
            case "TIB":
                num = 33;
                break;
            case "UYG":
                num = 34;
                break;
            case "MAY":
                num = 35;
                break;
            case "CZE":
                num = 36;
                break;
            case "GRE":
                num = 37;
                break;
            case "BUL":
                num = 38;
                break;
            case "SLO":
                num = 39;
                break;
            case "LAV":
                num = 40;
                break;
            case "LIT":
                num = 41;
                break;
            case "BEN":
                num = 42;
                break;
            case "LAO":
                num = 43;
                break;
            case "SWA":
                num = 44;
                break;
            case "TEL":
                num = 45;
                break;
            case "PUN":
                num = 46;
                break;
            case "FIL":
                num = 47;
                break;
            case "MAL":
                num = 48;
                break;
            case "SND":
                num = 49;
                break;
            case "GUJ":
                num = 50;
                break;
            case "MAR":
                num = 51;
                break;
            case "NEP":
                num = 52;
                break;
            case "TAM":
                num = 53;
                break;
            case "SOM":
                num = 54;
                break;
            case "PUS":
                num = 55;
                break;
            case "SUN":
                num = 56;
                break;
            case "TUK":
                num = 57;
                break;
            case "TGK":
                num = 58;
                break;
            case "ESP":
                num = 59;
                break;
            case "EST":
                num = 60;
                break;
            case "KHM":
                num = 61;
                break;
            case "BOS":
                num = 62;
                break;
            case "MON":
                num = 63;
                break;
            case "GLG":
                num = 64;
                break;
            case "MOG":
                num = 65;
                break;
            case "TET":
                num = 66;
                break;
            case "HYE":
                num = 67;
                break;
            case "BUR":
                num = 68;
                break;
            case "UZB":
                num = 69;
                break;
            case "LAT":
                num = 70;
                break;
            case "HEB":
                num = 71;
                break;
            case "FIN":
                num = 72;
                break;
            case "FRA":
                num = 73;
                break;
            case "FAN":
                num = 74;
                break;
            case "LUG":
                num = 75;
                break;
            case "YOR":
                num = 76;
                break;
            case "KIN":
                num = 77;
                break;
            case "RUN":
                num = 78;
                break;
            case "MAC":
                num = 79;
                break;
            case "SAG":
                num = 80;
                break;
            case "AZE":
                num = 81;
                break;
            case "KAS":
                num = 82;
                break;
            case "JAV":
                num = 83;
                break;
            case "KAN":
                num = 84;
                break;
            case "AMB":
                num = 86;
                break;
            case "KEN":
                num = 87;
                break;
            case "KSP":
                num = 88;
                break;
            case "KFR":
                num = 89;
                break;
            case "ENG":
                num = 0;
                break;
            default:
                break;
        }
        // An unknown code arrives here as -1, matches no case, and leaves result at
        // R.string.empty.
        switch (num) {
            case 0:
                result = R.string.ENG;
                break;
            case 1:
                result = R.string.KOR;
                break;
            case 2:
                result = R.string.JPN;
                break;
            case 3:
                result = R.string.GER;
                break;
            case 4:
                result = R.string.FRE;
                break;
            case 5:
                result = R.string.RUS;
                break;
            case 6:
                result = R.string.ITA;
                break;
            case 7:
                result = R.string.CHI;
                break;
            case 8:
                result = R.string.CAN;
                break;
            case 9:
                result = R.string.TUR;
                break;
            case 10:
                result = R.string.SER;
                break;
            case 11:
                result = R.string.THA;
                break;
            case 12:
                result = R.string.SPA;
                break;
            case 13:
                result = R.string.DUT;
                break;
            case 14:
                result = R.string.SWE;
                break;
            case 15:
                result = R.string.RUM;
                break;
            case 16:
                result = R.string.DAN;
                break;
            case 17:
                result = R.string.HUN;
                break;
            case 18:
                result = R.string.NOR;
                break;
            case 19:
                result = R.string.POL;
                break;
            case 20:
                result = R.string.POR;
                break;
            case 21:
                result = R.string.FAR;
                break;
            case 22:
                result = R.string.ARA;
                break;
            case 23:
                result = R.string.URD;
                break;
            case 24:
                result = R.string.ALB;
                break;
            case 25:
                result = R.string.HIN;
                break;
            case 26:
                result = R.string.VIE;
                break;
            case 27:
                result = R.string.UKR;
                break;
            case 28:
                result = R.string.SIN;
                break;
            case 29:
                result = R.string.HRV;
                break;
            case 30:
                result = R.string.ICE;
                break;
            case 31:
                result = R.string.IND;
                break;
            case 32:
                result = R.string.KAZ;
                break;
            case 33:
                result = R.string.TIB;
                break;
            case 34:
                result = R.string.UYG;
                break;
            case 35:
                result = R.string.MAY;
                break;
            case 36:
                result = R.string.CZE;
                break;
            case 37:
                result = R.string.GRE;
                break;
            case 38:
                result = R.string.BUL;
                break;
            case 39:
                result = R.string.SLO;
                break;
            case 40:
                result = R.string.LAV;
                break;
            case 41:
                result = R.string.LIT;
                break;
            case 42:
                result = R.string.BEN;
                break;
            case 43:
                result = R.string.LAO;
                break;
            case 44:
                result = R.string.SWA;
                break;
            case 45:
                result = R.string.TEL;
                break;
            case 46:
                result = R.string.PUN;
                break;
            case 47:
                result = R.string.FIL;
                break;
            case 48:
                result = R.string.MAL;
                break;
            case 49:
                result = R.string.SND;
                break;
            case 50:
                result = R.string.GUJ;
                break;
            case 51:
                result = R.string.MAR;
                break;
            case 52:
                result = R.string.NEP;
                break;
            case 53:
                result = R.string.TAM;
                break;
            case 54:
                result = R.string.SOM;
                break;
            case 55:
                result = R.string.PUS;
                break;
            case 56:
                result = R.string.SUN;
                break;
            case 57:
                result = R.string.TUK;
                break;
            case 58:
                result = R.string.TGK;
                break;
            case 59:
                result = R.string.ESP;
                break;
            case 60:
                result = R.string.EST;
                break;
            case 61:
                result = R.string.KHM;
                break;
            case 62:
                result = R.string.BOS;
                break;
            case 63:
                result = R.string.MON;
                break;
            case 64:
                result = R.string.GLG;
                break;
            case 65:
                result = R.string.MOG;
                break;
            case 66:
                result = R.string.TET;
                break;
            case 67:
                result = R.string.HYE;
                break;
            case 68:
                result = R.string.BUR;
                break;
            case 69:
                result = R.string.UZB;
                break;
            case 70:
                result = R.string.LAT;
                break;
            case 71:
                result = R.string.HEB;
                break;
            case 72:
                result = R.string.FIN;
                break;
            case 73:
                result = R.string.FRA;
                break;
            case 74:
                result = R.string.FAN;
                break;
            case 75:
                result = R.string.LUG;
                break;
            case 76:
                result = R.string.YOR;
                break;
            case 77:
                result = R.string.KIN;
                break;
            case 78:
                result = R.string.RUN;
                break;
            case 79:
                result = R.string.MAC;
                break;
            case 80:
                result = R.string.SAG;
                break;
            case 81:
                result = R.string.AZE;
                break;
            case 82:
                result = R.string.KAS;
                break;
            case 83:
                result = R.string.JAV;
                break;
            case 84:
                result = R.string.KAN;
                break;
            case 85:
                result = R.string.MRD;
                break;
            case 86:
                result = R.string.AMB;
                break;
            case 87:
                result = R.string.KEN;
                break;
            case 88:
                result = R.string.KSP;
                break;
            case 89:
                result = R.string.KFR;
                break;
        }
        return result;
    }

    /**
     * Negatives are clamped to 0 and anything above 999999 shows as "999999+". Other values are
     * formatted with the default locale's grouping, so 12345 becomes "12,345" under an English
     * locale, and 1000000 becomes "999999+".
     */
    public static String formatNumber(long num) {
        num = num < 0 ? 0 : num;
        return num > 999999 ? "999999+" : NumberFormat.getInstance().format(num);
    }

    /**
     * 获取等级
     *
     * @param context
     * @param code
     * @return
     */
    public static String getLevel(Context context, String code) {

        // code must be non-null, because contains is called on it directly. Only codes holding an
        // "L" are examined; any other code returns "" at the end.
        if (code.contains("L")) {

            // Which label family applies depends on whether this course code is found in the kid
            // course collection.
            String courseCode = FormatCodeUtils.splitCourseCode(code);

            // Kid courses map L1 to L6 onto K1A, K1B, K2A, K2B, K3A and K3B as fixed text, not
            // resources. Checks run from L1 upward and the first substring hit returns, so a code
            // holding several of these tokens gets the lowest one.
            if (CourseStudyConfig.getInstance().getKidCourses().contains(courseCode)) {  //儿童课程
                if (code.contains("L1")) {
                    return "K1A";
                }
                if (code.contains("L2")) {
                    return "K1B";
                }
                if (code.contains("L3")) {
                    return "K2A";
                }
                if (code.contains("L4")) {
                    return "K2B";
                }
                if (code.contains("L5")) {
                    return "K3A";
                }
                if (code.contains("L6")) {
                    return "K3B";
                }
            } else {    // 流利这课程
                // Other courses take localized level names from the resources a1, a2, b1, b2, c1
                // and c2, in the same L1-to-L6 order and with the same first-hit rule.
                if (code.contains("L1")) {
                    return context.getResources().getString(
                            R.string.a1);
                }
                if (code.contains("L2")) {
                    return context.getResources().getString(
                            R.string.a2);
                }
                if (code.contains("L3")) {
                    return context.getResources().getString(
                            R.string.b1);
                }
                if (code.contains("L4")) {
                    return context.getResources().getString(
                            R.string.b2);
                }
                if (code.contains("L5")) {
                    return context.getResources().getString(
                            R.string.c1);
                }
                if (code.contains("L6")) {
                    return context.getResources().getString(
                            R.string.c2);
                }
            }
        }

        // Reached when the code has no "L", or has an "L" but none of the tokens L1 to L6.
        return "";
    }

    /**
     * 格式化课程Unit等信息
     *
     * @param ctx
     * @param unitCode
     * @return
     */
    public static String formatLesson(Context ctx, String unitCode) {
        // The label is built from up to three optional pieces: level, then ".Lesson n", then
        // ".part". Each later piece starts with its own dot, so a code without "Level" gives text
        // starting with a dot, such as ".Lesson 9".
        StringBuilder formatLesson = new StringBuilder();

        // unitCode must be non-null. The tokens Level1 to Level6 are matched with the same
        // kid-or-other split as getLevel, and the else-if chain appends only the first hit.
        if (unitCode.contains("Level")) {

            String courseCode = FormatCodeUtils.splitCourseCode(unitCode);

            if (CourseStudyConfig.getInstance().getKidCourses().contains(courseCode)) {  //儿童课程
                if (unitCode.contains("Level1")) {
                    formatLesson.append("K1A");
                } else if (unitCode.contains("Level2")) {
                    formatLesson.append("K1B");
                } else if (unitCode.contains("Level3")) {
                    formatLesson.append("K2A");
                } else if (unitCode.contains("Level4")) {
                    formatLesson.append("K2B");
                } else if (unitCode.contains("Level5")) {
                    formatLesson.append("K3A");
                } else if (unitCode.contains("Level6")) {
                    formatLesson.append("K3B");
                }

            } else {    // 流利这课程
                if (unitCode.contains("Level1")) {
                    formatLesson.append(ctx.getResources().getString(R.string.a1));
                } else if (unitCode.contains("Level2")) {
                    formatLesson.append(ctx.getResources().getString(R.string.a2));
                } else if (unitCode.contains("Level3")) {
                    formatLesson.append(ctx.getResources().getString(R.string.b1));
                } else if (unitCode.contains("Level4")) {
                    formatLesson.append(ctx.getResources().getString(R.string.b2));
                } else if (unitCode.contains("Level5")) {
                    formatLesson.append(ctx.getResources().getString(R.string.c1));
                } else if (unitCode.contains("Level6")) {
                    formatLesson.append(ctx.getResources().getString(R.string.c2));
                }
            }
        }

        int index;
        String lesson;
        try {
            if (unitCode.contains("Unit") && unitCode.contains("Chapter")) {
                // Exactly one character is read after the first "Unit" and one after the first
                // "Chapter", and the lesson number is (unit - 1) * 6 + chapter. For
                // "...Unit2-Chapter3" that is (2 - 1) * 6 + 3 = 9. A non-digit there throws
                // NumberFormatException, and a code ending right after either word throws
                // StringIndexOutOfBoundsException; both go to the catch.
                index = Integer.parseInt(unitCode.substring(unitCode.indexOf("Unit") + 4, unitCode.indexOf("Unit") + 5));
                String chapter = unitCode.substring(unitCode.indexOf("Chapter") + 7, unitCode.indexOf("Chapter") + 8);
                lesson = (index - 1) * 6 + Integer.parseInt(chapter) + "";
                formatLesson.append("." + ctx.getResources().getString(R.string.Lesson) + " " + lesson);
            }
            // Part suffixes are tested with endsWith in this order. "A01" to "A05" end in "01" to
            // "05", so the shorter "A0" to "A6" tests cannot catch them first. A code with none of
            // these endings gets no part piece.
            if (unitCode.endsWith("A0")) {   //核心课
                formatLesson.append("." + ctx.getResources().getString(R.string.core_lesson));
            } else if (unitCode.endsWith("A1")) {    //听力
                formatLesson.append("." + ctx.getResources().getString(R.string.listening));
            } else if (unitCode.endsWith("A2")) {    //口语
                formatLesson.append("." + ctx.getResources().getString(R.string.speaking));
            } else if (unitCode.endsWith("A3")) {    //阅读
                formatLesson.append("." + ctx.getResources().getString(R.string.reading));
            } else if (unitCode.endsWith("A4")) {    //写作
                formatLesson.append("." + ctx.getResources().getString(R.string.writing));
            } else if (unitCode.endsWith("A5")) {   //语法
                formatLesson.append("." + ctx.getResources().getString(R.string.grammar));
            } else if (unitCode.endsWith("A6")) {    //听力和阅读
                formatLesson.append("." + ctx.getResources().getString(R.string.listening_and_reading));
            } else if (unitCode.endsWith("A01")) {   //核心课1
                formatLesson.append("." + ctx.getResources().getString(R.string.core_sub_part_1));
            } else if (unitCode.endsWith("A02")) {   //核心课2
                formatLesson.append("." + ctx.getResources().getString(R.string.core_sub_part_2));
            } else if (unitCode.endsWith("A03")) {   //核心课3
                formatLesson.append("." + ctx.getResources().getString(R.string.core_sub_part_3));
            } else if (unitCode.endsWith("A04")) {   //核心课4
                formatLesson.append("." + ctx.getResources().getString(R.string.core_sub_part_4));
            } else if (unitCode.endsWith("A05")) {   //核心课5
                formatLesson.append("." + ctx.getResources().getString(R.string.core_sub_part_5));
            }

        } catch (Exception e) {
            // On any parse or range failure the raw code is returned unchanged, and whatever label
            // was already built is dropped.
            return unitCode;
        }

        return formatLesson.toString();
    }

    /** Level and lesson of a chapter code (or of any code below a chapter), e.g. "A1.Lesson 3". */
    public static String formatChapter(Context ctx, String chapterCode) {
        // When splitChapter gives non-empty text, that text is formatted by formatLesson.
        // Otherwise the input itself is shown, and null becomes "".
        String chapter = FormatCodeUtils.splitChapter(chapterCode);
        return TextUtils.isEmpty(chapter) ? (chapterCode == null ? "" : chapterCode) : formatLesson(ctx, chapter);
    }

    /** Level, lesson and part of a form code, e.g. "A1.Lesson 3.Writing". */
    public static String formatFormCode(Context ctx, String formCode) {
        // The part-level slice of the code is tried first. When splitPart gives nothing, the
        // method falls back to formatChapter, which may in turn fall back to the raw code.
        String part = FormatCodeUtils.splitPart(formCode);
        return TextUtils.isEmpty(part) ? formatChapter(ctx, formCode) : formatLesson(ctx, part);
    }

    /** Level and lesson of a chapter, for the course and review lists. */
    public static String courseFormatChapter(Context ctx, String chapterCode) {
        return formatChapter(ctx, chapterCode);
    }

    /** "Lesson n" of a chapter code ("...-Unit2-Chapter3" or "...-U2-C3"): six lessons a unit; "" when the code has none. */
    public static String getChapter(Context ctx, String chapterCode) {
        // Null or empty input returns "" without reading any resource.
        if (TextUtils.isEmpty(chapterCode)) {
            return "";
        }
        // Both patterns accept the long and the short spelling and any number of digits, and find
        // takes the first match in the string. "X-U2-C3" and "X-Unit2-Chapter3" both give (2 - 1)
        // * 6 + 3 = 9, and "X-U3-C12" gives 24.
        java.util.regex.Matcher unit = java.util.regex.Pattern.compile("-U(?:nit)?(\\d+)").matcher(chapterCode);
        java.util.regex.Matcher chapter = java.util.regex.Pattern.compile("-C(?:hapter)?(\\d+)").matcher(chapterCode);
        // If either the unit or the chapter part is missing, the method returns "" rather than a
        // partial lesson number.
        if (!unit.find() || !chapter.find()) {
            return "";
        }
        int lesson = (Integer.parseInt(unit.group(1)) - 1) * 6 + Integer.parseInt(chapter.group(1));
        return ctx.getResources().getString(R.string.Lesson) + " " + lesson;
    }

    public static boolean isUrlPrefix(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * The result depends only on the extension at the end of the path, checked through
     * hasExtension.
     */
    public static boolean isAudioType(String url) {
        return hasExtension(url, ".mp3", ".wav", ".amr", ".aac", ".m4a", ".ogg");
    }

    /**
     * Same rule as isAudioType, with image extensions.
     */
    public static boolean isImageType(String url) {
        return hasExtension(url, ".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp");
    }

    /** Whether the address's path (without query) ends with one of the extensions, ignoring case. */
    private static boolean hasExtension(String url, String... extensions) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Everything from the first '?' is dropped, so "a.mp3?t=1" still counts. The path is
        // lowercased with Locale.ROOT, so ".MP3" matches and the result does not change with the
        // device locale. Null or empty input returns false.
        int query = url.indexOf('?');
        String path = (query >= 0 ? url.substring(0, query) : url).toLowerCase(java.util.Locale.ROOT);
        for (String extension : extensions) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** A homework's code is the code of the form it was written for. */
    public static String formatHomework(Context ctx, String code) {
        return formatFormCode(ctx, code);
    }

    public static String insertZero(int num) {

        // The number is padded to at least two digits: 5 becomes "05", 12 stays "12" and 123 stays
        // "123". -5 gives "-5", since it already fills the width.
        return String.format("%02d", num);
    }

    /**
     * Pool of characters for generateRandomString; it holds ASCII letters only, with no digits.
     */
    public static final String RANDOMCHAR = "abcdefghijkllmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Each of the length characters is drawn on its own from RANDOMCHAR with a new SecureRandom
     * created for every call. A length of 0 or less gives "".
     */
    public static String generateRandomString(int length) {
        StringBuffer nonceBuffer = new StringBuffer();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < length; ++i) {
            nonceBuffer.append(RANDOMCHAR.charAt(random.nextInt(RANDOMCHAR.length())));
        }
        return nonceBuffer.toString();
    }

    /**
     * Builds a request signature. Entries are walked in ascending key order, and each key and
     * value are joined with no separator, so {a=1, b=x} becomes "a1bx". A fixed prefix goes in
     * front, the whole string is hashed by MD5.md5Encode, and the result is uppercased. Values
     * become text through StringBuilder.append, so a null value adds "null".
     */
    public static String generateSign(TreeMap<String, Object> map) {
        // The map must hold at least one entry: sortMapByKey returns null for an empty map, and
        // entrySet on that null throws NullPointerException.
        Map<String, Object> sortParams = sortMapByKey(map);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> params : sortParams.entrySet()) {
            sb.append(params.getKey());
            sb.append(params.getValue());
        }

        // Changing the prefix, the join or the key order changes every signature this method
        // produces.
        String source = "AUTH_SECRET_KEY_PLACEHOLDER" + sb.toString();
        String sign = MD5.md5Encode(source).toUpperCase();

        return sign;
    }

    /**
     * 相似课程map 按key 排序
     *
     * @param params
     * @return
     */
    public static Map<String, Object> sortMapByKey(Map<String, Object> params) {
        // Null or empty input returns null, not an empty map, so callers have to check for null.
        if (params == null || params.isEmpty()) {
            return null;
        }

        // The order is String.compareTo, which compares UTF-16 values and is case-sensitive, so
        // "B" sorts before "a". A null key would throw inside compare. Keys cannot repeat, because
        // the source is already a Map.
        Map<String, Object> sortMap = new TreeMap<String, Object>(
                new Comparator<String>() {
                    public int compare(String obj1, String obj2) {
                        // 升序排序
                        return obj1.compareTo(obj2);
                    }
                });
        sortMap.putAll(params);
        return sortMap;
    }

    /**
     * 判断是否包含拼音
     *
     * @return true--表示含 false--表示不含
     */
    public static boolean hasPinyin(String textbook) {
        try {
            // The match is exact but ignores case, so "CHI-Basic" gives true and
            // "CHI-TextbookVersion" gives false. A null textbook throws NullPointerException,
            // which the catch turns into false.
            if (textbook.toLowerCase().equals("chi-basic") || textbook.toLowerCase().equals("jpn-basic"))
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 去空指针
     *
     * @param str
     * @return
     */
    public static String wrapString(String str) {
        // Non-empty input is returned as the same instance; only null and "" become "".
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 根据lessonId 获取课程id
     *
     * @param lessonId
     * @return
     */
    public static String getCourseCode(String lessonId) {
        String courseCode = "";
        try {
            // Takes the first three characters, so "ENG-Basic-L1-C2" gives "ENG". An id shorter
            // than three characters throws StringIndexOutOfBoundsException, which is logged and
            // leaves "". Null or empty input also gives "".
            if (!TextUtils.isEmpty(lessonId))
                courseCode = lessonId.substring(0, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return courseCode;
    }

    /**
     * 获取sessionLan
     *
     * @param sessionLan
     */
    public static String getLanCode(String sessionLan) {

        String lanCode;
        // sessionLan must be non-null, because a switch on a null String throws
        // NullPointerException. The kid codes KEN-Basic, KFR-Basic and KSP-Basic map to the codes
        // of their base languages: ENG, FRE and SPA.
        switch (sessionLan) {
            case "ENG-Basic":
                lanCode = "ENG";
                break;
            case "KEN-Basic":
                lanCode = "ENG";
                break;
            case "FRE-Basic":
                lanCode = "FRE";
                break;
            case "KFR-Basic":
                lanCode = "FRE";
                break;
            case "SPA-Basic":
                lanCode = "SPA";
                break;
            case "KSP-Basic":
                lanCode = "SPA";
                break;
            case "ENG-TextbookVersion":
                lanCode = "ENG";
                break;
            default:
                // Any other code only loses "-Basic", so "CHI-Basic" gives "CHI". A
                // "-TextbookVersion" code other than ENG's passes through whole.
                lanCode = sessionLan.replace("-Basic", "");
                break;
        }

        return lanCode;
    }

    public static String getLevelDesc(Context context, String code) {

        String result;

        // Only exact, case-sensitive "Level1" to "Level6" are matched. Anything else, such as
        // "Level7" or "level1", gives "", and a null code throws NullPointerException from the
        // switch.
        switch (code) {
            case "Level1":
                result = context.getResources().getString(R.string.a1);
                break;
            case "Level2":
                result = context.getResources().getString(R.string.a2);
                break;
            case "Level3":
                result = context.getResources().getString(R.string.b1);
                break;
            case "Level4":
                result = context.getResources().getString(R.string.b2);
                break;
            case "Level5":
                result = context.getResources().getString(R.string.c1);
                break;
            case "Level6":
                result = context.getResources().getString(R.string.c2);
                break;
            default:
                result = "";
                break;
        }

        return result;
    }

    /**
     * 列表转成string
     *
     * @param list
     * @return
     */
    public static String listToString(List<String> list) {
        // Joins the items with "," and no spaces, so ["a", "b"] gives "a,b" and an empty list
        // gives "". A null item is written as "null", and a null list throws NullPointerException.
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * 去除换行
     *
     * @param str
     * @return
     */
    public static String removeLineBreak(String str) {
        if (!TextUtils.isEmpty(str)) {
            // First removes the two-character text of a backslash followed by n, then real newline
            // characters. Carriage returns stay. Null or empty input comes back unchanged.
            if (str.contains("\\n")) {
                str = str.replace("\\n", "");
            }
            if (str.contains("\n")) {
                str = str.replace("\n", "");
            }
        }
        return str;
    }

    /**
     * 获取提交音频句子来源文本
     *
     * @param flag
     * @return
     */
    public static String getExampleTextSource(Context context, String flag) {
        if (TextUtils.isEmpty(flag))
            return "";

        // The flag must split on "-" into exactly four pieces, such as "ENG-Basic-L2-C8". The
        // first two pieces are joined again as the course code, and the last two give the level
        // and the chapter. Any other number of pieces returns "".
        String[] strs = flag.split("-");
        if (null == strs || strs.length != 4)
            return "";

        StringBuilder result = new StringBuilder();
        String courseCode = strs[0] + "-" + strs[1];
        String levelCode = strs[2];
        String chapterCode = strs[3];
        try {
            // replace removes every "L" or "C", not only a leading one, before parsing. Text that
            // still isn't a number throws NumberFormatException, and the catch makes the method
            // return "".
            int levelSeq = Integer.parseInt(levelCode.replace("L", ""));
            int chapterSeq = Integer.parseInt(chapterCode.replace("C", ""));
            int courseType = -1;
            // Only these five course codes produce text. Any other code leaves courseType at -1,
            // no branch below runs, and the empty builder gives "".
            switch (courseCode) {
                case "ENG-Basic":
                    courseType = 0;
                    break;
                case "KEN-Basic":
                    courseType = 1;
                    break;
                case "ENG-PrimaryPEP":
                    courseType = 3;
                    break;
                case "ENG-SEPOxford":
                    courseType = 4;
                    break;
                case "ENG-TextbookVersion":
                    courseType = 2;
                    break;
                default:
                    courseType = -1;
                    break;
            }
            switch (courseType) {
                case 0://主课程
                {
                    // Main course with six chapters per unit. For "ENG-Basic-L2-C8", unitSeq = (8
                    // - 1) / 6 = 1 and the chapter within the unit is 8 - 1 * 6 = 2. The text
                    // joins, with "·", the level name for 2, the unit name at index 1 and the
                    // chapter-sequence resource filled with "2".
                    List<String> unitNames = Arrays.asList(context.getResources().getStringArray(R.array.unit_nams));
                    //UnitChapterID,UnitID从1开始
                    int unitSeq = (chapterSeq - 1) / 6;
                    result.append(CourseConstants.PRO_LEVEL_NAME_MAP.get(levelSeq));
                    result.append("·");
                    // unitSeq starts at zero and indexes unit_nams directly. A chapter past the
                    // last listed unit throws, and the catch turns that into "".
                    result.append(unitNames.get(unitSeq));
                    result.append("·");
                    //C1 C2
                    result.append(String.format(context.getResources().getString(R.string.study_system_chapter_sequence), (chapterSeq - unitSeq * 6) + ""));
                }
                break;
                case 1://儿童
                {
                    // Kid courses show the whole chapter number with no unit, so C8 fills the
                    // resource with "8".
                    result.append(CourseConstants.KID_LEVEL_NAME_MAP.get(levelSeq));
                    result.append("·");
                    //C1 C2
                    result.append(String.format(context.getResources().getString(R.string.study_system_kid_chapter_sequence), chapterSeq + ""));
                }
                break;
                // The three primary textbook codes share one layout with twelve chapters per unit.
                // C13 gives unitSeq = (13 - 1) / 12 = 1 and chapter 13 - 1 * 12 = 1 within that
                // unit.
                case 3://小学PEP
                case 4://小学Oxford
                case 2://小学E英语版
                {
                    List<String> levelNames = Arrays.asList(context.getResources().getStringArray(R.array.pst_level_names));
                    List<String> unitNames = Arrays.asList(context.getResources().getStringArray(R.array.pst_unit_names));
                    //UnitChapterID,UnitID从1开始
                    int unitSeq = (chapterSeq - 1) / 12;

                    // Levels start at one here, hence levelSeq - 1. L0, or a level past the end of
                    // pst_level_names, throws and ends in "".
                    result.append(levelNames.get(levelSeq - 1));
                    result.append("·");
                    result.append(unitNames.get(unitSeq));
                    result.append("·");
                    //C1 C2
                    result.append(String.format(context.getResources().getString(R.string.study_system_primary_chapter_sequence), (chapterSeq - unitSeq * 12) + ""));
                }
                break;
            }
            return result.toString();

        } catch (Exception e) {
            // A failure is logged and returns "", never a partly built string, because the return
            // inside the try is skipped.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null, empty or non-integer text such as "12a" or "99999999999" gives 0, so a failure cannot
     * be told apart from an input of "0".
     */
    public static int convertToInt(String str) {
        if (TextUtils.isEmpty(str))
            return 0;
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * For levelSeq 1 to 6 the unit gets a level prefix, so (3, 2) gives "B1.UNIT2". Any other
     * level, such as 0, gives just "UNIT2".
     */
    public static String getUnitSequence(int levelSeq, int unitSeq) {
        String _unitSequence;
        switch (levelSeq) {
            case 1:
                _unitSequence = "A1" + ".UNIT" + unitSeq;
                break;
            case 2:
                _unitSequence = "A2" + ".UNIT" + unitSeq;
                break;
            case 3:
                _unitSequence = "B1" + ".UNIT" + unitSeq;
                break;
            case 4:
                _unitSequence = "B2" + ".UNIT" + unitSeq;
                break;
            case 5:
                _unitSequence = "C1" + ".UNIT" + unitSeq;
                break;
            case 6:
                _unitSequence = "C2" + ".UNIT" + unitSeq;
                break;
            default:
                _unitSequence = "UNIT" + unitSeq;
        }
        return _unitSequence;
    }

    /**
     * Uses the same level mapping as getUnitSequence, but joins the pieces with "•" and ends with
     * the chapter. (1, 2, 5) gives "A1•UNIT2•5" and (9, 2, 5) gives "UNIT2•5".
     */
    public static String getChapterSequence(int levelSeq, int unitSeq, int chapterSeq) {
        String _unitSequence;
        switch (levelSeq) {
            case 1:
                _unitSequence = "A1" + "•UNIT" + unitSeq + "•" + chapterSeq;
                break;
            case 2:
                _unitSequence = "A2" + "•UNIT" + unitSeq + "•" + chapterSeq;
                break;
            case 3:
                _unitSequence = "B1" + "•UNIT" + unitSeq + "•" + chapterSeq;
                break;
            case 4:
                _unitSequence = "B2" + "•UNIT" + unitSeq + "•" + chapterSeq;
                break;
            case 5:
                _unitSequence = "C1" + "•UNIT" + unitSeq + "•" + chapterSeq;
                break;
            case 6:
                _unitSequence = "C2" + "•UNIT" + unitSeq + "•" + chapterSeq;
                break;
            default:
                _unitSequence = "UNIT" + unitSeq + "•" + chapterSeq;
        }
        return _unitSequence;
    }

    public static int getLevelSequence(String levelCode) {
        // Reads the level from the third piece of a four-piece dash-separated code, so
        // "ENG-Basic-L4-C2" gives 4. Only the last character of that piece is parsed. Any other
        // shape, a piece not starting with "L", a non-digit last character, or a null code (whose
        // NullPointerException is caught) keeps the default 1.
        int levelSequence = 1;
        try {
            //UNDONE 未判空
            String[] split = levelCode.split("-");
            if (split.length == 4) {
                String levelString = split[2];
                if (levelString.startsWith("L")) {
                    levelSequence = Integer.parseInt(levelString.substring(levelString.length() - 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return levelSequence;
    }


}
