/*
 * Static lookup predicates: one checks a word against a fixed special-word list, and the others
 * classify course ids against a fixed set. Each of them returns false for null or empty input.
 */
package com.evredor.component.score;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioScoreUtil {

    /**
     * Matching is whole-string and character-exact, so entries with spaces, hyphens or apostrophes
     * must match in full. "it's soft" and "it's  soft" differ by one space and match different
     * keys. The repeated "gull" changes no result.
     */
    private static final List<String> specialWordList = Arrays.asList(new String[]{
            "walking", "schoolbag", "sing", "insect", "mouse", "paws",
            "count", "four", "wing", "mommy", "ok", "hen", "one's",
            "sax", "harp", "comb", "song", "rest", "sunny", "van",
            "mum", "litchi", "t-shirt", "blouse", "zoo", "yo", "new",
            "dress", "skip", "dance", "house", "write", "miss",
            "shape", "lie", "too", "bowl", "buy", "thin", "pepper",
            "gull", "rainy", "bed", "sell", "vet", "swing", "seesaw",
            "roar", "wand", "thai", "ticket", "fall", "hear", "eye",
            "cow", "thumb", "head", "wheel", "wear", "greet", "bone",
            "know", "bring", "wan", "mouth", "robber", "desk",
            "bin-been", "sleeve", "sun-done", "meat", "invite", "hut",
            "silver-favor", "parrots", "monk", "coat-cold", "flutter-banana",
            "hide-and-seek", "shoe", "sheep", "hill", "ear", "five yuan", "two",
            "twelve", "dancer", "in", "x", "bull", "donkey", "duck", "quack",
            "hour", "his", "woof", "her", "draw", "touch", "thick", "or",
            "those", "sour", "it's soft", "see", "son", "high", "science",
            "maths", "shorts", "ride", "sharp", "doctor", "it's  soft",
            "pe", "sport", "whose", "o'clock", "half", "their", "sea",
            "key", "stick", "storybook", "laugh", "ms", "hair", "caryon",
            "it's", "ours", "wild goose", "drop", "south", "usually",
            "carry", "bored", "nod", "ill", "invent", "end", "mooncake",
            "weight", "centimetre", "broom", "dig", "owl", "tea", "thino",
            "hobby", "e-mail", "e-fiend", "shall", "police", "bee", "ant",
            "wood", "ps", "ink", "paints", "scissors", "craftsman", "reuse",
            "pen holder", "vase", "cloth", "piece", "well-known", "than",
            "jack-o'-lantern", "pod", "hit", "chocolates", "tin", "mug",
            "hop", "flutter", "comb one’s hair", "yo-yo", "nest", "lion",
            "bat", "crow", "gull", "men"
    });

    /**
     * Filled once by the static block below, and nothing in this class changes it afterwards.
     */
    private static final List<String> enCourseList = new ArrayList<>();

    static {
        enCourseList.add("ENG-Basic");
        enCourseList.add("KEN-Basic");
        enCourseList.add("ENG-TextbookVersion");
        enCourseList.add("ENG-PrimaryPEP");
        enCourseList.add("ENG-SEPOxford");
    }

    public static boolean containSpecialWord(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Only the key is lowercased, so "Sing" matches "sing". "singing" matches nothing,
            // since contains compares whole elements, not substrings.
            return specialWordList.contains(key.toLowerCase());
        }
        return false;
    }

    public static boolean isProEnglish(String courseId) {
        if (!TextUtils.isEmpty(courseId)) {
            // Case-sensitive, so "ENG-Basic" is true and "eng-basic" false. That id is also in
            // enCourseList, so any id passing here also passes isEnglish.
            if ("ENG-Basic".equals(courseId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEnglish(String courseId) {
        if (!TextUtils.isEmpty(courseId)) {
            // Exact, case-sensitive match against the five ids added above.
            return enCourseList.contains(courseId);
        }
        return false;
    }
}
