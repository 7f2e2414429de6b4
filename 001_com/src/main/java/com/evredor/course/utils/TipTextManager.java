/*
 * Holds pools of feedback tip strings loaded from Android string-array resources and hands out
 * random picks from them. One shared instance is built on the first getInstance call, and its
 * constructor fills every list once through init. Score and common getters return a random string,
 * while the five-streak, ten-streak, wrong-answer and difficult-question getters return only a
 * random index sized by the matching text list.
 */
package com.evredor.course.utils;

import android.content.Context;

import com.evredor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TipTextManager {
    /**
     * Set once by getInstance and never reset in this class, so the lists are loaded only once.
     */
    private static TipTextManager tipTextManager;

    /**
     * The context passed on the first getInstance call; contexts passed on later calls are
     * ignored.
     */
    private Context context;
    
    /**
     * One Random shared by every getter, created along with the instance.
     */
    private Random random = new Random();

    /**
     * Public and mutable, so callers that add or remove entries change the pool that later getters
     * pick from.
     */
    public ArrayList<String> scoreExcellentList = new ArrayList<>();

    public ArrayList<String> scoreGoodList = new ArrayList<>();

    public ArrayList<String> scoreLowScoreList = new ArrayList<>();

    public ArrayList<String> scoreBadList = new ArrayList<>();

    public ArrayList<String> commonList =  new ArrayList<>();

    public ArrayList<String> correctFiveTextList = new ArrayList<>();

    public ArrayList<String> correctFiveImageList = new ArrayList<>();

    public ArrayList<String> correctTenTextList = new ArrayList<>();

    public ArrayList<String> correctTenImageList = new ArrayList<>();

    public ArrayList<String> wrongTextList = new ArrayList<>();

    public ArrayList<String> wrongImageList = new ArrayList<>();

    public ArrayList<String> difficultTextList = new ArrayList<>();

    public ArrayList<String> difficultImageList = new ArrayList<>();

    private TipTextManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * The null check outside the lock skips synchronization once the instance exists; the second
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    public static TipTextManager getInstance(Context context) {
        if (tipTextManager == null) {
            synchronized (TipTextManager.class) {
                if (tipTextManager == null) {
                    tipTextManager = new TipTextManager(context);
                }
            }
        }
        return tipTextManager;
    }

    /**
     * Each list receives every entry of one resource array in resource order; this runs only from
     * the constructor, so no list is appended to twice.
     */
    private void init() {
        scoreExcellentList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.study_system_score_tip_excellent)));
        scoreGoodList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.study_system_score_tip_good)));
        scoreLowScoreList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.study_system_score_tip_low_score)));
        scoreBadList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.study_system_score_tip_bad)));
        commonList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.study_system_common_tip)));
        // 连对5次的提示语
        correctFiveTextList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.correct_five_text_tip)));
        correctFiveImageList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.correct_five_image_tip)));
        // 连对10次的提示语
        correctTenTextList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.correct_ten_text_tip)));
        correctTenImageList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.correct_ten_image_tip)));
        // 错题的提示语
        wrongTextList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.wrong_text_tip)));
        wrongImageList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.wrong_image_tip)));
        // 难题的提示语
        difficultTextList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.difficult_question_text_tip)));
        difficultImageList.addAll(Arrays.asList(context.getResources()
                .getStringArray(R.array.difficult_question_image_tip)));
    }

    public String getExcellentScoreTip() {
        return getRandomTip(scoreExcellentList);
    }

    public String getGoodScoreTip() {
        return getRandomTip(scoreGoodList);
    }

    public String getLowScoreTip() {
        return getRandomTip(scoreLowScoreList);
    }

    public String getBadScoreTip() {
        return getRandomTip(scoreBadList);
    }

    public String getCommonTip() {
        return getRandomTip(commonList);
    }

    /**
     * The index range comes from correctFiveTextList alone; using it on correctFiveImageList needs
     * that list to hold at least as many entries.
     */
    public int getCorrectFiveTipIndex() {
        return getRandomIndex(correctFiveTextList);
    }

    public int getCorrectTenTipIndex() {
        return getRandomIndex(correctTenTextList);
    }

    public int getWrongTipIndex() {
        return getRandomIndex(wrongTextList);
    }

    public int getDifficultTipIndex() {
        return getRandomIndex(difficultTextList);
    }

    /**
     * Requires a non-empty list, because Random.nextInt(0) throws IllegalArgumentException; with
     * three entries, nextInt(3) gives 0, 1 or 2 with equal chance and that entry is returned.
     */
    private String getRandomTip(List<String> list) {
        return list.get(random.nextInt(list.size()));
    }

    /**
     * Same non-empty precondition as getRandomTip; the result ranges from 0 to size minus one.
     */
    private int getRandomIndex(List<String> list) {
        return random.nextInt(list.size());
    }
}
