/*
 * Runs one revision session: it reads a list of slides from the launching Intent, builds one
 * exercise fragment per slide's target form into fragmentList, and shows them one at a time in
 * R.id.vp_learn, ending on a result fragment. Subclasses choose the builder, collect or error,
 * inside initPage. Form fragments drive progress through nextSlide, updateProgress and the
 * correct/wrong counters. The transition is deferred while the screen is paused. reviseAgain
 * fetches a fresh set from the server, and resetPage clears every counter before the list is
 * rebuilt.
 */
package com.evredor.review.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.course.enums.SlideType;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.CourseStudyConfigUtils;
import com.evredor.course.utils.SlideTypeManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.review.model.RevisionContentData;
import com.evredor.review.model.RevisionContentWrapper;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.fragment.form.ReviseAutoSpeakFragment;
import com.evredor.review.ui.fragment.form.ReviseFillBlankFragment;
import com.evredor.review.ui.fragment.form.ReviseMakePhraseFragment;
import com.evredor.review.ui.fragment.form.ReviseMakeSentenceFragment;
import com.evredor.review.ui.fragment.form.ReviseMakeWordFragment;
import com.evredor.review.ui.fragment.form.ReviseMultiChoiceFragment;
import com.evredor.review.ui.fragment.form.ReviseRepeatReadingFragment;
import com.evredor.review.ui.fragment.form.ReviseResultFragment;
import com.evredor.review.ui.fragment.form.ReviseSelectImageFragment;
import com.evredor.review.ui.fragment.form.ReviseSelectImageMultiFragment;
import com.evredor.review.ui.fragment.form.ReviseSelectTextFragment;
import com.evredor.review.ui.fragment.form.ReviseSimpleFillBlankFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.uilalertview.AlertContentDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRevisionActivity extends BaseActivity implements View.OnClickListener {

    
    protected String courseCode;
    /**
     * Filled by initCourse from the stored course of the current user; courseType and courseCode
     * are handed to every exercise fragment, while lanCode and rtl are only read through the
     * getters.
     */
    protected Course course;
    protected User user;
    protected int courseType;
    protected String lanCode;
    protected boolean rtl;
    
    /**
     * Compared with "wrongContent" in viewRevisionResult to pick the result screen, and sent with
     * both reload requests in reviseAgain.
     */
    protected String contentType;  // 复习类型
    /**
     * "generalType" selects the general reload request in reviseAgain; any other value takes the
     * smart request.
     */
    protected String reviseType;   // 通用复习或智能复习类型
    protected String chapterUUID;
    
    /**
     * These three come from the Intent and are only sent with the smart reload request; missing
     * extras default to 0.
     */
    protected long smartStartTimes;     // 开始时间
    protected long smartEndTimes;       // 结束时间
    protected int smartDays;            // 天数
    
    protected AudioPlayController audioPlayController;
    
    /**
     * The fragment currently placed in vp_learn; at the end of the list it becomes the result
     * fragment instead of a list entry.
     */
    protected Fragment currentFragment;
    
    protected ImageView imgBack;
    protected ProgressBar progressBar;
    
    /**
     * Set in onPause and cleared in onResume; while it is true, nextSlide only records the request
     * in needShowNextForm instead of running a fragment transaction.
     */
    private boolean hasStopped = false;
    private boolean needShowNextForm = false;      // 进入Resume后是否需要显示下一题
    
    /**
     * Replaced by the Intent's list in getIntentData; resetPage refills it in place with fresh
     * slides.
     */
    protected ArrayList<RevisionSlide> slideList = new ArrayList<>();

    /**
     * Index into fragmentList of the shown exercise; -1 means nothing has been shown yet, so the
     * first nextFragment shows index 0.
     */
    protected int position = -1;   // 幻灯片的游标

    /**
     * Counts updateProgress calls and is the progress bar's current value.
     */
    protected int formProgress = 0;
    
    /**
     * Grows by one in addFragment, so after a build it equals fragmentList.size(); it is used as
     * the progress bar maximum.
     */
    private int totalFormCount;
    
    /**
     * Entries already passed are set to null by nextFragment, but the list keeps its size, so
     * size() still counts all forms of the session.
     */
    protected List<Fragment> fragmentList = new ArrayList<>();      // 存储每个Fragment

    protected int correctNum = 0;   // 记录该页面做对的题目数量
    
    protected int wrongNum = 0;     // 记录该页面做错的题目数量

    /**
     * Command key to multi-language text, loaded in init and read by getCommand.
     */
    private HashMap<String, MultiLanguageModel> commandMap = new HashMap<>();

    /**
     * Delay that subclasses give before showing the first exercise after building the list.
     */
    public static final int SHOW_FRAGMENT_DELAY = 600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        // Paints the status bar and the swipe-back area white before switching the bar to dark
        // mode.
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doInit() {
        init();
        initPlayerController();
    }

    /**
     * 获取上一页传递过来的数据
     */
    protected void getIntentData() {
        Intent intent = getIntent();
        
        if(intent != null) {
            contentType = intent.getStringExtra("contentType");
            slideList = (ArrayList<RevisionSlide>) intent.getSerializableExtra("slides");
            courseCode = intent.getStringExtra("courseCode");
            reviseType = intent.getStringExtra("keyReviseType");
            chapterUUID = intent.getStringExtra("chapterUUID");
            smartStartTimes = intent.getLongExtra("smartStartTimes", 0);
            smartEndTimes = intent.getLongExtra("smartEndTimes", 0);
            smartDays = intent.getIntExtra("smartDays", 0);
        }
    }

    /**
     * Loads the logged-in user and the command map from shared application state.
     */
    private void init() {
        user = KuyuApplication.getUser_2();
        commandMap = CourseStudyConfigUtils.getCommandMap();
    }
    
    /**
     * Takes the shared controller from its static getter; fragments can reach it through
     * getAudioPlayController.
     */
    private void initPlayerController() {
        audioPlayController = AudioPlayController.getAudioPlayController();
    }

    /**
     * 初始化课程信息
     */
    protected void initCourse() {
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        
        courseType = course.getCourseType();
        lanCode = course.getLan_code();
        rtl = course.isRtl();
    }

    /**
     * Must run after the fragments are built, since totalFormCount is counted in addFragment; with
     * five forms the maximum is 5.
     */
    protected void initProgressBar() {
        progressBar.setMax(totalFormCount);
    }

    @Override
    protected void onResume() {
        // If nextSlide was called while paused, the deferred switch to the next exercise happens
        // here.
        super.onResume();
        hasStopped = false;

        if (needShowNextForm) {
            needShowNextForm = false;
            nextFragment();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasStopped = true;
    }

    /**
     * Moves to the next exercise, or, while the activity is paused, defers the move to onResume
     * through needShowNextForm.
     */
    public void nextSlide() {
        if(hasStopped) {
            needShowNextForm = true;
        } else {
            nextFragment();
        }
    }

    /**
     * With fragmentList of size 3, calls move position from -1 through 0, 1 and 2; at position 2
     * the test 2 < 2 fails, so the result fragment is shown. An empty list, or a finishing
     * activity, goes straight to the result. The previous entry is nulled so the list no longer
     * holds it. commitAllowingStateLoss lets the replace go through even after state has been
     * saved.
     */
    protected void nextFragment() {
        if (position < fragmentList.size() - 1 && !isFinishing()) {
            position++;
            if (position > 0) {
                fragmentList.set(position - 1, null);
            }
            currentFragment = fragmentList.get(position);
        } else {
            viewRevisionResult();
        }
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.slide_left_in, R.anim.slide_left_out).replace(
                R.id.vp_learn, currentFragment).commitAllowingStateLoss();
    }

    /**
     * The wrong-content result gets the right and wrong counts; every other content type gets only
     * the number of forms built.
     */
    private void viewRevisionResult() {
        if ("wrongContent".equals(contentType)) {
            currentFragment = ReviseResultFragment.newWrongInstance(correctNum, wrongNum);
        } else {
            currentFragment = ReviseResultFragment.newCollectInstance(fragmentList.size());
        }
    }

    // ==================================================================================
    // =========================== UI related ===========================================
    public abstract void initPage();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    public abstract void back();

    public abstract void backWithDialog();

    /**
     * Pre-increment, so the first call shows progress 1 out of totalFormCount.
     */
    public void updateProgress() {
        progressBar.setProgress(++formProgress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                if (ClickCheckUtils.isFastClick(700)) return;
                backWithDialog();
                break;
            default:
                break;
        }
    }

    public AudioPlayController getAudioPlayController() {
        return audioPlayController;
    }
    
    // ============================= generate the DOM tree of revise collect fragment =====================
    protected void genReviseCollectFragment() {
        if(CommonUtils.isListValid(slideList)) {
            for(RevisionSlide slide : slideList) {
                createReviseCollectFragment(slide);
            }
        }
    }
    
    // ============================= generate the DOM tree of revise error fragment =====================
    protected void genReviseErrorFragment() {
        // Same as the collect builder, but with the error exercise types.
        if(CommonUtils.isListValid(slideList)) {
            for(RevisionSlide slide : slideList) {
                createReviseErrorFragment(slide);
            }
        }
    }

    // 按slide生成fragments用于复习. Collect类型只包括听说跟读
    private void createReviseCollectFragment(RevisionSlide slide) {
        List<RevisionForm> allPatterns = slide.getContents();

        for (RevisionForm form : allPatterns) {
            if (form.getUuid().equals(slide.getContentUUID())) {    // make sure it's the target form
                SlideType slideType = SlideTypeManager.getSlideType(form.getType());
                if(slideType == SlideType.AUTO_SPEAK) {
                    slideAutoSpeak(form, slide);
                } else if(slideType == SlideType.REPEAT_READING) {
                    slideRepeatReading(form, slide);
                }
            }
        }
    }
    
    // 按slide生成fragments用于复习
    private void createReviseErrorFragment(RevisionSlide slide) {
        List<RevisionForm> allPatterns = slide.getContents();

        for (RevisionForm form : allPatterns) {
            if (form.getUuid().equals(slide.getContentUUID())) {    // make sure it's the target form
                SlideType slideType = SlideTypeManager.getSlideType(form.getType());
                switch (slideType) {
                    case FILLGAP:
                        slideFillGap(form, slide);
                        break;
                    case MAKE_SENTENCE:
                        slideMakeSentence(form, slide);
                        break;
                    case SINGLE_CHOICE:
                        slideSingleChoice(allPatterns, form, slide);
                        break;
                    case MULTI_CHOICE:
                        slideMultiChoice(allPatterns, form, slide);
                        break;
                    case SELECT_TEXT:
                        slideSelectText(form, slide);
                        break;
                    case MAKE_PHRASE:
                        slideMakePhrase(form, slide);
                        break;
                    case MAKE_WORD:
                        slideMakeWord(form, slide);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    // ============= The following are sentence styles ===========
    protected void slideAutoSpeak(RevisionForm form, RevisionSlide slide) {
        addFragment(getAutoSpeakFragment(form, slide));
    }

    protected void slideRepeatReading(RevisionForm form, RevisionSlide slide) {
        addFragment(getRepeatReadingFragment(form, slide));
    }

    private void slideFillGap(RevisionForm form, RevisionSlide slide) {
        addFragment(getFillBlankFragment(form, slide));
    }

    private void slideMakeSentence(RevisionForm form, RevisionSlide slide) {
        addFragment(getMakeSentenceFragment(form, slide));
    }

    private void slideSingleChoice(List<RevisionForm> allPatterns, RevisionForm pattern
            ,RevisionSlide slide) {
        // Works on a copy of the slide's forms. More than two forms, for example three, gives the
        // multi-image picker; two or fewer gives the two-option picker.
        ArrayList<RevisionForm> totalList = new ArrayList<>(allPatterns);
        if(totalList.size() > 2){
            addFragment(getSelectImageMultiFragment(pattern, totalList, slide));
        } else {
            addFragment(getSelectImageFragment(pattern, totalList, slide));
        }
    }

    private void slideMultiChoice(List<RevisionForm> allPatterns, RevisionForm pattern
            , RevisionSlide slide) {
        addFragment(createMixedMultiChoice(pattern,allPatterns, slide));
    }

    private void slideSelectText(RevisionForm pattern, RevisionSlide slide){
        addFragment(getSelectTextFragment(pattern, slide));
    }

    private void slideMakePhrase(RevisionForm pattern, RevisionSlide slide){
        addFragment(getMakePhraseFragment(pattern, slide));
    }

    private void slideMakeWord(RevisionForm pattern, RevisionSlide slide){
        addFragment(getMakeWordFragment(pattern, slide));
    }

    // auto speak
    private Fragment getAutoSpeakFragment(RevisionForm form, RevisionSlide slide) {
        return ReviseAutoSpeakFragment.newInstance(courseType, courseCode,form, slide);
    }

    // repeat reading
    private Fragment getRepeatReadingFragment(RevisionForm form, RevisionSlide slide) {
        return ReviseRepeatReadingFragment.newInstance(courseType, courseCode,form, slide);
    }

    // fill blank
    private Fragment getFillBlankFragment(RevisionForm form, RevisionSlide slide) {
        // A form with an image gets the full fill-blank screen; a form without one gets the simple
        // variant.
        if(!TextUtils.isEmpty(form.getImage())) {
            return ReviseFillBlankFragment.newInstance(courseType, courseCode,form, slide);
        } else {
            return ReviseSimpleFillBlankFragment.newInstance(courseType, courseCode,form, slide);
        }
    }

    // make sentence
    private Fragment getMakeSentenceFragment(RevisionForm form, RevisionSlide slide) {
        return ReviseMakeSentenceFragment.newInstance(courseType, courseCode,form,slide);
    }

    // multi choice
    private Fragment getMultiChoiceFragment(RevisionForm form, ArrayList<String> totalList, RevisionSlide slide) {
        return ReviseMultiChoiceFragment.newInstance(courseType, courseCode,form, totalList, slide);
    }

    // select 1 from 2
    private Fragment getSelectImageFragment(RevisionForm form, ArrayList<RevisionForm> totalList, RevisionSlide slide) {
        return ReviseSelectImageFragment.newInstance(courseType, courseCode,form, totalList, slide);
    }

    private Fragment getSelectImageMultiFragment(RevisionForm form, ArrayList<RevisionForm> totalList, RevisionSlide slide) {
        return ReviseSelectImageMultiFragment.newInstance(courseType, courseCode,form, totalList, slide);
    }

    // select one or some text button
    private Fragment getSelectTextFragment(RevisionForm form, RevisionSlide slide) {
        return ReviseSelectTextFragment.newInstance(courseType, courseCode, form,slide);
    }

    // make phrases based on some words
    private Fragment getMakePhraseFragment(RevisionForm form, RevisionSlide slide) {
        return ReviseMakePhraseFragment.newInstance(this.courseType, courseCode, form,slide);
    }

    // make word
    private Fragment getMakeWordFragment(RevisionForm form, RevisionSlide slide) {
        return ReviseMakeWordFragment.newInstance(courseType, courseCode, form,slide);
    }

    /**
     * 创建多选类型Fragment（按答案索引生成选项，并打乱选项顺序）
     * @param pattern 当前答案为哪个
     * @param totalList 所有选项
     * @param slide slide
     * @return Fragment
     */
    protected Fragment createMixedMultiChoice(RevisionForm pattern, List<RevisionForm> totalList, RevisionSlide slide) {
        int size = totalList.size();
        int answerIndex = -1;

        // initiate the options list
        answerIndex = findFormIndex(pattern, size, totalList);

        // init the answer and choice
        ArrayList<Integer> answerChoice = CommonUtils.createAnswerChoice(answerIndex, size);
        ArrayList<String> list = new ArrayList<>();
        for(Integer i: answerChoice){
            list.add(totalList.get(i).getSentence());
        }

        // randomize the options array
        Collections.shuffle(list);

        return getMultiChoiceFragment(totalList.get(answerIndex), list, slide);
    }

    /**
     * Keeps totalFormCount equal to fragmentList.size() between resets.
     */
    private void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
        totalFormCount++;
    }

    /**
     * @param form 需要对比的form对象
     * @param listSize 列表大小
     * @param target 数据列表
     * @return 该form在数据列表中的索引
     */
    private int findFormIndex(RevisionForm form, int listSize, List<RevisionForm> target){
        int result = -1;
        for(int i = 0; i < listSize; i++){
            if(form.getUuid().equals(target.get(i).getUuid())){
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * 退出复习
     */
    protected void quitReviewTip(){
        new AlertContentDialog(this).builder()
                .setMsg(getString(R.string.review_quit_tip))
                .setPositiveButton(getString(R.string.Quit), v -> finish())
                .setNegativeButton(getString(R.string.review_keep_on_review_tip), v -> {}).show();
    }

    public int getCourseType() {
        return courseType;
    }

    public boolean isRtl() {
        return rtl;
    }

    /**
     * Returns the system-language text for key c, or "" when the key is absent or maps to null.
     */
    public String getCommand(String c) {
        MultiLanguageModel mMultiLanguageModel = null;
        String command = "";
        if (commandMap.containsKey(c)) {
            mMultiLanguageModel = commandMap.get(c);
        }
        if (mMultiLanguageModel != null) {
            command = mMultiLanguageModel.getSysLanged();
        }
        return command;
    }

    public String getLanCode() {
        return lanCode;
    }

    public String getContentType() {
        return contentType;
    }

    public String getReviseType() {
        return reviseType;
    }

    public int getSmartDays() {
        return smartDays;
    }

    /**
     * Counted for the wrong-content result screen, which receives it from viewRevisionResult.
     */
    public void addCorrectForm(){
        correctNum++;
    }

    public void addWrongForm(){
        wrongNum++;
    }

    // 重新做一组题
    public void reviseAgain() {
        if(reviseType.equals("generalType")){
            getGeneralContent();
        } else { // smart
            getSmartContent();
        }
    }


    /**
     * ============================== 通用复习(重新做一组) ==========================================
     */
    private void getGeneralContent() {
        showProgressDialog();
        ApiManager.getGeneralRevisionContent(user.getDeviceid(), user.getVerify(),
                user.getUserId(), StringUtil.wrapString(chapterUUID),
                contentType, new HttpCallback<RevisionContentWrapper>() {
            @Override
            public void onSuccess(RevisionContentWrapper revisionResponse) {
                if(isFinishing()) return;
                closeProgressDialog();

                processData(revisionResponse);
            }

            @Override
            public void onFailure() {
                if(isFinishing()) return;
                closeProgressDialog();
            }
        });
    }

    /**
     * ============================== 智能复习(重新做一组) ============================================
     */
    private void getSmartContent() {
        showProgressDialog();
        ApiManager.getSmartRevisionContent(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                courseCode,
                contentType,
                smartStartTimes,
                smartEndTimes,
                smartDays,
                new HttpCallback<RevisionContentWrapper>() {
                    @Override
                    public void onSuccess(RevisionContentWrapper revisionResponse) {
                        if(isFinishing()) return;
                        closeProgressDialog();

                        processData(revisionResponse);
                    }

                    @Override
                    public void onFailure() {
                        if(isFinishing()) return;
                        closeProgressDialog();
                    }
                });
    }

    /**
     * ================================== 处理获取到通用或智能复习数据有关的内容  =====================================
     */
    private void processData(RevisionContentWrapper revisionResponse) {
        RevisionContentData dataBean = revisionResponse.getData();
        if (dataBean == null)
            return;

        List<RevisionSlide> slides = dataBean.getContents();
        if (CommonUtils.isListValid(slides)) {
            resetPage(slides);
        } else {    // 如果没有新的数据，则退出页面
            finish();
        }

    }

    /**
     * Every counter and the list must be cleared before initPage, because addFragment appends and
     * counts. position goes back to -1 so the scheduled nextFragment shows index 0.
     * initProgressBar then takes the new totalFormCount.
     */
    protected void resetPage(List<RevisionSlide> slides) {
        // 初始化复习页面
        slideList.clear();
        slideList.addAll(slides);
        fragmentList.clear();
        currentFragment = null;
        totalFormCount = 0;
        position = -1;
        formProgress = 0;
        progressBar.setProgress(0);
        correctNum = 0;
        wrongNum = 0;

        initPage();
        initProgressBar();
    }

    // Members of the older revision page that its older screens (ReviseSingleErrorActivity) and
    // forms (Revise*) use on this base.
    protected View llHeader;
    protected android.widget.TextView tvProgress;
    protected int revisionType;
    protected ArrayList<RevisionSlide> origSlideList = new ArrayList<>();
    // The forms answered right at their first try: their errors are cleared.
    protected ArrayList<String> clearErrorIds = new ArrayList<>();

    // The slides shown are a copy of the ones received.
    protected void cloneSlides() {
        slideList = new ArrayList<>(origSlideList);
    }

    // On a notched screen the header moves down by 20dp.
    protected void setNotchScreen() {
        if (com.evredor.utils.NotchUtils.hasNotchScreen(this)) {
            ((android.view.ViewGroup.MarginLayoutParams) llHeader.getLayoutParams()).topMargin =
                    com.evredor.utils.DensityUtils.dip2px(this, 20);
        }
    }

    // A form's first result: 1 right, 0 wrong.
    public void setErrorResult(String formUuid, int result) {
        // Any result other than 1 counts as wrong. A correct uuid is appended without a duplicate
        // check.
        if (result == 1) {
            addCorrectForm();
            clearErrorIds.add(formUuid);
        } else {
            addWrongForm();
        }
    }
}
