/*
 * Shows the chapter detail screen for a course and builds a core module and an optional
 * improvement module of parts from the local database, then routes part taps to review, download
 * or study. A ProChapterInfoRunnable, handed to the base class by getChapterInfoRunnable, reads
 * the chapter and its modules. It calls getCoreModule before getImprovementModule on a fresh list,
 * then swaps that list into the shared moduleList on the UI thread, adds the rule module and
 * refreshes. Taps come in through modulePartClicked, which expects currentPartInfo to hold the
 * tapped part, and pass through partClicked to partDownloaded or partNeedLoading. Improvement
 * parts are gated by hasUsePermission and by a lock computed from core progress and membership.
 */
package com.evredor.course.ui.activity;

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
import com.evredor.course.enums.ModuleType;
import com.evredor.course.model.ChapterModuleInfo;
import com.evredor.course.model.ChapterPartInfo;
import com.evredor.course.ui.view.ScoreRuleTipDialog;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.CustomToast;
import com.evredor.view.ImageToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 正式课章节详情
 *
 * **/
public class ProChapterDetailActivity extends BaseChapterDetailActivity {

    /**
     * Index 0 is the core module icon and index 1 the improvement module icon, as used by
     * getCoreModule and getImprovementModule.
     */
    private int[] moduleIcons = new int[] {
            R.drawable.icon_module_core,
            R.drawable.icon_module_improvement
    };
    /**
     * Indexed by a part's position in the core module, so the core parts take their icons from
     * positions 0 to 4 in query order.
     */
    private int[] coreIcons = new int[]{
            R.drawable.icon_chapter_part_core_1,
            R.drawable.icon_chapter_part_core_2,
            R.drawable.icon_chapter_part_core_3,
            R.drawable.icon_chapter_part_core_4,
            R.drawable.icon_chapter_part_core_5
    };

    /**
     * Parallel to improvementNames: the same index gives the icon and the name of the improvement
     * part at that position in query order.
     */
    private int[] improvementIcons = new int[] {
            R.drawable.icon_chapter_part_listening,
            R.drawable.icon_chapter_part_speaking,
            R.drawable.icon_chapter_part_comprehension,
            R.drawable.icon_chapter_part_writting,
            R.drawable.icon_chapter_part_grammer,
            R.drawable.icon_chapter_part_listening_speaking
    };

    private int[] improvementNames = new int[] {
            R.string.listening,
            R.string.speaking,
            R.string.reading,
            R.string.writing,
            R.string.grammar,
            R.string.listening_and_speaking
    };

    public ProChapterDetailActivity() {
    }

    /**
     * Stores the three values as extras under these keys. The context is cast to Activity to set
     * the slide-up transition, so callers must pass an Activity.
     */
    public static void newInstance(Context context, String courseCode, String chapterCode, String cover) {
        Intent intent = new Intent(context, ProChapterDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("cover", cover);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_totop, 0);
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
    public void modulePartClicked(ModuleType moduleType) {
        // Module types other than CORE and IMPROVEMENT are ignored.
        switch (moduleType) {
            case CORE:
                corePartClicked();
                break;
            case IMPROVEMENT:
                improvementPartClicked();
                break;
        }
    }

    @Override
    public boolean hasUsePermission() {
        // A purchase that has not expired is enough on its own; otherwise access depends only on a
        // valid membership.
        if(course.isHasPurchased() && !course.isOverDue()){
            return true;
        }
        return user.isMemberValid();
    }

    @Override
    public void partClicked() {
        // Re-reads the part from the database on every tap so that the download state and the
        // saved position checked below are current.
        currentPart = PartEngine.queryPart(user.getUserId(), courseCode, currentPartInfo.getPartCode());
        // A finished part with an empty finish info is not reviewed and goes through the download
        // and study path instead.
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

    @Override
    public void partDownloaded() {
        // Study starts from scratch when the part is finished, not started, or stopped at the end.
        // For example, with formSize 10, curIndex 0 or 10 resets the part, while curIndex 4 shows
        // the relearn dialog so the user can choose to resume.
        if (currentPartInfo.isFinished() || currentPart.getCurIndex() <= 0
                || currentPart.getCurIndex() == currentPart.getFormSize()) {
            PartService.resetPartStudyState(currentPart);
            startLearning();
        } else {
            showRelearnDialog();
        }
    }

    @Override
    public void partNeedLoading() {
        // Loading needs the network, so a bad connection only shows a toast and does not start the
        // loading screen.
        if(!NetUtil.isNetworkOk(mContext)){
            ImageToast.falseToast(this.getString(R.string.bad_net_work));
        }else{
            goPartLoading();
        }
    }

    @Override
    public void updateChapterData() {
        initChapterInfo();
    }

    @Override
    public void showRuleTip() {
        // The dialog takes 1 when iatCourse is set and 2 otherwise.
        int courseType = iatCourse ? 1 : 2;
        new ScoreRuleTipDialog(this, courseType).show();
    }

    @Override
    public void showProgressTipWhenVisible() {
        // Both flags are one-shot and are cleared when their toast shows. If both are set, only
        // the unlock tip shows and the finish tip waits for a later call. The unlock text differs
        // for members.
        if (showUnlockNextChapterTip) {
            showUnlockNextChapterTip = false;
            CustomToast.showSingleToast(user.isMemberValid()
                    ? getString(R.string.study_system_pro_finish_core_module)
                    : getString(R.string.study_system_unlocked_chapter_tip));
        } else if (showFinishedChapterTip) {
            showFinishedChapterTip = false;
            CustomToast.showSingleToast(getString(R.string.study_system_finish_chapter_tip));
        }
    }

    private void corePartClicked() {
        partClicked();
    }

    private void improvementPartClicked() {
        // Permission is checked before the lock, so a user without permission sees the member-only
        // dialog even for a locked part.
        if (!hasUsePermission()) {
            showMemberOnlyDialog(R.string.study_system_member_only);
        } else if (currentPartInfo.isLocked()) {
            showLearnCoreDialog();
        } else {
            partClicked();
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

    private void getCoreModule(Module module, List<ChapterModuleInfo> moduleList) {
        // Returns without touching moduleList when the module has no parts, which leaves the fresh
        // list empty for the caller.
        List<Part> partList = PartEngine.queryModulePartList(user.getUserId(), courseCode, module.getModuleCode());
        if (!CommonUtils.isListValid(partList)) return;
        int partListSize = partList.size();
        int finishedPartNum = 0;
        HashMap<String, Integer> rightRateMap = new HashMap<>();
        HashMap<String, String> finishInfoMap = new HashMap<>();
        // finishedPartNum is the number of result rows, not a count of matched parts. The maps are
        // keyed by the result's part id and looked up by each part's code, so the two must be
        // equal for a part to show as finished.
        List<PartResult> resultList = PartResultEngine.queryModulePartResults(user.getUserId(), courseCode, module.getModuleCode());
        if (CommonUtils.isListValid(resultList)) {
            finishedPartNum = resultList.size();
            for (PartResult result : resultList) {
                rightRateMap.put(result.getPartId(), result.getRightRate());
                finishInfoMap.put(result.getPartId(), result.getFinishInfo());
            }
        }
        List<ChapterPartInfo> partInfoList = new ArrayList<>();
        for (int i = 0; i < partListSize; i++) {
            Part part = partList.get(i);
            ChapterPartInfo partInfo = new ChapterPartInfo();
            partInfo.setModuleOnlineState(module.isOnline());
            partInfo.setPartCode(part.getPartCode());
            partInfo.setLocked(false);
            partInfo.setPartIconRes(coreIcons[i]);
            partInfo.setPartIndex(i);
            // A part counts as finished when a result row exists for its code, and then takes that
            // row's right rate and finish info.
            if (rightRateMap.get(part.getPartCode()) != null) {
                partInfo.setFinished(true);
                partInfo.setRightRate(rightRateMap.get(part.getPartCode()));
                partInfo.setFinishInfo(finishInfoMap.get(part.getPartCode()));
            } else {
                partInfo.setFinished(false);
                partInfo.setRightRate(0);
                partInfo.setFinishInfo("");
            }
            partInfoList.add(partInfo);
        }
        ChapterModuleInfo coreModuleInfo = new ChapterModuleInfo();
        coreModuleInfo.setOnlineState(module.isOnline());
        coreModuleInfo.setModuleIcon(moduleIcons[0]);
        coreModuleInfo.setModuleType(ModuleType.CORE);
        coreModuleInfo.setPartNum(partListSize);
        coreModuleInfo.setFinishedPartNum(finishedPartNum);
        coreModuleInfo.setPartInfoList(partInfoList);
        // The list is filled only once a core part list exists, so a reload with no core parts
        // leaves the previous modules on screen.
        moduleList.clear();
        moduleList.add(coreModuleInfo);
    }

    private void getImprovementModule(Module module, List<ChapterModuleInfo> moduleList) {
        if (!CommonUtils.isListValid(moduleList)) return;
        // This relies on getCoreModule having run first and left the core module at index 0 of
        // the given list; if the core part list was empty, the list is empty and this returns.
        ChapterModuleInfo coreModuleInfo = moduleList.get(0);
        // Core parts are all finished only when their count is above zero and every part has a
        // result. For example, 5 of 5 counts as finished, while 4 of 5 or 0 of 0 does not.
        boolean isCoreModuleAllFinished = coreModuleInfo.getPartNum() > 0 && coreModuleInfo.getFinishedPartNum() == coreModuleInfo.getPartNum();
        // One lock value applies to every improvement part: they unlock only for a member who has
        // finished the whole core module, even if the course was purchased.
        boolean isLocked = !isCoreModuleAllFinished || !user.isMemberValid();;
        // As in getCoreModule, no improvement module is added when this module has no parts, and
        // the core module stays alone in the list.
        List<Part> partList = PartEngine.queryModulePartList(user.getUserId(), courseCode, module.getModuleCode());
        if (!CommonUtils.isListValid(partList)) return;
        int partListSize = partList.size();
        int finishedPartNum = 0;
        HashMap<String, Integer> rightRateMap = new HashMap<>();
        HashMap<String, String> finishInfoMap = new HashMap<>();
        List<PartResult> resultList = PartResultEngine.queryModulePartResults(user.getUserId(), courseCode, module.getModuleCode());
        if (CommonUtils.isListValid(resultList)) {
            finishedPartNum = resultList.size();
            for (PartResult result : resultList) {
                rightRateMap.put(result.getPartId(), result.getRightRate());
                finishInfoMap.put(result.getPartId(), result.getFinishInfo());
            }
        }
        List<ChapterPartInfo> partInfoList = new ArrayList<>();
        for (int i = 0; i < partListSize; i++) {
            Part part = partList.get(i);
            ChapterPartInfo partInfo = new ChapterPartInfo();
            partInfo.setModuleOnlineState(module.isOnline());
            partInfo.setPartCode(part.getPartCode());
            partInfo.setLocked(isLocked);
            partInfo.setPartIconRes(improvementIcons[i]);
            // The name comes from the string resource at the part's position instead of from the
            // part itself.
            partInfo.setPartName(getString(improvementNames[i]));
            partInfo.setPartIndex(i);
            if (rightRateMap.get(part.getPartCode()) != null) {
                partInfo.setFinished(true);
                partInfo.setRightRate(rightRateMap.get(part.getPartCode()));
                partInfo.setFinishInfo(finishInfoMap.get(part.getPartCode()));
            } else {
                partInfo.setFinished(false);
                partInfo.setRightRate(0);
                partInfo.setFinishInfo("");
            }
            partInfoList.add(partInfo);
        }
        ChapterModuleInfo improvementModuleInfo = new ChapterModuleInfo();
        improvementModuleInfo.setOnlineState(module.isOnline());
        improvementModuleInfo.setModuleIcon(moduleIcons[1]);
        improvementModuleInfo.setModuleType(ModuleType.IMPROVEMENT);
        improvementModuleInfo.setPartNum(partListSize);
        improvementModuleInfo.setFinishedPartNum(finishedPartNum);
        improvementModuleInfo.setPartInfoList(partInfoList);
        moduleList.add(improvementModuleInfo);
    }

    public class ProChapterInfoRunnable extends ChapterInfoRunnable {

        @Override
        public void run() {
            // When the chapter or its module list is missing, the method returns before posting
            // anything, so neither the rule module nor the view is updated.
            Chapter chapter = ChapterEngine.queryChapter(user.getUserId(), courseCode, chapterCode);
            if (chapter == null) return;
            currentChapter = chapter;
            List<Module> moduleList = ModuleEngine.queryModuleList(user.getUserId(), courseCode, chapterCode);
            if (!CommonUtils.isListValid(moduleList)) return;
            int moduleListSize = moduleList.size();
            // One module is taken as core only and two as core plus improvement; any other count
            // builds no chapter modules, but the rule module is still added and the view
            // refreshed.
            // The rows are built here and swapped into the shared list on the UI thread, where the
            // adapter reads it.
            List<ChapterModuleInfo> newList = new ArrayList<>();
            if (moduleListSize == 1) {
                getCoreModule(moduleList.get(0), newList);
            } else if (moduleListSize == 2) {
                getCoreModule(moduleList.get(0), newList);
                getImprovementModule(moduleList.get(1), newList);
            }
            // Only a non-empty result replaces the shared list, so an empty result keeps the rows
            // already shown, while addRuleModule and updateView still run.
            runOnUiThread(() -> {
                if (!newList.isEmpty()) {
                    ProChapterDetailActivity.this.moduleList.clear();
                    ProChapterDetailActivity.this.moduleList.addAll(newList);
                }
                // 添加规则模块
                addRuleModule();
                updateView();
            });
        }
    }

    @Override
    public void genLogJson() {
    }
}
