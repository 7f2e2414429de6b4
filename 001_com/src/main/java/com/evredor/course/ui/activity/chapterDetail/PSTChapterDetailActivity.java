/*
 * Builds the detail screen for one chapter with up to three positional modules. A background
 * runnable reads the chapter, its modules, their parts and the user's part results from the local
 * database. It turns each module into a ChapterModuleInfo holding one ChapterPartInfo per part,
 * then hands the finished list to the UI thread. Lock state, icon, name, module title and
 * background are all chosen by the module's loop position (0, 1 or 2) and the part's position
 * inside it, using fixed resource arrays and the lock tables filled in initConfig. A tap goes from
 * modulePartClicked to partClicked, which opens the review of a finished part or starts or
 * downloads it.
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

public class PSTChapterDetailActivity extends BaseChapterDetailActivity {

    /**
     * Lock tables per module position, indexed by part position; true means locked. They are
     * filled in initConfig and read by getPartLockState only for a non-member with the module
     * online, so initConfig has to run before any rows are built.
     */
    private boolean[] textbookUnlockStateArray;
    private boolean[] improvementUnlockStateArray;
    private boolean[] testUnlockStateArray;

    /**
     * Icons for the parts of the module at position 0, by part position. It has five entries, so
     * for that module getPartIcon can serve only parts 0 to 4.
     */
    private int[] textbookIcons = new int[]{
            R.drawable.icon_ps_chapter_m1_p1,
            R.drawable.icon_ps_chapter_m1_p2,
            R.drawable.icon_ps_chapter_m1_p3,
            R.drawable.icon_ps_chapter_m1_p4,
            R.drawable.icon_ps_chapter_m1_p5
    };

    /**
     * Used instead of textbookIcons when the module at position 0 is offline, whatever the part's
     * lock state.
     */
    private int[] textbookGrayIcons = new int[]{
            R.drawable.icon_ps_chapter_m1_p1,
            R.drawable.icon_ps_chapter_m1_p2,
            R.drawable.icon_ps_chapter_m1_p3,
            R.drawable.icon_ps_chapter_m1_p4,
            R.drawable.icon_ps_chapter_m1_p5
    };

    /**
     * Online icons for the module at position 1, three entries indexed by part position like
     * textbookIcons.
     */
    private int[] improvementIcons = new int[]{
            R.drawable.icon_ps_chapter_m2_p1,
            R.drawable.icon_ps_chapter_m2_p2,
            R.drawable.icon_ps_chapter_m2_p3
    };

    private int[] improvementGrayIcons = new int[]{
            R.drawable.icon_ps_chapter_m2_p1,
            R.drawable.icon_ps_chapter_m2_p2,
            R.drawable.icon_ps_chapter_m2_p3
    };

    private int[] testIcons = new int[]{
            R.drawable.icon_ps_chapter_m3_p1,
            R.drawable.icon_ps_chapter_m3_p2,
            R.drawable.icon_ps_chapter_m3_p3
    };

    /**
     * Icons for the module at position 2 when it is offline; getPartIcon picks them even for
     * locked parts.
     */
    private int[] testGrayIcons = new int[]{
            R.drawable.icon_ps_chapter_m3_p1_gray,
            R.drawable.icon_ps_chapter_m3_p2_gray,
            R.drawable.icon_ps_chapter_m3_p3_gray
    };

    /**
     * Part name string resources picked by getPartName: five for position 0, three each for
     * positions 1 and 2 below.
     */
    private int[] textbookNames = new int[]{
            R.string.text_chapter_ps_m1_p1,
            R.string.text_chapter_ps_m1_p2,
            R.string.text_chapter_ps_m1_p3,
            R.string.text_chapter_ps_m1_p4,
            R.string.text_chapter_ps_m1_p5
    };

    private int[] improvementNames = new int[]{
            R.string.text_chapter_ps_m2_p1,
            R.string.text_chapter_ps_m2_p2,
            R.string.text_chapter_ps_m2_p3
    };

    private int[] testNames = new int[]{
            R.string.text_chapter_ps_m3_p1,
            R.string.text_chapter_ps_m3_p2,
            R.string.text_chapter_ps_m3_p3
    };


    /**
     * Module titles and card backgrounds, read with the module position modulo 3. Example: index 4
     * gives 4 % 3 = 1, so it takes the second title and background.
     */
    private int[] moduleNames = new int[]{
            R.string.study_ps_chapter_m1,
            R.string.study_ps_chapter_m2,
            R.string.study_ps_chapter_m3
    };

    private int[] moduleBackgrounds = new int[]{
            R.drawable.shape_pst_textbook_gradient,
            R.drawable.shape_pst_improvement_gradient,
            R.drawable.shape_pst_test_gradient
    };

    /**
     * Starts this screen with the chapter identifiers and display data as intent extras under
     * fixed keys, then sets the enter animation. context must be an Activity, because it is cast
     * for overridePendingTransition after startActivity has already run.
     */
    public static void newInstance(Context context, String courseCode, String chapterCode,
                                   String cover, int chapterIndexOfUnit, int unitSequence,
                                   boolean updateProgress) {
        Intent intent = new Intent(context, PSTChapterDetailActivity.class);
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
        // The three tables depend only on unitSequence and levelSequence, so chapters of the same
        // unit and level get the same non-member locks.
        textbookUnlockStateArray = PartLockStateConfig.getPstTextbookLock(unitSequence, levelSequence);
        improvementUnlockStateArray = PartLockStateConfig.getPstImprovementLock(unitSequence, levelSequence);
        testUnlockStateArray = PartLockStateConfig.getPstTestLock(unitSequence, levelSequence);
    }

    @Override
    public void modulePartClicked() {
        // Locked parts never reach partClicked; the user gets the member-only dialog instead.
        if (currentPartInfo.isLocked()) {
            showMemberOnlyDialog();
        } else {
            partClicked();
        }
    }

    @Override
    public void partClicked() {
        // The Part row is read again from the database so the download check and the later start
        // use the stored part, not only the ChapterPartInfo built for the list.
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
    public boolean hasUsePermission() {
        // Every user may use this chapter; access to single parts is left to the lock flags built
        // in getModule.
        return true;
    }


    @Override
    public void genLogJson() {

    }

    @Override
    public ChapterInfoRunnable getChapterInfoRunnable() {
        return new PSTChapterInfoRunnable();
    }

    public class PSTChapterInfoRunnable extends ChapterInfoRunnable{
        @Override
        public void run() {
            // Runs off the UI thread, as its result is posted back with runOnUiThread. A missing
            // chapter row ends the load without touching moduleList or the view.
            Chapter chapter = ChapterEngine.queryChapter(user.getUserId() , courseCode , chapterCode);
            if(chapter == null){
                return;
            }
            currentChapter = chapter;
            List<Module> modules = ModuleEngine.queryModuleList(user.getUserId() , courseCode , chapterCode);
            // With no modules, the current rows stay as they are and updateView is not called.
            if(CommonUtils.isListValid(modules)){
                // The rows are built here and swapped into moduleList on the UI thread, where the
                // adapter reads it.
                List<ChapterModuleInfo> newList = new ArrayList<>();
                int size = modules.size();
                for(int i = 0 ; i < size ; i++){
                    Module module = modules.get(i);
                    // The loop index i, not the entry's eventual position in newList, selects the
                    // name, icons and locks for this module in getModule.
                    getModule(module , i , newList);
                }
                runOnUiThread(() -> {
                    // The rows are replaced even when every module was skipped, which leaves the
                    // screen with no modules.
                    moduleList.clear();
                    moduleList.addAll(newList);
                    updateView();
                });
            }
        }
    }

    /**
     * 处理Module的数据
     */

    private void getModule(Module module , int index , List<ChapterModuleInfo> moduleList){
        // A module with no parts is skipped and adds no entry, so later modules shift down in
        // the given list while keeping their own name index.
        List<Part> parts = PartEngine.queryModulePartList(user.getUserId() , courseCode , module.getModuleCode());
        if(!CommonUtils.isListValid(parts)){
            return;
        }

        int partNum = parts.size();
        int finishedPartNum = 0;
        // The results cover the whole chapter and are read once per module, then keyed by part
        // code. If two results share a part id, the later one in the list wins in both maps.
        HashMap<String, Integer> rightRateMap = new HashMap<String, Integer>();
        HashMap<String, String> finishInfoMap = new HashMap<String,String>();
        List<PartResult> partResults = PartResultEngine.queryChapterPartResults(user.getUserId() , courseCode , chapterCode);
        //遍历用户的做题记录
        if(CommonUtils.isListValid(partResults)){
            for(PartResult partResult : partResults){
                rightRateMap.put(partResult.getPartId(), partResult.getRightRate());
                finishInfoMap.put(partResult.getPartId(), partResult.getFinishInfo());
            }

            //查询做完的Part，并设置显示文案
            for (Part part : parts) {
                // Only this module's part codes are counted, so results of other modules in the
                // chapter are ignored. Example: parts A, B and C with results for A, C and a part
                // elsewhere give finishedPartNum 2.
                if (rightRateMap.containsKey(part.getPartCode())) {
                    finishedPartNum++ ;
                }
            }
        }
        //遍历单个模块Module的Part
        List<ChapterPartInfo> partInfoList = new ArrayList<ChapterPartInfo>();
        for (int j = 0; j < partNum; j++) {
            Part part = parts.get(j);
            ChapterPartInfo partInfo = new ChapterPartInfo();
            partInfo.setModuleOnlineState(module.isOnline());
            partInfo.setPartCode(part.getPartCode());
            // Lock, icon and name depend on the module's index and on j. j has to stay below that
            // module's array length, five at position 0 and three at positions 1 and 2.
            boolean isPartLocked = getPartLockState(module , index , j);
            partInfo.setLocked(isPartLocked);
            partInfo.setPartIconRes(getPartIcon(isPartLocked , module, index , j));
            partInfo.setPartName(getString(getPartName(index, j)));
            partInfo.setPartIndex(j);
            // A part counts as finished when the chapter results hold its code. Its rate and
            // finish info then come from the maps; otherwise they are 0 and the empty string.
            boolean isFinished = (rightRateMap.get(part.getPartCode()) != null) ? true : false;
            partInfo.setFinished(isFinished);
            //完成后记录下来
            int rightRate = isFinished ? rightRateMap.get(part.getPartCode()) : 0;
            partInfo.setRightRate(rightRate);
            String finishInfo = isFinished ? finishInfoMap.get(part.getPartCode()) : "";
            partInfo.setFinishInfo(finishInfo);
            partInfoList.add(partInfo);
        }
        //遍历完了单个模块Module的Part
        ChapterModuleInfo chapterModuleInfo = new ChapterModuleInfo();
        chapterModuleInfo.setOnlineState(module.isOnline());
        chapterModuleInfo.setModuleCode(module.getModuleCode());
        chapterModuleInfo.setPartNum(partNum);
        chapterModuleInfo.setFinishedPartNum(finishedPartNum);
        chapterModuleInfo.setPartInfoList(partInfoList);
        // moduleList here is the parameter, which shadows the field; it is the runnable's newList,
        // so the field stays untouched until the UI-thread swap.
        chapterModuleInfo.setModuleName(mContext.getString(moduleNames[index%3]));
        chapterModuleInfo.setModuleBackground(moduleBackgrounds[index%3]);
        moduleList.add(chapterModuleInfo);
    }


    /**
     * 获取Part是否是锁状态
     */
    private boolean getPartLockState(Module module , int moduleIndex, int partIndex) {
        //针对在线课程的逻辑
        boolean state;
        // Returns true for locked. An offline module locks each of its parts, and an online one
        // unlocks all parts for a valid member. Otherwise the table for its position decides.
        // Example: non-member, module 1 online, part 2 gives improvementUnlockStateArray[2].
        switch (moduleIndex) {
            case 0: // 核心课
                if (module.isOnline()) {
                    if (user.isMemberValid()) {
                        // 会员免锁
                        state = false;
                    } else {
                        // 非会员根据锁表判断
                        state = textbookUnlockStateArray[partIndex];
                    }
                } else {
                    state = true;
                }
                break;
            case 1: // 专项课程
                if (module.isOnline()) {
                    if (user.isMemberValid()) {
                        state = false;
                    } else {
                        state = improvementUnlockStateArray[partIndex];
                    }
                } else {
                    state = true;
                }
                break;
            case 2: // 测评课
                if (module.isOnline()) {
                    if (user.isMemberValid()) {
                        // 会员免锁
                        state = false;
                    } else {
                        // 非会员根据锁表判断
                        state = testUnlockStateArray[partIndex];
                    }
                } else {
                    state = true;
                }
                break;
            default:
                // Module positions past the third are never locked.
                state = false;
                break;
        }
        return state;
    }

    /**
     * get part 图标
     */
    private int getPartIcon(boolean isPartLock ,   Module module , int moduleIndex, int partIndex) {
        int iconIndex;
        switch (moduleIndex) {
            case 0: // 核心课
                if (module.isOnline()) {
                    // A locked part of an online module shows the shared lock icon. An offline
                    // module shows its gray icons even for locked parts, so the icon alone does
                    // not tell the lock state there.
                    iconIndex = (isPartLock) ? R.drawable.icon_part_locked : textbookIcons[partIndex];
                } else {
                    iconIndex = textbookGrayIcons[partIndex];
                }
                break;
            case 1: // 专项课程
                if (module.isOnline()) {
                    iconIndex = (isPartLock) ? R.drawable.icon_part_locked : improvementIcons[partIndex];
                } else {
                    iconIndex = improvementGrayIcons[partIndex];
                }
                break;
            case 2: // 测评课
                if (module.isOnline()) {
                    iconIndex = (isPartLock) ? R.drawable.icon_part_locked : testIcons[partIndex];
                } else {
                    iconIndex = testGrayIcons[partIndex];
                }
                break;
            default:
                // -1 is returned for module positions past the third, where no icon table exists.
                iconIndex = -1;
                break;
        }
        return iconIndex;
    }

    private int getPartName(int moduleIndex, int partIndex) {
        int strIndex;
        switch (moduleIndex) {
            case 0:
                strIndex = textbookNames[partIndex];
                break;
            case 1:
                strIndex = improvementNames[partIndex];
                break;
            case 2:
                strIndex = testNames[partIndex];
                break;
            default:
                // Positions past the third have no name table, and -1 is returned in place of a
                // string resource id.
                strIndex = -1;
                break;
        }
        return strIndex;
    }


    /**
     * 进入做part
     */
    @Override
    public void partDownloaded() {
        // The part's study state is reset before startLearning, so each start from this path
        // begins from a reset state.
        PartService.resetPartStudyState(currentPart);
        startLearning();
    }

    /**
     * part需要下载到本地
     */
    @Override
    public void partNeedLoading() {
        // Without network only a toast is shown; goPartLoading runs only when the network check
        // passes.
        if (!NetUtil.isNetworkOk(mContext)) {
            CustomToast.showBlackToast(getString(R.string.bad_net_work));
        } else {
            goPartLoading();
        }
    }

    @Override
    public void updateChapterData() {
        // Reloading rebuilds the rows through initChapterInfo rather than patching the current
        // list.
        initChapterInfo();
    }

    @Override
    public void showRuleTip() {
        // Opens the score rule dialog with rule type 3 for this screen.
        new ScoreRuleTipDialog(this, 3).show();
    }


    @Override
    public void showProgressTipWhenVisible() {
        // Only clears the flag, so later calls do nothing until the flag is set again.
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

}
