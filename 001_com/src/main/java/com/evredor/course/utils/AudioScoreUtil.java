/*
 * Static checks over two fixed lists: a list of lower-case words and phrases that a whole sentence
 * is matched against, and a list of English course codes. One method tests for a single pro course
 * code, another for membership in the code list. None of the methods changes state after class
 * loading.
 */
package com.evredor.course.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioScoreUtil {

    /**
     * Arrays.asList gives a fixed-size list, and contains compares whole strings. "sing a song"
     * does not match, even though "sing" and "song" are both listed, and spacing must match
     * exactly, as the separate "it's soft" and "it's  soft" entries show.
     */
    private static final List<String> specialWordList = Arrays.asList(
            "walking", "schoolbag", "sing", "insect", "mouse",
            "paws", "count", "four", "wing", "mommy",
            "ok", "hen", "one's", "sax", "harp",
            "comb", "song", "rest", "sunny",
            "van", "mum", "litchi", "t-shirt", "blouse",
            "zoo", "yo", "new", "dress", "skip", "dance",
            "house", "write", "miss", "shape", "lie",
            "too", "bowl", "buy", "thin", "pepper",
            "gull", "rainy", "bed", "sell", "vet",
            "swing", "seesaw", "roar", "wand",
            "thai", "ticket", "fall", "hear", "eye",
            "cow", "thumb", "head", "wheel", "wear",
            "greet", "bone", "know", "bring", "wan",
            "mouth", "robber", "desk", "bin-been",
            "sleeve", "sun-done", "meat", "invite",
            "hut", "silver-favor", "parrots", "monk",
            "coat-cold", "flutter-banana", "hide-and-seek",
            "shoe", "sheep", "hill", "ear", "five yuan",
            "two", "twelve", "dancer", "in", "x",
            "bull", "donkey", "duck", "quack",
            "hour", "his", "woof", "her", "draw",
            "touch", "thick", "or", "those", "sour",
            "it's soft", "see", "son", "high",
            "science", "maths", "shorts", "ride",
            "sharp", "doctor", "it's  soft",
            "pe", "sport", "whose", "o'clock",
            "half", "their", "sea", "key", "stick",
            "storybook", "laugh", "ms", "hair",
            "caryon", "it's", "ours",
            "wild goose", "drop", "south",
            "usually", "carry", "bored", "nod",
            "ill", "invent", "end", "mooncake",
            "weight", "centimetre", "broom",
            "dig", "owl", "tea", "thino", "hobby",
            "e-mail", "e-fiend", "shall", "police",
            "bee", "ant", "wood", "ps", "ink",
            "paints", "scissors", "craftsman",
            "reuse", "pen holder", "vase",
            "cloth", "piece", "well-known",
            "than", "jack-o'-lantern", "pod",
            "hit", "chocolates", "tin",
            "mug", "hop", "flutter", "comb one\u2019s hair",
            "yo-yo","nest", "lion", "bat",
            "crow", "gull", "men");


    /**
     * Filled once in the static block below and never changed afterwards.
     */
    private static final List<String> enCourseList = new ArrayList<>();
    static {
        enCourseList.add("ENG-Basic");
        enCourseList.add("KEN-Basic");
        enCourseList.add("ENG-TextbookVersion");
        enCourseList.add("ENG-PrimaryPEP");
        enCourseList.add("ENG-SEPOxford");

    }

    /**
     * No trimming is done, so "sing " with a trailing space does not match "sing".
     */
    public static boolean containSpecialWord(String sentence){
        // Null or empty sentences return false. Only the sentence is lower-cased, so "Sing" matches
        // "sing".
        return !TextUtils.isEmpty(sentence)? specialWordList.contains(sentence.toLowerCase()): false;
    }

    public static boolean isProEnglish(String courseCode){
        // The comparison is case-sensitive: "ENG-Basic" gives true, while "eng-basic" and
        // "KEN-Basic" give false.
        return !TextUtils.isEmpty(courseCode) && "ENG-Basic".equals(courseCode);
    }

    public static boolean isEnglish(String courseCode){
        // Exact, case-sensitive lookup among the five listed codes. Every code that isProEnglish
        // accepts also passes here.
        return !TextUtils.isEmpty(courseCode)? enCourseList.contains(courseCode): false;
    }
}
