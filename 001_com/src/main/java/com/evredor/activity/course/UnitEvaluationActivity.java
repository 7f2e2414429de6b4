/*
 * Runs a multi-level evaluation test for one course. onCreate shows a guide fragment and, in
 * parallel, fetches the test content, which genUnitEvaluationLevels turns into one entry of
 * contents per level. Each call to prepareDownloadRes or startDownload advances `level`, collects
 * that level's media into files, builds one question fragment per supported question, and shows a
 * download fragment. startTest, nextSlide and nextFragment then page through the questions while
 * addCorrect records answers in uploadData. At the end of a level, uploadData posts the answers; a
 * rate of at least 0.8 with levels left starts the next download, otherwise setEvaluationResult
 * submits the grade and goChapterList updates local course and chapter-lock rows before showing
 * the result fragment.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Engine.CoursesEngine;
import com.evredor.DB.Engine.LanguageEngine;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.PreSchoolExam.PreExam;
import com.evredor.Rest.Model.UnitTest.MixTestContentWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.evaluation.EvaluationForm;
import com.evredor.bean.evaluation.EvaluationGradeWrapper;
import com.evredor.bean.evaluation.EvaluationResultWrapper;
import com.evredor.bean.evaluation.EvaluationStateWrapper;
import com.evredor.common.AppConfiguration;
import com.evredor.fragments.gradetest.DownloadGradeResFileFragment;
import com.evredor.fragments.gradetest.QuestionToImgFragment;
import com.evredor.fragments.gradetest.QuestionToWordFragment;
import com.evredor.fragments.gradetest.SoundToRecordFragment;
import com.evredor.fragments.gradetest.UnitEvaluationGuideFragment;
import com.evredor.fragments.gradetest.UnitEvaluationResultFragment;
import com.evredor.fragments.gradetest.WordToSentenceFragment;
import com.evredor.offlinedownload.util.FileUtils;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.services.EvaluationResDownloadService;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CollectionUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CurCourseUpdateEvent;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.IteratorUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.uilalertview.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 学前标准测试
 */
public class UnitEvaluationActivity extends BaseActivity implements View.OnClickListener,
        MultipleStatusView.RetryListerner{

    private ImageView imgBack;
    private TextView tvProgress;
    private TextView tvTitle;
    private Fragment currentFragment;
    /**
     * Question fragments for the current level only, rebuilt by startDownload; nextFragment sets
     * entries that have already been shown to null.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * One entry per level that has content, in ascending level order; `level` is an index into
     * this list, not a level number.
     */
    private List<MixTestContentWrapper.UnitTestContent> contents = new ArrayList<>();
    private int levelNum;
    /**
     * Set once the last upload ends the test; while it is true nextFragment does nothing.
     */
    private boolean isFinish;

    private User user;
    private String courseCode;

    /**
     * Set when a question is finished while the activity is stopped, so onResume can show the next
     * one instead of committing a transaction off screen.
     */
    private boolean needShowNextSlide;

    private AlertDialog reSubmitGradeDialog;//上传成绩
    private String assetUrl;//文件下载地址

    private MixTestContentWrapper.ContentWrapper levels;
    /**
     * Lets prepareDownloadRes know that a new fetch is worth trying when contents is still empty.
     */
    private boolean isFailGetContent = false;
    /**
     * Media files for the current level only; startDownload clears the list before
     * genDownloadResFiles fills it again.
     */
    private List<DownloadResFile> files = new ArrayList<>();
    /**
     * Starts at -1 so that the first startDownload increments it to index 0 of contents.
     */
    private int level = -1;//当前下载到了第几级
    private boolean hasStopped = false;//窗口是否已停止

    private MixTestContentWrapper.UnitTestContent curLevel;//当前级别
    /**
     * Incremented by addCorrect and reset by startTest.
     */
    private int correctCount = 0;
    /**
     * Passed unchanged to every question fragment in its arguments bundle.
     */
    private String direction;
    /**
     * Index of the next fragment to show; after the increment in nextFragment it also equals the
     * 1-based number of the question on screen.
     */
    private int position;
    /**
     * Maps a form code to 1 for correct or 0 for wrong; insertion order is kept, so the JSON sent
     * by uploadData lists answers in the order they were first given.
     */
    private Map<String, Integer> uploadData = new LinkedHashMap<>();
    private boolean isRevaluate;//是否是已测试过情况下的重新测试
    private String courseVersion;//课程版本号
    private AlertDialog exitDialog;
    private EvaluationStateWrapper.EvaluationState gradeInfo;
    private View progressView;
    private View icTitle;
    /**
     * Sent as the course version in every request this activity makes, whatever the launching
     * intent holds.
     */
    private static final String VERSION = "1.5";
    public int already;
    /**
     * Read from the launching intent, so it becomes null when the extra is absent; exposed through
     * getImageUrl.
     */
    private String imageUrl = "";

    /**
     * @param savedInstanceState
     * 生命周期
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_evaluation);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The user's device id, user id and verify token are sent with every request below, so
        // this must be set before getData runs.
        user = KuyuApplication.getUser_2();
        courseCode = getIntent().getStringExtra("courseCode");
        isRevaluate = getIntent().getBooleanExtra("isRevaluate", false);
        imageUrl = getIntent().getStringExtra("imageUrl");
        courseVersion = VERSION;
        initView();
        // The guide fragment is on screen while getData loads content in the background; the
        // content only becomes usable once contents is filled.
        initGuideFragment();
        getData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        icTitle = findViewById(R.id.ic_title);
        imgBack = (ImageView) findViewById(R.id.img_back);//返回按钮
        imgBack.setImageResource(R.drawable.close_white);
        // 10dp is converted to pixels for the current screen density and used as padding on each
        // side of the close button.
        int padding = DensityUtils.dip2px(this, 10);
        imgBack.setPadding(padding, padding, padding, padding);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.evaluate_start);
        progressView = findViewById(R.id.ll_progress);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
    }

    /**
     * 构建导入fragment
     */
    private void initGuideFragment(){
        currentFragment = UnitEvaluationGuideFragment.getInstance(isRevaluate);
        FragmentManager manager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved, at the cost of the transaction possibly being lost on restore.
        manager.beginTransaction()
                .replace(R.id.fl_container, currentFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 获取应用的数据
     */
    private void getData() {
        // With no course code no request is made, contents stays empty, and prepareDownloadRes
        // keeps answering with the wait toast.
        if(!TextUtils.isEmpty(courseCode)) {
            RestClient.getApiService().getUnitEvaluationContent(user.getDeviceid(), user.getUserId(),
                    user.getVerify(), courseCode, courseVersion, new Callback<MixTestContentWrapper>() {
                        @Override
                        public void success(MixTestContentWrapper evaluationWrapper, Response response) {
                            // A null body counts as a failed fetch, just like a network error.
                            if (evaluationWrapper != null) {
                                //获取成功
                                isFailGetContent = false;
                                assetUrl = evaluationWrapper.getAssets_url();
                                levels = evaluationWrapper.getContent_info();
                                direction = evaluationWrapper.getWordDirection();
                                gradeInfo = evaluationWrapper.getGrade_info();
                                // level_num sets how many levels ("Level1" to "LevelN")
                                // genUnitEvaluationLevels looks for.
                                levelNum = gradeInfo.getLevel_num();
                                //生成完整的分级测试级别
                                genUnitEvaluationLevels(evaluationWrapper.getContent_info());
                            } else {
                                //获取失败
                                isFailGetContent = true;
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Only marks the failure; the retry happens when prepareDownloadRes is
                            // next called with empty contents.
                            isFailGetContent = true;
                        }
                    });
        }
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    /**
     * 查看当前测试结果
     */
    public void viewHistoryResult() {
        // The progress counter belongs to the question pages, so it is hidden before the result
        // fragment replaces the container.
        progressView.setVisibility(View.GONE);
        currentFragment = UnitEvaluationResultFragment.getInstance(courseCode);
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                .replace(R.id.fl_container, currentFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 返回测试引导页面
     */
    public void backGuideFragment() {
        progressView.setVisibility(View.GONE);
        currentFragment = UnitEvaluationGuideFragment.getInstance(isRevaluate);
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out)
                .replace(R.id.fl_container, currentFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Read by nextSlide to defer fragment transactions while the activity is not visible.
        hasStopped = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        hasStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before nextFragment runs, so a deferred advance is replayed exactly
        // once.
        if (needShowNextSlide) {
            needShowNextSlide = false;
            nextFragment();
        }
    }

    /**
     * 退出页面
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * 点击手机back按钮事件处理
     */
    @Override
    public void onBackPressed() {
        // Leaving from the guide uses the horizontal close animation. The result and download
        // screens use the vertical one, and the download screen also stops the download service.
        // Any question fragment asks for confirmation first.
        if(currentFragment instanceof UnitEvaluationGuideFragment){
            finishActivity(false);
        }else if(currentFragment instanceof UnitEvaluationResultFragment){
            finishActivity(true);
        }else if(currentFragment instanceof DownloadGradeResFileFragment){
            stopDownloadResService();
            finishActivity(true);
        }else{
            showExitDialog();
        }
    }

    /**
     * 停止正在下载的文件服务
     */
    private void stopDownloadResService(){
        // stopService with an explicit intent for EvaluationResDownloadService stops that service
        // if it is running.
        Intent intent = new Intent(UnitEvaluationActivity.this, EvaluationResDownloadService.class);
        stopService(intent);
    }

    /**
     * 退出确认
     */
    private void showExitDialog(){
        // Built lazily on first use and then reused; the negative listener is empty, and only the
        // positive button finishes the activity.
        if(exitDialog == null){
            exitDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.quit_evaluation))
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishActivity(true);
                        }
                    });
        }
        // The isShowing check keeps a repeated back press from stacking a second dialog.
        if(!exitDialog.isShowing()){
            exitDialog.show();
        }
    }

    /**
     * 重新上传分级测试结果确认
     */
    private void showReSubmitDialog(final boolean shouldUploadLevelResult){
        // Because the dialog is built only once, its retry button keeps the
        // shouldUploadLevelResult value from the first call. true retries the level upload; false
        // retries the final grade submission.
        if(reSubmitGradeDialog == null){
            // Not cancelable, so the user must either retry or leave; cancel finishes the
            // activity.
            reSubmitGradeDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.resubmit_grade_result))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishActivity(true);
                        }
                    })
                    .setPositiveButton(getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(!shouldUploadLevelResult){
                                setEvaluationResult();
                            }else{
                                uploadData();
                            }
                        }
                    });
        }
        if(!reSubmitGradeDialog.isShowing()){
            reSubmitGradeDialog.show();
        }
    }

    /**
     * 相应级别的页面数据
     */
    private void generateFragments(final int level){
        // `level` must be a valid index into contents; startDownload calls this only after reading
        // contents.get(level) itself.
        MixTestContentWrapper.UnitTestContent unitContent = contents.get(level);
        List<PreExam> content = unitContent.getContent();
        if(CommonUtils.isListValid(content)) {
            // Type 0 (unit exam) questions are shown in ascending getOrder; type 1 questions built
            // from a chapter exam keep the random order from createIndexes.
            if(unitContent.getType() == 0) {
                Collections.sort(content, new Comparator<PreExam>() {
                    @Override
                    public int compare(PreExam preExam1, PreExam preExam2) {
                        return preExam1.getOrder() - preExam2.getOrder();
                    }
                });
            }
            int size = content.size();
            PreExam preExam;
            String type;
            for(int i = 0; i< size; i++){
                preExam = content.get(i);
                type = preExam.getType();
                Fragment fragment = null;
                // Unmatched types get no fragment, but `i` still counts them. For example, the
                // types [SoundToRecord, X, QuestionToImg] give two fragments with index 0 and 2.
                if(type.equals("SoundToRecord")){
                    fragment = new SoundToRecordFragment();
                }else if(type.equals("WordToSentence")){
                    fragment = new WordToSentenceFragment();
                }else if(type.equals("QuestionToWord")){
                    fragment = new QuestionToWordFragment();
                }else if(type.equals("QuestionToImg")){
                    fragment = new QuestionToImgFragment();
                }

                if(fragment != null){
                    Bundle bundle = new Bundle();
                    // Each fragment receives its index in the level's content list, the word
                    // direction, its PreExam and the asset base URL.
                    bundle.putInt("index", i);
                    bundle.putString("direction", direction);
                    bundle.putSerializable("data", preExam);
                    bundle.putSerializable("assetUrl",assetUrl);
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
            }
        }
    }

    /**
     * 页面关闭动画加载
     */
    private void finishActivity(boolean isVertical){
        // overridePendingTransition is called right after finish so the chosen exit animation
        // replaces the default one.
        finish();
        if(isVertical) {
            overridePendingTransition(R.anim.activity_fade_in, R.anim.popup_hide);
        }else{
            overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
        }
    }

    @Override
    public void retry() {

    }

    /**
     * 生成完整的分级测试级别
     */
    private void genUnitEvaluationLevels(MixTestContentWrapper.ContentWrapper contentWrapper) {
        // Each level number from 1 to levelNum adds at most one entry to contents. A unit exam
        // with the matching level name is preferred; otherwise a chapter exam for that level is
        // converted. Levels with neither are skipped, so with levelNum 3 and no "Level2" content,
        // contents holds Level1 and Level3 at indices 0 and 1.
        if(!isFailGetContent){
            //开始生成试题内容
            for (int i = 1; i <= levelNum; i++) {
                //按级别从小到大构建
                //单元练习结构
                boolean isFoundCurLevel = false;
                final List<MixTestContentWrapper.UnitTestContent> units = contentWrapper.getUnit_exam();
                if(CommonUtils.isListValid(units)){
                    for(MixTestContentWrapper.UnitTestContent content:units){
                        // Only the first unit exam whose level is "Level" + i is used, because of
                        // the break below.
                        if (("Level" + i).equals(content.getLevel())) {
                            content.setType(0);
                            List<PreExam> newList = new ArrayList<>();
                            List<PreExam> origalList = content.getContent();
                            for(PreExam preExam:origalList){
                                String type = preExam.getType();
                                // These three question types are removed before the level is
                                // stored, so they neither get fragments nor have their media
                                // downloaded.
                                if("SoundToImg".equals(type) || "ImgToRecord".equals(type) ||
                                        "QuestionToWords".equals(type)){
                                    continue;
                                }
                                newList.add(preExam);
                            }
                            content.setContent(newList);
                            contents.add(content);
                            isFoundCurLevel = true;
                            break;
                        }
                    }
                }
                //本级分级测试(本级别没有单元测试)
                if(!isFoundCurLevel){
                    final List<MixTestContentWrapper.ChapterTestContent> chapters = contentWrapper.getChapter_exam();
                    if(CommonUtils.isListValid(chapters)){
                        for(MixTestContentWrapper.ChapterTestContent test : chapters){
                            if (("Level" + i).equals(test.getLevel())) {
                                // A null result means the chapter exam had no forms to build
                                // questions from.
                                MixTestContentWrapper.UnitTestContent unitContent = convertChapterToUnit(test);
                                if(unitContent != null) {
                                    // Type 1 marks content built from a chapter exam. Its raw
                                    // forms are kept for genDownloadResFiles and its grade code
                                    // for uploadData.
                                    unitContent.setType(1);
                                    unitContent.setForms(test.getContent());
                                    unitContent.setGrade_code(test.getGrade_code());
                                    contents.add(unitContent);
                                    break;
                                }else{
                                    // finish() only schedules the activity to close; the loop
                                    // still goes on to later chapters and levels.
                                    finish();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the chapter exam has no forms; otherwise a unit entry with the same level
     * name and one generated question per form.
     */
    private MixTestContentWrapper.UnitTestContent convertChapterToUnit(MixTestContentWrapper.ChapterTestContent chapterContent){
        List<PreExam> exams = generateCatagories(chapterContent.getContent());
        MixTestContentWrapper.UnitTestContent content = null;
        if(CommonUtils.isListValid(exams)){
            content = new MixTestContentWrapper.UnitTestContent();
            content.setLevel(chapterContent.getLevel());
            content.setContent(exams);
        }
        return content;
    }

    /**
     * 生成选择题型
     * @return
     */
    private List<PreExam> generateCatagories(List<EvaluationForm> forms){
        // Stays null for a null or empty form list, which convertChapterToUnit treats as no
        // content.
        List<PreExam> list = null;
        if(CommonUtils.isListValid(forms)){
            int size = forms.size();
            list = createIndexes(forms, size);
        }
        return list;
    }

    /**
     * 创造对应的题目
     * @param forms
     * @param size
     * @return
     */
    private List<PreExam> createIndexes(List<EvaluationForm> forms, int size){
        // Builds one QuestionToImg question per form. The form at that index supplies the code and
        // sentence, and its image and sound come first in the option lists. Up to three other
        // randomly chosen forms supply the remaining options.
        List<PreExam> exams = new ArrayList<>();
        int index = 0;
        for(int i = 0; i<size; i++){
            // With fewer than four forms each question has fewer options; for example, two forms
            // give two options per question.
            ArrayList<Integer> totalIndex = getTotalIndex(index, size, 4);
            if(CommonUtils.isListValid(totalIndex)){
                PreExam preExam = new PreExam();
                if(CommonUtils.isListPositionValid(forms, index)){
                    EvaluationForm curForm = forms.get(index);
                    preExam.setCode(curForm.getCode());
                    preExam.setSentence(curForm.getSentence());
                    preExam.setType("QuestionToImg");
                    List<String> soundList = new ArrayList<>();
                    List<String> imgList = new ArrayList<>();
                    for(Integer position:totalIndex){
                        EvaluationForm form = forms.get(position);
                        soundList.add(form.getSound());
                        imgList.add(form.getImage());
                    }
                    preExam.setImages(imgList);
                    preExam.setSounds(soundList);
                    exams.add(preExam);
                }
            }
            index++;
        }
        if(CommonUtils.isListValid(exams)) {
            // Shuffling the finished questions means a chapter-based level never asks them in form
            // order; generateFragments leaves this order unchanged.
            Collections.shuffle(exams);
        }
        return exams;
    }

    /**
     * 根据当前指针，获得包括当前指针所指一共limit个随机定位点
     * @param curIndex 当前指针
     * @param total 知识点总数
     * @param limit 定位点上限
     * @return
     */
    private ArrayList<Integer> getTotalIndex(int curIndex, int total, int limit){
        // Returns null when curIndex is not below total. Otherwise it returns min(limit, total)
        // distinct indices, starting with curIndex.
        ArrayList<Integer> totalIndex = null;
        if(curIndex < total) {
            totalIndex = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                totalIndex.add(i);
            }
            // Every index from 0 to total-1 is put in random order so the distractors differ
            // between questions.
            totalIndex = CollectionUtils.randomList(totalIndex);
            List<Integer> list = new ArrayList<>();
            list.add(curIndex);
            // Example: total 6, limit 4, curIndex 3, shuffled [5,3,0,2,4,1]. 5 is added, 3 is
            // skipped as already present, then 0 and 2 are added, and the loop stops at [3,5,0,2].
            for (Integer i:totalIndex){
                if(!list.contains(i)){
                    list.add(i);
                }
                //上限
                if(list.size() >= limit){
                    break;
                }
            }
            // The cast holds because `list` was created as an ArrayList.
            totalIndex = (ArrayList<Integer>) list;
        }
        return totalIndex;
    }

    /**
     * 生成所有评测需要下载的文件
     */
    private void genDownloadResFiles(MixTestContentWrapper.UnitTestContent unitContent){
        // Appends to `files` rather than replacing it, so startDownload clears the list first.
        // Each path is the asset base URL followed by the relative name, and repeated names
        // produce repeated entries.
        if(unitContent != null){
            if(unitContent.getType() == 0){
                List<PreExam> preExams = unitContent.getContent();
                if(CommonUtils.isListValid(preExams)){
                    for(PreExam exam:preExams){
                        List<String> imgs = exam.getImages();
                        if(CommonUtils.isListValid(imgs)){
                            int size = imgs.size();
                            // For unit exam content, every image of a question is added first and
                            // then every sound.
                            for(int i = 0; i<size; i++) {
                                DownloadResFile file = new DownloadResFile();
                                file.setPath(this.assetUrl + imgs.get(i));
                                file.setType("img");
                                files.add(file);
                            }
                        }
                        List<String> sounds = exam.getSounds();
                        if(CommonUtils.isListValid(sounds)){
                            int size = sounds.size();
                            for(int i = 0; i<size; i++) {
                                DownloadResFile file = new DownloadResFile();
                                file.setPath(this.assetUrl + sounds.get(i));
                                file.setType("sound");
                                files.add(file);
                            }
                        }
                    }
                }
            }else{
                // For chapter-based content the download list comes from the raw forms, not the
                // generated questions. Each form adds one image and one sound, so n forms give 2n
                // files even though every form appears in several questions.
                List<EvaluationForm> forms = unitContent.getForms();
                if (CommonUtils.isListValid(forms)) {
                    for (EvaluationForm form : forms) {
                        String imgUrl = form.getImage();
                        DownloadResFile imgFile = new DownloadResFile();
                        imgFile.setPath(this.assetUrl + imgUrl);
                        imgFile.setType("img");
                        files.add(imgFile);

                        String soundUrl = form.getSound();
                        DownloadResFile soundFile = new DownloadResFile();
                        soundFile.setPath(this.assetUrl + soundUrl);
                        soundFile.setType("sound");
                        files.add(soundFile);
                    }
                }
            }
        }
    }

    /**
     * 开始测试
     */
    public void startTest(){
        // Resets the per-level counters before showing the first question of the downloaded level.
        // The progress view is hidden during downloads and shown again here.
        isFinish = false;
        position = 0;
        correctCount = 0;
        nextFragment();
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * 准备下载资源文件
     */
    public void prepareDownloadRes(){
        // While content is missing, a failed fetch is retried once per call and the user is asked
        // to wait. An empty result from a successful fetch also lands here, with no retry.
        if(!CommonUtils.isListValid(contents)){
            if(isFailGetContent){
                isFailGetContent = false;
                getData();
            }
            ImageToast.falseToast(getString(R.string.loading_wait));
        }else{
            if(CommonUtils.isListValid(contents)){
                startDownload();
            }
        }
    }

    /**
     * 开始下载
     */
    private void startDownload(){
        // Every call moves to the next entry of contents. The caller must make sure level + 1 is
        // still a valid index; uploadData checks this before calling.
        progressView.setVisibility(View.GONE);
        level++;
        files.clear();
        fragmentList.clear();
        // Answers, files and fragments of the previous level are dropped so each level is
        // downloaded, shown and uploaded on its own.
        uploadData.clear();
        curLevel = contents.get(level);
        genDownloadResFiles(curLevel);
        // If the level has no files or no fragments, no download fragment is shown and the current
        // screen stays in place.
        if(CommonUtils.isListValid(files)) {
            generateFragments(level);
            if(CommonUtils.isListValid(fragmentList)) {
                // Only the first level counts as the first download; every later level passes
                // false.
                boolean isFirstDownload = (level == 0 ? true : false);
                currentFragment = DownloadGradeResFileFragment.getInstance(files, isFirstDownload);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                        .replace(R.id.fl_container, currentFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * 显示下一题
     */
    public void nextFragment(){
        // Once the test has ended or the activity is closing, later calls from question fragments
        // do nothing.
        if(isFinish || isFinishing()){
            return;
        }
        if(position < fragmentList.size()){
            if(position > 0) {
                // The reference to the question just answered is set to null so the list does not
                // keep old fragments alive; position - 1 is the one shown last.
                fragmentList.set(position - 1, null);
            }
            currentFragment = fragmentList.get(position);
            position++;
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                    .replace(R.id.fl_container, currentFragment)
                    .commitAllowingStateLoss();
            // position has already been incremented, so the first question reads "1/8" when there
            // are eight.
            tvProgress.setText(position + "/" + fragmentList.size());
        }else{
            //结束本level测试
            if(level <= levelNum -1){
                // Reaching the end of the level's fragments triggers the upload of that level's
                // answers; the next level or the final grade follows from the upload's callback.
                uploadData();
            }
        }
    }

    /**
     * 添加关卡答题正确数
     */
    public void addCorrect(boolean isCorrect, String formCode){
        if(isCorrect){
            correctCount++;
        }
        // Answers with an empty form code still count in correctCount but are not uploaded. A
        // repeated code overwrites its earlier value and keeps its first position in the map.
        if(!TextUtils.isEmpty(formCode)){
            uploadData.put(formCode, isCorrect?1:0);
        }
    }

    /**
     * 显示下一题
     */
    public void nextSlide(){
        // While stopped, the advance is only flagged; onResume performs it.
        if(hasStopped) {
            needShowNextSlide = true;
        }else{
            nextFragment();
        }
    }

    /**
     * 上传答题记录
     */
    private void uploadData() {
        Gson gson = new Gson();
        // The map serializes to a JSON object such as {"c1":1,"c2":0}. An empty map gives "{}",
        // which is not empty text, so a level with no recorded answers is still uploaded.
        String json = gson.toJson(uploadData);
        if (!TextUtils.isEmpty(json) && curLevel != null) {
            RestClient.getApiService().uploadEvaluationResult(user.getDeviceid(), user.getUserId(),
                    user.getVerify(), courseCode, courseVersion, curLevel.getGrade_code(), json, curLevel.getLevel(),
                    new Callback<EvaluationResultWrapper>() {
                        @Override
                        public void success(EvaluationResultWrapper evaluationResultWrapper, Response response) {
                            // Callbacks arriving after the activity is closing or destroyed are
                            // ignored, so no dialog or fragment is shown on a dead window.
                            if(!isFinishing() && !isDestroyed()){
                                if(evaluationResultWrapper.isSuccess()){
                                    //还没有到达测试结束标准，直接进入下一级下载页面
                                    if(level < contents.size() - 1 && evaluationResultWrapper.getGrade_result().getRate() >= 0.8f){
                                        startDownload();
                                    }else{
                                        isFinish = true;
                                        //测试结束，上传成绩
                                        setEvaluationResult();
                                    }
                                }else{
                                    // A rejected or failed upload offers a retry of this same
                                    // upload; cancelling closes the activity.
                                    showReSubmitDialog(true);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if(!isFinishing() && !isDestroyed()){
                                showReSubmitDialog(true);
                            }
                        }
                    });
        }
    }

    /**
     * 获取测试的最终成绩
     */
    public void setEvaluationResult(){
        // The progress dialog is closed in both callbacks before the lifecycle check, so it is
        // dismissed even when the result is ignored.
        showProgressDialog();
        RestClient.getApiService().setEvaluationResult(user.getDeviceid(), user.getUserId(),
                user.getVerify(), courseCode, courseVersion, new Callback<EvaluationGradeWrapper>() {
                    @Override
                    public void success(EvaluationGradeWrapper wrapper, Response response) {
                        closeProgressDialog();
                        if(!isFinishing() && !isDestroyed()){
                            if(wrapper != null && wrapper.isSuccess()){
                                ImageToast.rightToast(getString(R.string.submit_success));
                                goChapterList();
                            }else{
                                // Like a network failure, a rejected grade offers a retry of
                                // setEvaluationResult.
                                showReSubmitDialog(false);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeProgressDialog();
                        if(!isFinishing() && !isDestroyed()){
                            showReSubmitDialog(false);
                        }
                    }
                });
    }

    /**
     * 跳转到章节列表页面
     */
    private void goChapterList(){
        // Looks up the local course row for this user and counts its chapters to decide whether
        // local course data can be updated.
        List<Course> c = Course.find(Course.class, "code = ? and user = ? ",courseCode,user.getUserId());
        boolean isExist = true;
        Course course = null;
        if(ListUtils.isNotEmpty(c)) {
            course = c.get(0);
        }
        long cnt = Chapter.count(Chapter.class,"coursescode=? and user=?", new String[]{courseCode, user.getUserId()});
        // The course counts as present only if its row exists and its downloaded flag is "1".
        if(null != course && "1".equals(course.getDownloaded())) {

        }else{
            isExist = false;
        }
        // With no local chapters the course outline is deleted, marked as a failed download, and a
        // "CourseReload" event is posted. Exceptions here, including those from a null course, are
        // printed and ignored.
        if(cnt < 1){
            try {
                LanguageEngine languageEngine = new LanguageEngine();
                languageEngine.deleteCoursesOutline(user.getUserId(), course.getCode());
                languageEngine.setDownloadFail(user, course.getCode());
                EventBus.getDefault().post(new BusEvent("CourseReload"));
            }catch (Exception e){
                e.printStackTrace();
            }
            isExist = false;
        }
        // Only a present course is made the home course and given fresh unlock data; setUnlock
        // shows the result itself on success. Otherwise the result is shown at once.
        if(isExist) {
            setCourse(course);
            setUnlock(course);
        }else{
            viewHistoryResult();
        }
    }
    /**
     * 设置当前课程
     */
    private void setCourse(Course course){
        // Delegates to CoursesEngine.setHomeCourse with the current user.
        CoursesEngine engine = new CoursesEngine();
        engine.setHomeCourse(course, user);
    }

    /**
     * 设置解锁课程
     */
    private void setUnlock(final Course course) {
        // The result fragment is shown only when the response parses. Request failures and parse
        // errors show a toast and leave the current screen in place.
        showProgressDialog();
        final String userId = user.getUserId();
        RestClient.getApiService().get_unlock_chapter(user.getDeviceid(),user.getVerify(),
                userId, courseCode, new Callback<Object>() {
                    @Override
                    public void success(Object o, Response response) {
                        closeProgressDialog();
                        try {
                            // The response body is turned back into JSON text and parsed, and its
                            // "unlock" object is read as a map keyed by chapter code.
                            String json = o.toString();
                            JSONObject obj = new JSONObject(json);
                            JSONObject unLockObj = obj.getJSONObject("unlock");
                            Iterator<String> keyss = unLockObj.keys();
                            List<String> list = IteratorUtils.copyIterator(keyss);

                            Map<String , ChapterLockState> map = getChapterLockState();
                            // Keys are sorted as strings before saving, so rows are written in
                            // lexicographic chapter-code order.
                            Collections.sort(list);
                            for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
                                // Each chapter is parsed and saved on its own, so one malformed
                                // entry is skipped without losing the others.
                                try {
                                    String key = it.next();
                                    JSONObject obj1 = unLockObj.getJSONObject(key);
                                    boolean core = obj1.getBoolean("Core");
                                    ChapterLockState state = map.get(key);
                                    // An existing local row only gets its Core flag updated. A
                                    // chapter with no local row gets a new row filled from every
                                    // field of the response.
                                    if (state != null) {
                                        state.setCore(core);
                                    } else {
                                        state = new ChapterLockState();
                                        state.setCoursecode(courseCode);
                                        state.setUserid(userId);
                                        state.setChaptercode(key);
                                        state.setA0(obj1.getBoolean("A0"));
                                        state.setA1(obj1.getBoolean("A1"));
                                        state.setA2(obj1.getBoolean("A2"));
                                        state.setA3(obj1.getBoolean("A3"));
                                        state.setA4(obj1.getBoolean("A4"));
                                        state.setA5(obj1.getBoolean("A5"));
                                        state.setA6(obj1.getBoolean("A6"));
                                        state.setA7(obj1.getBoolean("A7"));
                                        state.setA8(obj1.getBoolean("A8"));
                                        state.setCore(obj1.getBoolean("Core"));
                                        state.setCorecomplete(obj1.getBoolean("Core_complete"));
                                        state.setCorrect_rate((float) obj1.getDouble("Correct_rate"));
                                        state.setHaspurchased(obj1.getBoolean("Has_purchased"));
                                        state.setHomework(obj1.getBoolean("Homework"));
                                        state.setHomeworkcomplete(obj1.getBoolean("Homework_complete"));
                                        state.setImprovement(obj1.getBoolean("Improvement"));
                                        state.setImprovementcomplete(obj1.getBoolean("Improvement_complete"));
                                        state.setLearn_time(obj1.getInt("Learn_time"));
                                    }
                                    state.save();
                                } catch (Exception erro) {
                                    erro.printStackTrace();
                                }
                            }
                            try {
                                // The current chapter code is stored on the course row and
                                // broadcast in a CurCourseUpdateEvent with type byte 3; a missing
                                // key only skips this step.
                                String curChapter = obj.getString("current_chapter_code");
                                if (course != null) {
                                    course.setChapterLevel(curChapter);
                                    course.save();
                                    EventBus.getDefault().post(new CurCourseUpdateEvent(curChapter, (byte) 3));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // setHomeCourse runs again after the chapter data and current chapter
                            // have been saved, and then the result fragment is shown.
                            CoursesEngine engine = new CoursesEngine();
                            engine.setHomeCourse(course, user);
                            viewHistoryResult();
                        }catch (Exception e){
                            e.printStackTrace();
                            if(!isFinishing()){
                                ImageToast.falseToast(getString(R.string.fail_request));
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        closeProgressDialog();
                        if(!isFinishing()){
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }
                });
    }

    /**
     * 返回的章节状态
     * @return
     */
    private Map<String , ChapterLockState> getChapterLockState(){
        // Loads this user's lock rows for the course into a map keyed by chapter code; if two rows
        // share a code, the later one wins.
        List<ChapterLockState> chapterLockstates = ChapterLockState.find(ChapterLockState.class,
                "userid=? and coursecode=?",user.getUserId(), courseCode);
        Map<String , ChapterLockState> map = new HashMap<>();
        if (ListUtils.isNotEmpty(chapterLockstates)) {
            for (ChapterLockState state:chapterLockstates) {
                map.put(state.getChaptercode(), state);
            }
        }
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cached test files are removed whenever the activity is destroyed, so every run downloads
        // its media again.
        clearRes();
    }

    /**
     * 清除所有的缓存文件
     */
    private void clearRes(){
        try {
            // Deletes the "grade" folder under the app cache directory; any exception is ignored
            // so destruction still completes.
            File dir = new File(AppConfiguration.cacheDir + File.separator + "grade");
            FileUtils.delete(dir);
        }catch (Exception e){}
    }

    /**
     * Returns the image URL extra from the launching intent, or null if it was not supplied.
     */
    public String getImageUrl() {
        return imageUrl;
    }
}
