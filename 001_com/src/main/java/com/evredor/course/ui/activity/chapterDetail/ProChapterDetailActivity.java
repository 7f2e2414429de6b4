/*
 * Builds a chapter detail screen from the local database for a chapter with one or two modules,
 * read as the core module and then the improvement module. A background runnable reads the
 * chapter, modules, parts and the user's part results. It builds a ChapterModuleInfo per module
 * with one ChapterPartInfo per part and swaps them into moduleList on the UI thread. For the core
 * module, part 0 is open to every user when chapterIndexOfUnit is 1. Every other part is locked
 * unless the user's membership is valid. Tapping a locked part opens the member page; other parts
 * go to review, start or download.
 */
package com.evredor.course.ui.activity.chapterDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.ModuleEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.service.PartService;
import com.evredor.R;
import com.evredor.course.model.ChapterModuleInfo;
import com.evredor.course.model.ChapterPartInfo;
import com.evredor.course.ui.view.ScoreRuleTipDialog;
import com.evredor.course.utils.PartLockStateConfig;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据库驱动的章节详情
 */
public class ProChapterDetailActivity extends BaseChapterDetailActivity {

    /**
     * Filled in initConfig from the chapter's position in its unit, the unit and the level.
     */
    private boolean[] coreUnlockStateArray;
    private boolean[] improvementUnlockStateArray;
    /**
     * Core part names and icons, five each, read with the part position modulo 5. Example: a sixth
     * core part (j 5) reuses the first name and icon.
     */
    private int[] corePartNames = new int[] {
            R.string.study_core_part_name_1,
            R.string.study_core_part_name_2,
            R.string.study_core_part_name_3,
            R.string.study_core_part_name_4,
            R.string.study_core_part_name_5
    };

    private int[] coreIcons = new int[] {
            R.drawable.icon_part_core_1,
            R.drawable.icon_part_core_2,
            R.drawable.icon_part_core_3,
            R.drawable.icon_part_core_4,
            R.drawable.icon_part_core_5
    };

    /**
     * Improvement icons and names, six each, read with the part position modulo 6. Both arrays
     * keep the same order, so a part's icon and name match.
     */
    private int[] improvementIcons = new int[] {
            R.drawable.icon_part_listening,
            R.drawable.icon_part_speaking,
            R.drawable.icon_part_comprehension,
            R.drawable.icon_part_writting,
            R.drawable.icon_part_grammer,
            R.drawable.icon_part_listening_speaking
    };
    private int[] improvementNames = new int[] {
            R.string.improvement_listening,
            R.string.improvement_speaking,
            R.string.improvement_reading,
            R.string.improvement_writing,
            R.string.improvement_grammar,
            R.string.improvement_listening_and_speaking
    };

    /**
     * Puts the same extras under the same keys as the PST screen. context must be an Activity,
     * because of the cast for the transition after startActivity.
     */
    public static void newInstance(Context context, String courseCode, String chapterCode,
                                   String cover, int chapterIndexOfUnit, int unitSequence,
                                   boolean updateProgress) {
        Intent intent = new Intent(context, ProChapterDetailActivity.class);
        intent.putExtra("courseCode" , courseCode);
        intent.putExtra("chapterCode" , chapterCode);
        intent.putExtra("cover" , cover);
        intent.putExtra("chapterIndexOfUnit" , chapterIndexOfUnit);
        intent.putExtra("unitSequence" , unitSequence);
        intent.putExtra("updateProgress" , updateProgress);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_totop,0);
    }

    @Override
    public void doInit() {
        super.doInit();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_chapter_detail);
    }

    @Override
    public void initConfig() {
        // Both tables also take chapterIndexOfUnit, unlike the PST tables, which depend only on
        // unit and level.
        coreUnlockStateArray = PartLockStateConfig.getProCoreLock(chapterIndexOfUnit, unitSequence, levelSequence);
        improvementUnlockStateArray = PartLockStateConfig.getProImprovementLock(chapterIndexOfUnit, unitSequence, levelSequence);
    }

    @Override
    public void modulePartClicked() {
        if (currentPartInfo.isLocked()) {
            // Unlike the PST screen, a locked part sends the user to the member page instead of
            // showing a dialog.
            goMemberPage();
        } else {
            partClicked();
        }
    }

    @Override
    public boolean hasUsePermission() {
        // Use is allowed while a purchased course is not overdue. An unpurchased or overdue course
        // falls back to whether the user's membership is valid.
        if (course.isHasPurchased() && !course.isOverDue()) {
            return true;
        } else {
            return user.isMemberValid();
        }
    }

    @Override
    public void partClicked() {
        // Reads the stored Part again. A finished part with finish info opens the review, while
        // any other part is started if downloaded or fetched first.
        currentPart = PartEngine.queryPart(user.getUserId(),courseCode , currentPartInfo.getPartCode());
        //已完成的不够做检测容错
        if (currentPartInfo.isFinished() && !TextUtils.isEmpty(currentPartInfo.getFinishInfo())) {
            startReviewResult();
        } else {
            if (PartService.isDownload(currentPart)) {
                partDownloaded();
            } else {
                partNeedLoading();
            }
        }
    }


    @Override
    public ChapterInfoRunnable getChapterInfoRunnable() {
        return new ProChapterInfoRunnable();
    }

    public class ProChapterInfoRunnable extends ChapterInfoRunnable {
        @Override
        public void run() {
            // Runs off the UI thread; a missing chapter ends the load with no UI update at all.
            Chapter chapter = ChapterEngine.queryChapter(user.getUserId() , courseCode , chapterCode);
            if(chapter == null){
                return;
            }
            currentChapter = chapter;
            List<Module> modules = ModuleEngine.queryModuleList(user.getUserId() , courseCode , chapterCode);
            if(CommonUtils.isListValid(modules)){
                // The rows are built here and swapped into moduleList on the UI thread, where the
                // adapter reads it.
                List<ChapterModuleInfo> newList = new ArrayList<>();
                int moduleNum = modules.size();
                // Only one or two modules are handled. With three or more, newList stays empty, so
                // the UI thread keeps the old rows but still calls updateView.
                if (moduleNum == 1) {
                    //核心课模块：
                    Module module = modules.get(0);
                    getCoreModule(module, newList);
                } else if (moduleNum == 2) {
                    //核心课模块：
                    Module coreModule = modules.get(0);
                    getCoreModule(coreModule, newList);

                    //专项模块：
                    Module improveModule = modules.get(1);
                    // Must run after getCoreModule, which fills the new list. If the core module
                    // had no parts, the list is empty and the improvement module is skipped.
                    getImprovementModule(improveModule, newList);
                }

                runOnUiThread(() -> {
                    // An empty result keeps the previous rows, but updateView runs in both cases.
                    if (!newList.isEmpty()) {
                        moduleList.clear();
                        moduleList.addAll(newList);
                    }
                    updateView();
                });
            }
        }
    }

    /**
     * 核心课模块的数据
     */
    private void getCoreModule(Module coreModule, List<ChapterModuleInfo> moduleList){
        // If there are no core parts, it returns before filling the given list, so the screen
        // keeps the modules of the previous load.
        List<Part> coreParts = PartEngine.queryModulePartList(user.getUserId() , courseCode , coreModule.getModuleCode());
        if(!CommonUtils.isListValid(coreParts)){
            return;
        }
        int corePartNum = coreParts.size();
        int corefinishedPartNum = 0 ;
        HashMap<String, Integer> coreRightRateMap = new HashMap<String, Integer>();
        HashMap<String,String> finishInfoMap = new HashMap<String,String>();
        // All results of the chapter are read and keyed by part code; if a part id appears twice,
        // the later result is kept.
        List<PartResult> partResults = PartResultEngine.queryChapterPartResults(user.getUserId() , courseCode , chapterCode);
        if(CommonUtils.isListValid(partResults)){
            for(PartResult partResult : partResults){
                coreRightRateMap.put(partResult.getPartId(),partResult.getRightRate());
                finishInfoMap.put(partResult.getPartId(), partResult.getFinishInfo());
            }
            //查询做完的Part，并设置显示文案
            for (Part part : coreParts) {
                // Results of improvement parts also sit in the map, but only core part codes are
                // counted. Example: four core parts with results for two of them give
                // corefinishedPartNum 2.
                if (coreRightRateMap.containsKey(part.getPartCode())) {
                    corefinishedPartNum++;
                }
            }
        }

        List<ChapterPartInfo> partInfoList = new ArrayList<ChapterPartInfo>();
        for (int j = 0; j < corePartNum; j++) {
            Part part = coreParts.get(j);
            ChapterPartInfo partInfo = new ChapterPartInfo();
            partInfo.setModuleOnlineState(coreModule.isOnline());
            partInfo.setPartCode(part.getPartCode());
            // Example: with chapterIndexOfUnit 1 and no valid membership, part 0 is open and part
            // 1 is locked. With chapterIndexOfUnit 2, part 0 is locked as well.
            boolean isPartLocked = getCoreLockState(j);
            partInfo.setLocked(isPartLocked);
            partInfo.setPartName(getResources().getString(corePartNames[j%corePartNames.length]));
            partInfo.setPartIconRes(coreIcons[j%coreIcons.length]);
            partInfo.setPartIndex(j);
            // A part with a result keeps its rate and finish info. One without gets rate 0 and
            // empty finish info, which also keeps partClicked from opening a review for it.
            if (coreRightRateMap.get(part.getPartCode()) != null) {
                //做完了，保存分数
                partInfo.setFinished(true);
                partInfo.setRightRate(coreRightRateMap.get(part.getPartCode()));
                partInfo.setFinishInfo(finishInfoMap.get(part.getPartCode()));
            } else {
                //没做完，没分数
                partInfo.setFinished(false);
                partInfo.setRightRate(0);
                partInfo.setFinishInfo("");
            }
            partInfoList.add(partInfo);
        }

        ChapterModuleInfo chapterModuleInfo = new ChapterModuleInfo();
        chapterModuleInfo.setOnlineState(coreModule.isOnline());
        chapterModuleInfo.setModuleCode(coreModule.getModuleCode());
        chapterModuleInfo.setPartNum(corePartNum);
        chapterModuleInfo.setFinishedPartNum(corefinishedPartNum);
        chapterModuleInfo.setPartInfoList(partInfoList);

        chapterModuleInfo.setModuleName(mContext.getString(R.string.study_core_course));
        chapterModuleInfo.setModuleBackground(R.drawable.shape_pro_core_gradient);
        //添加到moduleList中去
        moduleList.clear();
        moduleList.add(chapterModuleInfo);
    }

    /**
     * 改善模块的数据
     */
    private void getImprovementModule(Module impModule, List<ChapterModuleInfo> moduleList){
        // Needs the core entry already in the given list; otherwise the improvement module is
        // dropped.
        if(!CommonUtils.isListValid(moduleList)){
            return;
        }

        List<Part> improvementParts = PartEngine.queryModulePartList(user.getUserId(),courseCode , impModule.getModuleCode());
        if(!CommonUtils.isListValid(improvementParts)){
            return;
        }

        int improveModulePartNum = improvementParts.size();
        int improveModulefinishedPartNum = 0 ;
        HashMap<String, Integer> impRightRateMap = new HashMap<String, Integer>();
        HashMap<String, String> finishInfoMap = new HashMap<String, String>();
        // The chapter results are queried again here, with their own maps, rather than shared with
        // getCoreModule.
        List<PartResult> partResults = PartResultEngine.queryChapterPartResults(user.getUserId(),courseCode , chapterCode);
        if(CommonUtils.isListValid(partResults)){
            for(PartResult partResult : partResults){
                impRightRateMap.put(partResult.getPartId(), partResult.getRightRate());
                finishInfoMap.put(partResult.getPartId(), partResult.getFinishInfo());
            }
            //查询做完的Part，并设置显示文案
            for (Part part : improvementParts) {
                // Example: improvement parts X and Y with a result only for Y give
                // improveModulefinishedPartNum 1.
                if (impRightRateMap.get(part.getPartCode()) != null) {
                    improveModulefinishedPartNum++;
                }
            }
        }

        List<ChapterPartInfo> improvePartInfoList = new ArrayList<ChapterPartInfo>();
        for (int j = 0; j < improveModulePartNum; j++) {
            Part part = improvementParts.get(j);
            ChapterPartInfo partInfo = new ChapterPartInfo();
            partInfo.setModuleOnlineState(impModule.isOnline());
            partInfo.setPartCode(part.getPartCode());
            boolean isPartLocked = getImprovementLockState(j);
            partInfo.setLocked(isPartLocked);

            // Example: a seventh improvement part (j 6) wraps to icon and name index 0.
            partInfo.setPartIconRes(improvementIcons[j%improvementIcons.length]);
            partInfo.setPartName(getString(improvementNames[j%improvementNames.length]));
            partInfo.setPartIndex(j);
            if (impRightRateMap.get(part.getPartCode()) != null) {
                //做完了，保存分数
                partInfo.setFinished(true);
                partInfo.setRightRate(impRightRateMap.get(part.getPartCode()));
                partInfo.setFinishInfo(finishInfoMap.get(part.getPartCode()));
            } else {
                //没做完，没分数
                partInfo.setFinished(false);
                partInfo.setRightRate(0);
                partInfo.setFinishInfo("");
            }
            improvePartInfoList.add(partInfo);
        }

        ChapterModuleInfo improveModuleInfo = new ChapterModuleInfo();
        improveModuleInfo.setOnlineState(impModule.isOnline());
        improveModuleInfo.setModuleCode(impModule.getModuleCode());
        improveModuleInfo.setPartNum(improveModulePartNum);
        improveModuleInfo.setFinishedPartNum(improveModulefinishedPartNum);
        improveModuleInfo.setPartInfoList(improvePartInfoList);
        improveModuleInfo.setModuleName(mContext.getString(R.string.study_improvement_course));
        improveModuleInfo.setModuleBackground(R.drawable.shape_pro_inprovement_gradient);

        // Appended after the core entry, so the list order is core first, then improvement.
        moduleList.add(improveModuleInfo);
    }

    private boolean getCoreLockState(int partIndex) {
        boolean state;
        partIndex = Math.min(partIndex, 4);
        // Returns true for locked. When chapterIndexOfUnit is 1, core part 0 is open for everyone.
        // Every other core part is locked only for users without a valid membership.
        if (chapterIndexOfUnit == 1 && partIndex == 0) {
            state = false;
        } else {
            state = !user.isMemberValid();
        }
        return state;
    }


    private boolean getImprovementLockState(int partIndex) {
        boolean state;
        // Improvement parts ignore their position: all open for a valid member, all locked
        // otherwise.
        state = !user.isMemberValid();
        return state;
    }

    @Override
    public void partDownloaded() {
        // The study state is reset before startLearning, so each start from this path begins from
        // a reset state.
        PartService.resetPartStudyState(currentPart);
        startLearning();
    }

    @Override
    public void partNeedLoading() {
        // Without network only a toast is shown, and nothing is downloaded.
        if (!NetUtil.isNetworkOk(mContext)) {
            CustomToast.showBlackToast(getString(R.string.bad_net_work));
        } else {
            goPartLoading();
        }
    }

    @Override
    public void updateChapterData() {
        // Reloading rebuilds the rows through initChapterInfo instead of editing the current list.
        initChapterInfo();
    }
    @Override
    public void showRuleTip() {
        // Rule type 1 when iatCourse is set, otherwise 2.
        int ruleType = (iatCourse)?1:2;
        new ScoreRuleTipDialog(this, ruleType).show();
    }


    @Override
    public void showProgressTipWhenVisible() {
        // Only clears the flag, so later calls do nothing until it is set again.
        if (showFinishedChapterTip) {
            showFinishedChapterTip = false;

        }
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
    @Override
    public void genLogJson() {

    }
}
