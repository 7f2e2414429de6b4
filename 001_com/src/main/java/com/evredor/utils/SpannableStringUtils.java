/*
 * Builds styled Android text: each public method wraps a plain string in a SpannableString or
 * SpannableStringBuilder and attaches spans for absolute size, foreground colour, bold style or a
 * custom typeface. Most methods style one occurrence of a target substring and return the text
 * unstyled when the target is absent; getFormatWSpan styles a fixed "w" instead, and
 * getMatchWordSpan styles a list of words. Sizes come in three forms: dp or sp converted through
 * DensityUtils, dimension resources, or raw pixels passed straight to AbsoluteSizeSpan. Nothing is
 * shared between calls, and each call builds a fresh object.
 */
package com.evredor.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.component.score.LanguageEvaluatingUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableStringUtils {

    /**
     * Styles the last occurrence of target at a size given in dp, converted to pixels by
     * DensityUtils.dip2px; e.g. text "12.5km" with target "km" gives a span over [4, 6).
     */
    public static SpannableStringBuilder getSizeSpan(Context context, String text, String target, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        // lastIndexOf makes a repeated target style its final occurrence: "5 of 5" with target "5"
        // puts the span at index 5, not 0.
        int indexOf = text.lastIndexOf(target);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, size)), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Colours only the first occurrence; color is an already resolved ARGB int, unlike
     * getColorAndSizeSpan, which takes a resource id.
     */
    public static SpannableStringBuilder getColorSpan(String text, String target, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target))
            return spannableStringBuilder;
        int indexOf = text.indexOf(target);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), indexOf, indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Puts two separate spans, colour and bold, over the same range of the first occurrence of
     * target.
     */
    public static SpannableStringBuilder getColorAndBoldSpan(String text, String target, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target))
            return spannableStringBuilder;
        int indexOf = text.indexOf(target);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), indexOf, indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf, indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 给开头处匹配的文字着色
     */
    public static SpannableString getMatchHeadTextSpan(String text, String target, int color) {
        SpannableString spannableString = new SpannableString(text);
        // The target is quoted before compiling, so any regex metacharacters in it match as
        // literal text. The "^" anchor limits the match to the very
        // start of the text.
        Pattern pattern2 = Pattern.compile("^"+Pattern.quote(target), Pattern.CASE_INSENSITIVE); //大小写不区分
        // Offsets found in this lowercased copy are used on the original text. CASE_INSENSITIVE
        // still lets a target with capitals match; e.g. text "Apple pie" with target "AP" matches
        // [0, 2), so "Ap" is coloured.
        Matcher m2 = pattern2.matcher(new SpannableString(text.toLowerCase()));

        // With no match, the string comes back with no span at all.
        if(m2.find()) {
            int start2 = m2.start();     // 起始位置
            int end2 = m2.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 给第一处匹配的文字着色
     */
    public static SpannableString getMatchTextSpan(String text, String target, int color) {
        SpannableString spannableString = new SpannableString(text);
        // As in getMatchHeadTextSpan, the target is matched as literal text, but here it may match
        // anywhere. Only the first match is coloured.
        Pattern pattern2 = Pattern.compile(Pattern.quote(target), Pattern.CASE_INSENSITIVE); // 大小写不区分
        // For example, text "Say Hello" with target "hello" matches [4, 9) in the lowercased copy,
        // so the original "Hello" is coloured.
        Matcher m2 = pattern2.matcher(new SpannableString(text.toLowerCase()));
        if (m2.find()) {
            int start2 = m2.start();     // 起始位置
            int end2 = m2.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 匹配字符
     */
    public static SpannableString getMatchWordSpan(String text, String target, int color, int colorTar) {
        // Colours each word that LanguageEvaluatingUtil.getLatinSrcList extracts from text: words
        // equal to target ignoring case get colorTar, all others get color. Parentheses are
        // stripped from each word first, so the word is searched for and spanned without them.
        SpannableString spannableString = new SpannableString(text);
        List<String> wordList = LanguageEvaluatingUtil.getLatinSrcList(text);
        // Search cursor that moves forward through text, so that each word in the list maps to a
        // later position than the one before it.
        int start = 0;
        for (int i = 0; i < wordList.size(); i++) {
            String word =  removeParentheses(wordList.get(i)) ;
            // Searching from start keeps repeated words apart: in "go go" the first "go" is found
            // at 0, the cursor moves to 3, and the second "go" is found at 3 rather than at 0
            // again.
            int indexNo = findWordIndex(text, word, start);
            // A word not found at or after the cursor gets no span and leaves the cursor where it
            // was.
            if (indexNo != -1) {
                int col = word.equalsIgnoreCase(target) ? colorTar : color;
                spannableString.setSpan(new ForegroundColorSpan(col), indexNo, indexNo + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The extra +1 steps over one character past the word, the separator between
                // words; e.g. a word of length 3 found at 4 sets the next search to start at 8.
                start = indexNo + word.length() + 1;
            }
        }

        return spannableString;
    }

    /**
     * Plain String.indexOf from start; returns -1 when word does not occur at or after that
     * position.
     */
    private static int findWordIndex(String text, String word, int start) {
        int index;
        index = text.indexOf(word, start);
        return index;
    }

    // Strips parentheses from the word
    public static String removeParentheses(String word) {
        // The character class removes every "(" and ")" anywhere in the word, not just at its
        // ends: "(a)b)" becomes "ab".
        return word.replaceAll("[()]", "");
    }

    /**
     * Same as getSizeSpan, last occurrence included, but size is in sp and converted with
     * DensityUtils.sp2px.
     */
    public static SpannableStringBuilder getTextSizeSpan(Context context, String text, String target, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.lastIndexOf(target);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(context, size)), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Like the Context overload of getTextSizeSpan (size in sp), but styles the first occurrence
     * instead of the last.
     */
    public static SpannableStringBuilder getFirstSizeSpan(Context context, String text, String target, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf(target);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(context, size)), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Bolds only the first occurrence of target.
     */
    public static SpannableStringBuilder getTextBoldSpan(String text, String target) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf(target);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Bold plus size on the first occurrence; size goes straight to AbsoluteSizeSpan, so it is in
     * pixels with no dp or sp conversion.
     */
    public static SpannableStringBuilder getTextBoldSizeSpan(String text, String target, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf(target);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }



    /**
     * Loads the typeface from the app's assets on every call; Typeface.createFromAsset throws if
     * the font file is missing. The weight comes from the font file itself, since no StyleSpan is
     * added. It is applied through CustomTypefaceSpan with an empty family string, and size is in
     * raw pixels.
     */
    public static SpannableStringBuilder getTypefaceBoldSpan(Context context, String text, String target, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf(target);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "AlibabaPuHuiTi_Black.ttf");
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeface), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Same as the four-argument overload, plus a ForegroundColorSpan built from a resolved colour
     * int over the same range.
     */
    public static SpannableStringBuilder getTypefaceBoldSpan(Context context, String text, String target, int size, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf(target);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "AlibabaPuHuiTi_Black.ttf");
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeface), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return spannableStringBuilder;
    }

    /**
     * Applies only the asset typeface to the first occurrence, with no size or colour span.
     */
    public static SpannableStringBuilder getTypefaceBoldSpan(Context context, String text, String target) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf(target);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "AlibabaPuHuiTi_Black.ttf");
        spannableStringBuilder.setSpan(new CustomTypefaceSpan("", typeface), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * No Context here, so size is used as raw pixels on the first occurrence; the Context overload
     * instead converts sp and styles the last occurrence.
     */
    public static SpannableStringBuilder getTextSizeSpan(String text, String target, int size) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf(target);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size), indexOf,
                indexOf  + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Styles the first occurrence with three spans over one range: a size read from the
     * R.dimen.sp20 resource, a colour from a colour resource and bold. getDimensionPixelOffset
     * turns the dimension into whole pixels.
     */
    public static SpannableStringBuilder getUserFollowSpan(Context context, String text, String target) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target)) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf(target);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.sp20)), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_597fee)), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf, indexOf + target.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Styles only the first lowercase "w", a single character, with a size from R.dimen.sp14 and
     * bold; e.g. "1.2w" gives a span over [3, 4). The check is case sensitive, so an uppercase "W"
     * is left unstyled.
     */
    public static SpannableStringBuilder getFormatWSpan(Context context, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains("w")) {
            return spannableStringBuilder;
        }
        int indexOf = text.indexOf("w");
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.sp14)), indexOf,
                indexOf + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), indexOf, indexOf + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Here color is a colour resource id resolved through ContextCompat.getColor, and size is in
     * sp, converted with DensityUtils.sp2px; both spans cover the first occurrence.
     */
    public static SpannableStringBuilder getColorAndSizeSpan(Context context, String text, String target, int size, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(new SpannableString(text));
        if (!text.contains(target))
            return spannableStringBuilder;
        int indexOf = text.indexOf(target);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(context, size)), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), indexOf,
                indexOf + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
