/*
 * Scores and colours spoken-sentence practice. It decides from CourseStudyConfig and a static code
 * table whether a course uses transcription scoring. It then splits the reference sentence into
 * space-separated words or into single characters, and matches them against the recognizer's words
 * with a longest-common-subsequence table. The match ratio becomes a randomized score that is
 * stored in an IatResult, together with the matched words. getIatSpanString later reads that
 * result back to colour each reference word, setClickSpan lets each word open a repeat-reading
 * dialog, and the score helpers map a score to a colour, a mask colour or a tip string. The only
 * shared state is the two static tables, which are filled once when the class loads.
 */
package com.evredor.course.utils;

import android.content.Context;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.ifly.model.IatResult;
import com.evredor.ifly.model.WordInfo;
import com.evredor.speechScore.ui.dialog.IatRepeatReadingDialog;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.analysis.ActionUploadMethodUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Stateless static helpers; the two lookup tables are written only in the static initializer and
 * are only read after that.
 */
public class LanguageEvaluatingUtil {

    /**
     * Levels returned by getEvaluatingLevel; isIat compares against TYPE_LEVEL_IAT only.
     */
    public static final int TYPE_LEVEL_NONE = 0;
    public static final int TYPE_LEVEL_IAT = 1;

    private static final String REGULAR_SPLIT_STRING = "\\s+";
    private static final String REGULAR_STRING_EMPTY = "";
    /**
     * Latin punctuation set. removePunctuation turns these characters into spaces so they split
     * words, and correctWord deletes them from recognizer words.
     */
    private static final String REGULAR_LATIN_PUNCTUATION = "[《》,?.!:;¿—¡…“”\"]";
    /**
     * Any Unicode punctuation (\p{P}) plus the listed ASCII and full-width symbols; it is deleted
     * outright before a sentence or answer is cut into single characters.
     */
    private static final String REGULAR_NONE_LATIN_PUNCTUATION = "[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞￥×]";
    private static final String REGULAR_SPACE_CHARACTER = "[\\r|\\n|\\t]"; //制表符、换行、空行
    private static final String REGULAR_REMOVE_SPACE = "[\\s+]"; //去除所有空白
    /**
     * Joins Latin words in getIatSentence, and its length matches the gap of 1 that getWordGap
     * returns for Latin codes.
     */
    private static final String REGULAR_LATIN_WORD_SEPERATOR = " ";

    /**
     * 输入语音评测，键为课程的简码，值为语音评测api对应的referenceID
     */
    private static final HashMap<String, String> iflyLanguageMap = new HashMap<>();

    /**
     * Recognizer codes whose text is separated into words by spaces. Any code not listed here,
     * including null, takes the per-character path in getSrcList, getAnswerList and getWordGap.
     */
    private static final List<String> latinLanguage = new ArrayList<>();

    /**
     * Added to raw scores below 80 in getIatScore; kid courses get the larger value.
     */
    public static final int IAT_SCORE_CORRECTION_DEFAULT = 5;
    public static final int IAT_SCORE_CORRECTION_KID = 10;

    public static final @ColorInt int COLOR_GOOD = -15557287;
    public static final @ColorInt int COLOR_NORMAL = -13552066;
    public static final @ColorInt int COLOR_BAD = -2479530;

    public static final @ColorRes int COLOR_MASK_DEFAULT = R.color.transparent;
    public static final @ColorRes int COLOR_MASK_GOOD = R.color.color_129d59;
    public static final @ColorRes int COLOR_MASK_NORMAL = R.color.color_31363e;
    public static final @ColorRes int COLOR_MASK_BAD = R.color.color_da2a56;
    public static final @ColorRes int COLOR_MASK_LOADING = R.color.color_80606060;

    /**
     * Tip strings chosen by getScoreTip from fixed score ranges.
     */
    public static final @StringRes int TIP_PERFECT = R.string.study_system_scoring_tip_perfect;
    public static final @StringRes int TIP_FANTASTIC = R.string.study_system_scoring_tip_fantastic;
    public static final @StringRes int TIP_EXCELLENT = R.string.study_system_scoring_tip_excellent;
    public static final @StringRes int TIP_GOOD = R.string.study_system_scoring_tip_good;
    public static final @StringRes int TIP_GREAT = R.string.study_system_scoring_tip_great;
    public static final @StringRes int TIP_NOT_BAD = R.string.study_system_scoring_tip_not_bad;
    public static final @StringRes int TIP_KEEP_UP = R.string.study_system_scoring_tip_keep_up;
    public static final @StringRes int TIP_AGAIN = R.string.study_system_scoring_tip_again;
    public static final @StringRes int TIP_ILLEGAL = R.string.study_system_scoring_tip_illegal;

    //START 初始化语言语音评测参考
    static {
        // Maps course codes to recognizer language codes; kid variants share the adult code, so
        // both score the same way.
        iflyLanguageMap.put("ENG-Basic", "en_us");
        iflyLanguageMap.put("KEN-Basic", "en_us");
        iflyLanguageMap.put("FRE-Basic", "fr_fr");
        iflyLanguageMap.put("KFR-Basic", "fr_fr");
        iflyLanguageMap.put("SPA-Basic", "es_es");
        iflyLanguageMap.put("KSP-Basic", "es_es");
        iflyLanguageMap.put("CHI-Basic", "zh_cn");
        iflyLanguageMap.put("JPN-Basic", "ja_jp");
        iflyLanguageMap.put("RUS-Basic", "ru-ru");
        iflyLanguageMap.put("KOR-Basic", "ko_kr");


        // Only four of the mapped codes are word-based. zh_cn, ja_jp and ko_kr are therefore
        // compared character by character.
        latinLanguage.add("en_us");
        latinLanguage.add("fr_fr");
        latinLanguage.add("es_es");
        latinLanguage.add("ru-ru");
    }
    //END 初始化语言语音评测参考

    /**
     * 获取语言语音评测级别
     * @param language
     * @return
     */
    private static int getEvaluatingLevel(String language) {
        // An empty or null course code can never be scored.
        if (TextUtils.isEmpty(language)) {
            return TYPE_LEVEL_NONE;
        }

        // The level depends on the shared study config; without it nothing is scored.
        CourseStudyConfig courseStudyConfig = CourseStudyConfig.getInstance();
        //语言语音评测级别依赖于CourseStudyConfig
        if (courseStudyConfig == null) {
            return TYPE_LEVEL_NONE;
        }

        List<String> iatLanguages = courseStudyConfig.getIatLanguages();
        // The course must both be enabled in the config list and have a non-empty recognizer code
        // in iflyLanguageMap; either one alone gives TYPE_LEVEL_NONE.
        if (CommonUtils.isListValid(iatLanguages)) {
            if (iatLanguages.contains(language)) {
                if (!TextUtils.isEmpty(iflyLanguageMap.get(language))) {
                    return TYPE_LEVEL_IAT;
                }
            }
        }

        return TYPE_LEVEL_NONE;
    }

    /**
     * 是否是语言语音评测的课程
     * @param language
     * @return
     */
    public static boolean isIat(String language) {
        int status = getEvaluatingLevel(language);

        return (status == TYPE_LEVEL_IAT);
    }

    /**
     * 获取课程简码对应的语音评测语言代码
     * @param language
     * @return
     */
    public static String getIflyLanCode(String language) {
        // Returns null for unknown codes, and that null then sends the sentence down the
        // per-character path in getSrcList.
        return iflyLanguageMap.get(language);
    }


    /**
     * 获取句子中的单词源列表
     *
     * @param sentence
     * @return
     */
    public static List<String> getLatinSrcList(String sentence) {
        // The sentence must be non-null, because the String copy constructor throws on null.
        String src = new String(sentence);
        List<String> words = new ArrayList<>();

        // Line breaks and tabs become spaces so that words on separate lines still split apart.
        src = src.trim().replaceAll(REGULAR_SPACE_CHARACTER, REGULAR_LATIN_WORD_SEPERATOR);

        // Punctuation becomes a space rather than being deleted, so "Hi,there" yields "Hi" and
        // "there" instead of one token.
        src = removePunctuation(src);

        String[] wds = src.split(REGULAR_SPLIT_STRING);

        // Empty tokens are skipped because a sentence that starts with punctuation, such as
        // "¿Qué?", becomes " Qué " and split() returns a leading empty string.
        for (String word : wds) {
            if (!TextUtils.isEmpty(word)) {
                words.add(word);
            }
        }

        return words;
    }

    /**
     * Cuts a sentence into single characters after removing all whitespace and punctuation, so
     * "你好，世界！" gives [你, 好, 世, 界]. The sentence must be non-null.
     */
    public static List<String> getNonLatinSrcList(String sentence) {
        String src = new String(sentence);
        List<String> words = new ArrayList<>();

        //去除空格
        src = src.trim().replaceAll(REGULAR_REMOVE_SPACE, REGULAR_STRING_EMPTY);
        //制表符、换行、空行
        src = src.replaceAll(REGULAR_SPACE_CHARACTER, REGULAR_STRING_EMPTY);
        src = removeAllPunctuation(src);

        char[] chars = src.toCharArray();
        for (char c : chars) {
            String word = String.valueOf(c);
            if (!TextUtils.isEmpty(word)) {
                words.add(word);
            }
        }

        return words;
    }

    /**
     * Colours each space-separated word of the sentence by the score of the WordInfo at the same
     * index. It always uses the Latin word split, whatever the course language.
     */
    public static SpannableString getIseSpanString(String sentence, List<WordInfo> srcWords) {

        if (TextUtils.isEmpty(sentence)) {
            return new SpannableString(REGULAR_STRING_EMPTY);
        }

        SpannableString spannableString = new SpannableString(sentence);

        List<String> wds = getLatinSrcList(sentence);

        // A sentence made only of punctuation has no words, so the whole text is marked red.
        if (!CommonUtils.isListValid(wds)) {
            spannableString.setSpan(new ForegroundColorSpan(COLOR_BAD),
                    0, sentence.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }

        int size = wds.size();

        // When there are no word scores, every found word is marked red.
        if (!CommonUtils.isListValid(srcWords)) {
            int fromIndex = 0;
            for (int k = 0; k < size; k++) {
                String str = wds.get(k);

                int start = findWordIndex(sentence, str, fromIndex);
                if (start != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(COLOR_BAD),
                            start, start + str.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The search resumes one character past the word so that the separator is
                    // skipped; each word is looked for only after the previous one, which keeps
                    // repeated words in order.
                    fromIndex = start + str.length() + 1;
                }
            }

            return spannableString;
        }

        int fromIndex = 0;

        for (int k = 0; k < size; k++) {

            // When there are fewer scores than words, the extra words keep the default text
            // colour.
            if (!CommonUtils.isListPositionValid(srcWords, k)) {
                continue;
            }
            WordInfo wordInfo = srcWords.get(k);
            String str = wds.get(k);

            int start = findWordIndex(sentence, str, fromIndex);

            if (start != -1) {
                int score = wordInfo.getScore();

                int color = getScoreColor(score);
                spannableString.setSpan(new ForegroundColorSpan(color),
                        start, start + str.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                fromIndex = start + str.length() + 1;
            }
        }

        return spannableString;
    }

    /**
     * 获取iat结果
     * @param language      基础课的简码
     * @param sentence      ise的句子
     * @param iatWords      iat转写的结果
     * @param isKid         是否是少儿课程
     */
    public static IatResult getIatResult(String language, String sentence, List<String> iatWords, boolean isKid) {
        // The recognizer code picks the split rule, and an unknown course gives null and falls
        // back to per-character splitting.
        String iflyCode = getIflyLanCode(language);
        List<String> words = getSrcList(iflyCode, sentence);

        IatResult iatResult = new IatResult();
        iatResult.setSentence(sentence);
        iatResult.setLanguge(language);

        //如果源文为空
        if (!CommonUtils.isListValid(words)) {
            iatResult.setState(0);
            iatResult.setIatSentence(REGULAR_STRING_EMPTY);
            iatResult.setScore(0);

            return iatResult;
        }

        //iat转写返回失败
        if (!CommonUtils.isListValid(iatWords)) {
            iatResult.setState(0);
            iatResult.setIatSentence(REGULAR_STRING_EMPTY);
            iatResult.setScore(0);
            iatResult.setSrcWords(words);

            return iatResult;
        }

        String iatSentence = getIatSentence(iflyCode, iatWords);

        //iat转写返回句式为空
        if (TextUtils.isEmpty(iatSentence)) {
            iatResult.setState(0);
            iatResult.setIatSentence(REGULAR_STRING_EMPTY);
            iatResult.setScore(0);
            iatResult.setSrcWords(words);

            return iatResult;
        }

        // Can return null or an empty list when the recognizer gave nothing that matches after
        // punctuation is stripped; the check below then leaves the score at 0.
        List<String> answerWords = getLongestCommonWords(iflyCode, words, iatWords);

        //iat转写成功
        iatResult.setState(1);
        iatResult.setIatSentence(iatSentence);
        iatResult.setSrcWords(words);

        if (!CommonUtils.isListValid(answerWords)) {
            iatResult.setScore(0);
        } else {
            int score = getIatScore(words, answerWords, isKid);
            iatResult.setScore(score);
            iatResult.setCommonWords(answerWords);
        }

        return iatResult;
    }

    /**
     * Adds the correction only below 80. Example: 3 of 4 words matched gives a raw score of 75–79,
     * which becomes 80–84, or 85–89 for kids; raw scores of 80 or more are never raised.
     */
    private static int getIatScore(List<String> words,
                            List<String> answerWords,
                                   boolean isKid) {
        int score = calculateIatScore(words, answerWords);

        if (score < 80) {
            if (isKid) {
                score += IAT_SCORE_CORRECTION_KID;
            } else {
                score += IAT_SCORE_CORRECTION_DEFAULT;
            }
        }

        return score;
    }

    /**
     * Maps the matched share of source words, truncated to a whole percent, onto randomized bands,
     * so the same answer can score differently each call. words is never empty here because
     * getIatResult returns earlier for an empty source.
     */
    private static int calculateIatScore(List<String> words,
                              List<String> answerWords) {
        int number = answerWords.size();

        int target = words.size();
        // Example: 2 of 3 words gives 2/3*100 = 66.67, which is truncated to 66 and falls in the
        // 60–69 band, returning 60 plus 0–14.
        int division = (int) ((1.0f) * number / target * 100);
        Random random = new Random();

        if (division < 20) {
            return 20 + random.nextInt(10);
        } else if (division >= 20 && division < 40) {
            return 30 + random.nextInt(20);
        } else if (division >= 40 && division < 60) {
            return 50 + random.nextInt(10);
        } else if (division >= 60 && division < 70) {
            return 60 + random.nextInt(15);
        } else if (division >= 70 && division < 80) {
            return 75 + random.nextInt(5);
        } else if (division >= 80 && division < 90) {
            return 80 + random.nextInt(10);
        } else if (division >= 90 && division < 99) {
            return 90 + random.nextInt(5);
        } else {
            // A share of 99 or more, which means a full match, returns 95–99.
            return 95 + random.nextInt(5);
        }
    }

    private static String getIatSentence(String language, List<String> iatWords) {
        String seperator = REGULAR_STRING_EMPTY;

        if (latinLanguage.contains(language)) {
            seperator = REGULAR_LATIN_WORD_SEPERATOR;
        }

        int size = iatWords.size();
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < size; k++) {
            String str = iatWords.get(k);

            if (k == 0) {
                sb.append(str);
            } else {
                sb.append(seperator + str);
            }
        }

        return sb.toString();
    }

    private static List<String> getSrcList(String language, String sentence) {
        if (latinLanguage.contains(language)) {
            return getLatinSrcList(sentence);
        } else {
            return getNonLatinSrcList(sentence);
        }
    }

    /**
     * Normalizes recognizer output into the same units as the source list. Latin words only lose
     * Latin punctuation, such as "apples." becoming "apples". Other languages are broken into
     * single characters after all punctuation is removed.
     */
    private static List<String> getAnswerList(String language, List<String> iatWords) {
        List<String> answerWords = new ArrayList<>();

        if (latinLanguage.contains(language)) {
            for (String word : iatWords) {
                answerWords.add(correctWord(word));
            }
        } else {
            for (String sentence : iatWords) {
                sentence = removeAllPunctuation(sentence);

                char[] charList = sentence.toCharArray();
                for (char value : charList) {
                    answerWords.add(String.valueOf(value));
                }
            }
        }

        return answerWords;
    }

    /**
     * Number of separator characters to skip after a found word when searching for the next one: 1
     * for the space in Latin text, 0 otherwise.
     */
    private static int getWordGap(String language) {
        if (latinLanguage.contains(language)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 获取语言语音评测的最长子序列（locality）
     *
     * @param srcWords
     * @param iatWords
     * @return
     */
    private static List<String> getLongestCommonWords(String language, List<String> srcWords, List<String> iatWords) {
        // The returned words take their spelling and case from srcWords, not from the recognizer,
        // because getCommonWords copies the source side.
        List<String> answerWords = getAnswerList(language, iatWords);

        if (!CommonUtils.isListValid(answerWords)) {
            return null;
        }

        int m = srcWords.size();
        int n = answerWords.size();

        // The full DP table is kept so that getCommonWords can walk back from cell [m][n].
        int[][] c = longestCommonWords(srcWords, answerWords);

        return getCommonWords(c, srcWords, answerWords, m, n);
    }

    /**
     * 矫正answer
     *
     * @param word
     * @return
     */
    private static String correctWord(String word) {
        // Applied to each Latin recognizer word before comparison; it only deletes characters and
        // never splits a word.
        return word.replaceAll(REGULAR_LATIN_PUNCTUATION, REGULAR_STRING_EMPTY);
    }

    /**
     * 将拉丁标点替换为空格
     *
     * @param string
     * @return
     */

    private static String removePunctuation(String string) {
        return string.replaceAll(REGULAR_LATIN_PUNCTUATION, REGULAR_LATIN_WORD_SEPERATOR);
    }

    /**
     * 去除所有标点及符号
     *
     * @param string
     * @return
     */
    private static String removeAllPunctuation(String string) {
        return string.replaceAll(REGULAR_NONE_LATIN_PUNCTUATION, REGULAR_STRING_EMPTY);
    }

    /**
     * 获取srcWords 与 answerWords的最长公共子序列的长度
     *
     * @param source
     * @param answer
     * @return
     */
    private static int[][] longestCommonWords(List<String> source, List<String> answer) {
        // record[i][j] holds the length of the longest common subsequence of the first i source
        // words and the first j answer words, compared without regard to case. Row 0 and column 0
        // stay 0 as the base case. Cost is m*n steps.
        int m = source.size();
        int n = answer.size();

        int[][] record = new int[m + 1][n + 1];

        for (int i = 1; i <= m; i++) {
            for (int j = 1; j <= n; j++) {
                String target = source.get(i - 1);

                if (target.equalsIgnoreCase(answer.get(j - 1))) {
                    record[i][j] = record[i - 1][j - 1] + 1;
                } else {
                    record[i][j] = Math.max(record[i - 1][j], record[i][j - 1]);
                }
            }
        }

        return record;
    }

    /**
     * 根据最长公共子序列的长度信息record,
     * 得到最长公共子序列locality
     *
     * @param record
     * @param source
     * @param answer
     * @param i
     * @param j
     * @return
     */
    private static List<String> getCommonWords(int[][] record, List<String> source, List<String> answer, int i, int j) {
        // Walks back from [i][j]: each match takes the source word and moves diagonally. Otherwise
        // it moves toward the larger neighbour, and a tie drops the source word first. Example:
        // source [I, like, apples] and answer [i, apples] yield [I, apples].
        List<String> locality = new ArrayList();
        List<String> result = new ArrayList<>();

        while (i != 0 && j != 0) {
            String src = source.get(i - 1);
            if (src.equalsIgnoreCase(answer.get(j - 1))) {
                locality.add(source.get(i - 1));

                i--;
                j--;
            } else {
                if (record[i - 1][j] >= record[i][j - 1])
                    i--;
                else
                    j--;
            }
        }

        if (CommonUtils.isListValid(locality)) {
            // The walk collects words from last to first, so the list is reversed into sentence
            // order.
            Collections.reverse(locality);
            result.addAll(locality);
        }

        return result;
    }

    /**
     * Colours the reference sentence from an IatResult: green for words that continue the common
     * subsequence, red for all others.
     */
    public static SpannableString getIatSpanString(IatResult iatResult) {
        String sentence = iatResult.getSentence();

        if (TextUtils.isEmpty(sentence)) {
            return new SpannableString(REGULAR_STRING_EMPTY);
        }

        String language = iatResult.getLanguge();

        // Without a language no gap can be chosen, so the plain sentence is returned uncoloured.
        if (TextUtils.isEmpty(language)) {
            return new SpannableString(sentence);
        }

        SpannableString spannableString = new SpannableString(sentence);
        List<String> words = iatResult.getSrcWords();

        // A result whose source words were never set, such as an empty source, is shown fully red.
        if (!CommonUtils.isListValid(words)) {
            spannableString.setSpan(new ForegroundColorSpan(COLOR_BAD),
                    0, sentence.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        List<String> commonWords = iatResult.getCommonWords();

        List<String> result = new ArrayList<>();

        // Copied because matched entries are removed one by one below, and removing them from the
        // result's own list could alter that list.
        if (CommonUtils.isListValid(commonWords)) {
            result.addAll(commonWords);
        }

        int gap = getWordGap(language);
        int size = words.size();
        int fromIndex = 0;

        // No matched words: every source word is red.
        if (!CommonUtils.isListValid(result)) {
            for (int k = 0; k < size; k++) {
                String word = words.get(k);

                int start = findWordIndex(sentence, word, fromIndex);

                if (start != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(COLOR_BAD),
                            start, start + word.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    fromIndex = start + word.length() + gap;
                }
            }

            return spannableString;
        }

        for (int k = 0; k < size; k++) {
            String word = words.get(k);

            int start = findWordIndex(sentence, word, fromIndex);
            if (start != -1) {
                int color = COLOR_BAD;

                if (CommonUtils.isListValid(result)) {
                    // Only the head of the remaining matches is compared. Matches are in sentence
                    // order, so a word turns green when it is the next expected match, and later
                    // words cannot skip ahead.
                    if (word.equalsIgnoreCase(result.get(0))) {
                        color = COLOR_GOOD;

                        result.remove(0);
                    }
                }

                spannableString.setSpan(new ForegroundColorSpan(color),
                        start, start + word.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                fromIndex = start + word.length() + gap;
            }
        }

        return spannableString;
    }

    /**
     * Plain substring search from fromIndex; the caller advances fromIndex past each hit so that
     * words are located in order.
     */
    private static int findWordIndex(String sentence, String wordSection, int fromIndex) {
        return sentence.indexOf(wordSection, fromIndex);
    }

    /**
     * 设置可点击span信息
     * @param context
     * @param textView
     * @param language
     */
    public static void setClickSpan(Context context, TextView textView, String language, int type) {
        // Makes every word of the TextView's text clickable. The text must already be a Spannable,
        // as the cast below requires, and language is the course code rather than the recognizer
        // code.
        if (textView.getText() == null) {
            return;
        }

        String courseCode = getIflyLanCode(language);

        // Courses with no recognizer code get no click spans.
        if (TextUtils.isEmpty(courseCode)) {
            return;
        }

        String spannedSpeech = textView.getText().toString();

        Spannable spannable = (Spannable) textView.getText();

        if (TextUtils.isEmpty(spannedSpeech) || (spannable == null)) {
            return;
        }

        // Splits with the recognizer code so that the word or character units match those used for
        // scoring.
        List<String> words = getSrcList(courseCode, spannedSpeech);

        if (!CommonUtils.isListValid(words)) {
            return;
        }

        int gap = getWordGap(courseCode);
        int fromIndex = 0;

        for (int k = 0; k < words.size(); k++) {
            String word = words.get(k);

            int start = findWordIndex(spannedSpeech, word, fromIndex);

            if (start != -1) {
                // The span keeps the course code, which the dialog and the click statistic
                // receive.
                IatClickableSpan clickableSpan = getIatClickableSpan(context, language, word, type);

                spannable.setSpan(clickableSpan,
                        start, start + word.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                fromIndex = start + word.length() + gap;
            }
        }
    }

    private static IatClickableSpan getIatClickableSpan(Context context, String language, String word, int type) {
        return new IatClickableSpan(context, language, word, type);
    }

    /**
     * Click target for one word. It opens the repeat-reading dialog for that word and reports a
     * click event for the course.
     */
    private static class IatClickableSpan extends ClickableSpan {

        private String language;
        private Context context;
        private String word;
        private int type;

        public IatClickableSpan(Context c, String lan, String w, int t) {
            this.context = c;
            this.language = lan;
            this.word = w;
            this.type = t;
        }

        @Override
        public void onClick(View widget) {
            //显示转写纠错框
            new IatRepeatReadingDialog(context, word, language, type)
                    .show();

            //上报点击统计
            ActionUploadMethodUtils.actionWithCourseCode(language, "SCORED-WORD-CLICKED");
        }

        /**
         * super is not called, so the link colour and underline are not applied and the foreground
         * colour spans set earlier still show.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * 不参与评测，默认为错误的覆盖，红色
     * @param sentence
     * @return
     */
    public static SpannableString getWrongSpan(String sentence) {
        // Marks the whole sentence red for sentences that are not scored. The sentence must be
        // non-null.
        SpannableString spannableString = new SpannableString(sentence);

        spannableString.setSpan(
                new ForegroundColorSpan(COLOR_BAD),
                0,
                sentence.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 按分数获取颜色
     * @param score
     * @return
     */
    @ColorInt
    public static int getScoreColor(int score) {
        // 0–59 is bad, 60–79 is normal and 80 or more is good; negative scores also count as bad.
        @ColorInt int color = COLOR_BAD;

        if (score < 60) {
            color  =  COLOR_BAD;
        } else if (score >= 60 && score < 80) {
            color = COLOR_NORMAL;
        } else {
            color = COLOR_GOOD;
        }

        return color;
    }

    public static @ColorRes int getScoreMaskColor(int score) {
        // Uses the same bands as getScoreColor but returns colour resources for masks.
        @ColorRes int res = COLOR_MASK_BAD;

        if (score < 60) {
            res = COLOR_MASK_BAD;
        } else if (score >= 60 && score < 80) {
            res = COLOR_MASK_NORMAL;
        } else {
            res = COLOR_MASK_GOOD;
        }

        return res;
    }

    public static @StringRes int getScoreTip(int score) {
        @StringRes int res = TIP_ILLEGAL;

        // Negative scores are illegal. The bands 0–29, 30–49, 50–59, 60–74, 75–79, 80–89 and 90–94
        // map to the tips from "again" up to "fantastic".
        if (score < 0) {
            res = TIP_ILLEGAL;
        } else if (score >= 0 && score <= 29){
            res = TIP_AGAIN;
        } else if (score >= 30 && score <= 49){
            res = TIP_KEEP_UP;
        } else if (score >= 50 && score <= 59){
            res = TIP_NOT_BAD;
        } else if (score >= 60 && score <= 74){
            res = TIP_GREAT;
        } else if (score >= 75 && score <= 79){
            res = TIP_GOOD;
        } else if (score >= 80 && score <= 89){
            res = TIP_EXCELLENT;
        } else if (score >= 90 && score <= 94){
            res = TIP_FANTASTIC;
        } else {
            // 95 and above, including any value over 100, gets the perfect tip.
            res = TIP_PERFECT;
        }

        return res;
    }
}
