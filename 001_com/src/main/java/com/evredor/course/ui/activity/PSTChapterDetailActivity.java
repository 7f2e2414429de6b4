/*
 * Shows a PST chapter as three modules of parts, built from local database rows, and routes a
 * tapped part to review, learning or download. PSTChapterInfoRunnable reads the chapter, its
 * modules, each module's parts and part results, and builds ChapterModuleInfo rows through
 * getModule. Each module's loop position (0, 1 or 2) picks its ModuleType, icons and part names
 * from the parallel arrays below. The rows are swapped into the inherited moduleList on the UI
 * thread, and then updateView runs. A tap goes through partClicked: a finished part with finish
 * info opens its review, a downloaded part starts learning, and otherwise loading starts when the
 * network is up.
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
import java.util.Map;

public class PSTChapterDetailActivity extends BaseChapterDetailActivity {

    /**
     * Indexed by module position: 0 is the textbook module, 1 improvement, 2 test. getModuleIcon
     * picks the colored or the gray array from module.isOnline().
     */
    private int[] moduleIcons = new int[] {R.drawable.icon_ps_chapter_m1,
            R.drawable.icon_ps_chapter_m2, R.drawable.icon_ps_chapter_m3};
    private int[] moduleGrayIcons = new int[] {R.drawable.icon_ps_chapter_m1_gray,
            R.drawable.icon_ps_chapter_m2_gray, R.drawable.icon_ps_chapter_m3_gray};

    /**
     * Part arrays are indexed by the part's position inside its module. The textbook module has
     * five entries, and the improvement and test modules have three each.
     */
    private int[] textbookIcons = new int[] {R.drawable.icon_ps_chapter_m1_p1,
            R.drawable.icon_ps_chapter_m1_p2, R.drawable.icon_ps_chapter_m1_p3,
            R.drawable.icon_ps_chapter_m1_p4, R.drawable.icon_ps_chapter_m1_p5};
    private int[] textbookGrayIcons = new int[] {R.drawable.icon_ps_chapter_m1_p1,
            R.drawable.icon_ps_chapter_m1_p2, R.drawable.icon_ps_chapter_m1_p3,
            R.drawable.icon_ps_chapter_m1_p4, R.drawable.icon_ps_chapter_m1_p5};

    private int[] improvementIcons = new int[] {R.drawable.icon_ps_chapter_m2_p1,
            R.drawable.icon_ps_chapter_m2_p2, R.drawable.icon_ps_chapter_m2_p3};
    private int[] improvementGrayIcons = new int[] {R.drawable.icon_ps_chapter_m2_p1,
            R.drawable.icon_ps_chapter_m2_p2, R.drawable.icon_ps_chapter_m2_p3};

    private int[] testIcons = new int[] {R.drawable.icon_ps_chapter_m3_p1,
            R.drawable.icon_ps_chapter_m3_p2, R.drawable.icon_ps_chapter_m3_p3};
    private int[] testGrayIcons = new int[] {R.drawable.icon_ps_chapter_m3_p1_gray,
            R.drawable.icon_ps_chapter_m3_p2_gray, R.drawable.icon_ps_chapter_m3_p3_gray};

    /**
     * Name resource ids that getPartName picks by module position and then by part position.
     */
    private int[] textbookNames = new int[] {R.string.text_chapter_ps_m1_p1,
            R.string.text_chapter_ps_m1_p2, R.string.text_chapter_ps_m1_p3,
            R.string.text_chapter_ps_m1_p4, R.string.text_chapter_ps_m1_p5};
    private int[] improvementNames = new int[] {R.string.text_chapter_ps_m2_p1,
            R.string.text_chapter_ps_m2_p2, R.string.text_chapter_ps_m2_p3};
    private int[] testNames = new int[] {R.string.text_chapter_ps_m3_p1,
            R.string.text_chapter_ps_m3_p2, R.string.text_chapter_ps_m3_p3};

    /**
     * Module position maps to type in the same order as the icon arrays.
     */
    private ModuleType[] moduleTypes = new ModuleType[] {ModuleType.PS_TEXTBOOK, ModuleType.PS_IMPROVEMENT, ModuleType.PS_TEST};

    @Override
    public boolean hasUsePermission() {
        // Always returns true, whatever the user's membership.
        return true;
    }

    /**
     * The extras use the literal keys courseCode, chapterCode and cover. As in other launchers,
     * mContext must be an Activity for the transition call.
     */
    public static void newInstance(Context mContext,
                                   String courseCode, String chapterCode, String cover) {
        Intent intent = new Intent(mContext, PSTChapterDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("cover", cover);
        mContext.startActivity(intent);
        ((Activity)mContext).overridePendingTransition(R.anim.activity_totop, 0);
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
    public void modulePartClicked(ModuleType type) {
        // The module type is ignored; every module tap takes the same path as a part tap.
        partClicked();
    }

    @Override
    public void partClicked() { //点击了部分
        // The part is read again from the database, so the download state and curIndex checked
        // below are current.
        currentPart = PartEngine.queryPart(
                user.getUserId(), courseCode, currentPartInfo.getPartCode());

        // A finished part with empty finish info does not go to review; it falls through to the
        // download check.
        if (currentPartInfo.isFinished()
                && !TextUtils.isEmpty(currentPartInfo.getFinishInfo())) {
            startReviewResult();
            return;
        }

        if (PartService.isDownload(currentPart)) {
            partDownloaded();
        } else {
            partNeedLoading();
        }
    }

    @Override
    public ChapterInfoRunnable getChapterInfoRunnable() {
        return new PSTChapterInfoRunnable();
    }

    @Override
    public void partDownloaded() {
        // Learning restarts from the beginning when the part is finished, never started (curIndex
        // <= 0) or at its end. With formSize 10, curIndex 10 resets and starts, while curIndex 4
        // shows the relearn dialog.
        if (currentPartInfo.isFinished() ||
                currentPart.getCurIndex() <= 0 ||
                currentPart.getCurIndex() == currentPart.getFormSize()) {
            PartService.resetPartStudyState(currentPart);
            startLearning();
        } else {
            showRelearnDialog();
        }
    }

    @Override
    public void partNeedLoading() {
        // Without a network only a toast is shown, so no loading screen opens for a download that
        // cannot run.
        if (!NetUtil.isNetworkOk(mContext)) {
            ImageToast.falseToast(getString(R.string.bad_net_work));
        } else {
            goPartLoading();
        }
    }

    public class PSTChapterInfoRunnable extends ChapterInfoRunnable {

        @Override
        public void run() {
            Chapter chapter = ChapterEngine.queryChapter(user.getUserId(), courseCode, chapterCode);
            // A missing chapter or an empty module list returns without touching the UI, so the
            // previous rows stay on screen.
            if (chapter == null) {
                return;
            }
            currentChapter = chapter;

            List<Module> moduleList = ModuleEngine.queryModuleList(
                    user.getUserId(), courseCode, chapterCode);
            if (!CommonUtils.isListValid(moduleList)) {
                return;
            }

            // The loop index passed to getModule is the module's position, which selects its type,
            // icons and names. The rows are built here and swapped into the shared list on the UI
            // thread, where the adapter reads it.
            List<ChapterModuleInfo> newList = new ArrayList<>();
            int size = moduleList.size();
            for (int i = 0; i < size; i++) {
                // Modules whose part list is empty are skipped inside getModule, so newList can be
                // shorter than moduleList.
                getModule(moduleList.get(i), i, newList);
            }
            runOnUiThread(() -> {
                PSTChapterDetailActivity.this.moduleList.clear();
                PSTChapterDetailActivity.this.moduleList.addAll(newList);
                addRuleModule();
                updateView();
            });
        }
    }

    @Override
    public void updateChapterData() {
        // Rebuilding goes through the same initChapterInfo path as the first load, so updated
        // results are read again from the database.
        initChapterInfo();
    }

    @Override
    public void showRuleTip() {
        // The dialog gets this activity and the value 3, passed through unchanged.
        new ScoreRuleTipDialog(this, 3).show();
    }

    @Override
    public void showProgressTipWhenVisible() {
        // The unlock tip takes precedence over the finish tip, and each flag is cleared so its
        // toast shows only once. Members see the unlocked-chapter text and others see the
        // finished-textbook text.
        if (showUnlockNextChapterTip) {
            showUnlockNextChapterTip = false;
            CustomToast.showSingleToast(getString(user.isMemberValid() ?
                    R.string.study_system_unlocked_chapter_tip:
                    R.string.study_system_pst_finish_textbook_module));
        } else if (showFinishedChapterTip) {
            showFinishedChapterTip = false;
            CustomToast.showSingleToast(getString(R.string.study_system_finish_chapter_tip));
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

    /**
     * The moduleList parameter shadows the inherited field; rows go into the caller's local list,
     * not the list the adapter reads.
     */
    private void getModule(Module module, int moduleIndex, List<ChapterModuleInfo> moduleList) {
        List<Part> partList = PartEngine.queryModulePartList(
                user.getUserId(), courseCode, module.getModuleCode());
        if (!CommonUtils.isListValid(partList)) {
            return;
        }

        int partSize = partList.size();
        // Results are keyed by partId and then looked up by each part's code, so the two values
        // must match for a part to count as finished.
        Map<String, Integer> rightRates = new HashMap<>();
        Map<String, String> finishInfos = new HashMap<>();
        int allFinishedPart = 0;
        List<PartResult> partResultList = PartResultEngine.queryModulePartResults(
                user.getUserId(), courseCode, module.getModuleCode());
        if (CommonUtils.isListValid(partResultList)) {
            // The finished count is the number of result rows for the module, not a count of
            // matched parts.
            allFinishedPart = partResultList.size();
            for (PartResult partResult : partResultList) {
                rightRates.put(partResult.getPartId(), partResult.getRightRate());
                finishInfos.put(partResult.getPartId(), partResult.getFinishInfo());
            }
        }

        List<ChapterPartInfo> partInfoList = new ArrayList<>();
        for (int i = 0; i < partSize; i++) {
            Part part = partList.get(i);
            ChapterPartInfo partInfo = new ChapterPartInfo();
            partInfo.setModuleOnlineState(module.isOnline());
            partInfo.setPartCode(part.getPartCode());
            // Every PST part is shown unlocked; lock state is not read here.
            partInfo.setLocked(false);
            partInfo.setPartIconRes(getPartIcon(module, moduleIndex, i));
            partInfo.setPartName(getString(getPartName(moduleIndex, i)));
            partInfo.setPartIndex(i);

            // A part is finished when a result row exists for its code. With rightRates {p2=80},
            // part p2 gets rate 80 and its finish info, and every other part gets 0 and an empty
            // string.
            boolean finished = rightRates.get(part.getPartCode()) != null;
            partInfo.setFinished(finished);
            partInfo.setRightRate(finished ? rightRates.get(part.getPartCode()) : 0);
            partInfo.setFinishInfo(finished ? finishInfos.get(part.getPartCode()) : "");
            partInfoList.add(partInfo);
        }

        ChapterModuleInfo moduleInfo = new ChapterModuleInfo();
        moduleInfo.setOnlineState(module.isOnline());
        moduleInfo.setModuleIcon(getModuleIcon(module, moduleIndex));
        moduleInfo.setModuleType(moduleTypes[moduleIndex]);
        moduleInfo.setPartNum(partSize);
        moduleInfo.setFinishedPartNum(allFinishedPart);
        moduleInfo.setPartInfoList(partInfoList);
        moduleList.add(moduleInfo);
    }

    private int getModuleIcon(Module module, int moduleIndex) {
        // An offline module gets the gray icon at the same position.
        return module.isOnline() ? moduleIcons[moduleIndex] : moduleGrayIcons[moduleIndex];
    }

    private int getPartIcon(Module module, int moduleIndex, int partIndex) {
        // Module positions beyond 2 get -1 instead of an icon id; getPartName below does the same.
        switch (moduleIndex) {
            case 0:
                return module.isOnline() ? textbookIcons[partIndex] : textbookGrayIcons[partIndex];
            case 1:
                return module.isOnline() ? improvementIcons[partIndex] : improvementGrayIcons[partIndex];
            case 2:
                return module.isOnline() ? testIcons[partIndex] : testGrayIcons[partIndex];
            default:
                return -1;
        }
    }

    private int getPartName(int moduleIndex, int partIndex) {
        switch (moduleIndex) {
            case 0:
                return textbookNames[partIndex];
            case 1:
                return improvementNames[partIndex];
            case 2:
                return testNames[partIndex];
            default:
                return -1;
        }
    }

    @Override
    public void genLogJson() {

    }
}
