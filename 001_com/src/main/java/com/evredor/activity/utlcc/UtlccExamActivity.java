/*
 * Runs a timed practice or exam session by swapping fragments in one container and tracking the
 * shown screen in currentFragment, which also decides what Back does. Race info is fetched at
 * start and must have arrived before goStartPractise or goStartExam go on; they then lead to
 * startPractise or startExam, which load the slide content and call startDownload. startDownload
 * picks one form per slide into beChoosenMap, lists the media to download in files, and builds one
 * question fragment per supported slide in fragmentList. startTest then steps through those
 * fragments under a countdown, while answers reported through addCorrect and addContestCorrect
 * pile up in results. submit posts results as JSON and shows a result screen, or a retry dialog if
 * the post fails.
 */
package com.evredor.activity.utlcc;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.PostUtlccResultBean;
import com.evredor.bean.Success;
import com.evredor.bean.UtlccExamContentBean;
import com.evredor.bean.UtlccFormsBean;
import com.evredor.bean.UtlccResultBean;
import com.evredor.bean.UtlccSlideBean;
import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.utlcc.RaceContentBean;
import com.evredor.bean.utlcc.RaceInfoBean;
import com.evredor.bean.utlcc.RaceResultBean;
import com.evredor.bean.utlcc.UtlccWrongInfo;
import com.evredor.common.AppConfiguration;
import com.evredor.component.countdownview.CountdownView;
import com.evredor.fragments.utlcc.BaseUtlccExamFragment;
import com.evredor.fragments.utlcc.BaseUtlccPracticeFragment;
import com.evredor.fragments.utlcc.DownloadExamResFileFragment;
import com.evredor.fragments.utlcc.DownloadPractiseResFileFragment;
import com.evredor.fragments.utlcc.ExamResultFragment;
import com.evredor.fragments.utlcc.ExamToChoiceFragment;
import com.evredor.fragments.utlcc.ExamToFillGapFragment;
import com.evredor.fragments.utlcc.ExamToImgFragment;
import com.evredor.fragments.utlcc.ExamToMakeSentenceFragment;
import com.evredor.fragments.utlcc.ExamToReadComFragment;
import com.evredor.fragments.utlcc.ExamToSentenceFragment;
import com.evredor.fragments.utlcc.PracticeResultFragment;
import com.evredor.fragments.utlcc.PractiseToImgFragment;
import com.evredor.fragments.utlcc.PractiseToSentenceFragment;
import com.evredor.fragments.utlcc.ReviewErrorFragment;
import com.evredor.fragments.utlcc.StartExamFragment;
import com.evredor.fragments.utlcc.StartPractiseFragment;
import com.evredor.fragments.utlcc.UtlccCountDownFragment;
import com.evredor.fragments.utlcc.UtlccExamOverFragment;
import com.evredor.fragments.utlcc.UtlccGuideFragment;
import com.evredor.services.UtlccExamResDownloadService;
import com.evredor.services.UtlccPractiseloadService;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.QuitExamDialog;
import com.evredor.view.QuitPractiseDialog;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 实考、练习
 */
public class UtlccExamActivity extends BaseActivity implements View.OnClickListener ,MultipleStatusView.RetryListerner{

    private User user;
    /**
     * Holds the course code, race period, remaining chances, race state and course name. Many
     * methods read it without a null check, so they need getRaceInfo to have succeeded first.
     */
    private RaceInfoBean.RaceInfo raceInfo;
    private ImageView imgBack;
    /**
     * Sent with every content, result and wrong-answer request; taken from raceInfo on success or
     * set through setCourseCode.
     */
    private String courseCode;
    private CountdownView countdownView;
    private TextView tvTitle;
    private QuitExamDialog quitExamDialog;
    private QuitPractiseDialog quitPractiseDialog;
    /**
     * Built lazily on first use and reused after that, like the other dialogs kept in fields.
     */
    private AlertDialog unStartDialog;

    //练习
    private List<UtlccSlideBean> practiseContent;
    //实考
    private List<UtlccSlideBean> raceContent;

    /**
     * Set by goStartPractise or goStartExam and read when the session ends, by the countdown end
     * listener and the quit-exam dialog, to pick which submit path runs; it stays 0 until one of
     * them runs.
     */
    private int type;   //1:练习  2:实考
    private View titleView;
    /**
     * Session length in milliseconds, derived from race_period; submit subtracts the remaining
     * time from it to get the elapsed time.
     */
    private long countTime;
    private View llClock;
    /**
     * Index of the next fragment nextFragment will show; startTest resets it to 0.
     */
    private int position;
    /**
     * Denominator of the progress title, set to 50 for practice and 80 for the exam.
     */
    private int totalNum;
    /**
     * Resources handed to the download fragment; cleared and rebuilt by each startDownload.
     */
    private List<DownloadResFile> files = new ArrayList<>();


    public static final int TYPE_PRACTISE = 1;
    public static final int TYPE_EXAM = 2;
    /**
     * True between onStop and the next onStart; nextSlide reads it to hold back fragment changes
     * while the screen is hidden.
     */
    private boolean hasStopped = false;

    /**
     * Maps slide code to the form number picked for that slide. A repeated code overwrites the
     * earlier pick. Fragment building and answer scoring look codes up here, so it must be filled
     * before either runs.
     */
    private Map<String, Integer> beChoosenMap = new LinkedHashMap<>();

    //被抽到的题目
    private List<UtlccSlideBean> filterdSlides = new ArrayList<>();
    //本次做题的结果
    private List<UtlccResultBean> results = new ArrayList<>();
    /**
     * Count of slides shown so far in this session; updateProgress increments it and startDownload
     * resets it.
     */
    private int slideNum = 0;
    public int already;
    /**
     * These three flags record whether the matching request succeeded. A false flag makes the next
     * entry point issue the request again instead of going on.
     */
    private boolean isGetRaceInfo = false;
    private boolean isGetPractiseContent = false;
    private boolean isGetExamContent = false;
    /**
     * Set when nextSlide is called while stopped, so onResume can show the pending slide.
     */
    private boolean needShowNextSlide;
    /**
     * Intent extra read in initData; only the value "2" is checked, in initPage.
     */
    private String raceState = "";

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The layout must be set before initView looks up its views. The first page is placed before
     * the race-info request, so a screen is up while the request runs.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_utlcc);
        initData();
        initView();
        initPage();
        getRaceInfo();
    }

    private void initData() {
        // Each request reads device id, verify and user id from this object, so it must be
        // non-null.
        user = KuyuApplication.getUser_2();
        raceState = getIntent().getStringExtra("raceState");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        titleView = findViewById(R.id.ll_title);

        countdownView = (CountdownView) findViewById(R.id.countdown_view);
        llClock = findViewById(R.id.ll_clock);
        llClock.setOnClickListener(this);
    }

    private Fragment currentFragment;
    private void initPage() {
        // An extra of "2" opens on the exam-over screen; any other value, or none, opens the
        // guide.
        if ("2".equals(raceState)){
            currentFragment = UtlccExamOverFragment.getInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
        }else {
            currentFragment = UtlccGuideFragment.getInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        hasStopped = true;
        countdownView.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only restarts after a real stop. The first onStart after creation skips this, so the
        // timer does not run before startTest starts it.
        if (hasStopped)
            countdownView.restart();
        hasStopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the slide that nextSlide held back while the activity was stopped. The flag is
        // cleared first so the slide is advanced only once.
        if (needShowNextSlide){
            needShowNextSlide = false;
            nextFragment();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_clock:
                // Only toggles whether the countdown is visible; the timer keeps running either
                // way.
                if (countdownView.getVisibility()==View.VISIBLE){
                    countdownView.setVisibility(View.GONE);
                }else {
                    countdownView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment instanceof UtlccGuideFragment){
            showExitDialog();
        }else if (currentFragment instanceof UtlccExamOverFragment){
            showExitDialog();
        }else if (currentFragment instanceof StartPractiseFragment){
            backToGuideFragment();
        }else if (currentFragment instanceof StartExamFragment){
            // Race state 2 sends Back from the start-exam screen to the exam-over screen; any
            // other state, or no race info, returns to the guide.
            if (raceInfo != null && raceInfo.getRace_state() == 2){
                backToUtlccOverFragment();
            }else{
                backToGuideFragment();
            }
        }else if (currentFragment instanceof ExamResultFragment){
            backToGuideFragment();
        }else if (currentFragment instanceof PracticeResultFragment){
            backToGuideFragment();
        }else if (currentFragment instanceof DownloadExamResFileFragment){
            // Leaving a download screen stops its service, so the download does not go on in the
            // background.
            stopExamResService();
            backToGuideFragment();
        }else if (currentFragment instanceof DownloadPractiseResFileFragment){
            stopPraciseResService();
            backToGuideFragment();
        }else if (currentFragment instanceof BaseUtlccPracticeFragment){
            showQuitPracticeDialog();
        }else if (currentFragment instanceof BaseUtlccExamFragment){
            showQuitExamDialog();
        }else if (currentFragment instanceof UtlccCountDownFragment){
            backToGuideFragment();
        }
    }

    private void stopPraciseResService() {
        stopService(new Intent(this, UtlccPractiseloadService.class));
    }

    private void stopExamResService() {
        stopService(new Intent(this, UtlccExamResDownloadService.class));
    }

    /**
     * Confirming quits practice without submitting: the download service and countdown stop and
     * the guide is shown. The answers collected so far stay in results until the next
     * startDownload clears them.
     */
    private void showQuitPracticeDialog() {
        if(quitPractiseDialog==null) {
            quitPractiseDialog = new QuitPractiseDialog(this, new QuitPractiseDialog.OnCallback() {
                @Override
                public void onItemClick(boolean yes) {
                    if (yes) {
                        stopPraciseResService();
                        stopCountDown();
                        backToGuideFragment();
                    }
                }
            }).builder();
        }
        // Checked after the dialog is built but before showing it, so nothing is shown on a
        // finishing activity.
        if (isFinishing()) {
            return;
        }
        if (!quitPractiseDialog.isShowing()) {
            quitPractiseDialog.show();
        }
    }

    private void showQuitExamDialog() {
        // Requires raceInfo to be non-null. Left chance 2 picks the one-chance message and 1 the
        // no-chance message; any other value leaves the title empty.
        int left_chance = raceInfo.getLeft_chance();
        String title = "";
        if (left_chance == 2){
            title = getString(R.string.one_change_exit);
        }else if (left_chance == 1){
            title = getString(R.string.no_change_exit);
        }
        if(quitExamDialog==null) {
            // The callback reads the type field when the button is clicked. Confirming submits the
            // answers collected so far, then stops the exam download service and the countdown.
            quitExamDialog = new QuitExamDialog(this, new QuitExamDialog.OnCallback() {
                @Override
                public void onItemClick(boolean yes) {
                    if (yes) {
                        submit(type);
                        stopExamResService();
                        stopCountDown();
                    }
                }
            }).builder();
        }
        if (isFinishing()) {
            return;
        }
        if (!quitExamDialog.isShowing()) {
            // The title is set on every show because the dialog is reused and left_chance may have
            // changed since the last one.
            quitExamDialog.setTitle(title);
            quitExamDialog.show();
        }
    }

    /**
     * Stops the timer and hides the title bar that holds the progress text and clock.
     */
    private void stopCountDown() {
        countdownView.stop();
        titleView.setVisibility(View.GONE);
    }

    /**
     * 生成练习的fragments
     */
    private void generatePractiseFragments(){
        // Only speakToImg and imgToSentence slides get a fragment; other types are skipped.
        // fragmentList can therefore be shorter than filterdSlides, and isLastSlide follows the
        // fragment count.
        int count = filterdSlides.size();
        for (int i=0; i<count; i++){
            Fragment fragment = null;
            UtlccSlideBean slide = filterdSlides.get(i);
            String slideShowType = slide.getSlide_show_type();
            if (slideShowType.equals("speakToImg")){
                fragment = new PractiseToImgFragment();
            }else if (slideShowType.equals("imgToSentence")){
                fragment = new PractiseToSentenceFragment();
            }else {
                continue;
            }
            Bundle args = new Bundle();
            String code = slide.getCode();
            // Unboxing throws a NullPointerException if the code is absent. genPractiseResFiles
            // must already have run over the same slides so every code has an entry.
            int formIndex = beChoosenMap.get(code);
            args.putInt("formIndex", formIndex);
            args.putSerializable("slide", slide);
            fragment.setArguments(args);
            fragmentList.add(fragment);
        }
    }

    /**
     * 生成实考的fragments
     */
    private void generateExamFragments(){
        // Two pairs of slide types share a fragment class: sentenceToImg and imgToSentence both
        // use ExamToSentenceFragment, and speakToImg and repeatSpeak both use ExamToImgFragment.
        // Unknown types are skipped.
        int count = raceContent.size();
        for (int i=0; i<count; i++){
            Fragment fragment = null;
            UtlccSlideBean slide = raceContent.get(i);
            String slideShowType = slide.getSlide_show_type();
            if (slideShowType.equals("chooseOption")){
                fragment = new ExamToChoiceFragment();
            }else if (slideShowType.equals("readCom")){
                fragment = new ExamToReadComFragment();
            }else if (slideShowType.equals("makeSentence")){
                fragment = new ExamToMakeSentenceFragment();
            }else if (slideShowType.equals("sentenceToImg")){
                fragment = new ExamToSentenceFragment();
            }else if (slideShowType.equals("imgToSentence")){
                fragment = new ExamToSentenceFragment();
            }else if (slideShowType.equals("fillGap")){
                fragment = new ExamToFillGapFragment();
            }else if (slideShowType.equals("speakToImg")){
                fragment = new ExamToImgFragment();
            }else if (slideShowType.equals("repeatSpeak")){
                fragment = new ExamToImgFragment();
            }else {
                continue;
            }
            Bundle args = new Bundle();
            // readCom slides get -1 because genExamResFiles stores no form for them, so a map
            // lookup here would throw on unboxing null.
            if ("readCom".equals(slideShowType)) {
                args.putInt("formIndex", -1);
            }else {
                String code = slide.getCode();
                int formIndex = beChoosenMap.get(code);
                args.putInt("formIndex", formIndex);
            }
            args.putSerializable("slide", slide);
            fragment.setArguments(args);
            fragmentList.add(fragment);
        }
    }


    /**
     * Finishes first, then sets the exit transition: a fade when needAnim is true, the default
     * close animation otherwise.
     */
    private void finishActivity(boolean needAnim) {
        finish();
        if (needAnim)
            overridePendingTransition(R.anim.activity_fade_in, R.anim.popup_hide);
        else
            overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
    }

    /**
     * Picks a form for every sampled slide and records it in beChoosenMap. speakToImg slides queue
     * the image of every form plus the sound of the picked form. Other types queue only the picked
     * form's image. Example: a speakToImg slide with four forms that each have an image, where
     * picked form 3 has a sound, adds five files.
     */
    private void genPractiseResFiles() {
        for (UtlccSlideBean slide : filterdSlides) {
            List<UtlccFormsBean> forms = slide.getForms();
            int needChooseForm = getQuestionFormIndex(forms);
            String code = slide.getCode();
            beChoosenMap.put(code, needChooseForm);

            if ("speakToImg".equals(slide.getSlide_show_type())){
                for (UtlccFormsBean form : forms) {
                    String image = form.getImage();
                    if (!TextUtils.isEmpty(image)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("img");
                        file.setPath(image);
                        files.add(file);
                    }

                    String sound = form.getSound();
                    // The sound is queued only for the picked form; other forms' sounds are never
                    // downloaded.
                    if (form.getForm() == needChooseForm && !TextUtils.isEmpty(sound)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("sound");
                        file.setPath(sound);
                        files.add(file);
                    }
                }
            }else {
                for (UtlccFormsBean form : forms) {
                    String image = form.getImage();
                    if (form.getForm() == needChooseForm && !TextUtils.isEmpty(image)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("img");
                        file.setPath(image);
                        files.add(file);
                    }
                }
            }


        }
    }

    /**
     * Handles each exam slide type separately and goes on to the next slide once its type is
     * handled. readCom and unknown types fall through every branch, so they get no beChoosenMap
     * entry and no files.
     */
    private void genExamResFiles() {
        for (UtlccSlideBean slide : raceContent) {
            List<UtlccFormsBean> forms = slide.getForms();
            int needChooseForm;
            String slideShowType = slide.getSlide_show_type();
            if ("chooseOption".equals(slideShowType)) { //单选题 没有资源
                needChooseForm = getQuestionFormIndex(forms);
                String code = slide.getCode();
                beChoosenMap.put(code, needChooseForm);
                continue;
            }

            if ("makeSentence".equals(slideShowType)) { //排序题 没有资源

                needChooseForm = getQuestionFormIndex(forms);
                String code = slide.getCode();
                beChoosenMap.put(code, needChooseForm);
                continue;
            }

            if ("imgToSentence".equals(slideShowType)) {  //看图说话

                needChooseForm = getQuestionFormIndex(forms);
                String code = slide.getCode();
                beChoosenMap.put(code, needChooseForm);

                // Only the picked form's image is queued, so the fragment must show the form
                // recorded in beChoosenMap.
                for (UtlccFormsBean form : forms) {
                    String image = form.getImage();
                    if (form.getForm() == needChooseForm && !TextUtils.isEmpty(image)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("img");
                        file.setPath(image);
                        files.add(file);
                    }
                }
                continue;
            }

            if ("sentenceToImg".equals(slideShowType)) { //图片有关的单选 只有图片资源
                needChooseForm = getQuestionFormIndex(forms);
                String code = slide.getCode();
                beChoosenMap.put(code, needChooseForm);

                for (UtlccFormsBean form : forms) {
                    String image = form.getImage();
                    if (form.getForm() == needChooseForm && !TextUtils.isEmpty(image)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("img");
                        file.setPath(image);
                        files.add(file);
                    }
                }
                continue;
            }

            if ("fillGap".equals(slideShowType)) { //填空
                needChooseForm = getQuestionFormIndex(forms);
                String code = slide.getCode();
                beChoosenMap.put(code, needChooseForm);

                for (UtlccFormsBean form : forms) {
                    String image = form.getImage();
                    if (form.getForm() == needChooseForm && !TextUtils.isEmpty(image)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("img");
                        file.setPath(image);
                        files.add(file);
                    }
                }
                continue;
            }

            if ("speakToImg".equals(slideShowType)) { //图片朗读 需要图片资源和音频资源
                needChooseForm = getQuestionFormIndex(forms);
                String code = slide.getCode();
                beChoosenMap.put(code, needChooseForm);

                // Every form's image is queued, not only the picked one, while the sound is still
                // limited to the picked form.
                for (UtlccFormsBean form : forms) {
                    String image = form.getImage();
                    if (!TextUtils.isEmpty(image)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("img");
                        file.setPath(image);
                        files.add(file);
                    }

                    String sound = form.getSound();
                    if (form.getForm() == needChooseForm && !TextUtils.isEmpty(sound)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("sound");
                        file.setPath(sound);
                        files.add(file);
                    }
                }
                continue;
            }

            if ("repeatSpeak".equals(slideShowType)) { //句子朗读 需要句子图片和音频资源
                needChooseForm = getQuestionFormIndex(forms);
                String code = slide.getCode();
                beChoosenMap.put(code, needChooseForm);

                for (UtlccFormsBean form : forms) {
                    String image = form.getImage();
                    if (!TextUtils.isEmpty(image)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("img");
                        file.setPath(image);
                        files.add(file);
                    }

                    String sound = form.getSound();
                    if (form.getForm() == needChooseForm && !TextUtils.isEmpty(sound)) {
                        DownloadResFile file = new DownloadResFile();
                        file.setType("sound");
                        file.setPath(sound);
                        files.add(file);
                    }
                }
                continue;
            }


        }
    }

    /**
     * 开始测试
     */
    public void startTest() {
        // Resets position so the first fragment is shown, then reveals the title bar and clock. It
        // also starts the countdown with the session length; when the countdown ends, the answers
        // so far are submitted.
        position = 0;
        nextFragment();

        titleView.setVisibility(View.VISIBLE);
        llClock.setVisibility(View.VISIBLE);

        countdownView.start(countTime);
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                submit(type);
            }
        });
    }

    /**
     * 开始倒计时
     */
    public void startCountDown() {
        // Swaps in the count-down screen; Back from it returns to the guide.
        currentFragment = UtlccCountDownFragment.getInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
    }

    /**
     * Filled by the two generate methods and consumed in order by nextFragment, which replaces
     * each fragment with null once the next one is shown.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Example with three fragments: the first call shows index 0 and moves position to 1. The
     * second call sets index 0 to null, shows index 1 and moves position to 2. After the third,
     * position equals the size, so further calls change nothing. Each shown fragment also advances
     * the progress title.
     */
    public void nextFragment() {
        // No transaction is started once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        int size = fragmentList.size();
        if (position < size) {
            if (position>0) {
                fragmentList.set(position-1, null);
            }
            currentFragment = fragmentList.get(position);
            position++;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
            transaction.replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
            updateProgress();
        }
    }

    /**
     * 记录一道题的作答结果
     */
    public void addCorrect(int choosePos, String code) {
        // Scores by comparing the user's choice with the form recorded for the slide. Example: if
        // code "A" maps to 2, choosePos 2 stores correct 1 and choosePos 3 stores 0. The code must
        // be in beChoosenMap or unboxing throws.
        UtlccResultBean correct = new UtlccResultBean();
        correct.setCode(code);
        correct.setChoose_form(choosePos);

        int rightPos = beChoosenMap.get(code);
        correct.setDefault_form(rightPos);
        correct.setCorrect(choosePos==rightPos?1:0);

        results.add(correct);
    }

    /**
     * 按题型记录一道题的作答结果
     */
    public void addContestCorrect(int choosePos, String code, int isCorrect, String slideShowType) {
        // readCom slides have no recorded form, so the caller's choice is stored as both chosen
        // and default form and the caller's verdict is kept.
        if ("readCom".equals(slideShowType)) {
            UtlccResultBean correct = new UtlccResultBean();
            correct.setCode(code);
            correct.setChoose_form(choosePos);

            correct.setDefault_form(choosePos);
            correct.setCorrect(isCorrect);

            results.add(correct);
        }else if ("imgToSentence".equals(slideShowType) || "sentenceToImg".equals(slideShowType)
                 || "speakToImg".equals(slideShowType) || "repeatSpeak".equals(slideShowType)){
            // Four slide types are scored locally against beChoosenMap, and the caller's isCorrect
            // is ignored.
            UtlccResultBean correct = new UtlccResultBean();
            correct.setCode(code);
            correct.setChoose_form(choosePos);

            int rightPos = beChoosenMap.get(code);
            correct.setDefault_form(rightPos);
            correct.setCorrect(choosePos==rightPos?1:0);

            results.add(correct);
        }else {
            // Remaining types, such as chooseOption, makeSentence and fillGap: chosen and default
            // are both set to the recorded form and correctness comes from the caller.
            UtlccResultBean correct = new UtlccResultBean();
            correct.setCode(code);
            int rightPos = beChoosenMap.get(code);
            correct.setChoose_form(rightPos);
            correct.setDefault_form(rightPos);
            correct.setCorrect(isCorrect);

            results.add(correct);
        }
    }


    //显示下一题,界面不可见时等到onResume再显示
    public void nextSlide() {
        // While stopped, a fragment transaction would be committed with state loss on a hidden
        // screen, so the move is deferred until onResume.
        if (hasStopped){
            needShowNextSlide = true;
        }else {
            nextFragment();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {
        // Removes the downloaded resources when the activity is torn down.
        clearRes();
    }

    /**
     * Deletes the "execise" and "exam" folders under the cache directory. Any exception is
     * swallowed, so a failed delete does not interrupt teardown.
     */
    private void clearRes() {
        try {
            File practiseDir = new File(AppConfiguration.cacheDir + File.separator + "execise");
            FileUtils.delete(practiseDir);

            File examDir = new File(AppConfiguration.cacheDir + File.separator + "exam");
            FileUtils.delete(examDir);
        }catch (Exception e){
        }
    }

    @Override
    public void retry() {

    }

    /**
     * 获取与用户相关的信息
     */
    private void getRaceInfo() {
        // On success, stores raceInfo and courseCode, converts the period to milliseconds and sets
        // the flag. A null body, missing race info, an unavailable activity or a network failure
        // leaves the flag false, so the next goStart call asks again. The success path does not
        // move to any screen by itself.
        RestClient.getApiService().getRaceInfo(user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<RaceInfoBean>() {

            @Override
            public void success(RaceInfoBean result, Response response) {
                closeProgressDialog();
                if (result == null || result.getRace_info()==null || !isActivityAvailable()) {
                    isGetRaceInfo = false;
                    return;
                }
                raceInfo = result.getRace_info();
                courseCode = raceInfo.getCourse_code();
                // Example: a race period of 600 gives a countTime of 600000.
                countTime = raceInfo.getRace_period() * 1000;
                isGetRaceInfo = true;
            }

            @Override
            public void failure(RetrofitError error) {
                closeProgressDialog();
                isGetRaceInfo = false;
            }
        });
    }

    /**
     * 获取练习内容
     */
    private void loadPracticeContent() {
        // On success the content is stored and the download step starts at once. On failure the
        // flag stays false and a network toast is shown if the activity can still show it.
        RestClient.getApiService().getUtlccPractiseContent(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, new Callback<UtlccExamContentBean>() {

            @Override
            public void success(UtlccExamContentBean result, Response response) {
                closeProgressDialog();
                if (result == null || !isActivityAvailable()) {
                    isGetPractiseContent = false;
                    return;
                }
                practiseContent = result.getContent();
                isGetPractiseContent = true;
                startDownload(TYPE_PRACTISE);
            }

            @Override
            public void failure(RetrofitError error) {
                closeProgressDialog();
                isGetPractiseContent = false;
                if (isActivityAvailable()) {
                    ImageToast.falseToast(getString(R.string.bad_net_work));
                }
            }
        });
    }

    /**
     * 获取实考内容
     */
    private void loadExamContent() {
        // Mirrors the practice loader: exam content goes to raceContent and startDownload runs
        // with the exam type.
        RestClient.getApiService().getRaceContent(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, new Callback<RaceContentBean>() {

            @Override
            public void success(RaceContentBean result, Response response) {
                closeProgressDialog();
                if (result == null || !isActivityAvailable()) {
                    isGetExamContent = false;
                    return;
                }
                raceContent = result.getContent();
                isGetExamContent = true;
                startDownload(TYPE_EXAM);
            }

            @Override
            public void failure(RetrofitError error) {
                closeProgressDialog();
                isGetExamContent = false;
                if (isActivityAvailable()) {
                    ImageToast.falseToast(getString(R.string.bad_net_work));
                }
            }
        });
    }

    /**
     * 开始下载资源
     * @param type 1:下练习资源  2:下实考资源
     */
    public void startDownload(int type) {
        // Wipes all per-session state first, so a retried or repeated session never mixes old
        // slides, files, answers or form picks with new ones.
        slideNum = 0;
        files.clear();
        fragmentList.clear();
        results.clear();
        filterdSlides.clear();
        beChoosenMap.clear();

        // Practice first samples slides, then picks forms and files, then builds fragments;
        // generatePractiseFragments reads beChoosenMap, so this order must hold.
        if (type == TYPE_PRACTISE){
            getFilteredSlides();
            genPractiseResFiles();
            // Fragments are built only when CommonUtils.isListValid accepts the file list, and the
            // download screen appears only when it also accepts the fragment list. When either
            // check fails, no screen change happens.
            if (CommonUtils.isListValid(files)) {
                generatePractiseFragments();
                if (CommonUtils.isListValid(fragmentList)){
                    // Network state is checked last; without a connection only a toast is shown,
                    // and the lists already built are kept.
                    if (NetUtil.isNetworkOk(this)) {
                        currentFragment = DownloadPractiseResFileFragment.getInstance(files);
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                                .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
                    } else {
                        ImageToast.falseToast(getString(R.string.bad_net_work));
                    }
                }
            }
        }else if (type ==TYPE_EXAM){
            genExamResFiles();
            if (CommonUtils.isListValid(files)) {
                generateExamFragments();
                if (CommonUtils.isListValid(fragmentList)){
                    if (NetUtil.isNetworkOk(this)) {
                        currentFragment = DownloadExamResFileFragment.getInstance(files);
                        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                                .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
                    } else {
                        ImageToast.falseToast(getString(R.string.bad_net_work));
                    }
                }
            }
        }
    }

    //更新进度显示
    public void updateProgress() {
        // Example: on the third exam slide the title reads "3/80". The counter is reset only by
        // startDownload.
        slideNum++;
        tvTitle.setText(slideNum + "/" + totalNum);
    }

    /**
     * 开始练习
     */
    public void goStartPractise() {
        // Without race info, this only starts a new request and shows a progress dialog; the user
        // has to tap again once it arrives.
        if (!isGetRaceInfo){
            showProgressDialog();
            getRaceInfo();
        }else {
            // Clearing the content flag makes the next startPractise download fresh content.
            isGetPractiseContent = false;
            currentFragment = StartPractiseFragment.getInstance(false);
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                    .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
            type = TYPE_PRACTISE;
            // Matches the 50 slides that getFilteredSlides takes.
            totalNum = 50;
        }
    }

    /**
     * 开始实考
     */
    public void goStartExam() {
        // The same rule as for practice: no race info means a fresh request and nothing else.
        if (!isGetRaceInfo){
            showProgressDialog();
            getRaceInfo();
            return;
        }
        // Race state 0 only shows the not-started dialog.
        if (raceInfo != null && raceInfo.getRace_state() == 0) {
            showUnStartDialog(); //实考未开放
            return;
        }
        // With no chances left, the result screen is built from raceInfo alone, through the null
        // branch of goExamResult.
        if (raceInfo.getLeft_chance() == 0) { // 次数用完
            goExamResult(null);
        }else {
            isGetExamContent = false;
            currentFragment = StartExamFragment.getInstance(raceInfo.getRace_state());
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                    .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
            type = TYPE_EXAM;
            totalNum = 80;
        }
    }

    /**
     * 开始正式练习
     */
    public void startPractise() {
        // Loads content only while the flag is false. When content is already loaded, the call
        // does nothing, and the flow goes on through startDownload from the load callback.
        if (!isGetPractiseContent){
            showProgressDialog();
            loadPracticeContent();
            return;
        }
    }

    /**
     * 开始正式实考
     */
    public void startExam() {
        // Same gate as startPractise, for the exam content.
        if (!isGetExamContent){
            showProgressDialog();
            loadExamContent();
            return;
        }
    }

    /**
     * Returns an empty string instead of null when race info has not arrived.
     */
    public String getAvatarUrl() {
        if (raceInfo != null) {
            return raceInfo.getPhoto();
        }
        return "";
    }

    public String getFlagUrl() {
        if (raceInfo != null) {
            return raceInfo.getFlag();
        }
        return "";
    }

    /**
     * 打乱练习题顺序并抽取前50道
     */
    private void getFilteredSlides() {
        // Shuffles a copy so practiseContent keeps its order. subList returns a view of the first
        // 50 items of the copy, so practiseContent must hold at least 50 slides; with fewer,
        // subList throws IndexOutOfBoundsException.
        List<UtlccSlideBean> temp = new ArrayList<>();
        temp.addAll(practiseContent);

        Collections.shuffle(temp);
        filterdSlides = temp.subList(0, 50);
    }

    /**
     * 从be_choosen 为 1 的option中随机抽取一个,没有则返回1
     */
    private int getQuestionFormIndex(List<UtlccFormsBean> forms) {
        // Collects the form numbers whose be_choosen is 1, shuffles them and takes the first,
        // which makes a uniform random pick. Example: forms 1 to 4 with be_choosen 1 on forms 2
        // and 4 return 2 or 4. With no such form, 1 is returned.
        List<Integer> tempList = new ArrayList<>();
        for (UtlccFormsBean form : forms) {
            if (form.getBe_choosen() == 1) {
                int formIndex = form.getForm();
                tempList.add(formIndex);
            }
        }
        if (CommonUtils.isListValid(tempList)) {
            Collections.shuffle(tempList);
            return tempList.get(0);
        }
        return 1;
    }

    /**
     * True once the final fragment has been shown, because nextFragment moves position past it. It
     * is also true for an empty list, where position 0 equals size 0.
     */
    public boolean isLastSlide() {
        if (position == fragmentList.size()) {
            return true;
        }
        return false;
    }

    public void submit(int type) {
        // Stopping first freezes the remaining time, so the elapsed time computed in the submit
        // methods stays fixed.
        countdownView.stop();
        if (type == TYPE_PRACTISE) {
            submitPractiseResult();
        } else {
            submitExamResult();
        }
    }

    /**
     * 提交练习成绩
     */
    private void submitPractiseResult() {
        String result = new Gson().toJson(results);
        if (TextUtils.isEmpty(result)){
            return;
        }
        // Elapsed time is the session length minus what remains. Example: 600000 - 150000 sends
        // 450000.
        long time = countTime - countdownView.getRemainTime();
        RestClient.getApiService().postPreRaceResult(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, time, result, new Callback<PostUtlccResultBean>() {
            @Override
            public void success(PostUtlccResultBean result, Response response) {
                // A response that arrives after the activity has begun finishing is dropped, so no
                // screen or dialog is shown on it.
                if (isFinishing()) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    goPractiseResult(result);
                }else {
                    // A response without success counts as a failed submit and offers a retry,
                    // just like a network error.
                    showReSubmitDialog(TYPE_PRACTISE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isFinishing()) {
                    return;
                }
                showReSubmitDialog(TYPE_PRACTISE);
            }
        });
    }

    /**
     * 提交实考成绩
     */
    private void submitExamResult() {
        String result = new Gson().toJson(results);
        if (TextUtils.isEmpty(result)){
            return;
        }
        long time = countTime - countdownView.getRemainTime();
        RestClient.getApiService().postExamResult(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, time, result, new Callback<RaceResultBean>() {
            @Override
            public void success(RaceResultBean result, Response response) {
                if (isFinishing()) {
                    return;
                }
                if (result != null && result.isSuccess()) {
                    goExamResult(result);
                }else {
                    showReSubmitDialog(TYPE_EXAM);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isFinishing()) {
                    return;
                }
                showReSubmitDialog(TYPE_EXAM);
            }
        });
    }

    private AlertDialog reSubmitGradeDialog;
    //重新提交时要提交的成绩类型
    private int reSubmitType;
    /**
     * One dialog is shared by both submit paths, so the type is stored before showing and the
     * retry button reads it when clicked. The dialog cannot be cancelled; Cancel just closes it,
     * leaving results unsent but in memory.
     */
    private void showReSubmitDialog(int type) {
        reSubmitType = type;
        if (reSubmitGradeDialog == null){
            reSubmitGradeDialog = new AlertDialog(this).builder().setMsg(getString(R.string.resubmit_grade_result)).setCancelable(false)
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton(getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (reSubmitType == TYPE_PRACTISE){
                                submitPractiseResult();
                            }else if (reSubmitType == TYPE_EXAM){
                                submitExamResult();
                            }
                        }
                    });
        }
        if (!reSubmitGradeDialog.isShowing()){
            reSubmitGradeDialog.show();
        }

    }

    /**
     * 查看练习成绩
     */
    private void goPractiseResult(PostUtlccResultBean result) {
        // Hides the progress bar and shows the server's practice result. raceInfo and its course
        // name must be non-null here.
        titleView.setVisibility(View.GONE);
        currentFragment = PracticeResultFragment.getInstance(result.getResult(), raceInfo.getCourse_name().getSysLanged());
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
    }

    /**
     * 查看实考成绩
     */
    private void goExamResult(RaceResultBean raceResult) {
        titleView.setVisibility(View.GONE);

        // A server result updates raceInfo's remaining chances, so the next goStartExam sees the
        // new count. The race state and days are copied onto the result for the result screen.
        if (raceResult != null) {
            RaceResultBean.ResultBean result = raceResult.getResult();
            raceInfo.setLeft_chance(result.getLeft_chance());
            result.setRaceState(raceInfo.getRace_state());
            result.setDays(raceInfo.getDays());
            currentFragment = ExamResultFragment.getInstance(result, true, raceInfo.getCourse_name().getSysLanged(), raceInfo.getEnd_time());
        } else { //成绩数据为空
            // Placeholder result built from raceInfo, with a total of 0; false is passed to the
            // result screen where the server-result branch passes true.
            RaceResultBean.ResultBean result = new RaceResultBean.ResultBean();
            result.setTotal_num(0);
            result.setRank_num(raceInfo.getRank_num());
            result.setDevide_num(raceInfo.getDevide_num());
            result.setLeft_chance(raceInfo.getLeft_chance());
            result.setRaceState(raceInfo.getRace_state());
            result.setDays(raceInfo.getDays());
            currentFragment = ExamResultFragment.getInstance(result, false, raceInfo.getCourse_name().getSysLanged(), raceInfo.getEnd_time());
        }
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
    }


    /**
     * 查看开始练习详情
     */
    public void viewPractiseDetail() {
        // Opens the start-practice screen with true, where goStartPractise passes false. Clearing
        // the flag forces content to reload.
        isGetPractiseContent = false;
        currentFragment = StartPractiseFragment.getInstance(true);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
    }

    /**
     * 查看开始实考详情
     */
    public void viewExamDetail() {
        // Opens the start-exam screen for the current race state and forces the exam content to
        // reload.
        isGetExamContent = false;
        currentFragment = StartExamFragment.getInstance(raceInfo.getRace_state());
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
    }

    /**
     * The progress dialog is closed on both success and failure. A null body or an unavailable
     * activity just leaves the current screen in place.
     */
    public void reviewMyErrors() {
        showProgressDialog();
        RestClient.getApiService().getWrongInfo(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, new Callback<UtlccWrongInfo>() {

            @Override
            public void success(UtlccWrongInfo result, Response response) {
                if (result != null && isActivityAvailable()) {
                    startReviewMyError(result);
                }
                closeProgressDialog();
            }

            @Override
            public void failure(RetrofitError error) {
                closeProgressDialog();
            }
        });
    }


    /**
     * 复习错题
     */
    private void startReviewMyError(UtlccWrongInfo utlccWrongs) {
        // Opens the review screen only when both lists pass the list check and have the same
        // length. Any other case returns without feedback.
        List<UtlccSlideBean> examSlideBeans = utlccWrongs.getWrong_content();
        List<UtlccResultBean> raceProgress = utlccWrongs.getRace_progress();
        if (!CommonUtils.isListValid(examSlideBeans) || !CommonUtils.isListValid(raceProgress) || examSlideBeans.size() != raceProgress.size()) {
            return;
        }
        currentFragment = ReviewErrorFragment.getInstance(utlccWrongs);
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                .replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
    }

    private AlertDialog exitDialog;
    /**
     * Shown from the guide and exam-over screens. OK finishes the activity with the fade
     * animation; Cancel only closes the dialog.
     */
    private void showExitDialog() {
        if (exitDialog == null){
            exitDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.quit_utlcc))
                    .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishActivity(true);
                        }
                    });
        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * Its only button just closes the dialog; the user stays on the current screen.
     */
    private void showUnStartDialog() {
        if (unStartDialog == null){
            unStartDialog = new AlertDialog(this).builder()
                    .setMsg(getString(R.string.utlcc_exam_not_start))
                    .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
        if (!unStartDialog.isShowing()){
            unStartDialog.show();
        }
    }

    /**
     * Shares the bitmap as an image that also serves as its own thumbnail, with the app name as
     * text. Progress and outcome are reported through umShareListener.
     */
    public void shareToMedia(SHARE_MEDIA media, Bitmap bitmap){
        UMImage image = new UMImage(this, bitmap);
        image.setThumb(image);
        new ShareAction(this)
                .setPlatform(media)
                .withText(getString(R.string.app_name))
                .setCallback(umShareListener)
                .withMedia(image)
                .share();
    }

    /**
     * A progress dialog opens when sharing starts and closes on result, error or cancel. The
     * success toast is skipped for the two platform names tested in onResult.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgressDialog();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            closeProgressDialog();
            if (!"wxsession".equals(share_media.getName()) && !"wxtimeline".equals(share_media.getName())) {
                ImageToast.rightToast(getString(R.string.share_success));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            closeProgressDialog();
            ImageToast.falseToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            closeProgressDialog();
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share outcomes reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the server to clear the wrong-answer list for the course. Both outcomes are ignored and
     * no local state changes.
     */
    public void deleteMyErrors() {
        RestClient.getApiService().getDelWrongInfo(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, new Callback<Success>() {
            @Override
            public void success(Success success, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * Returns to the guide with the fragment slide animation; the countdown and download services
     * are left as they are.
     */
    public void backToGuideFragment(){
        currentFragment = UtlccGuideFragment.getInstance();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_slide_left_in, R.anim.fragment_slide_left_out).
                replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
    }

    /**
     * Shows the exam-over screen, which Back answers with the exit dialog.
     */
    public void backToUtlccOverFragment(){
        currentFragment = UtlccExamOverFragment.getInstance();
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_slide_left_in, R.anim.fragment_slide_left_out).
                replace(R.id.fl_container, currentFragment).commitAllowingStateLoss();
    }

    /**
     * Replacing raceInfo changes what goStartExam, the quit dialog and the result screens read.
     * isGetRaceInfo and courseCode stay as they are.
     */
    public void setRaceInfo(RaceInfoBean.RaceInfo raceInfo) {
        this.raceInfo = raceInfo;
    }

    public String getCourseCode() {
        return courseCode;
    }

    /**
     * The new code is used by every later content, result and wrong-answer request.
     */
    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }


}
