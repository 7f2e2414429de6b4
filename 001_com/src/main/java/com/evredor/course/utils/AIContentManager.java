/*
 * Picks one assistant message per call from string-array resources, based on the day, on whether
 * the account was created today and on which of four daily tasks are done. init resets the
 * persisted task flags and the daily-guide flag when the stored day stamp differs from today,
 * copies the flags into taskMap, works out the user's status and loads the tip lists.
 * getCurrentContent checks its cases in a fixed order: the daily guide, the one-time app
 * introduction, a message for a task just completed, a prompt for the first unfinished task, and
 * otherwise a study summary. The setCompleted methods record completions in memory and in
 * preferences and set newestCompletedTask, which the next getCurrentContent call uses and clears.
 * setLearnSeconds supplies the minute counts used in the messages.
 */
package com.evredor.course.utils;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIContentManager {

    public static final String TODAY_TASK_TIMESTAMP = "todayTaskTimeStamp";
    public static final String TYPE_TASK_STUDY = "typeTaskStudy";
    public static final String TYPE_TASK_SPEAK = "typeTaskSpeak";
    public static final String TYPE_TASK_REVIEW = "typeTaskReview";
    public static final String TYPE_TASK_TALK = "typeTaskTalk";
    public static final String HAS_INTRODUCE_APP = "hasIntroduceApp";
    public static final String TODAY_HAS_SHOW_GUIDE = "todayHasShowGuide";

    /**
     * volatile makes the double-checked locking in getInstance hand out only a fully built
     * instance to other threads.
     */
    private static volatile AIContentManager manager;

    private List<String> newUserTips;
    private List<String> oldUserTips;
    private List<String> introduceAppTips;
    private List<String> guideStudyTips;
    private List<String> continueStudyTips;
    private List<String> guideSpeakTips;
    private List<String> guideReviewTips;
    private List<String> guideTalkTips;
    private List<String> completedStudyLevel1Tips;
    private List<String> completedSpeakTips;
    private List<String> completedReviewTips;
    private List<String> completedTalkTips;

    /**
     * True when the account's creation date is today.
     */
    private boolean isNewUser;

    /**
     * Holds the four daily task flags. init always fills all four keys, which the Boolean unboxing
     * in getCurrentContent and the setCompleted methods depends on.
     */
    private Map<String, Boolean> taskMap;
    private User user;
    /**
     * Empty means no pending completion message; the setCompleted methods set it and
     * getNewestCompletedTips clears it.
     */
    private String newestCompletedTask;
    /**
     * Set to true on completion and to false when getCurrentContent returns a task prompt or the
     * summary; the guide, introduction and completion branches leave it unchanged.
     */
    private boolean needLoadNext;
    /**
     * Turned into whole minutes with a floor of one, for example 45 seconds counts as 1 minute and
     * 150 seconds as 2.
     */
    private int learnSeconds;


    public AIContentManager() {
        newUserTips = new ArrayList<>();
        oldUserTips = new ArrayList<>();
        introduceAppTips = new ArrayList<>();
        guideStudyTips = new ArrayList<>();
        continueStudyTips = new ArrayList<>();
        guideSpeakTips = new ArrayList<>();
        guideReviewTips = new ArrayList<>();
        guideTalkTips = new ArrayList<>();
        completedStudyLevel1Tips = new ArrayList<>();
        completedSpeakTips = new ArrayList<>();
        completedReviewTips = new ArrayList<>();
        completedTalkTips = new ArrayList<>();
        taskMap = new HashMap<>();
        newestCompletedTask = "";
        needLoadNext = true;
        learnSeconds = 0;
        // init reads preferences, the current user and resources, so all three must be available
        // when the instance is first built.
        init();
    }

    public static AIContentManager getInstance() {
        // The first check skips locking once the instance exists; the second check stops two
        // threads that both passed the first check from each building one.
        if (manager == null) {
            synchronized (AIContentManager.class) {
                if (manager == null) {
                    manager = new AIContentManager();
                }
            }
        }
        return manager;
    }

    public void init() {
        long todayTimeStamp = DateUtils.getDayTimeInMillis();
        // The default of -1 never equals a real day stamp, so the first run always takes the reset
        // branch.
        long lastTimeStamp = PreferenceUtil.getLong(TODAY_TASK_TIMESTAMP, -1L);
        // The map is cleared so a repeated init call rebuilds it from the persisted flags.
        taskMap.clear();
        if (todayTimeStamp != lastTimeStamp) {//不是同一天直接刷新数据
            PreferenceUtil.commitLong(TODAY_TASK_TIMESTAMP, todayTimeStamp);
            PreferenceUtil.commitBoolean(TYPE_TASK_STUDY, false);
            PreferenceUtil.commitBoolean(TYPE_TASK_SPEAK, false);
            PreferenceUtil.commitBoolean(TYPE_TASK_REVIEW, false);
            PreferenceUtil.commitBoolean(TYPE_TASK_TALK, false);
            PreferenceUtil.commitBoolean(TODAY_HAS_SHOW_GUIDE, false);
        }
        // The flags are read back after the possible reset, so on a new day all four are false.
        taskMap.put(TYPE_TASK_STUDY, PreferenceUtil.getBoolean(TYPE_TASK_STUDY, false));
        taskMap.put(TYPE_TASK_SPEAK, PreferenceUtil.getBoolean(TYPE_TASK_SPEAK, false));
        taskMap.put(TYPE_TASK_REVIEW, PreferenceUtil.getBoolean(TYPE_TASK_REVIEW, false));
        taskMap.put(TYPE_TASK_TALK, PreferenceUtil.getBoolean(TYPE_TASK_TALK, false));
        checkIsNewUser();
        initTips();
    }


    private void initTips() {
        // Each list becomes a fixed-size view over its resource array, and each init call replaces
        // it.
        newUserTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.new_user_tip));
        oldUserTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.old_user_tip));
        introduceAppTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.introduce_app_tip));
        guideStudyTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.guide_study_tip));
        continueStudyTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.guide_continue_study_tip));
        guideSpeakTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.guide_speak_tip));
        guideReviewTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.guide_review_tip));
        guideTalkTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.guide_talk_tip));
        completedStudyLevel1Tips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.complete_study_level1_tip));
        completedSpeakTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.complete_speak_tip));
        completedReviewTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.complete_review_tip));
        completedTalkTips = Arrays.asList(KuyuApplication.application.getResources().getStringArray(R.array.complete_talk_tip));
    }

    private void checkIsNewUser() {
        user = KuyuApplication.getUser_2();
        // Requires getUser_2 to return a user, since getCreatedTime is called on it directly.
        isNewUser = DateUtils.isToday(DateUtils.getTimeStampByDate(user.getCreatedTime()));
    }

    public String getCurrentContent() {


        // The flag is committed before the return, so the guide appears once per day until init
        // resets it on a new day.
        if (!PreferenceUtil.getBoolean(TODAY_HAS_SHOW_GUIDE, false)) {
            PreferenceUtil.commitBoolean(TODAY_HAS_SHOW_GUIDE, true);
            return getDailyGuide();
        }

        // init never resets this flag, so the introduction appears only once for as long as the
        // preference is kept.
        if (!PreferenceUtil.getBoolean(HAS_INTRODUCE_APP, false)) {
            PreferenceUtil.commitBoolean(HAS_INTRODUCE_APP, true);
            int random = CommonUtils.getRandomIndex(introduceAppTips.size());
            return introduceAppTips.get(random);
        }

        // A pending completion message comes before any task prompt.
        if (!TextUtils.isEmpty(newestCompletedTask)) {//如果有刚完成的任务
            return getNewestCompletedTips();
        }


        // Tasks are prompted in the order study, speak, review, talk; only the first unfinished
        // one is chosen.
        if (!taskMap.get(TYPE_TASK_STUDY)) {
            needLoadNext = false;
            if (isNewUser) {
                int random = CommonUtils.getRandomIndex(guideStudyTips.size());
                return guideStudyTips.get(random);
            } else {
                int random = CommonUtils.getRandomIndex(continueStudyTips.size());
                return continueStudyTips.get(random);
            }
        } else if (!taskMap.get(TYPE_TASK_SPEAK)) {
            needLoadNext = false;
            int random = CommonUtils.getRandomIndex(guideSpeakTips.size());
            return guideSpeakTips.get(random);
        } else if (!taskMap.get(TYPE_TASK_REVIEW)){
            needLoadNext = false;
            int random = CommonUtils.getRandomIndex(guideReviewTips.size());
            return guideReviewTips.get(random);
        } else if (!KuyuApplication.sp.getBoolean("check_switch", false) && !taskMap.get(TYPE_TASK_TALK)) {
            needLoadNext = false;
            int random = CommonUtils.getRandomIndex(guideTalkTips.size());
            return guideTalkTips.get(random);
        }
        needLoadNext = false;
        return getCompletedStudyTips();

    }


    /**
     * The first switch turns the task name into an index and the second picks the message; study
     * reuses the summary and talk puts the minute count into its template.
     */
    private String getNewestCompletedTips() {
        String tips = "";
        int i = -1;
        switch (newestCompletedTask) {
            case TYPE_TASK_STUDY:
                i = 0;
                break;
            case TYPE_TASK_SPEAK:
                i = 1;
                break;
            case TYPE_TASK_REVIEW:
                i = 2;
                break;
            case TYPE_TASK_TALK:
                i = 3;
                break;
            // An unknown task name keeps the index at -1, so an empty string is returned and the
            // name is still cleared.
            default:
                break;
        }
        switch (i) {
            case 0:
                tips = getCompletedStudyTips();
                break;
            case 1:
                int r = CommonUtils.getRandomIndex(completedSpeakTips.size());
                tips = completedSpeakTips.get(r);
                break;
            case 2:
                int r2 = CommonUtils.getRandomIndex(completedReviewTips.size());
                tips = completedReviewTips.get(r2);
                break;
            case 3:
                int minute = learnSeconds / 60 > 0 ? learnSeconds / 60 : 1;
                int r3 = CommonUtils.getRandomIndex(completedTalkTips.size());
                tips = String.format(completedTalkTips.get(r3), String.valueOf(minute));
                break;

        }
        // Clearing here makes each completion message appear only once.
        newestCompletedTask = "";//清除完成标志
        return tips;
    }

    private String getCompletedStudyTips() {//完成了学习的任务，展示学习完成的日常
        // Tiers by minutes: 1500 seconds is 25 minutes and uses the level 4 text; 900 seconds is
        // 15 minutes and uses level 3 with "80%" as the second argument; 240 seconds is 4 minutes
        // and uses level 2; anything up to 3 minutes uses a random level 1 entry.
        int minute = learnSeconds / 60 > 0 ? learnSeconds / 60 : 1;
        if (minute > 20) {
            return String.format(KuyuApplication.application.getResources().getString(R.string.completed_study_leve4_tip1), String.valueOf(minute));
        } else if (minute > 10) {
            return String.format(KuyuApplication.application.getResources().getString(R.string.completed_study_leve3_tip1), String.valueOf(minute), "80%");
        } else if (minute > 3) {
            return String.format(KuyuApplication.application.getResources().getString(R.string.completed_study_leve2_tip1), String.valueOf(minute));
        }
        int r = CommonUtils.getRandomIndex(completedStudyLevel1Tips.size());
        return String.format(completedStudyLevel1Tips.get(r), String.valueOf(minute));
    }


    private String getDailyGuide() {
        if (isNewUser) {
            int r = CommonUtils.getRandomIndex(newUserTips.size());
            return newUserTips.get(r);
        } else {
            int r = CommonUtils.getRandomIndex(oldUserTips.size());
            int num = DateUtils.getDayNum(DateUtils.getTimeStampByDate(user.getCreatedTime()), System.currentTimeMillis());
            // The last old-user template takes only the username, and the others also take the day
            // count; for example, with 5 templates, index 4 or a day count of 0 or less uses the
            // last one, while index 2 with 30 days fills template 2 with the name and "30".
            if (r == oldUserTips.size() - 1 || num <= 0) {
                return String.format(oldUserTips.get(oldUserTips.size() - 1), user.getUsername());
            } else {
                return String.format(oldUserTips.get(r), user.getUsername(),String.valueOf(num));
            }
        }
    }


    /**
     * Study and talk set the pending message every time they are called, while speak and review
     * set it only on the first completion of the day.
     */
    public void setCompletedStudy() {

        needLoadNext = true;
        newestCompletedTask = TYPE_TASK_STUDY;
        if (!taskMap.get(TYPE_TASK_STUDY)) {
            taskMap.put(TYPE_TASK_STUDY, true);
            PreferenceUtil.commitBoolean(TYPE_TASK_STUDY, true);
        }


    }

    public void setCompletedSpeak() {
        if (!taskMap.get(TYPE_TASK_SPEAK)) {
            needLoadNext = true;
            newestCompletedTask = TYPE_TASK_SPEAK;
            taskMap.put(TYPE_TASK_SPEAK, true);
            PreferenceUtil.commitBoolean(TYPE_TASK_SPEAK, true);
        }

    }


    public void setCompletedReview() {
        if (!taskMap.get(TYPE_TASK_REVIEW)) {
            needLoadNext = true;
            newestCompletedTask = TYPE_TASK_REVIEW;
            taskMap.put(TYPE_TASK_REVIEW, true);
            PreferenceUtil.commitBoolean(TYPE_TASK_REVIEW, true);
        }
    }

    public void setCompletedTalk() {

        needLoadNext = true;
        newestCompletedTask = TYPE_TASK_TALK;
        if (!taskMap.get(TYPE_TASK_TALK)) {

            taskMap.put(TYPE_TASK_TALK, true);
            PreferenceUtil.commitBoolean(TYPE_TASK_TALK, true);
        }
    }


    public boolean isNeedLoadNext() {
        return needLoadNext;
    }

    /**
     * True while a study or talk completion message is pending.
     */
    public boolean isCompletedStudy(){
        return newestCompletedTask.equals(TYPE_TASK_STUDY)||newestCompletedTask.equals(TYPE_TASK_TALK);
    }


    public void setNeedLoadNext(boolean needLoadNext) {
        this.needLoadNext = needLoadNext;
    }


    public void setLearnSeconds(int learnSeconds) {
        this.learnSeconds = learnSeconds;

    }
}
