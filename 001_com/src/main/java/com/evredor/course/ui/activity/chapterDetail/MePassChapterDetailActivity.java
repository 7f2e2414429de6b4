/*
 * Chapter screen for the MePass course type, filling in the hooks of BaseChapterDetailActivity.
 * Its loader reads the chapter, its modules and their parts from the local database on the
 * executor, and builds one row per module with finished state, right rate and lock state for each
 * part. A tap on a locked part opens the member-only dialog. Otherwise a finished part with finish
 * info opens its review, a downloaded part starts learning, and any other part goes to the loading
 * screen when the network is up.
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
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MePassChapterDetailActivity extends BaseChapterDetailActivity {

    /**
     * The extra keys must match those read in getIntentData. context is cast to Activity for the
     * transition, so callers must pass an Activity.
     */
    public static void newInstance(Context context, String courseCode, String chapterCode,
                                   String cover, int chapterIndexOfUnit, int unitSequence,
                                   boolean updateProgress){
        Intent intent = new Intent(context, MePassChapterDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("cover", cover);
        intent.putExtra("chapterIndexOfUnit", chapterIndexOfUnit);
        intent.putExtra("unitSequence", unitSequence);
        intent.putExtra("updateProgress", updateProgress);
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
    public void initConfig() {
    }

    @Override
    public void modulePartClicked() {
        // Lock state comes from getPartLockState when the rows were built, so a member change only
        // takes effect after the rows are reloaded.
        if (currentPartInfo.isLocked()){
            showMemberOnlyDialog();
        }else {
            partClicked();
        }
    }

    @Override
    public void partClicked(){
        // currentPart is fetched fresh here because goPartLoading, startLearning and
        // startReviewResult read its part code.
        currentPart = PartEngine.queryPart(
                user.getUserId(), courseCode, currentPartInfo.getPartCode());
        // Review requires both a finished flag and non-empty finish info; a finished part without
        // finish info is studied again.
        if (currentPartInfo.isFinished()
                && !TextUtils.isEmpty(currentPartInfo.getFinishInfo())){
            startReviewResult();
        }else {
            if (PartService.isDownload(currentPart)){
                partDownloaded();
            }else{
                partNeedLoading();
            }
        }
    }

    public class MePassChapterInfoRunnable extends ChapterInfoRunnable {
        @Override
        public void run() {
            // 章节信息
            Chapter result = ChapterEngine.queryChapter(
                    user.getUserId(), courseCode, chapterCode);
            // With no chapter in the database the old rows and currentChapter are kept unchanged.
            if (result == null){
                return;
            }
            // Written from the executor thread.
            currentChapter = result;
            // 言子列表
            List<Module> moduleList = ModuleEngine.queryModuleList(user.getUserId(), courseCode,
                    chapterCode);
            if (CommonUtils.isListValid(moduleList)) {
                // The shared list is replaced only when modules exist, so an empty query keeps the
                // old rows. The rows are built here and swapped in on the UI thread, where the
                // adapter reads the list.
                List<ChapterModuleInfo> newList = new ArrayList<>();
                int size = moduleList.size();
                for (int i = 0; i < size; i++) {
                    getModule(moduleList.get(i), i, newList);
                }
                runOnUiThread(() -> {
                    MePassChapterDetailActivity.this.moduleList.clear();
                    MePassChapterDetailActivity.this.moduleList.addAll(newList);
                    updateView();
                });
            }
        }
    }

    @Override
    public ChapterInfoRunnable getChapterInfoRunnable() {
        return new MePassChapterInfoRunnable();
    }

    @Override
    public void showProgressTipWhenVisible() {
        // This subclass only clears the flag, so the tip request from updateChapterData is
        // consumed without showing anything.
        if (showFinishedChapterTip){
            showFinishedChapterTip = false;
        }
    }

    @Override
    public void partDownloaded() {
        // The part's study state is reset before learning starts, so each run of a downloaded part
        // begins afresh.
        PartService.resetPartStudyState(currentPart);
        startLearning();
    }

    @Override
    public void partNeedLoading() {
        // 若无网络则提示
        if (!NetUtil.isNetworkOk(mContext)) {
            CustomToast.showBlackToast(getString(R.string.bad_net_work));
        } else {
            goPartLoading();
        }
    }

    @Override
    public void updateChapterData() {
        // Reloads every row from the database on the executor.
        initChapterInfo();
    }

    @Override
    public void showRuleTip() {
        ScoreRuleTipDialog dialog = new ScoreRuleTipDialog(
                this, 1);
        dialog.show();
    }



    @Override
    public void doDestroy(){
        super.doDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration config){
        super.onConfigurationChanged(config);
    }

    /**
     * Builds one module row and adds it to the given list. A module with no parts is skipped
     * entirely, so the row indices can differ from moduleIndex, which is unused.
     */
    private void getModule(Module module, int moduleIndex, List<ChapterModuleInfo> moduleList){
        // Parts are queried per module, but the result query below is for the whole chapter and
        // runs again for each module.
        List<Part> partList = PartEngine.queryModulePartList(user.getUserId(), courseCode,
                module.getModuleCode());
        if (!CommonUtils.isListValid(partList)){
            return;
        }
        int partNum = partList.size();
        int finishedNum = 0;
        HashMap<String, Integer> resultMap = new HashMap<>();
        HashMap<String, String> partFinishStateMap = new HashMap<>();
        List<PartResult> chapterResultList = PartResultEngine.queryChapterPartResults(
                user.getUserId(), courseCode, chapterCode);
        if (CommonUtils.isListValid(chapterResultList)){
            for (PartResult result : chapterResultList){
                resultMap.put(result.getPartId(), result.getRightRate());
                partFinishStateMap.put(result.getPartId(), result.getFinishInfo());
            }
        }
        // finishedNum counts this module's parts that have any stored result. For example, 4 parts
        // with results for 2 of them give partNum 4 and finishedNum 2.
        for(Part part : partList){
            if (resultMap.containsKey(part.getPartCode())){
                finishedNum += 1;
            }
        }
        List<ChapterPartInfo> partInfoList = new ArrayList<>();
        for(int i = 0; i < partNum; i++){
            Part part = partList.get(i);
            ChapterPartInfo info = new ChapterPartInfo();
            info.setModuleOnlineState(module.isOnline());
            info.setPartCode(part.getPartCode());
            info.setLocked(getPartLockState(part));
            info.setPartIcon(part.getRealFlag());
            info.setPartName(part.getLocalizedTitle());
            info.setPartIndex(i);
            // A part with no result gets right rate 0 and empty finish info; partClicked relies on
            // the empty finish info to choose studying over review.
            boolean isFinished = resultMap.get(part.getPartCode()) != null;
            info.setFinished(isFinished);
            info.setRightRate(isFinished ? resultMap.get(part.getPartCode()) : 0);
            info.setFinishInfo(isFinished ? partFinishStateMap.get(part.getPartCode()) : "");
            partInfoList.add(info);
        }
        ChapterModuleInfo moduleInfo = new ChapterModuleInfo();
        moduleInfo.setOnlineState(module.isOnline());
        moduleInfo.setModuleCode(module.getModuleCode());
        moduleInfo.setPartNum(partNum);
        moduleInfo.setFinishedPartNum(finishedNum);
        moduleInfo.setPartInfoList(partInfoList);
        moduleInfo.setModuleName(module.getLocalizedTitle());
        moduleInfo.setModuleBackground(R.drawable.shape_mepass_gradient);
        moduleList.add(moduleInfo);
    }

    /**
     * A part is locked only when the user has no valid membership, the part is flagged locked, and
     * the chapter is not in unit 1 of level 1. For example, unitSequence 1 with levelSequence 1
     * never locks, while an unitSequence of -1 from a missing extra leaves the part flag in
     * charge.
     */
    private boolean getPartLockState(Part part){
        boolean hasMemberPermission = user.isMemberValid();
        boolean lockState = !hasMemberPermission && part.isLocked()
                && !(unitSequence == 1 && levelSequence == 1);
        return lockState;
    }


    @Override
    public void genLogJson() {

    }

    @Override
    public boolean hasUsePermission() {
        return true;
    }

}
