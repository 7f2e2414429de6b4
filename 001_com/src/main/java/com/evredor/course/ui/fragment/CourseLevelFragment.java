/*
 * Shows the chapters of one course level, each with its progress and an expandable detail panel,
 * together with a count of unfinished chapters. onCreateView uses the course type (0, or 5 and 7)
 * to pick a matching adapter and loader. It runs the loader on the application's shared thread
 * pool. The loader reads chapters and module states, builds a new model list and hands it to
 * updateView. updateView posts back to the main thread and swaps the contents of the list the
 * adapter shares. A row tap toggles its panel, and the panel's common action opens the chapter's
 * record web page in a dialog fragment once progress and network checks pass.
 */
package com.evredor.course.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ChapterService;
import com.evredor.DB.service.ModuleService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.course.ui.activity.ChapterListActivity;
import com.evredor.course.ui.adapter.BaseChapterCatalogAdapter;
import com.evredor.course.ui.adapter.pro.ProChapterCatalogAdapter;
import com.evredor.course.ui.adapter.ps.PSTChapterCatalogAdapter;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.model.ChapterCatalogModel;
import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.course.ui.view.anim.AnimHelper;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.CourseUtils;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.SysUtils;
import com.evredor.utils.ZhugeUtils;
import com.evredor.view.CustomToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class CourseLevelFragment extends BaseFragment implements BaseChapterCatalogAdapter.ChapterOpsCallback {
    /**
     * Cast in onAttach, so only ChapterListActivity can host this fragment.
     */
    private ChapterListActivity activity;

    private RecyclerView recyclerView;
    private BaseChapterCatalogAdapter adapter;
    /**
     * Shared by reference with the adapter and changed only inside the main-thread block of
     * updateView.
     */
    private List<ChapterCatalogModel> chapterList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private int courseType;
    private String courseCode;
    private String chapterCode;
    private int level;
    private int levelCount;
    /**
     * True when this level's number equals levelCount, e.g. level 3 of 3; it picks the tip text in
     * updateView.
     */
    private boolean lastLevel;

    private User user;
    /**
     * Application-wide pool assigned in initData; the chapter loaders run on it.
     */
    private ThreadPoolExecutor executor = null;

    /**
     * Created with no Looper argument while the fragment is constructed, so it posts to that
     * thread's looper; updateView relies on this being the main thread.
     */
    private Handler handler = new Handler();

    private TextView tvChapterTip;
    private TextView tvChapter;

    /** Older form: no course type (read as 0), and whether the level exists. */
    public static CourseLevelFragment newInstance(String courseCode, String chapterCode, int level, int levelCount, boolean existed) {
        // Delegates with type 0, then adds the flag to the bundle the delegate has already
        // attached with setArguments.
        CourseLevelFragment fragment = newInstance(0, courseCode, chapterCode, level, levelCount);
        fragment.getArguments().putBoolean("existed", existed);
        return fragment;
    }

    /**
     * Every value goes into the arguments bundle, which onCreate reads back, so it survives
     * re-creation of the fragment.
     */
    public static CourseLevelFragment newInstance(int courseType, String courseCode, String chapterCode, int level, int levelCount) {
        CourseLevelFragment fragment = new CourseLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putString("chapterCode", chapterCode);
        bundle.putInt("level", level);
        bundle.putInt("levelCount", levelCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ChapterListActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        chapterCode = bundle.getString("chapterCode");
        // A missing level and levelCount both read as 0, which makes lastLevel true.
        level = bundle.getInt("level");
        levelCount = bundle.getInt("levelCount");
        lastLevel = level == levelCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_level, container, false);
        // initData supplies the user and executor, initView creates the adapter, and
        // initChapterList starts the loader whose result needs both.
        initData();
        initView(view);
        initChapterList();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
    }

    private abstract class ChapterListRunnable implements Runnable {
        @Override
        public void run() {

        }
    }

    private void initChapterList() {
        // Loading runs off the main thread; its result comes back only through updateView.
        executor.execute(getChapterListRunnable());
    }

    /**
     * Uses the same type mapping as getAdapter, so each loader builds the model shape its adapter
     * displays.
     */
    private ChapterListRunnable getChapterListRunnable() {
        switch (courseType) {
            case 0:
                return new ProChapterListRunnable();
            case 5:
            case 7:
                return new PSTChapterListRunnable();
        }
        return null;
    }

    public void initView(View view) {
        tvChapterTip = view.findViewById(R.id.chapter_tip);
        tvChapter = view.findViewById(R.id.tv_chapter);
        recyclerView = view.findViewById(R.id.rv_chapter_list);
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = getAdapter();
        adapter.setChapterOpsCallback(this);
        recyclerView.setAdapter(adapter);
    }

    private BaseChapterCatalogAdapter getAdapter() {
        switch (courseType) {
            case 0:
                return new ProChapterCatalogAdapter(activity, chapterList);
            case 5:
            case 7:
                return new PSTChapterCatalogAdapter(activity, chapterList);
        }
        return null;
    }

    /**
     * Reads strings from application resources instead of the fragment's, because it runs on the
     * loader thread, where the fragment may already have detached.
     */
    private String getChapterName(int position) {
        switch (courseType) {
            case 0:
                return String.format(KuyuApplication.application.getResources().getString(R.string.Lesson_xx), String.valueOf(position));
            case 5:
            case 7:
                return String.format(KuyuApplication.application.getResources().getString(R.string.study_system_primary_chapter_sequence), String.valueOf(position));
            default:
                return "";
        }
    }

    /**
     * Loader for types 5 and 7. Each chapter has three sub-modules, and their states feed both the
     * progress value and the expand panel.
     */
    private class PSTChapterListRunnable extends ChapterListRunnable {
        @Override
        public void run() {
            // Runs on the executor thread; chapterList, which the adapter reads, is replaced on the
            // main thread in updateView.
            List<ChapterCatalogModel> newList = new ArrayList<>();
            int leftChapterCount = 0;
            // One catalogue model is built for each chapter this query returns for the user,
            // course and level.
            List<Chapter> chapters = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, level);
            for (Chapter chapter : chapters) {
                ChapterCatalogModel model = new ChapterCatalogModel();
                model.setCover(chapter.getRealFlag());
                model.setChapterCode(chapter.getChapterCode());
                model.setChapterTitle(chapter.getNativeTitle());
                // PST子模块信息
                ModuleStateInfo psTextbookModule = ModuleService.getModuleInfo(user, courseType, courseCode, CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 1));
                // The three module codes come from the chapter code with indexes 1, 2 and 3; the
                // same three state objects are reused below for the panel.
                ModuleStateInfo psImprovementModule = ModuleService.getModuleInfo(user, courseType, courseCode, CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 2));
                ModuleStateInfo psTestModule = ModuleService.getModuleInfo(user, courseType, courseCode, CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 3));
                // 课程进度
                int progress = ChapterService.getPSTChapterProgress(user, psTextbookModule, psImprovementModule, psTestModule);
                // Only exactly 100 marks a chapter as done; e.g. progresses 100, 40 and 0 give a
                // leftChapterCount of 2.
                if (progress != 100) {
                    leftChapterCount++;
                }
                model.setProgress(progress);
                // 课程详情
                model.setChapter(chapter);
                model.setChapterName(getChapterName(chapter.getPosition()));
                ChapterExpandModel expandModel = new ChapterExpandModel();
                expandModel.setChapterCode(chapter.getChapterCode());
                expandModel.setCover(chapter.getCatalogCover());
                expandModel.setChapterDescription(chapter.getDescription());
                expandModel.setPsTextbookModule(psTextbookModule);
                expandModel.setPsImprovementModule(psImprovementModule);
                expandModel.setPsTestModule(psTestModule);
                model.setExpandModel(expandModel);
                newList.add(model);
            }
            updateView(newList, leftChapterCount);
        }
    }

    /**
     * Loader for type 0. It uses two modules, and the panel gets only whether the improve module
     * exists and whether membership is valid.
     */
    private class ProChapterListRunnable extends ChapterListRunnable {
        @Override
        public void run() {
            List<ChapterCatalogModel> newList = new ArrayList<>();
            int leftChapterCount = 0;
            List<Chapter> chapters = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, level);
            for (Chapter chapter : chapters) {
                ChapterCatalogModel model = new ChapterCatalogModel();
                model.setCover(chapter.getRealFlag());
                model.setChapterCode(chapter.getChapterCode());
                model.setChapterTitle(chapter.getNativeTitle());
                // Pro课程基础模块及升级模块信息
                ModuleStateInfo normalModule = ModuleService.getModuleInfo(user, courseType, courseCode, CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 1));
                ModuleStateInfo improveModule = ModuleService.getModuleInfo(user, courseType, courseCode, CodingGeneratorUtils.getModuleCode(chapter.getChapterCode(), 2));
                // 课程进度
                int progress = ChapterService.getProChapterProgress(user, normalModule, improveModule);
                if (progress != 100) {
                    leftChapterCount++;
                }
                model.setProgress(progress);
                // 课程详情
                model.setChapter(chapter);
                // Builds the same lesson name that getChapterName gives for type 0.
                model.setChapterName(String.format(KuyuApplication.application.getResources().getString(R.string.Lesson_xx), String.valueOf(chapter.getPosition())));
                ChapterExpandModel expandModel = new ChapterExpandModel();
                expandModel.setChapterCode(chapter.getChapterCode());
                expandModel.setCover(chapter.getCatalogCover());
                expandModel.setChapterDescription(chapter.getDescription());
                expandModel.setImproveExist(improveModule.isExisted());
                // Membership is read once, at load time, and only changes when the list is
                // rebuilt.
                expandModel.setImproveAvailable(user.isMemberValid());
                model.setExpandModel(expandModel);
                newList.add(model);
            }
            updateView(newList, leftChapterCount);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The holder is null when the row is not currently laid out; the tap is then ignored and
        // the model's expanded flag stays as it was.
        ChapterHolder viewHolder = (ChapterHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder == null) {
            return;
        }
        ChapterCatalogModel model = chapterList.get(position);
        // The model flag, the arrow animation and the layout are toggled together in both
        // branches.
        if (model.isExpanded()) {
            // 当前章节项展开通知收缩
            model.setExpanded(false);
            AnimHelper.animateCollapse(viewHolder.imgChapterSmall);
            viewHolder.expandableLayout.collapse();
        } else {
            // 当前章节项展开
            model.setExpanded(true);
            AnimHelper.animateExpand(viewHolder.imgChapterSmall);
            viewHolder.expandableLayout.expand();;
        }
        // Set again on every tap, capturing the tapped position, so that after full expansion the
        // list scrolls that row into view.
        viewHolder.expandableLayout.setOnExpansionUpdateListener((expansionFraction, state) -> {
            // 3: fully expanded
            if (state == 3) {
                recyclerView.smoothScrollToPosition(position);
            }
        });
    }

    @Override
    public void onCommonExpandedClick(ChapterCatalogModel model) {
        // Zero progress only shows a tip; any progress above zero leads on to the network check
        // and the web page.
        if (model.getProgress() == 0) {
            CustomToast.showSingleToast(getString(R.string.study_system_unfinished_chapter_tip));
        } else {
            if (getActivity() == null) {
                return;
            }
            // The record page is web content, so with no network only a toast is shown.
            if (!NetUtil.isNetworkOk(getActivity())) {
                CustomToast.showSingleToast(getString(R.string.network_connection_failed));
                return;
            }
            // 打开H5页面
            ChapterRecordFragment.newInstance(getChapterRecordUrl(model))
                    .show(getActivity().getSupportFragmentManager(), "ProChapterRecord");
            // 埋点统计：打开选择课程模块
            ZhugeUtils.uploadPageAction(activity, "我的课程", "选择课程", CourseUtils.getLevelName(courseType, level) + model.getChapterName());
        }
    }

    /**
     * Builds the query from the user's device id, user id and verify value, the chapter code,
     * cover flag and progress, membership as 1 or 0, the language code and the current millis. For
     * example, a member at 50 percent gets "&chapterProgress=50&isVip=1". The string ends with a
     * trailing "&".
     */
    private String getChapterRecordUrl(ChapterCatalogModel model) {
        return "https://mobile-static.app-host.example/operate/activities/html/courseContent/index.html?"
                + "device_id=" + user.getDeviceid()
                + "&user_id=" + user.getUserId()
                + "&verify=" + user.getVerify()
                + "&chapterCode=" + model.getChapterCode()
                + "&chapterFlag=" + model.getCover()
                + "&chapterProgress=" + model.getProgress()
                + "&isVip=" + (user.isMemberValid() ? "1" : "0")
                + "&lang=" + SysUtils.getLanCode()
                + "&timestamp=" + System.currentTimeMillis()
                + "&";
    }

    /**
     * Called from the loader thread; posting moves the work to the main thread, and the isAdded
     * check drops results if the fragment left while loading, since getString needs an attached
     * fragment.
     */
    private void updateView(List<ChapterCatalogModel> newList, int leftChapterCount) {
        handler.post(() -> {
            if (!isAdded()) {
                return;
            }
            // The list is refilled in place so the adapter's reference stays valid.
            chapterList.clear();
            chapterList.addAll(newList);
            adapter.notifyDataSetChanged();
            tvChapterTip.setText(getString(lastLevel ? R.string.study_system_level_left_chapter : R.string.upgrade_residue)); // 本等级剩余章节/距离下一等级剩余章节
            // The unfinished count fills the lesson count template, e.g. 2 puts "2" into
            // lesson_count_format, before the span helper is applied with the chapters word and
            // size 16.
            String content = String.format(getString(R.string.lesson_count_format), String.valueOf(leftChapterCount));
            tvChapter.setText(SpannableStringUtils.getSizeSpan(activity, content, getString(R.string.chapters), 16));
        });
    }
}
