/*
 * Scores spoken-language practice by comparing a reference sentence with recognised speech. Both
 * texts are first cut into tokens: whitespace-separated words for languages in latinLanguage,
 * single characters for all others. getIatResult builds an IatResult holding those tokens and
 * their longest common subsequence, found by a dynamic-programming table and a backtrack. The span
 * builders later walk the source tokens through the original sentence and colour each one by
 * whether it heads the remaining common-word list. Other helpers turn a word-count ratio into a
 * banded random score, map scores to colours and tip strings, and make each word clickable to open
 * a repeat-reading dialog.
 */
package com.evredor.component.score;

import android.content.Context;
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
import com.evredor.speechScore.ui.dialog.IatRepeatReadingDialog;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.analysis.ActionUploadMethodUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 语言评测工具类。
 */
public class LanguageEvaluatingUtil {
    /**
     * Values returned by getEvaluatingLevel: 0 when no recognition language is configured, 1 when
     * one is.
     */
    public static final int TYPE_LEVEL_NONE = 0;
    public static final int TYPE_LEVEL_IAT = 1;

    public static final String IFLY_EN = "en_us";
    public static final String IFLY_FR = "fr_fr";
    public static final String IFLY_ES = "es_es";
    public static final String IFLY_RU = "ru-ru";
    public static final String IFLY_GE = "de_DE";
    public static final String IFLY_BU = "bg_bg";
    public static final String IFLY_TH = "th_TH";
    public static final String IFLY_VI = "vi_VN";
    public static final String IFLY_AR = "ar_il";
    public static final String IFLY_ZH = "zh_cn";
    public static final String IFLY_KO = "ko_kr";
    public static final String IFLY_JA = "ja_jp";

    public static final String ENG = "ENG";
    public static final String SPA = "SPA";
    public static final String FRE = "FRE";
    public static final String RUS = "RUS";
    public static final String GER = "GER";
    public static final String BUL = "BUL";
    public static final String THA = "THA";
    public static final String VIE = "VIE";
    public static final String ARA = "ARA";
    public static final String CHI = "CHI";
    public static final String KOR = "KOR";
    public static final String JPN = "JPN";


    /**
     * Both the recognition-engine codes and the three-letter course codes are listed, so
     * getSrcList, getWordGap and getWordGapLength accept either form for these languages; any code
     * not listed is treated as unspaced and split per character.
     */
    private static final List<String> latinLanguage = new ArrayList<>();
    static {
        latinLanguage.add(IFLY_EN);
        latinLanguage.add(IFLY_FR);
        latinLanguage.add(IFLY_ES);
        latinLanguage.add(IFLY_RU);
        latinLanguage.add(IFLY_GE);
        latinLanguage.add(IFLY_BU);
        latinLanguage.add(IFLY_TH);
        latinLanguage.add(IFLY_VI);
        latinLanguage.add(IFLY_AR);
        latinLanguage.add(ENG);
        latinLanguage.add(SPA);
        latinLanguage.add(FRE);
        latinLanguage.add(RUS);
        latinLanguage.add(GER);
        latinLanguage.add(BUL);
        latinLanguage.add(THA);
        latinLanguage.add(VIE);
        latinLanguage.add(ARA);
    }

    /**
     * String resource ids chosen by getScoreTip.
     */
    public static final int TIP_PERFECT = R.string.study_system_scoring_tip_perfect;
    public static final int TIP_FANTASTIC = R.string.study_system_scoring_tip_fantastic;
    public static final int TIP_EXCELLENT = R.string.study_system_scoring_tip_excellent;
    public static final int TIP_GOOD = R.string.study_system_scoring_tip_good;
    public static final int TIP_GREAT = R.string.study_system_scoring_tip_great;
    public static final int TIP_NOT_BAD = R.string.study_system_scoring_tip_not_bad;
    public static final int TIP_KEEP_UP = R.string.study_system_scoring_tip_keep_up;
    public static final int TIP_AGAIN = R.string.study_system_scoring_tip_again;
    public static final int TIP_KEEP_GOING = R.string.study_system_scoring_tip_keep_going;
    public static final int TIP_ILLEGAL = R.string.study_system_scoring_tip_illegal;

    /**
     * Colour ints passed directly to ForegroundColorSpan or returned by getScoreColor, unlike the
     * COLOR_MASK values below, which are resource ids.
     */
    public static final int COLOR_BAD = 0xffda2a56;
    public static final int COLOR_NORMAL = 0xff31363e;
    public static final int COLOR_GOOD = 0xff129d59;

    public static final String REGULAR_SPLIT_STRING = "\\s+";
    /**
     * Inside a character class the | is literal, so pipes are matched along with CR, LF and tab.
     */
    public static final String REGULAR_SPACE_CHARACTER = "[\\r|\\n|\\t]";
    /**
     * Latin punctuation, replaced with a space when tokenising and removed when cleaning
     * recognised words.
     */
    public static final String REGULAR_LATIN_PUNCTUATION = "[()（）《》,?.!:;¿—¡…“”\"]";
    /**
     * Any Unicode punctuation plus the listed ASCII and full-width symbols; removed outright for
     * unspaced languages.
     */
    public static final String REGULAR_NONE_LATIN_PUNCTUATION = "[\\p{P}+~$`^=|<>～｀＄＾＋＝｜＜＞\u00a5×]";
    /**
     * A character class, so it matches single whitespace characters and the literal plus sign.
     */
    public static final String REGULAR_REMOVE_SPACE = "[\\s+]";
    public static final String REGULAR_STRING_EMPTY = "";

    public static final String REGULAR_LATIN_WORD_SEPERATOR = " ";

    /**
     * 评测语种是否有效
     */
    private static int getEvaluatingLevel(String languageCode) {
        // A language counts as supported only when the config map gives it a non-empty engine
        // code; a missing key returns null, which isEmpty treats as empty.
        String iflyLanCode = getIflyLanCode(languageCode);
        return TextUtils.isEmpty(iflyLanCode) ? TYPE_LEVEL_NONE : TYPE_LEVEL_IAT;
    }

    public static boolean isIat(String languageCode){
        return getEvaluatingLevel(languageCode) == TYPE_LEVEL_IAT;
    }

    public static String getIflyLanCode(String languageCode){
        return CourseStudyConfig.getInstance().getIatLanguageMap().get(languageCode);
    }

    public static List<String> getLatinSrcList(String original) {
        // original must be non-null, because new String(null) throws.
        String origin = new String(original);
        List<String> srcWords = new ArrayList<>();
        // Control characters become spaces and punctuation becomes a separator before the split;
        // e.g. "Hello, world!" becomes "Hello  world " and then [Hello, world], with empty pieces
        // skipped.
        origin = origin.trim().replaceAll(REGULAR_SPACE_CHARACTER," ");
        origin = replaceLatinPunctuation(origin);
        String[] wordArray = origin.split(REGULAR_SPLIT_STRING);
        for (String word : wordArray) {
            if (!TextUtils.isEmpty(word)) {
                srcWords.add(word);
            }
        }
        return srcWords;

    }

    public static List<String> getNonLatinSrcList(String original) {
        String origin = new String(original);
        List<String> srcWords = new ArrayList<>();
        // All whitespace and plus signs are removed and then punctuation, so "你好，世界" yields the
        // four characters as separate tokens.
        origin = origin.trim().replaceAll(REGULAR_REMOVE_SPACE, REGULAR_STRING_EMPTY);
        origin = origin.replaceAll(REGULAR_SPACE_CHARACTER, REGULAR_STRING_EMPTY);
        origin = removeNonLatinPunctuation(origin);
        char[] wordArray = origin.toCharArray();
        for (char ch : wordArray) {
            String word = String.valueOf(ch);
            if (!TextUtils.isEmpty(word)) {
                srcWords.add(word);
            }
        }
        return srcWords;
    }

    public static IatResult getDefaultIatResult(String languageCode, String title) {
        return getDefaultIatResult(languageCode, title, null, null);
    }

    /**
     * Builds a placeholder result with state 0 and score 0; only the source tokens are filled, and
     * the recognised sentence is empty.
     */
    public static IatResult getDefaultIatResult(String languageCode, String title,String type,String str){
        List<String> srcWords = getSrcList(languageCode, title);
        IatResult result = new IatResult();
        result.setSentence(title);
        result.setLanguge(languageCode);
        result.setState(0);

        result.setFormCode(type);
        result.setUrlSound(str);
        result.setIatSentence("");
        result.setSrcWords(srcWords);
        result.setScore(0);
        return result;
    }
    /**
     * 获得评测结果对象
     *
     * @param languageCode 语种
     * @param sentence     录制的句子
     * @param iatWords     讯飞识别结果
     * @return IatResult
     */
    public static IatResult getIatResult(String languageCode, String sentence, List<String> iatWords) {
        // Only the first recognition hypothesis is used, split again with the same tokeniser as
        // the source.
        List<String> srcWords = getSrcList(languageCode, sentence);
        if (CommonUtils.isListValid(iatWords)) {
            iatWords = getSrcList(languageCode, iatWords.get(0));
        }


        IatResult result = new IatResult();
        result.setSentence(sentence);
        result.setLanguge(languageCode);

        // With no source tokens the result has state 0 and no srcWords, which getIatSpanString
        // then shows fully in the bad colour.
        if (!CommonUtils.isListValid(srcWords)) {
            result.setState(0);
            result.setIatSentence("");
            result.setScore(0);
            return result;
        }
        // Nothing recognised: the source tokens are kept so the sentence can still be coloured,
        // all in the bad colour, since commonWords stays unset.
        if (!CommonUtils.isListValid(iatWords)) {
            result.setState(0);
            result.setIatSentence("");
            result.setScore(0);
            result.setSrcWords(srcWords);
            return result;
        }

        String iatSentence = getIatSentence(languageCode, iatWords);
        List<String> commonWords = getLongestCommonWords(languageCode, srcWords, iatWords);

        // State 1 marks a result where both token lists are non-empty; commonWords is set only
        // when the match is non-empty.
        result.setState(1);
        result.setIatSentence(iatSentence);
        result.setSrcWords(srcWords);
        result.setIatWords(iatWords);
        if (CommonUtils.isListValid(commonWords)) {
            result.setCommonWords(commonWords);
        }
        return result;
    }


    public static int calculateIatScore(List<String> srcWords, List<String> iatWords){
        // The ratio is recognised tokens over source tokens, not matched tokens; e.g. 7 of 10
        // gives 70, which maps to 85–89, and more recognised than source tokens gives over 100,
        // which maps to 100.
        return getFinalIatScore((int) (iatWords.size() * 1.0f / srcWords.size() * 100f));
    }

    public static int brainwashAndFollowIatScore(List<String> srcWords, List<String> iatWords){
        // The same ratio as calculateIatScore without banding; e.g. 3 of 4 tokens gives 75.
        return (int) (iatWords.size() * 1.0f / srcWords.size() * 100f);
    }


    /**
     * 将识别比例换算为最终分数
     */
    private static int getFinalIatScore (int basicScore){
        // A new Random is drawn on each call, so the same ratio can score differently each time;
        // scores 61–69 and 90 are never produced here.
        Random random = new Random();
        // [0 20):30-39
        if (basicScore < 20){
            return random.nextInt(10) + 30;
        }
        // [20 40):40-49
        if (basicScore >= 20 && basicScore < 40){
            return random.nextInt(10) + 40;
        }
        // [40 50):50-60
        if (basicScore >= 40 && basicScore < 50){
            return random.nextInt(11) + 50;
        }
        // [50 60):70-77
        if (basicScore >= 50 && basicScore < 60){
            return random.nextInt(8) + 70;
        }
        // [60 70):78-84
        if (basicScore >= 60 && basicScore < 70){
            return random.nextInt(7) + 78;
        }
        // [70 80):85-89
        if (basicScore >= 70 && basicScore < 80){
            return random.nextInt(5) + 85;
        }
        // [80 90):91-95
        if (basicScore >= 80 && basicScore < 90){
            return random.nextInt(5) + 91;
        }
        // [90 95):96-99
        if (basicScore >= 90 && basicScore < 95){
            return random.nextInt(4) + 96;
        }
        // >=95:100
        return 100;
    }



    /**
     * Joins the recognised tokens with the language's gap: a single space for listed languages,
     * nothing otherwise.
     */
    private static String getIatSentence(String languageCode, List<String> iatWords) {
        String wordGap = getWordGap(languageCode);
        int length = iatWords.size();
        StringBuilder builder = new StringBuilder();
        for (int k = 0; k < length; k++) {
            if (k == 0) {
                builder.append(iatWords.get(k));
            } else {
                builder.append(wordGap).append(iatWords.get(k));
            }
        }

        return builder.toString();
    }

    private static int getWordGapLength(String languageCode) {
        return latinLanguage.contains(languageCode) ? 1 : 0;
    }

    public static String getWordGap(String languageCode) {
        return latinLanguage.contains(languageCode) ? " " : "";
    }

    /**
     * Chooses the tokeniser from the latinLanguage check; the result feeds getIatResult,
     * setClickSpan and the default result.
     */
    public static List<String> getSrcList(String languageCode, String origin) {
        if (latinLanguage.contains(languageCode)) {
            return getLatinSrcList(origin);
        }
        return getNonLatinSrcList(origin);
    }

    /**
     * For unspaced languages each token is cleaned and broken further into characters, so the
     * answer list lines up character by character with the source.
     */
    private static List<String> getAnswerList(String languageCode, List<String> origin) {
        List<String> answerWords = new ArrayList<>();
        if (latinLanguage.contains(languageCode)) {
            for (String answer : origin) {
                answerWords.add(removeLatinPunctuation(answer));
            }
        } else {
            for (String iatAnswer : origin) {
                char[] wordArray = removeNonLatinPunctuation(iatAnswer).toCharArray();
                for (char ch : wordArray) {
                    answerWords.add(String.valueOf(ch));
                }
            }
        }

        return answerWords;
    }

    private static List<String> getLongestCommonWords(String languageCode, List<String> srcWords, List<String> iatWords) {
        // Returns null when cleaning leaves no answer tokens; the callers then leave commonWords
        // unset.
        List<String> answerWords = getAnswerList(languageCode, iatWords);
        if (!CommonUtils.isListValid(answerWords)) {
            return null;
        }

        int[][] commonBalance = longestCommonWords(srcWords, answerWords);
        // Backtracking starts at the bottom-right cell, which holds the full common length.
        return getCommonWords(commonBalance, srcWords, answerWords, srcWords.size(), answerWords.size());
    }

    /**
     * 移除拉丁语系国家标点空比较法，为"文本比较法"
     */
    private static String removeLatinPunctuation(String text) {
        return text.replaceAll(REGULAR_LATIN_PUNCTUATION,"");
    }

    /**
     * 替换拉丁语系国家标点空比较法，为"单字比较法"，
     */
    private static String replaceLatinPunctuation(String text) {
        return text.replaceAll(REGULAR_LATIN_PUNCTUATION, REGULAR_LATIN_WORD_SEPERATOR);
    }

    /**
     * 移除非拉丁语系国家标点，例如包含少数空格标点例如"\p{P}+"
     */
    private static String removeNonLatinPunctuation(String text) {
        return text.replaceAll(REGULAR_NONE_LATIN_PUNCTUATION,REGULAR_STRING_EMPTY);
    }



    /**
     * b[i][j] is the longest common subsequence length of the first i source and first j answer
     * tokens, compared ignoring case; e.g. [I, like, tea] against [I, tea] ends with b[3][2] = 2.
     */
    private static int[][] longestCommonWords(List<String> srcWords, List<String> iatWords) {
        int m = srcWords.size();
        int n = iatWords.size();
        int[][] b = new int[m + 1][n + 1];

        for (int i = 1; i <= m; i++) {
            for (int j = 1; j <= n; j++) {
                if (srcWords.get(i - 1).equalsIgnoreCase(iatWords.get(j - 1))) {
                    b[i][j] = b[i - 1][j - 1] + 1;
                } else {
                    b[i][j] = Math.max(b[i - 1][j], b[i][j - 1]);
                }
            }
        }

        return b;
    }

    /**
     * Walks back from (i, j): a match takes the token and moves diagonally; otherwise it moves up
     * when that keeps the length and left when not. Tokens are gathered last to first, so they are
     * reversed; e.g. the table above yields [I, tea].
     */
    private static List<String> getCommonWords(int[][] b, List<String> srcWords, List<String> iatWords, int i, int j) {
        List<String> tempArray = new ArrayList<>();
        List<String> commonWords = new ArrayList<>();
        while ((i != 0) && (j != 0)) {
            if (srcWords.get(i - 1).equalsIgnoreCase(iatWords.get(j - 1))) {
                tempArray.add(srcWords.get(i - 1));
                i -= 1;
                j -= 1;
            } else if (b[(i - 1)][j] >= b[i][j]) {
                i -= 1;
            } else {
                j -= 1;
            }
        }
        if (CommonUtils.isListValid(tempArray)) {
            Collections.reverse(tempArray);
            commonWords.addAll(tempArray);
        }

        return commonWords;
    }


    /**
     * Needs srcWords and commonWords from getIatResult; with no language code the sentence is
     * returned uncoloured.
     */
    public static SpannableString getIatSpanString(IatResult iatResult) {

        String origin = iatResult.getSentence();
        if (TextUtils.isEmpty(origin)) {
            return new SpannableString("");
        }

        String languageCode = iatResult.getLanguge();
        if (TextUtils.isEmpty(languageCode)) {
            return new SpannableString(origin);
        }
        SpannableString ss = new SpannableString(origin);
        List<String> srcWords = iatResult.getSrcWords();
        if (!CommonUtils.isListValid(srcWords)) {
            ss.setSpan(new ForegroundColorSpan(COLOR_BAD), 0, origin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }

        List<String> commonWords = iatResult.getCommonWords();
        List<String> correctWords = new ArrayList<>();
        if (CommonUtils.isListValid(commonWords)) {
            correctWords.addAll(commonWords);
        }

        int wordGapLength = getWordGapLength(languageCode);
        int srcLength = srcWords.size();
        int start = 0;
        if (!CommonUtils.isListValid(correctWords)) {

            for (int i = 0; i < srcLength; i++) {
                String word = srcWords.get(i);
                // Each search starts after the previous match, so repeated words map to later
                // positions in order.
                int wordIndex = findWordIndex(origin, word, start);

                if (wordIndex != -1) {
                    ss.setSpan(new ForegroundColorSpan(COLOR_BAD), wordIndex, wordIndex + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Skips the word and its gap; e.g. for "Hi, Tom", "Hi" at 0 moves start to 3
                    // and "Tom" is then found at 4.
                    start = wordIndex + word.length() + wordGapLength;
                }

            }

        } else {
            for (int i = 0; i < srcLength; i++) {
                String word = srcWords.get(i);
                int wordIndex = findWordIndex(origin, word, start);

                if (wordIndex != -1) {
                    int color = COLOR_BAD;

                    // Matching is greedy against the head of the common list, so each common word
                    // colours the first later source word equal to it, ignoring case.
                    if (CommonUtils.isListValid(correctWords) && word.equalsIgnoreCase(correctWords.get(0))) {
                        correctWords.remove(0);
                        color = COLOR_GOOD;
                    }

                    ss.setSpan(new ForegroundColorSpan(color), wordIndex, wordIndex + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = wordIndex + word.length() + wordGapLength;
                }

            }
        }
        return ss;
    }

    /**
     * A plain substring search, so a short token can match inside a longer word, e.g. "a" inside
     * "cat".
     */
    private static int findWordIndex(String origin, String srcWord, int fromIndex) {
        return origin.indexOf( srcWord, fromIndex);
    }

    /**
     * Tokenises the view's own text with the engine code and attaches a clickable span to each
     * token found; it returns quietly when the language is unsupported or the text is empty.
     */
    public static void setClickSpan(final Context context, TextView textView, final String languageCode, int type) {
        if (textView.getText() == null) {
            return;
        }

        String iflyLanCode = getIflyLanCode(languageCode);
        if (TextUtils.isEmpty(iflyLanCode)) {
            return;
        }
        String originText = textView.getText().toString();
        // The text must already be Spannable, e.g. set with BufferType.SPANNABLE; otherwise this
        // cast throws.
        Spannable sp = (Spannable) textView.getText();
        if (TextUtils.isEmpty(originText) || sp == null) {
            return;
        }
        List<String> spokenTexts = getSrcList(iflyLanCode, originText);
        if (!CommonUtils.isListValid(spokenTexts)) {
            return;
        }

        int wordGapLength = getWordGapLength(iflyLanCode);
        int start = 0;

        for (int i = 0; i < spokenTexts.size(); i++) {
            String word = spokenTexts.get(i);
            int wordIndex = findWordIndex(originText, word, start);

            if (wordIndex != -1) {
                // 给每一个单词添加ClickableSpan
                sp.setSpan(getIatClickableSpan(context, languageCode, word,type), wordIndex, wordIndex + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = wordIndex + word.length() + wordGapLength;
            }

        }

    }

    /**
     * Each click opens a repeat-reading dialog for that one word and logs a word-click event for
     * the course language.
     */
    private static ClickableSpan getIatClickableSpan(final Context context, final String languageCode, final String message, final int type) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IatRepeatReadingDialog dialog = new IatRepeatReadingDialog(context, message, languageCode,type);
                dialog.show();

                ActionUploadMethodUtils.actionWithCourseCode(languageCode,"SCORED-WORD-CLICKED");
            }

            @Override
            public void updateDrawState(TextPaint ds) { // 重写此方法可以为字体设置颜色和状态
                // super is not called, so ClickableSpan's default link colour and underline are
                // not applied and the text keeps its existing colour.
                ds.setUnderlineText(false);        // 去除超链接的下划线
            }
        };
    }

    /**
     * 错误的跟读结果
     */
    public static SpannableString getWrongSpan(String sentence) {
        // Colours the whole sentence in the bad colour.
        SpannableString ss = new SpannableString(sentence);
        ss.setSpan(new ForegroundColorSpan(COLOR_BAD), 0, sentence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Follows the same walk as getIatSpanString; only the colour given to matched words differs.
     */
    public static SpannableString getStudyChatSpanString(IatResult iatResult) {

        String origin = iatResult.getSentence();
        if (TextUtils.isEmpty(origin)) {
            return new SpannableString("");
        }

        String languageCode = iatResult.getLanguge();
        if (TextUtils.isEmpty(languageCode)) {
            return new SpannableString(origin);
        }
        SpannableString ss = new SpannableString(origin);
        List<String> srcWords = iatResult.getSrcWords();
        if (!CommonUtils.isListValid(srcWords)) {
            // The bad colour matches getIatSpanString; the good colour here is a constant rather
            // than COLOR_GOOD.
            ss.setSpan(new ForegroundColorSpan(COLOR_BAD), 0, origin.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        }

        List<String> commonWords = iatResult.getCommonWords();
        List<String> correctWords = new ArrayList<>();
        if (CommonUtils.isListValid(commonWords)) {
            correctWords.addAll(commonWords);
        }

        int wordGapLength = getWordGapLength(languageCode);
        int srcLength = srcWords.size();
        int start = 0;

        if (!CommonUtils.isListValid(correctWords)) {

            for (int i = 0; i < srcLength; i++) {
                String word = srcWords.get(i);
                int wordIndex = findWordIndex(origin, word, start);

                if (wordIndex != -1) {
                    ss.setSpan(new ForegroundColorSpan(COLOR_BAD), wordIndex, wordIndex + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = wordIndex + word.length() + wordGapLength;
                }

            }

        } else {
            for (int i = 0; i < srcLength; i++) {
                String word = srcWords.get(i);
                int wordIndex = findWordIndex(origin, word, start);

                if (wordIndex != -1) {
                    int color = COLOR_BAD;

                    if (CommonUtils.isListValid(correctWords) && word.equalsIgnoreCase(correctWords.get(0))) {
                        correctWords.remove(0);
                        color = Integer.MIN_VALUE;
                    }

                    ss.setSpan(new ForegroundColorSpan(color), wordIndex, wordIndex + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = wordIndex + word.length() + wordGapLength;
                }

            }
        }

        return ss;
    }

    /**
     * Unlike the list overload, the whole recognised string is tokenised, and iatWords must be
     * non-null for getSrcList.
     */
    public static IatResult getIatResult(String languageCode, String sentence, String iatWords) {
        List<String> srcWords = getSrcList(languageCode, sentence);
        List<String> iatWordsList = getSrcList(languageCode, iatWords);


        IatResult result = new IatResult();
        result.setSentence(sentence);
        result.setLanguge(languageCode);

        if (!CommonUtils.isListValid(srcWords)) {
            result.setState(0);
            result.setIatSentence("");
            result.setScore(0);
            return result;
        }
        if (!CommonUtils.isListValid(iatWordsList)) {
            result.setState(0);
            result.setIatSentence("");
            result.setScore(0);
            result.setSrcWords(srcWords);
            return result;
        }

        String iatSentence = getIatSentence(languageCode, iatWordsList);
        List<String> commonWords = getLongestCommonWords(languageCode, srcWords, iatWordsList);

        result.setState(1);
        result.setIatSentence(iatSentence);
        result.setSrcWords(srcWords);
        result.setIatWords(iatWordsList);
        if (CommonUtils.isListValid(commonWords)) {
            result.setCommonWords(commonWords);
        }
        return result;
    }

    /**
     * Below 50 is bad, 50–79 normal, and 80 or more good; these are colour ints, not resource ids.
     */
    public static int getScoreColor(int score) {

        if (score < 50) {
            return COLOR_BAD;
        } else if (score >= 50 && score < 80) {
            return COLOR_NORMAL;
        } else {
            return COLOR_GOOD;
        }
    }

    /**
     * Uses the same bands as getScoreColor but returns colour resource ids, so callers must
     * resolve them through a Context.
     */
    public static int getScoreMaskColor(int score) {

        if (score < 50) {
            return COLOR_MASK_BAD;
        } else if (score >= 50 && score < 80) {
            return COLOR_MASK_NORMAL;
        } else {
            return COLOR_MASK_GOOD;
        }
    }

    /**
     * Negative scores are illegal and 0 asks for a retry; each band after that is ten points wide
     * up to 90, 90–94 is fantastic, and 95 or more is perfect.
     */
    public static int getScoreTip(int score) {
        if (score < 0) {
            return TIP_ILLEGAL;
        } else if (score == 0) {
            return TIP_AGAIN;
        } else if (score > 0 && score < 50) {
            return TIP_KEEP_UP;
        } else if (score >= 50 && score < 60) {
            return TIP_NOT_BAD;
        } else if (score >= 60 && score < 70) {
            return TIP_GREAT;
        } else if (score >= 70 && score < 80) {
            return TIP_GOOD;
        } else if (score >= 80 && score < 90) {
            return TIP_EXCELLENT;
        } else if (score >= 90 && score < 95) {
            return TIP_FANTASTIC;
        } else {
            return TIP_PERFECT;
        }
    }

    /**
     * getScoreMaskColor returns only the first three of these ids.
     */
    public static final int COLOR_MASK_GOOD = R.color.color_30bb6f_90t;
    public static final int COLOR_MASK_NORMAL = R.color.color_f6a138_90t;
    public static final int COLOR_MASK_BAD = R.color.color_f8695b_90t;
    public static final int COLOR_MASK_LOADING = R.color.color_727272_90t;
    public static final int COLOR_MASK_DEFAULT = R.color.transparent;
}
