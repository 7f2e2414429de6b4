/*
 * Lists the chapters of one course level as expandable cards and shows animated counters for
 * finished chapters and learned words. After the intent extras and the course record are read, a
 * runnable on the application's shared executor builds the chapter models from the database. It
 * then posts the results to the main thread, which swaps them into the list the adapter already
 * holds and refreshes the counters. Taps come back through the adapter callback: a row tap toggles
 * that row's expanded state, and a tap in the expanded area opens the chapter's record page in a
 * dialog once the chapter has progress and the network is up.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ChapterService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.course.ui.adapter.BaseChapterCatalogAdapter;
import com.evredor.course.ui.adapter.kid.KidChapterCatalogAdapter;
import com.evredor.course.ui.adapter.viewholder.ChapterHolder;
import com.evredor.course.ui.fragment.king.ChapterRecordFragment;
import com.evredor.course.ui.model.ChapterCatalogModel;
import com.evredor.course.ui.model.ChapterExpandModel;
import com.evredor.course.ui.view.anim.AnimHelper;
import com.evredor.course.utils.CourseConstants;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class KidMineCourseActivity extends BaseActivity implements BaseChapterCatalogAdapter.ChapterOpsCallback {

    private ImageView imgBack;
    private TextView tvTitle;

    private RollingTextView tvChapterCount;
    private RollingTextView tvWordCount;

    private TextView tvChapterUnit;
    private TextView tvCountUnit;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private User user;
    private Course course;

    private String courseCode;
    private String levelCode;

    /**
     * Finished-chapter total, written by the background runnable and read when the counters are
     * refreshed on the main thread.
     */
    private int finisheChapterNum;
    /**
     * Word total taken from the launch intent; it is displayed as passed and is not recomputed
     * here.
     */
    private int wordCount;

    private BaseChapterCatalogAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so updates must change its contents in
     * place rather than replace the reference.
     */
    private List<ChapterCatalogModel> chapterList = new ArrayList<ChapterCatalogModel>();

    private ThreadPoolExecutor executor = null;

    /**
     * Created along with the activity on the main thread, so posted work runs on the UI thread in
     * the order it was posted.
     */
    private Handler handler = new Handler();

    public static void newInstance(Context context, String courseCode, String levelCode, int wordCount){
        Intent intent = new Intent(context, KidMineCourseActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("levelCode", levelCode);
        intent.putExtra("wordCount", wordCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initData must run before initChapterList because the runnable reads user, course and
        // executor. initView must create the adapter before the runnable's posted refresh uses it.
        setContentView(R.layout.activity_kid_my_course);

        initData();
        initView();
        initChapterList();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.form_background));
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.form_background), 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doDestroy() {
        
    }

    public void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(view -> finish());

        tvTitle =  (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_course));

        tvChapterCount = (RollingTextView) findViewById(R.id.tv_chapter_num);
        tvChapterUnit = (TextView) findViewById(R.id.tv_chapter_unit);

        tvWordCount = (RollingTextView) findViewById(R.id.tv_word_num);
        tvCountUnit = (TextView) findViewById(R.id.tv_count_unit);
        initRollingTextView();

        recyclerView = (RecyclerView) findViewById(R.id.rv_chapter_list);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The activity registers itself as the callback for row taps and expanded-area taps.
        adapter = new KidChapterCatalogAdapter(this, chapterList);
        adapter.setChapterOpsCallback(this);
        recyclerView.setAdapter(adapter);
    }

    private void initRollingTextView() {
        // Registering the digit order lets the rolling animation step through the intermediate
        // digits when a count changes.
        tvChapterCount.addCharOrder("0123456789");
        tvWordCount.addCharOrder("0123456789");
        tvChapterCount.setAnimationInterpolator(new DecelerateInterpolator());
        tvWordCount.setAnimationInterpolator(new DecelerateInterpolator());
        tvChapterCount.setCharStrategy(Strategy.NormalAnimation());
        tvWordCount.setCharStrategy(Strategy.NormalAnimation());
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        getIntentData();
        // The course is loaded once here; its course type feeds the progress and finished-chapter
        // calculations in the runnable.
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        // Chapter loading runs on the application's shared pool rather than on a thread of its
        // own.
        executor = KuyuApplication.application.executor;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        levelCode = intent.getStringExtra("levelCode");
        // Defaults to 0 when the caller leaves out the count.
        wordCount = intent.getIntExtra("wordCount", 0);
    }

    private void initChapterList() {
        // Runs the database work off the main thread, so the screen can appear before the chapters
        // have loaded.
        executor.execute(new ChapterListRunnable());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void genLogJson() {

    }

    private class ChapterListRunnable implements Runnable {

        @Override
        public void run() {
            // Models are built into a fresh list, so the adapter's list is never touched from this
            // worker thread.
            List<ChapterCatalogModel> newList = new ArrayList<ChapterCatalogModel>();
            List<Chapter> chapters = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, levelCode);
            for (Chapter chapter : chapters) {
                ChapterCatalogModel catalog = new ChapterCatalogModel();
                catalog.setCover(chapter.getRealFlag());
                catalog.setChapterCode(chapter.getChapterCode());
                catalog.setChapterTitle(chapter.getTitle());
                // Progress is derived from the chapter's per-module states; a value of 0 later
                // blocks opening the chapter record.
                catalog.setProgress(ChapterService.calculateChapterResult(ChapterService.getModuleStateInfoList(
                        course.getCourseType(), user, courseCode,
                        chapter.getChapterCode())).getProgress());
                catalog.setChapter(chapter);
                // The visible name uses the chapter's position number; for example, position 3
                // fills the kid_lesson_xx string with "3".
                catalog.setChapterName(String.format(getString(R.string.kid_lesson_xx),
                        String.valueOf(chapter.getPosition())));
                // setup expand model
                ChapterExpandModel expandModel = new ChapterExpandModel();
                expandModel.setChapterCode(chapter.getChapterCode());
                expandModel.setCover(chapter.getCatalogCover());
                expandModel.setChapterDescription(chapter.getDescription());
                catalog.setExpandModel(expandModel);
                newList.add(catalog);
            }
            // This count is passed only the course type, user and course code, without the level
            // code used by the chapter query above.
            finisheChapterNum = ChapterService.calculateFinishedChapter(course.getCourseType(), user, courseCode);
            // The swap runs on the main thread. Because updateView posts to the same handler
            // afterwards, the list is filled before notifyDataSetChanged runs.
            handler.post(() -> {
                chapterList.clear();
                chapterList.addAll(newList);
            });
            updateView();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The holder is null when the row is not currently laid out, and in that case nothing is
        // toggled or logged.
        ChapterHolder itemHolder = (ChapterHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if(itemHolder == null){
            return;
        }

        ChapterCatalogModel chapter = chapterList.get(position);

        // The model's flag is flipped along with the animation, so the expanded state lives on the
        // model and the next tap reads the new value.
        if(chapter.isExpanded()){
            // collapse item
            chapter.setExpanded(false);
            AnimHelper.animateCollapse(itemHolder.imgChapterSmall);
            itemHolder.expandableLayout.collapse();
        } else {
            // expand item
            chapter.setExpanded(true);
            AnimHelper.animateExpand(itemHolder.imgChapterSmall);
            itemHolder.expandableLayout.expand();
        }

        // log
        AppTrackUtils.uploadPageAction(this, AppTrackConstants.LearnedChooseChapter,
                "course_name", chapter.getChapterName());
    }

    @Override
    public void onCommonExpandedClick(ChapterCatalogModel catalog) {
        // chapter not started yet
        if(catalog.getProgress() == 0){
            CustomToast.showBlackToast(getString(R.string.study_system_unfinished_chapter_tip));
            return;
        }

        // The network check comes after the progress check, so an unstarted chapter shows its tip
        // even when the device is offline. The record page is loaded from a URL.
        if (!NetUtil.isNetworkOk(KidMineCourseActivity.this)) {
            CustomToast.showBlackToast(getResources().getString(R.string.network_connection_failed));
            return;
        }

        String chapterRecordUrl = getChapterRecordUrl(catalog);
        ChapterRecordFragment fragment = ChapterRecordFragment.newInstance(chapterRecordUrl);
        // The record page is shown as a dialog fragment under the tag "ProChapterRecord".
        fragment.show(getSupportFragmentManager(), "ProChapterRecord");

        AppTrackUtils.uploadPageAction(this, AppTrackConstants.LearnedViewChapterDetail);
    }

    /**
     * Appends the query parameters to the base record URL by plain string concatenation. isVip is
     * 1 for a valid member and 0 otherwise, the timestamp is the current epoch time in
     * milliseconds, and the string ends with a trailing "&".
     */
    private String getChapterRecordUrl(ChapterCatalogModel catalog) {
        return CourseConstants.KID_CHAPTER_RECORD_URL +
                "device_id=" + user.getDeviceid() +
                "&user_id=" + user.getUserId() +
                "&verify=" + user.getVerify() +
                "&chapterCode=" + catalog.getChapterCode() +
                "&chapterTitle=" + catalog.getChapterTitle() +
                "&isVip=" + (user.isMemberValid() ? 1 : 0) +
                "&lang=" + SysUtils.getLanCode() +
                "&timestamp=" + System.currentTimeMillis() +
                "&";
    }

    private void updateView() {
        // Posted to the main handler because this method is called from the worker thread. The
        // true flag on setText animates each counter from its previous value.
        handler.post(() -> {
            // refresh notify
            adapter.notifyDataSetChanged();
            tvChapterCount.setText(String.valueOf(finisheChapterNum), true);
            tvChapterUnit.setText(R.string.chapter_count);
            tvWordCount.setText(String.valueOf(wordCount), true);
            tvCountUnit.setText(R.string.unit_count);
        });
    }
}
