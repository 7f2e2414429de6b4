/*
 * Runs a timed chapter test for the part named by the "partid" extra. It loads that part, its
 * chapter and first slide, splits the slide's forms into two-, four- and six-picture question
 * fragments, and starts a countdown. nextFragment steps through the prepared fragments one at a
 * time. Either running past the last fragment or the countdown ending swaps in
 * CourseTestOverFragment, and the shared isFinish flag makes sure the report is shown once.
 * Advancing through nextSlide is held back while the activity is stopped and replayed in onResume.
 * The public static part, chapter and grades are reset on each creation and reachable from other
 * classes. Key-data strings are posted at start, on each answer and on exit.
 */
package com.evredor.activity.course;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Engine.LearningEngine;
import com.evredor.DB.Engine.SessionRecordEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Learning.Slide;
import com.evredor.DB.Mapping.Shop.Course;
import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.DB.Mapping.StudySession.FormResult;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.HomeworkStatus;
import com.evredor.bean.event.UpdateChapterList;
import com.evredor.common.LearnConf;
import com.evredor.fragments.coursetest.CountDownFragment;
import com.evredor.fragments.coursetest.CourseTestOverFragment;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CollectionUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.Constants.CurCourseUpdateEvent;
import com.evredor.utils.SlydeType;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.countdown.AdvancedCountdownTimer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CourseTestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stored into KuyuApplication.curPageName at the end of onCreate.
     */
    public static final String PAGE_NAME = "C29";

    public  String course_code;
    private String partid;
    /**
     * Reassigned in initData and again whenever a "partChange" BusEvent arrives; backToLast reads
     * whichever row is current at that moment.
     */
    public static Part part;
    public static Chapter chapter;
    public TextView tvCoins;

    private View llHeader;
    private RelativeLayout timerLayout;
    private FrameLayout vpLearn;
    private ProgressBar progressBar;

    /**
     * Starts at -1 so that the first nextFragment call increments it to 0 and shows the first
     * fragment.
     */
    private int position = -1;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private Fragment currentFragment;
    private ImageView ivClose;
    private AdvancedCountdownTimer countdownTimer;
    private TextView timer;
    /**
     * Seconds the test ran: one per countdown tick, or the full timeSec once the countdown
     * finishes. Passed to the report as "lastTime".
     */
    private long recordingTime = 0;
    public int already;
    /**
     * Set once the report is shown, either by nextFragment or by the countdown's onFinish, so the
     * report transition happens only once; also sent as "isupdate" on exit.
     */
    private boolean isFinish = false;
    /**
     * True between onStop and onStart; nextSlide uses it to defer advancing, and needShowNextSlide
     * records that a deferred advance is pending.
     */
    private boolean hasStopped = false;
    private boolean needShowNextSlide = false;
    private User user;
    private String courseName;
    public String groupDate; // 章节列表中章节被点开时，当时的一级目录 Title 值

    private Slide slide;
    private List<Slide> slides;
    private LearningEngine engine = new LearningEngine();

    /**
     * Question counts per fragment kind: index 0 two-picture, 1 four-picture, 2 six-picture;
     * filled by generateFragment.
     */
    private int[] result = new int[3];
    private int type2 = 0;
    private int type4 = 0;
    private int type6 = 0;
    /**
     * Countdown length in seconds; initData overwrites it from the intent (default 50), and
     * generateFragment derives it from the form count when it is 0.
     */
    private int timeSec = 40;
    private int elapsedSec = 0;
    /**
     * One map per answered form with "score" and "time" keys; recreated empty in initData and
     * padded up to formSize by addFakeRecord when time runs out.
     */
    public static List<HashMap<String, Integer>> grades;
    private int formSize = 0;
	private int isFirstStudy = 1;

    private String course_name;
    private long timeStamp = 0;
    public int curCoins = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, which uses progressBar and timerLayout, and initData
        // before setProgress, which reads the static part it loads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_test);
        // Start time of this test; sent in every key-data string and in the report bundle.
        timeStamp = System.currentTimeMillis();
        user = KuyuApplication.getUser_2();

        initView();
        initData();
        setProgress();
        EventBus.getDefault().register(this);

        uploadKeyLearnStart();

        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initView() {
        llHeader = findViewById(R.id.ll_header);
        timerLayout = (RelativeLayout) findViewById(R.id.timer_layout);
        timer = (TextView) findViewById(R.id.tv_timer);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        vpLearn = (FrameLayout) findViewById(R.id.vp_learn);

        ivClose.setOnClickListener(this);
        // Relies on tvCoins being looked up above; also captures curCoins for the exit and
        // progress key data.
        updateCoin();
    }

    private void initData() {
        partid = getIntent().getStringExtra("partid");
        // The "elapsedSec" extra supplies the total countdown length, not elapsed time.
        timeSec = getIntent().getIntExtra("elapsedSec", 50);
		isFirstStudy = getIntent().getIntExtra("isFirstStudy", 1);
        if (getIntent().getStringExtra("coursecode") != null) {
            course_code = getIntent().getStringExtra("coursecode");
            if (!TextUtils.isEmpty(course_code)) {
                // The global course code is replaced only by a non-empty value.
                KuyuApplication.courecode = course_code;
            }
        }

        if (getIntent().getStringExtra("course") != null) {
            courseName = getIntent().getStringExtra("course");
        }
        groupDate = getIntent().getStringExtra("groupDate");
        grades = new ArrayList<HashMap<String, Integer>>();

        
        // Expects at least one matching part row, and the chapter lookup below expects one chapter
        // row for that part's chapter code.
        part = Part.find(Part.class,"partid = ? and user = ? and coursecode=?",
        		partid,KuyuApplication.getUserId_2(),course_code).get(0);
        chapter = Chapter.find(Chapter.class, "code=? and coursescode=? and user=?",
                part.getChaptercode(), course_code, KuyuApplication.getUserId_2()).get(0);
        // Persists the chapter's download flag as 1 and resets the part's maxclick to 0 before the
        // test begins.
        chapter.setDownload(1);
        chapter.save();
        part.setMaxclick(0);
        part.save();

        SessionRecordEngine sessionEngine = new SessionRecordEngine();
        already = sessionEngine.alreadyDone(KuyuApplication.getUser_2(), part.getPartid(), part.getCoursecode());

        // course_name keeps the text before the first "-", e.g. "chi-basic" gives "chi"; it is
        // sent to the report fragment.
        courseName = course_code;
        course_name = course_code.split("-")[0];

        /*****LearnConf******/
        //重新设置点读模式
        if (!courseName.toLowerCase().equals("chi-basic") &&
                !courseName.toLowerCase().equals("jpn-basic"))
        {
            LearnConf.wordmode = 0;
            KuyuApplication.sp.edit().putInt("learn_text", LearnConf.wordmode).commit();
        }
        /*****LearnConf******/

        slides = Slide.find(Slide.class, "slidetype = ? and userid = ? and coursecode=?",
                partid, KuyuApplication.getUserId_2(), course_code);
        if (CommonUtils.isListValid(slides)) {
            slide = slides.get(0);
            SlydeType slydeType = engine.nextSlyde(slide);
            // The test is built only when the engine reports a COUNT_DOWN slide. finish() just
            // schedules closing, so the remaining setup below still runs.
            if (slydeType == SlydeType.COUNT_DOWN) {
                generateFragment(slide.getSlidecode(), slide.getCoursecode());
            } else {
                finish();
            }
        } else {
            finish();
        }

        // The progress bar max equals the fragment count, and nextFragment sets progress to
        // position + 1, so the bar fills one step per question.
        progressBar.setMax(fragmentList.size());
        nextFragment();

        timerLayout.setVisibility(View.VISIBLE);


        try {
            Course course = KuyuApplication.getCourse();
            // Stores the chapter code with the "course_code-" prefix removed, e.g. course
            // "chi-basic" and chapter "chi-basic-3" give level "3"; replaceAll treats the prefix
            // as a regex.
            course.setChapterLevel(chapter.getCode().replaceAll(course_code + "-", ""));
            course.save();
            EventBus.getDefault().post(new BusEvent("CourseReload"));
            //更新课程状态
            CourseStudyConfig config = CourseStudyConfig.getInstance();
            CurOfficialCourse curOfficialCourse = config.getCurOfficialCourse();

            // With no current official course the countdown is started and the method returns
            // here.
            if (curOfficialCourse == null) {
                // With no official course the countdown is started here, so each path through
                // initData starts it exactly once.
                startCustomCountDownTime(timeSec);
                return;
            }
            // Only a chapter change is saved, and the summary counts are then recomputed on the
            // application executor, off the main thread.
            if (!TextUtils.isEmpty(chapter.getCode()) &&
                    !chapter.getCode().equals(curOfficialCourse.getCurChapterCode())) {
                curOfficialCourse.setCurChapterCode(chapter.getCode());
                curOfficialCourse.save();
                KuyuApplication.application.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        setCurOfficialCourseData();
                    }
                });
            }
        } catch (Exception e) {
        }

        startCustomCountDownTime(timeSec);
    }

    /**
     * Runs on the executor thread and recomputes the official course's counts for the current
     * chapter: core slides, homework, test state and practice parts. It saves the result and posts
     * a CurCourseUpdateEvent.
     */
    private void setCurOfficialCourseData() {
        CourseStudyConfig config = CourseStudyConfig.getInstance();
        CurOfficialCourse curOfficialCourse = config.getCurOfficialCourse();

        if (curOfficialCourse != null)
        {
            try {
                // The core part's id is the chapter code with "-A0" appended.
                List<Part> partList = Part.find(Part.class, "partid = ? and user = ? and coursecode=?",
                        chapter.getCode() + "-A0", KuyuApplication.getUserId_2(), course_code);
                if (CommonUtils.isListValid(partList)) {
                    Part corePart = partList.get(0);
                    SessionRecordEngine sessionEngine = new SessionRecordEngine();
                    // The done count is taken for the current test part. Below 2, finished core
                    // slides is the core part's curindex clamped at 0 (e.g. -1 gives 0); otherwise
                    // all of its formSize counts as finished.
                    if (sessionEngine.alreadyDone(KuyuApplication.getUser_2(), part.getPartid(), part.getCoursecode()) < 2) {
                        curOfficialCourse.setFinishedCoreSlideNum(corePart.getCurindex() > 0 ? corePart.getCurindex() : 0);
                        curOfficialCourse.setCoreSlideNum(corePart.getFormSize());
                    } else {
                        curOfficialCourse.setFinishedCoreSlideNum(corePart.getFormSize());
                        curOfficialCourse.setCoreSlideNum(corePart.getFormSize());
                    }
                }

                List<Chapter> menus = Chapter.find(Chapter.class, "code = ? and user = ? and coursescode = ?",
                        chapter.getCode(), user.getUserId(), course_code);
                if (menus != null && menus.size() > 0) {
                    Chapter menu = menus.get(0);
                    List<Form> list = menu.getHomeworkParts().getForms();
                    if (CommonUtils.isListValid(list)) {
                        curOfficialCourse.setHomeworkNum(list.size());

                        // A homework form counts as done when at least one FormResult row exists
                        // for it.
                        int doneHomeworkNum = 0;
                        try {
                            for (int i = 0; i < list.size(); i++) {

                                Form form = list.get(i);
                                List<FormResult> results = FormResult.find(FormResult.class, "formid=? and userid=? and coursecode=?", form.getCode(), KuyuApplication.getUserId_2(), form.getCoursemainmother());

                                HomeworkStatus status = new HomeworkStatus(form.getForm_show_type(),
                                        form.getCode(), form.getCoursemainmother(), form.getSentence(), form.getWordSentence());
                                if (results.size() > 0) {
                                    doneHomeworkNum++;
                                }
                            }
                            // If reading results throws, this setter is skipped and the stored
                            // finished-homework count is left as it was.
                            curOfficialCourse.setFinishedHomeworkNum(doneHomeworkNum);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                curOfficialCourse.setCourseTest(ChapterLockState.isTestDone(user.getUserId(),
                        chapter.getCode(), course_code));
                curOfficialCourse.setFinishedPractiseNum(ChapterLockState.getDoneImprovePartCnt(user.getUserId(),
                        chapter.getCode(), course_code));
                curOfficialCourse.setPractiseNum(ChapterLockState.getTotalImprovePartCnt(chapter.getCode(),
                        user.getUserId()));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Saved and announced even when part of the recount above threw, so some counts may
            // keep their earlier values.
            curOfficialCourse.save();
            EventBus.getDefault().post(new CurCourseUpdateEvent(chapter.getCode(), (byte) 2));
        }
    }

    /**
     * Needs at least 6 forms; otherwise the activity finishes. Roughly 30–40% of the questions
     * become two-picture, 50% four-picture and the rest six-picture. Example: 8 forms give 3, 4
     * and 1 (floor of 3.2 and 4); 20 forms give 6, 10 and 4.
     */
    private void generateFragment(String slidecode, String courseCode) {
        List<Form> forms = null;
        forms = Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?",
                slidecode, KuyuApplication.getUserId_2(), courseCode);
        if (CommonUtils.isListValid(forms)) {
            int size = forms.size();
            if (timeSec == 0) {
                // Gives 5 seconds per form, e.g. 12 forms give a 60-second countdown.
                timeSec = size * 5;
            }
            formSize = size;
            if (size < 6) {
                finish();
            } else {
                if (size >= 6 && size < 10) {
                    result[0] = (int) (size * 0.4f); // two-picture questions
                    result[1] = (int) (size * 0.5f); // four-picture questions
                    if ((result[0] + result[1]) < size) {
                        result[2] = size - (result[0] + result[1]);
                    } else {
                        result[2] = 0;
                    }
                } else {
                    result[0] = (int) (size * 0.3f); // two-picture questions
                    result[1] = (int) (size * 0.5f); // four-picture questions
                    if ((result[0] + result[1]) < size) {
                        result[2] = size - (result[0] + result[1]);
                    } else {
                        result[2] = 0;
                    }
                }
                createFragments(result, size);
            }
        } else {
            finish();
        }
    }

    /**
     * index runs across all three groups, so forms 0..size-1 are each the current question exactly
     * once in order. Each fragment gets that index plus a candidate list from getTotalIndex.
     */
    private void createFragments(int[] result, int size) {
        int index = 0;
        if (result != null) {
            type2 = result[0];
            if (type2 > 0) {
                for (int i = 0; i < type2; i++) {
                    ArrayList<Integer> totalIndex = getTotalIndex(index, size, 2);
                    if (CommonUtils.isListValid(totalIndex)) {
                        CountDownFragment fragment = new CountDownFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("picNum", 2);
                        bundle.putString("slidecode", slide.getSlidecode());
                        bundle.putString("courseCode", slide.getCoursecode());
                        bundle.putInt("curIndex", index);
                        bundle.putIntegerArrayList("totalIndex", totalIndex);
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }
                    index++;
                }
            } else {
                // With no two-picture questions the activity is asked to finish, but the four- and
                // six-picture groups are still built.
                finish();
            }

            type4 = result[1];
            if (type4 <= 0) {
                // With no four-picture questions this returns early, skipping the six-picture
                // group and the empty-list check at the end.
                return;
            }
            for (int i = 0; i < type4; i++) {
                ArrayList<Integer> totalIndex = getTotalIndex(index, size, 4);
                if (CommonUtils.isListValid(totalIndex)) {
                    CountDownFragment fragment = new CountDownFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("picNum", 4);
                    bundle.putString("slidecode", slide.getSlidecode());
                    bundle.putString("courseCode", slide.getCoursecode());
                    bundle.putInt("curIndex", index);
                    bundle.putIntegerArrayList("totalIndex", totalIndex);
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
                index++;
            }

            type6 = result[2];
            if (type6 > 0) {
                for (int i = 0; i < type6; i++) {
                    ArrayList<Integer> totalIndex = getTotalIndex(index, size, 6);
                    if (CommonUtils.isListValid(totalIndex)) {
                        CountDownFragment fragment = new CountDownFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("picNum", 6);
                        bundle.putString("slidecode", slide.getSlidecode());
                        bundle.putString("courseCode", slide.getCoursecode());
                        bundle.putInt("curIndex", index);
                        bundle.putIntegerArrayList("totalIndex", totalIndex);
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }
                    index++;
                }
            }
        }
        // If no fragment could be built, the test closes.
        if (!CommonUtils.isListValid(fragmentList)) {
            finish();
        }
    }

    /**
     * Returns null when curIndex is not below total. Otherwise it returns up to limit distinct
     * indices that include curIndex, passed through CollectionUtils.randomList. Example: curIndex
     * 2, limit 4, and a randomised 0..7 of 5,2,7,0,… give 2,5,7,0 before the final randomList.
     * With fewer than limit forms, every index is included.
     */
    private ArrayList<Integer> getTotalIndex(int curIndex, int total, int limit) {
        ArrayList<Integer> totalIndex = null;
        if (curIndex < total) {
            totalIndex = new ArrayList<Integer>();
            for (int i = 0; i < total; i++) {
                totalIndex.add(i);
            }
            totalIndex = CollectionUtils.randomList(totalIndex);

            // the current index plus random others, up to limit
            ArrayList<Integer> result = new ArrayList<Integer>();
            result.add(curIndex);
            for (Integer cur : totalIndex) {
                if (!result.contains(cur)) {
                    result.add(cur);
                }
                // The check comes after the add, and result already holds curIndex, so the list
                // never exceeds limit for limit of 2 or more.
                if (result.size() >= limit) {
                    break;
                }
            }
            totalIndex = CollectionUtils.randomList(result);
        }
        return totalIndex;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Replays an advance that nextSlide deferred while the activity was stopped.
        if (needShowNextSlide) {
            needShowNextSlide = false;
            nextFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void nextFragment() {
        if (!isFinish) {
            // Past the last fragment, or while the activity is finishing, control falls to the
            // report instead.
            if (position < fragmentList.size() - 1 && !isFinishing()) {
                position++;
                if (position > 0) {
                    // The previous fragment's slot is cleared, so a shown question cannot be
                    // revisited from the list.
                    fragmentList.set(position - 1, null);
                }
                currentFragment = fragmentList.get(position);
                FragmentManager fm = getSupportFragmentManager();
                // commitAllowingStateLoss lets the swap happen even after the activity's state has
                // been saved.
                fm.beginTransaction().replace(R.id.vp_learn, currentFragment).commitAllowingStateLoss();
                progressBar.setProgress(position + 1);
            } else if (!isFinish) {
                isFinish = true;
                goToReportFragment();
            }
        }
    }

    /**
     * Hands the report everything it needs as arguments, including the run time, form count,
     * countdown length and start timestamp. It then hides the timer and header.
     */
    private void goToReportFragment() {
        CourseTestOverFragment finishFragment = new CourseTestOverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("partId", partid);
        bundle.putLong("lastTime", recordingTime);
        bundle.putString("courseCode", course_code);
        bundle.putString("courseName", course_name);
        bundle.putInt("formSize", formSize);
        bundle.putInt("timeSec", timeSec);
        bundle.putLong("timeStamp", timeStamp);
		bundle.putInt("isFirstStudy", isFirstStudy);

        finishFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_left_out);
        transaction.replace(R.id.vp_learn, finishFragment).commitAllowingStateLoss();
        goneView();
    }

    private void goneView() {
        timerLayout.setVisibility(View.GONE);
        llHeader.setVisibility(View.GONE);
    }

    /**
     * On "partChange" the static part is reloaded; if the query finds nothing, the previous row is
     * kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent event) {
        if (event.message.equals("partChange")) {
        	List<Part> parts = Part.find(Part.class, "partid = ? and user = ? and coursecode=?",
        			partid,KuyuApplication.getUserId_2(),course_code);
        	if(ListUtils.isNotEmpty(parts)){
        		part = parts.get(0);
        	}
        }
    }

    /**
     * While stopped, the advance is only flagged and is performed by onResume.
     */
    public void nextSlide() {
        if (hasStopped) {
            needShowNextSlide = true;
        } else {
            nextFragment();
        }
    }

    private void updateCoin() {
        User user = KuyuApplication.getUser_2();
        if (user != null) {
            // Counts above 9999 are shown capped, e.g. 12000 shows "9999+".
            tvCoins.setText(user.getCoins() > 9999 ? "9999+" : user.getCoins() + "");
            curCoins = user.getCoins();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                hideKeyboard();
                // Closing takes the same path as the back key, which ends in backToLast.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Posts UpdateChapterList (pageType 1, refresh 34, chapter and course codes, whether the test
     * finished, groupDate) and a CurCourseUpdateEvent for the chapter. It then sends the exit key
     * data and closes.
     */
    private void backToLast() {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", 1);
        bundle.putByte("refresh", (byte) 34);
        bundle.putString("code", part.getChaptercode());
        bundle.putString("coursecode", part.getCoursecode());
        bundle.putBoolean("isupdate", isFinish);
        bundle.putString("groupDate", groupDate);
        EventBus.getDefault().post(new UpdateChapterList(bundle));
        EventBus.getDefault().post(new CurCourseUpdateEvent(part.getChaptercode(), (byte) 2));

        uploadKeyLearnExit();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Exceptions from unregistering or from a timer that was never created are dropped, so
        // super.onDestroy always runs.
        try {
            EventBus.getDefault().unregister(this);
            countdownTimer.cancel();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        hasStopped = true;
        super.onStop();
    }

    @Override
    protected void onStart() {
        hasStopped = false;
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        backToLast();
    }

    private void startCustomCountDownTime(long time) {
        // The length is given in seconds and converted to milliseconds, with a one-second tick.
        countdownTimer = new AdvancedCountdownTimer(time * 1000, 1000) {
            public void onTick(long millisUntilFinished, int percent) {
                // elapsedSec counts ticks, and the label shows the remaining whole seconds.
                elapsedSec++;
                recordingTime = elapsedSec;
                String time = TimeUtils.formatSecond((int) (millisUntilFinished / 1000));
                timer.setText(time);
            }

            public void onFinish() {
                timer.setText("00:00");
                // On timeout the elapsed count is reset and the recorded time becomes the full
                // countdown length.
                elapsedSec = 0;
                recordingTime = timeSec;

                if (!isFinish) {
                    isFinish = true;
                    // The report is shown only if nextFragment has not already shown it;
                    // unanswered forms are first padded into grades.
                    addFakeRecord();
                    goToReportFragment();
                }
            }
        };
        countdownTimer.start();
    }

    /**
     * Ticks counted so far; 0 again after the countdown finishes.
     */
    public int getElapsedSec() {
        return elapsedSec;
    }

    public int getTimeSec() {
        return timeSec;
    }

    /**
     * Pads grades with score-0 entries up to formSize, and only the last padded entry carries
     * timeSec as its time. Example: formSize 10 with 7 grades adds three entries with times 0, 0
     * and timeSec.
     */
    private void addFakeRecord() {
        if (grades != null) {
            int size = grades.size();
            if (size < formSize) {
                int difference = formSize - size;
                for (int i = 0; i < difference; i++) {
                    HashMap<String, Integer> map = new HashMap<String, Integer>();
                    map.put("score", 0);
                    if (i == difference - 1) {
                        map.put("time", timeSec);
                    } else {
                        map.put("time", 0);
                    }

                    if (grades != null && grades.size() < formSize) {
                        grades.add(map);
                    }
                }
            }
        }
    }

    /**
     * Reports the part's chapter as current to the server using the user's device id, verify value
     * and id; both callbacks are empty, so the outcome is not acted on.
     */
    private void setProgress() {
        RestClient.getApiService().setCurChapter(user.getDeviceid(), user.getVerify(), user.getUserId(),
                part.getChaptercode(), new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> stringObjectMap, Response response) {

                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });

    }
    
    public Form curSelectedForm; // 当前答题的Form
    
    /**
     * Records the form being answered and sends a LEARN-PROG entry carrying the given result.
     */
    public void setCurSelectedForm(Form curSelectedForm, int result) {
    	this.curSelectedForm = curSelectedForm;
    	uploadKeyLearnProg(result);
    }


    private void uploadKeyLearnStart() {
        // The string is the basic params followed by "&"-joined timestamp, part id ("null" if
        // empty), coins (0 with no user) and isFirstStudy.
        String basicParams = CollectKeyDataUtils.getBasicParams("LEARN-START");

        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&");

        int coins = 0;
        if (user != null) {
            coins = user.getCoins();
        }
        String partId = "null";
        if (!TextUtils.isEmpty(partid)) {
            partId = partid;
        }
        stringBuilder.append(timeStamp).append("&");
        stringBuilder.append(partId).append("&");
        stringBuilder.append(coins).append("&");
        stringBuilder.append(isFirstStudy);

        String datas = stringBuilder.toString();

        FailKeyData.postKeyDataNow(datas);
    }

    private void uploadKeyLearnExit() {
    	// Sent only after at least one answer set curSelectedForm. It uses curCoins captured in
    	// initView rather than re-reading the user.
    	if(curSelectedForm != null) {
    		 String basicParams = CollectKeyDataUtils.getBasicParams("LEARN-EXIT");

             StringBuilder stringBuilder = new StringBuilder(basicParams);
             stringBuilder.append("&");
     		 stringBuilder.append(timeStamp).append("&");
             if (!TextUtils.isEmpty(partid)) {
                 stringBuilder.append(partid).append("&");
             } else {
                 stringBuilder.append("null").append("&");
             }
             stringBuilder.append(curCoins).append("&");
             stringBuilder.append(isFirstStudy).append("&");

             if (!TextUtils.isEmpty(curSelectedForm.getCode())) {
                 stringBuilder.append(curSelectedForm.getCode());
             } else {
                 stringBuilder.append("null");
             }

             String datas = stringBuilder.toString();

             FailKeyData.postKeyDataNow(datas);
    	}
    }



    /**
     * Same fields as the exit entry plus two literal "null" fields and the answer result, e.g.
     * "…&formCode&null&null&1" for a result of 1.
     */
    private void uploadKeyLearnProg(int result) {
    	if(curSelectedForm != null) {
    		 String basicParams = CollectKeyDataUtils.getBasicParams("LEARN-PROG");

             StringBuilder stringBuilder = new StringBuilder(basicParams);
             stringBuilder.append("&");
     		 stringBuilder.append(timeStamp).append("&");
             if (!TextUtils.isEmpty(partid)) {
                 stringBuilder.append(partid).append("&");
             } else {
                 stringBuilder.append("null").append("&");
             }
             stringBuilder.append(curCoins).append("&");
             stringBuilder.append(isFirstStudy).append("&");

             if (!TextUtils.isEmpty(curSelectedForm.getCode())) {
                 stringBuilder.append(curSelectedForm.getCode()).append("&");
             } else {
                 stringBuilder.append("null").append("&");
             }
             stringBuilder.append("null").append("&");

             stringBuilder.append("null").append("&");

             stringBuilder.append(result);

             String datas = stringBuilder.toString();

             FailKeyData.postKeyDataNow(datas);
    	}
    }

}
