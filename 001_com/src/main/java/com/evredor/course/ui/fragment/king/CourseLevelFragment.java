/*
 * Shows the chapter catalog for a single level of a course. onCreate reads the course and level
 * arguments. onCreateView then picks an adapter and a loader runnable by courseType (0, 5/7 or 8)
 * and starts the loader on the application's shared thread pool. Each loader queries the level's
 * chapters from the local database, works out each chapter's progress from its module states,
 * counts the chapters with progress above zero, and passes the rows to updateView. updateView
 * posts to the Handler to replace the shared list and set the learned-count text. Tapping a row
 * expands or collapses its panel; the panel's detail action opens a web-page dialog, but only for
 * started chapters and when the network is available.
 */
package com.evredor.course.ui.fragment.king;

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
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.ModuleStateInfo;
import com.evredor.course.ui.activity.ChapterListActivity;
import com.evredor.course.ui.adapter.BaseChapterCatalogAdapter;
import com.evredor.course.ui.adapter.mepass.MePassChapterCatalogAdapter;
import com.evredor.course.ui.adapter.pro.ProChapterCatalogAdapter;
import com.evredor.course.ui.adapter.ps.PSTChapterCatalogAdapter;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.model.ChapterCatalogModel;
import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.course.ui.view.anim.AnimHelper;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.SysUtils;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 课程levelInfo:[level1] 显示单个level下的内容
 */
public class CourseLevelFragment extends BaseFragment implements BaseChapterCatalogAdapter.ChapterOpsCallback {

    /**
     * Set by the cast in onAttach; it is used as the context for the layout manager, the adapters,
     * tracking and the span text.
     */
    private ChapterListActivity activity;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private BaseChapterCatalogAdapter adapter;

    private TextView tvChapterTip;
    private TextView tvChapter;

    /**
     * Shared with whichever adapter getAdapter creates; it is only modified inside updateView's
     * posted runnable, never on the pool thread.
     */
    private List<ChapterCatalogModel> chapterList = new ArrayList<>();
    private User user;
    /**
     * The application-wide pool assigned in initData; the chapter loaders run on it so database
     * queries stay off the view-creation path.
     */
    private ThreadPoolExecutor executor = null;

    /**
     * Bound to the looper of the thread that constructs the fragment; updateView posts to it so
     * that list and text changes happen there rather than on a pool thread.
     */
    private Handler handler = new Handler();

    private int courseType;
    private String courseCode;
    private String chapterCode;
    private int levelCount;
    private int level;
    private boolean lastLevel;

    /*************************************** 类实例化 ********************************************/

    /**
     * @param courseType      课程类型 商务-0 pro | 小学冰雪PS-7
     */
    public static CourseLevelFragment newInstance(int courseType, String courseCode, String chapterCode, int level, int levelCount) {
        // Packs the five values into the arguments bundle so onCreate can read them back,
        // including after the fragment is recreated.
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

    /*************************************** 生命周期 ********************************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ChapterListActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing courseType defaults to 0. The other reads have no explicit default: a missing
        // string is null and a missing int is 0.
        courseType = arguments.getInt("courseType", 0);
        courseCode = arguments.getString("courseCode");
        chapterCode = arguments.getString("chapterCode");
        level = arguments.getInt("level");
        levelCount = arguments.getInt("levelCount");
        // For example, level 3 with levelCount 3 gives true, and level 2 with levelCount 3 gives
        // false.
        lastLevel = level == levelCount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_level, container, false);
        // initData must run before initChapterList, because the loader reads user and executor,
        // which initData assigns.
        initData();
        initView(view);
        initChapterList();
        return view;
    }

    //初始化数据
    private void initData() {
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
    }

    //初始化章节目录列表数据
    private void initChapterList() {
        // The load is asynchronous: onCreateView returns with an empty list, and the rows appear
        // when updateView's post runs.
        executor.execute(getChapterListRunnable());
    }

    /**
     * Uses the same courseType cases as getAdapter, so each loader is paired with the adapter for
     * its row format; other types produce null.
     */
    private ChapterListRunnable getChapterListRunnable() {
        ChapterListRunnable runnable = null;
        switch (courseType) {
            case 0: //商务中文
                runnable = new ProChapterListRunnable();
                break;
            case 5:
            case 7: //冰雪PS课 / 小学中文
                runnable = new PSTChapterListRunnable();
                break;
            case 8: //中文me+
                runnable = new MePassChapterListRunnable();
                break;
        }
        return runnable;
    }

    //初始化组件
    public void initView(View view) {
        tvChapterTip = view.findViewById(R.id.chapter_tip);
        tvChapter = view.findViewById(R.id.tv_chapter);
        recyclerView = view.findViewById(R.id.rv_chapter_list);
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = getAdapter();
        // Registering the fragment routes row taps to onItemClick and detail taps to
        // onCommonExpandedClick.
        adapter.setChapterOpsCallback(this);
        recyclerView.setAdapter(adapter);
    }

    //根据课程类型获取adapter
    private BaseChapterCatalogAdapter getAdapter() {
        BaseChapterCatalogAdapter catalogAdapter = null;
        switch (courseType) {
            case 0: //商务中文
                catalogAdapter = new ProChapterCatalogAdapter(activity, chapterList);
                break;
            case 5:
            case 7: //冰雪PS课 / 小学中文
                catalogAdapter = new PSTChapterCatalogAdapter(activity, chapterList);
                break;
            case 8: //中文me+
                catalogAdapter = new MePassChapterCatalogAdapter(activity, chapterList);
                break;
        }
        return catalogAdapter;
    }

    //根据课程类型获取章节目录名
    private String getChapterName(int position) {
        String s = "";
        switch (courseType) {
            case 0: //商务中文
                // Resources come from the application object rather than the fragment, so this
                // also works on a loader thread after the fragment has been detached.
                s = String.format(KuyuApplication.application.getResources().getString(R.string.Lesson_xx), String.valueOf(position));
                break;
            case 5:
            case 7: //冰雪 / 小学中文
                s = String.format(KuyuApplication.application.getResources().getString(R.string.study_system_primary_chapter_sequence), String.valueOf(position));
                break;
        }
        return s;
    }

    //获取me+章节name
    private String getMePassChapterName(int unitSequence, String localizedTitle) {
        // For example, unit sequence 2 with title "Greetings" produces the formatted unit label,
        // then "·Greetings".
        String unitSequenceStr = String.format(KuyuApplication.application.getResources().getString(R.string.study_system_unit_sequence), String.valueOf(unitSequence));
        return unitSequenceStr +"·" + localizedTitle;
    }

    /*************************************** Implementation ********************************************/

    @Override
    public void onItemClick(final int position) {
        // The holder is null when the row is not currently laid out; the tap is then ignored and
        // the model's expanded flag is left unchanged.
        ChapterHolder holder = (ChapterHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        ChapterCatalogModel model = chapterList.get(position);
        // The model flag, the arrow animation and the panel are toggled together, so a rebound row
        // can restore the same state from the model.
        if (model.isExpanded()) {
            model.setExpanded(false);
            AnimHelper.animateCollapse(holder.imgChapterSmall);
            holder.expandableLayout.collapse();
        } else {
            model.setExpanded(true);
            AnimHelper.animateExpand(holder.imgChapterSmall);
            holder.expandableLayout.expand();
        }

        // 3: fully expanded
        holder.expandableLayout.setOnExpansionUpdateListener((expansionFraction, state) -> {
            if (state == 3) {
                // Once the panel finishes expanding, the list scrolls so the opened row comes into
                // view. Each tap replaces this holder's previous listener.
                recyclerView.smoothScrollToPosition(position);
            }
        });

        // Reports a tracking event that includes the tapped chapter's name.
        AppTrackUtils.uploadPageAction(activity, "MyCourse_District_ChooseCourse", "course_name",
                model.getChapterName());
    }

    /**
     * 跳转到章节记录页
     */
    @Override
    public void onCommonExpandedClick(ChapterCatalogModel model) {
        // A chapter with progress 0 has not been started, so a toast is shown instead of the
        // record page.
        if (model.getProgress() == 0) { //未开始不拉起详情页
            CustomToast.showBlackToast(getString(R.string.study_system_unfinished_chapter_tip));
            return;
        }
        // Null once the fragment is detached; there is then no fragment manager to show the dialog
        // with.
        if (getLifecycleActivity() == null) {
            return;
        }
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_connection_failed));
            return;
        }
        // The URL is built only after the progress, attachment and network checks pass, and is
        // shown in a dialog tagged "ProChapterRecord".
        String url = getChapterRecordUrl(model);
        ChapterRecordFragment chapterRecordFragment = ChapterRecordFragment.newInstance(url);
        chapterRecordFragment.show(getLifecycleActivity().getSupportFragmentManager(), "ProChapterRecord");

        AppTrackUtils.uploadPageAction(activity, "MyCourse_District_SeeDetails");
    }

    //获取章节记录链接
    private String getChapterRecordUrl(ChapterCatalogModel model) {
        // The user's credentials and the chapter's code, cover, progress, membership flag (1 or
        // 0), language and current time are appended as query parameters.
        String url = "https://static.app.example/operate/activities/html/courseContent/index.html";
        url += "?device_id=" + user.getDeviceid();
        url += "&user_id=" + user.getUserId();
        url += "&verify=" + user.getVerify();
        url += "&chapterCode=" + model.getChapterCode();
        url += "&chapterFlag=" + model.getCover();
        url += "&chapterProgress=" + model.getProgress();
        url += "&isVip=" + (user.isMemberValid() ? 1 : 0);
        url += "&lang=" + SysUtils.getLanCode();
        url += "&timestamp=" + System.currentTimeMillis();
        // Depends on the row carrying its Chapter; the rows built by every loader here call
        // setChapter.
        url += "&chapterUUID=" +  model.getChapter().getUuid();
        return url;
    }

    private void updateView(final List<ChapterCatalogModel> newList, final int learnCount) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The post can run after the fragment has been removed, when getString and the
                // views are no longer usable, so it returns early.
                if (!isAdded()) {
                    return;
                }
                // The list is replaced rather than appended to, so loading again cannot duplicate
                // rows.
                chapterList.clear();
                chapterList.addAll(newList);
                adapter.notifyDataSetChanged();
                tvChapterTip.setText(R.string.study_system_learned_chapter_of_level);
                String lessonCount = String.format(getString(R.string.lesson_count_format), String.valueOf(learnCount));
                String chapters = getString(R.string.chapters);
                // The formatted learned count and the chapters label are combined into one styled
                // text, using size 16.
                tvChapter.setText(SpannableStringUtils.getSizeSpan(activity, lessonCount, chapters, 16));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any updateView post still queued. A loader that finishes after this point can
        // still post, and the isAdded check in updateView then discards that result.
        handler.removeCallbacksAndMessages(null);
    }

    /*************************************** 章节目录列表获取 ********************************************/

    private abstract class ChapterListRunnable implements Runnable {
        /**
         * The common type returned by getChapterListRunnable; each subclass overrides run to build
         * rows for its course type.
         */
        @Override
        public void run() {
        }
    }

    /**
     * 商务中文 章节列表获取线程
     */
    private class ProChapterListRunnable extends ChapterListRunnable {

        @Override
        public void run() {
            // Rows are built on a worker thread; the list shared with the adapter is replaced on
            // the main thread in updateView.
            List<ChapterCatalogModel> newList = new ArrayList<>();
            // Loads the chapters of this user's course at the current level from the local
            // database.
            List<Chapter> list = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, level);
            int learnedCount = 0;
            for (Chapter chapter : list) {
                ChapterCatalogModel chapterModel = new ChapterCatalogModel();
                chapterModel.setCover(chapter.getRealFlag());
                chapterModel.setChapterCode(chapter.getChapterCode());
                chapterModel.setChapterTitle(chapter.getLocalizedTitle());

                // Progress comes from the chapter's module states; learnedCount counts every
                // chapter above zero, so progresses 0, 40 and 100 give 2.
                List<ModuleStateInfo> moduleStateInfoList = ChapterService.getModuleStateInfoList(courseType, user, courseCode, chapter.getChapterCode());
                int progress = ChapterService.calculateChapterResult(moduleStateInfoList).getProgress();
                if (progress > 0) {
                    learnedCount++;
                }
                chapterModel.setProgress(progress);
                chapterModel.setChapter(chapter);

                // The lesson label is numbered by the chapter's position field, not by its index
                // in this list.
                String chapterName = KuyuApplication.application.getResources().getString(R.string.Lesson_xx);
                chapterName = String.format(chapterName, String.valueOf(chapter.getPosition()));
                chapterModel.setChapterName(chapterName);

                ChapterExpandModel expandModel = new ChapterExpandModel();
                expandModel.setChapterCode(chapter.getChapterCode());
                expandModel.setCover(chapter.getCatalogCover());
                expandModel.setChapterDescription(chapter.getDescription());
                // The improvement entry exists only when the chapter has more than one module
                // state, and it is usable only for a valid member.
                expandModel.setImproveExist(moduleStateInfoList.size() > 1);
                expandModel.setImproveAvailable(user.isMemberValid());
                chapterModel.setExpandModel(expandModel);
                newList.add(chapterModel);
            }
            updateView(newList, learnedCount);
        }
    }

    /**
     * PST/冰雪智能课/ 小学中文 章节列表获取线程
     */
    private class PSTChapterListRunnable extends ChapterListRunnable {
        @Override
        public void run() {
            List<ChapterCatalogModel> newList = new ArrayList<>();
            List<Chapter> list = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, level);
            int learnedCount = 0;
            for (Chapter chapter : list) {
                ChapterCatalogModel chapterModel = new ChapterCatalogModel();
                chapterModel.setCover(chapter.getRealFlag());
                chapterModel.setChapterCode(chapter.getChapterCode());
                chapterModel.setChapterTitle(chapter.getLocalizedTitle());

                List<ModuleStateInfo> moduleStateInfoList = ChapterService.getModuleStateInfoList(courseType, user, courseCode, chapter.getChapterCode());
                int progress = ChapterService.calculateChapterResult(moduleStateInfoList).getProgress();
                if (progress > 0) {
                    learnedCount++;
                }
                chapterModel.setProgress(progress);
                chapterModel.setChapter(chapter);
                // The name comes from getChapterName, which uses the
                // study_system_primary_chapter_sequence format for types 5 and 7.
                chapterModel.setChapterName(getChapterName(chapter.getPosition()));

                ChapterExpandModel expandModel = new ChapterExpandModel();
                expandModel.setChapterCode(chapter.getChapterCode());
                expandModel.setCover(chapter.getCatalogCover());
                expandModel.setChapterDescription(chapter.getDescription());
                // Requires at least three module states per chapter: indices 0, 1 and 2 become the
                // textbook, improvement and test modules, in that order.
                expandModel.setPsTextbookModule(moduleStateInfoList.get(0));
                expandModel.setPsImprovementModule(moduleStateInfoList.get(1));
                expandModel.setPsTestModule(moduleStateInfoList.get(2));
                chapterModel.setExpandModel(expandModel);
                newList.add(chapterModel);
            }
            updateView(newList, learnedCount);
        }
    }

    /**
     * me+ 章节列表获取线程
     */
    private class MePassChapterListRunnable extends ChapterListRunnable {
        @Override
        public void run() {
            List<ChapterCatalogModel> newList = new ArrayList<>();
            List<Chapter> list = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, level);
            int learnedCount = 0;
            for (Chapter chapter : list) {
                ChapterCatalogModel chapterModel = new ChapterCatalogModel();
                chapterModel.setCover(chapter.getRealFlag());
                chapterModel.setChapterCode(chapter.getChapterCode());
                // Unlike the other loaders, this one uses the localized subtitle as the title,
                // because the localized title already goes into the name built below.
                chapterModel.setChapterTitle(chapter.getLocalizedSubTitle());

                List<ModuleStateInfo> moduleStateInfoList = ChapterService.getModuleStateInfoList(courseType, user, courseCode, chapter.getChapterCode());
                int progress = ChapterService.calculateChapterResult(moduleStateInfoList).getProgress();
                if (progress > 0) {
                    learnedCount++;
                }
                chapterModel.setProgress(progress);
                chapterModel.setChapter(chapter);

                String chapterName = getMePassChapterName(chapter.getUnitSequence(), chapter.getLocalizedTitle());
                chapterModel.setChapterName(chapterName);

                ChapterExpandModel expandModel = new ChapterExpandModel();
                expandModel.setChapterCode(chapter.getChapterCode());
                expandModel.setCover(chapter.getCatalogCover());
                expandModel.setChapterDescription(chapter.getDescription());
                chapterModel.setExpandModel(expandModel);
                newList.add(chapterModel);
            }

            // Runs on the pool thread; updateView moves the list swap onto the Handler's thread.
            updateView(newList, learnedCount);
        }
    }

}
