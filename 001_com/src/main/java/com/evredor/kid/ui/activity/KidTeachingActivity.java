/*
 * Shows a kid chapter's teaching menu with four entries (song, draw, word and improvement) and
 * opens the screen for the matching part of the chapter. doInit reads the course and chapter codes
 * from the intent, loads the user, course and level index, binds the views and then sets the part
 * icons. The improvement entry is locked for non-members unless the level index is 1. The activity
 * listens to CourseStudyManager for chapter progress and to EventBus for membership changes, and
 * doDestroy removes both registrations. When the progress callback reports a finished chapter, it
 * sets a flag that is shown as a toast on the next onResume.
 */
package com.evredor.kid.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.PartService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.LearnActivity;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.kid.enums.KidPartType;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 幼教 知识讲解页面
 */
public class KidTeachingActivity extends BaseActivity implements View.OnClickListener, CourseStudyManager.Observer {

    private String courseCode = "", chapterCode = "",coverUrl;
    private User user;
    private Course course;
    /** 是否显示课程完成提示 */
    private boolean showFinishedChapterTip;
    /**
     * Level index taken from chapterCode. A value of 1 unlocks the improvement part for users
     * without a valid membership.
     */
    private int levelSequence;
    /**
     * Passed on to the draw, word and improvement screens. It reads as true when the launching
     * intent has no "updateProgress" extra.
     */
    private boolean updateProgress;
    
    private FrameLayout frRoot;
    private LinearLayout llSong;
    private LinearLayout llDraw;
    private LinearLayout llWord;
    private LinearLayout llImprovement;
    private View llMemberTip;
    private ImageView imgMemberEnter;
    private ImageView imgVideo, imgWord, imgDraw, imgImprovement;
    private ImageView imgBack;
    private LottieAnimationView lottieSkyView;

    /** Older form: no updateProgress extra, which reads as true. */
    public static void newInstance(Context context, String courseCode, String chapterCode) {
        context.startActivity(new Intent(context, KidTeachingActivity.class).putExtra("courseCode", courseCode)
                .putExtra("chapterCode", chapterCode));
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, 0);
    }

    /**
     * Same as the three-argument form, but stores updateProgress explicitly. The context must be
     * an Activity, because it is cast to run the slide-up transition.
     */
    public static void newInstance(Context context, String courseCode, String chapterCode,boolean updateProgress) {
        Intent intent = new Intent(context, KidTeachingActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("updateProgress", updateProgress);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_totop, 0);
    }
    
    @Override
    public void doInit() {
        // Order matters: initData must run before initView because initMemberTipView reads user,
        // and updateView needs the image views that initView binds.
        setContentView(R.layout.activity_kid_teaching);
        initRegister();
        initData();
        initView();
        updateView();
    }
    
    private void initRegister() {
        // Both registrations are undone in doDestroy. Without that, the manager singleton and the
        // event bus would keep holding this activity.
        CourseStudyManager.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, frRoot);
    }
    
    private void initData() {
        getIntentData();
        // Requires a non-null user, since getUserId is called on it directly here and in every
        // part click handler.
        user = KuyuApplication.getUser_2();
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        levelSequence = CodingGeneratorUtils.getLeveIndex(chapterCode, 3);
    }
    
    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        chapterCode = intent.getStringExtra("chapterCode");
        coverUrl =  intent.getStringExtra("cover");
        updateProgress = intent.getBooleanExtra("updateProgress",true);
    }
    
    private void initView() {
        frRoot = findViewById(R.id.root);
        lottieSkyView = findViewById(R.id.lottie_sky);
        imgBack = findViewById(R.id.img_close);
        imgBack.setOnClickListener(this);
        llDraw = findViewById(R.id.ll_draw);
        llDraw.setOnClickListener(this);
        llWord = findViewById(R.id.ll_word);
        llWord.setOnClickListener(this);
        llSong = findViewById(R.id.ll_song);
        llSong.setOnClickListener(this);
        llImprovement = findViewById(R.id.ll_improvement);
        llImprovement.setOnClickListener(this);
        imgVideo = findViewById(R.id.img_song);
        imgDraw = findViewById(R.id.img_draw);
        imgWord = findViewById(R.id.img_word);
        imgImprovement = findViewById(R.id.img_improvement);
        initMemberTipView();
    }
    
    private void initMemberTipView() {
        llMemberTip = findViewById(R.id.llMemberTip);
        imgMemberEnter = findViewById(R.id.imgMemberEnter);
        // The membership banner is hidden for valid members. The same check runs again when an
        // UpdateMemberStateChangedEvent arrives.
        llMemberTip.setVisibility(user.isMemberValid()?View.GONE:View.VISIBLE);
        llMemberTip.setOnClickListener(this);
        // Tints the enter arrow opaque white; SRC_IN keeps only the image's own shape.
        imgMemberEnter.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
    }
    
    private void updateView() {
        imgVideo.setImageResource(R.drawable.icon_song_part);
        imgDraw.setImageResource(R.drawable.icon_draw_part);
        imgWord.setImageResource(R.drawable.icon_word_part);
        // Example: a non-member on level index 2 gets the gray icon, while a member, or anyone on
        // level index 1, gets the colored one.
        int improveIcon = isPartUnLock()?R.drawable.icon_improvement_part:R.drawable.icon_improvement_part_gray;
        imgImprovement.setImageResource(improveIcon);
    }

    @Override
    public void updateChapterData(String course_code, boolean is_end, String next_chapter_code, boolean guide, boolean word, String paragraphId,boolean isFinishedChapter) {
        // View changes are posted to the UI thread, so the views are only touched there whatever
        // thread the manager calls from.
        runOnUiThread(() -> {
            updateView();
            // Only a chapter end that is not a guide sets the flag. checkShowTip shows it and
            // clears it on the next onResume, for example after returning from a part screen.
            if(is_end && !guide) showFinishedChapterTip = true;
        });
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The sky animation plays only while the page is in the foreground; onPause cancels it.
        lottieSkyView.playAnimation();
        checkShowTip();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (lottieSkyView.isAnimating()) lottieSkyView.cancelAnimation();
    }
    
    @Override
    public void genLogJson() {
        
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        llMemberTip.setVisibility(user.isMemberValid()?View.GONE:View.VISIBLE);
    }

    private void checkShowTip() {
        if(showFinishedChapterTip) {
            // The flag is cleared before showing, so each finished-chapter callback produces at
            // most one toast.
            showFinishedChapterTip = false;
            CustomToast.showBlackToast(getString(R.string.study_system_kid_finished_chapter_tip));
        }
    }
    
    @Override
    public void onClick(View view) {
        // Taps that ClickCheckUtils reports as within 500 ms of the last one are ignored, which
        // keeps a double tap from opening a screen twice.
        if(ClickCheckUtils.isFastClick(500)) return;
        switch (view.getId()) {
            case R.id.img_close:
                onBackPressed();
                break;
            case R.id.llMemberTip:
                goMemberPage();
                break;
            case R.id.ll_draw:
                clickDraw();
                break;
            case R.id.ll_improvement:
                clickImprovement();
                break;
            case R.id.ll_song:
                clickSong();
                break;
            case R.id.ll_word:
                clickWord();
                break;
        }
    }
    
    private void clickSong() {
        // Each entry looks up its part by a code derived from chapterCode and the part type. If no
        // part row is found, the tap does nothing.
        Part part = PartEngine.queryPart(user.getUserId(), courseCode, CodingGeneratorUtils.getKidPartCode(chapterCode, KidPartType.VIDEO));
        // Unlike the draw and word entries, the song screen is not given updateProgress.
        if (part != null)KidSongActivity.newInstance(this, courseCode, chapterCode, part.getPartCode());
    }
    
    private void clickDraw() {
        Part part = PartEngine.queryPart(user.getUserId(), courseCode, CodingGeneratorUtils.getKidPartCode(chapterCode, KidPartType.DRAW));
        if (part != null)KidDrawActivity.newInstance(this, courseCode, chapterCode, part.getPartCode(),updateProgress);
    }
    
    private void clickWord() {
        Part part = PartEngine.queryPart(user.getUserId(), courseCode, CodingGeneratorUtils.getKidPartCode(chapterCode, KidPartType.WORD));
        if (part != null) KidWordActivity.newInstance(this, courseCode, chapterCode, part.getPartCode(),updateProgress);
    }
    
    // 进入升级挑战
    private void clickImprovement() {
        Part part = PartEngine.queryPart(user.getUserId(), courseCode, CodingGeneratorUtils.getKidPartCode(chapterCode, KidPartType.IMPROVEMENT));
        // The checks run in order: missing part, then the lock, then resources. A locked part
        // shows the membership dialog instead of opening.
        if (part == null) return;
        if(!isPartUnLock()) {
            showMemberOnlyDialog(R.string.study_system_member_only);
            return;
        }
        // When the resources are not marked as downloaded, a bad network only shows a toast;
        // otherwise the part is marked as downloaded. In both cases execution goes on into
        // enterLearning.
        if (!PartService.isResDownload(part)) {
            if (!NetUtil.isNetworkOk(this)) {
                CustomToast.showBlackToast(getString(R.string.bad_net_work));
            } else {
                startDownloadService(part);
            }
        }
        enterLearning(part);
        AppTrackUtils.uploadPageAction(this, "StudyCourseCatalog_MyLeson_LearningSystem", "PartID", part.getPartCode());
    }
    
    private void enterLearning(Part part) {
        // The part's study state is reset through PartService every time, before LearnActivity is
        // opened.
        PartService.resetPartStudyState(part);
        LearnActivity.newInstance(this, courseCode, chapterCode, part.getPartCode(),updateProgress);
        overridePendingTransition(R.anim.activity_totop, 0);
    }
    
    /**
     * 标记该Part资源已下载
     */
    private void startDownloadService(Part part) {
        PartService.setPartResDownloaded(part);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void doDestroy() {
        CourseStudyManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
        if (lottieSkyView.isAnimating()) lottieSkyView.cancelAnimation();
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pairs with the slide-up enter animation in newInstance, so the page leaves by sliding
        // down.
        overridePendingTransition(0, R.anim.activity_tobottom);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * @param msg 提示语
     */
    private void showMemberOnlyDialog(int msg) {
        // The positive button opens the membership page, and the negative button only closes the
        // dialog.
        new AlertDialog(this).builder().setMsg(getString(msg))
                .setPositiveButton(getString(R.string.up_member), v -> goMemberPage())
                .setNegativeButton(getString(R.string.cancel), 0xFF000000, v -> { })
                .setCancelable(true).show();
    }
    
    private void goMemberPage() {
        // Nothing happens when the inherited isNetworkAvailable check returns false.
        if(isNetworkAvailable()) MemberProductActivity.newInstance(this);
    }
    
    private boolean isPartUnLock() {
        // Members unlock every level; non-members unlock only level index 1.
        return user.isMemberValid() || levelSequence == 1;
    }



    @Override
    public void studyNextPart(String partCode) {

    }

    @Override
    public void updateChapterList() {

    }
}
