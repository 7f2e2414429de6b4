/*
 * Loads fifteen string-array resources into public lists and hands out random entries from them.
 * getInstance creates one shared instance on the first call using double-checked locking and reads
 * every array from the Context passed then. Later calls return that instance and ignore their
 * argument. The score and common getters return a random string, while the revise and result
 * getters return only a random index into a text list and leave the lookup to the caller.
 */
package com.evredor.review.utils;

import android.content.Context;

import com.evredor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class RevisionTipTextManager {

    /**
     * Created lazily by getInstance and never replaced, so the Context it keeps is the one from
     * the first call.
     */
    private static RevisionTipTextManager tipTextManager = null;

    private Context context;

    private Random random = new Random();

    /**
     * Public and mutable, so entries added or removed elsewhere change what the getters can
     * return.
     */
    public ArrayList<String> scoreExcellentList = new ArrayList<>(); // 卓越
    public ArrayList<String> scoreGoodList = new ArrayList<>(); // 优秀
    public ArrayList<String> scoreLowScoreList = new ArrayList<>(); // 继续加油
    public ArrayList<String> scoreBadList = new ArrayList<>(); // 加油
    public ArrayList<String> commonList = new ArrayList<>(); // 通用

    public ArrayList<String> reviseAutoSpeakTextList = new ArrayList<>();
    public ArrayList<String> reviseAutoSpeakImageList = new ArrayList<>();

    public ArrayList<String> reviseRepeatReadingTextList = new ArrayList<>();
    public ArrayList<String> reviseRepeatReadingImageList = new ArrayList<>();

    public ArrayList<String> allCorrectTextList = new ArrayList<>();
    public ArrayList<String> allCorrectImageList = new ArrayList<>();

    public ArrayList<String> allWrongTextList = new ArrayList<>();
    public ArrayList<String> allWrongImageList = new ArrayList<>();

    public ArrayList<String> partialWrongTextList = new ArrayList<>();
    public ArrayList<String> partialWrongImageList = new ArrayList<>();

    private RevisionTipTextManager(Context ctx) {
        context = ctx;
        init();
    }

    public static RevisionTipTextManager getInstance(Context ctx) {
        if (tipTextManager == null) {
            synchronized (RevisionTipTextManager.class) {
                if (tipTextManager == null) {
                    tipTextManager = new RevisionTipTextManager(ctx);
                }
            }
        }
        return tipTextManager;
    }

    /**
     * Called only from the constructor, so each list is filled once, in the resource's order.
     */
    private void init() {
        scoreExcellentList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.study_system_score_tip_excellent)));
        scoreGoodList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.study_system_score_tip_good)));
        scoreLowScoreList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.study_system_score_tip_low_score)));
        scoreBadList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.study_system_score_tip_bad)));
        commonList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.study_system_common_tip)));
        reviseAutoSpeakTextList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.revise_auto_speak_text_tip)));
        reviseAutoSpeakImageList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.revise_auto_speak_image_tip)));
        reviseRepeatReadingTextList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.revise_repeat_reading_text_tip)));
        reviseRepeatReadingImageList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.revise_repeat_reading_image_tip)));
        allCorrectTextList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.all_correct_text_tip)));
        allCorrectImageList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.all_correct_image_tip)));
        allWrongTextList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.all_wrong_text_tip)));
        allWrongImageList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.all_wrong_image_tip)));
        partialWrongTextList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.partial_wrong_text_tip)));
        partialWrongImageList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.partial_wrong_image_tip)));
    }

    //卓越
    public String getExcellentScoreTip() {
        return getRandomTip(scoreExcellentList);
    }

    //优秀
    public String getGoodScoreTip() {
        return getRandomTip(scoreGoodList);
    }

    //继续加油
    public String getLowScoreTip() {
        return getRandomTip(scoreLowScoreList);
    }

    //加油
    public String getBadScoreTip() {
        return getRandomTip(scoreBadList);
    }

    //通用
    public String getCommonTip() {
        return getRandomTip(commonList);
    }

    /**
     * The index is drawn from the text list's size alone; a text list of 3 gives 0, 1 or 2,
     * whatever length the matching image list has.
     */
    public int getReviseAutoSpeakTipIndex() {
        return getRandomIndex(reviseAutoSpeakTextList);
    }

    public int getReviseRepeatReadingTipIndex() {
        return getRandomIndex(reviseRepeatReadingTextList);
    }

    public int getAllCorrectTipIndex() {
        return getRandomIndex(allCorrectTextList);
    }

    public int getAllWrongTipIndex() {
        return getRandomIndex(allWrongTextList);
    }

    public int getPartialWrongTipIndex() {
        return getRandomIndex(partialWrongTextList);
    }

    /**
     * random.nextInt(size) yields 0 to size-1, so a list of 4 tips gives one of the indices 0 to 3
     * with equal chance; an empty list makes nextInt throw IllegalArgumentException.
     */
    private String getRandomTip(List<String> tipList) {
        int index = random.nextInt(tipList.size());
        return tipList.get(index);
    }

    /**
     * Same range and empty-list rule as getRandomTip, but returns the index instead of the string.
     */
    private int getRandomIndex(List<String> tipList) {
        return random.nextInt(tipList.size());
    }
}
