/*
 * Shows a timed loading bar for a course test, then a panel with the test's time and tester count,
 * and launches the test or its past result. onCreate reads the course keys from the intent and
 * fetches a test partner's name, photo, time and accuracy to fill the champion card. onResume
 * starts chapterHandler ticking the bar. When the bar reaches 100% and a TIME_UPDATE
 * CourseLoadingEvent has come through EventBus (kept in loadingEvent while isLoading is true),
 * getSlideCnt counts the local Form rows and posts LOADED. LOADED fades out the loading panel, and
 * the end of that animation posts SHOW_TEST to reveal the test panel.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.SessionRecordEngine;
import com.evredor.DB.Mapping.Learning.Form;
import com.evredor.DB.Mapping.Learning.Slide;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.TestMateWraper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.CourseLoadingEvent;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.TalkMateLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TestLoadingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message codes for chapterHandler. TIME_UPDATE is also the CourseLoadingEvent code after
     * which getSlideCnt may read the local slides. Byte values widen to int, so they work both as
     * Message.what and as switch labels.
     */
    public static final byte LOADING = 0x1f;
    public static final byte TIME_UPDATE = 0x0f;
    public static final byte LOADED = 0x3f;
    public static final byte LOAD_FAIL = 0x2f;
    public static final byte SHOW_TEST = 0x70;
    public static final byte CLOSE = 0x44;

    public static final String PAGE_NAME = "C23";

    private User user;

    /**
     * Simulated elapsed milliseconds of the loading bar, stepped by 20 per tick; the percent shown
     * is timeCounter / 14.
     */
    private int timeCounter = 0;

    private byte loadingType = 0x00;

    /**
     * True while the loading bar is still running. It decides whether an arriving TIME_UPDATE
     * event is stored for later or handled at once, and onResume restarts the bar while it stays
     * true.
     */
    private boolean isLoading = true;

    /**
     * Number of Form rows found for the test's first slide; it sets the time shown and the
     * elapsedSec passed on.
     */
    private int slideCnt = 0;
    /**
     * users_num from the partner response; 0 until that response arrives.
     */
    private int testCnt = 0;
    /**
     * Set only by getHistory when the session record status is 2; nothing here resets it, so once
     * true the history button stays available.
     */
    private boolean hasHistory = false;

    private String partid;
    private String chapterCode;
    private String coursecode;
    /**
     * Defaults to 1 when the intent lacks it; forwarded unchanged to both launched screens.
     */
    private int isFirstStudy = 1;

    private View llLoading;
    private View icLoading;
    private View llChapion;
    private View llTest;
    private TextView tvTitle;
    private TalkMateLoadingView tmvLoading;
    private TextView tvLoading;
    private ImageView imgAvatar;
    private TextView tvRank;
    private TextView tvName;
    private TextView tvInfo;
    private TextView tvTestCnt;
    private TextView tvTime;
    private TextView tvHistory;

    /**
     * A TIME_UPDATE event that arrived while the bar was running, or one preset in onCreate when
     * the intent says isloaded; checked when the bar finishes.
     */
    private CourseLoadingEvent loadingEvent;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        user = KuyuApplication.getUser_2();

        chapterCode = getIntent().getStringExtra("chapterCode");
        partid = getIntent().getStringExtra("partid");
        coursecode = getIntent().getStringExtra("coursecode");
        boolean isloaded = getIntent().getBooleanExtra("isloaded", false);
        isFirstStudy = getIntent().getIntExtra("isFirstStudy", 1);

        // A load signal already recorded on this intent lets getSlideCnt run as soon as the bar
        // completes, without waiting for a new event.
        if (isloaded) {
            loadingEvent = new CourseLoadingEvent(TIME_UPDATE);
        }

        isLoading = true;

        initView();

        getLearnMates();

        EventBus.getDefault().register(this);

        KuyuApplication.curPageName = PAGE_NAME;
    }

    /**
     * Half a slot per Form, rounded up, times 10 seconds. For example, 7 forms give ceil(3.5) = 4,
     * so 40 seconds, and 25 forms give ceil(12.5) = 13, so 130 seconds.
     */
    private int getSlideTime() {
        return (int) Math.ceil(slideCnt * 0.5) * 10;
    }

    private void initView() {
        View imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        llLoading = findViewById(R.id.ll_loading);
        icLoading = findViewById(R.id.ic_loading);
        llChapion = findViewById(R.id.ll_champion);
        llTest = findViewById(R.id.ll_test);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.course_test);

        TextView tvRight = (TextView) findViewById(R.id.tv_coins);
        tvRight.setVisibility(View.VISIBLE);
        if (user != null) {
            int coins = user.getCoins();
            // Caps the coin label: 12000 coins shows "9999+", while 9999 shows "9999".
            tvRight.setText(coins > 9999 ? "9999+" : "" + coins);
        }

        tmvLoading = (TalkMateLoadingView) findViewById(R.id.tmv_loading);
        tvLoading = (TextView) findViewById(R.id.tv_loading);
        imgAvatar = (ImageView) findViewById(R.id.img_avatar);
        tvRank = (TextView) findViewById(R.id.tv_rank);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        tvTestCnt = (TextView) findViewById(R.id.tv_test_cnt);
        tvTime = (TextView) findViewById(R.id.tv_time);

        TextView tvCourseName = (TextView) findViewById(R.id.tv_course_name);
        // Uses the formatLesson output with every dot swapped for a dash.
        tvCourseName.setText(StringUtil.formatLesson(this, partid).replace(".", "-"));

        TextView tvStart = (TextView) findViewById(R.id.tv_start);
        // SRC_IN tints the button background with the fixed color while keeping the drawable's
        // shape.
        tvStart.getBackground().setColorFilter(0xff54a3fc, PorterDuff.Mode.SRC_IN);
        tvStart.setOnClickListener(this);

        tvHistory = (TextView) findViewById(R.id.tv_history);
        tvHistory.getBackground().setColorFilter(0xff54a3fc, PorterDuff.Mode.SRC_IN);
        tvHistory.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Until the bar finishes, each resume restarts it from zero via LOADING. After that,
        // history is rechecked and the test panel is shown again without animation.
        if (isLoading) {
            chapterHandler.sendEmptyMessage(LOADING);
        } else {
            getHistory();
            showTestView(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending ticks and SHOW_TEST so that no handler message touches views after
        // destruction.
        chapterHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A failure is ignored and a null result skips display, leaving the champion card hidden. The
     * user is dereferenced directly for the device id, verify token and user id.
     */
    private void getLearnMates() {
        RestClient.getApiService().getTestPartner(user.getDeviceid(), user.getVerify(), user.getUserId(), chapterCode,
                new Callback<TestMateWraper>() {
                    @Override
                    public void success(TestMateWraper testMateWraper, Response response) {
                        if (testMateWraper != null && testMateWraper.getResult() != null) {
                            showLearnMateData(testMateWraper.getResult());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }

    /**
     * Fades the loading panel out while sliding it down by 20% of its own height over 200 ms.
     * fillAfter keeps it invisible until onAnimationEnd hides it and clears the animation.
     */
    private void hideLoadingView() {
        AnimationSet animSet = new AnimationSet(true);
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.2f);

        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0f);

        animSet.setDuration(200);
        animSet.setFillAfter(true);
        animSet.addAnimation(alpha);
        animSet.addAnimation(translate);
        animSet.setInterpolator(new AccelerateInterpolator());
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llLoading.setVisibility(View.GONE);
                llLoading.clearAnimation();
                // SHOW_TEST runs 20 ms later on chapterHandler, which sets GONE again and animates
                // the test panel in.
                chapterHandler.sendEmptyMessageDelayed(SHOW_TEST, 20);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        llLoading.startAnimation(animSet);
    }

    private void showTestView(boolean showAnim) {
        tvHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);

        llTest.setVisibility(View.VISIBLE);
        int time = getSlideTime();
        // Time shown as mm:ss; for example, 130 seconds gives "02:10".
        tvTime.setText(String.format("%1$02d:%2$02d", time / 60, time % 60));
        // With animation the count is testCnt; on the onResume path without animation it is
        // testCnt + 1.
        tvTestCnt.setText(String.format(getString(R.string.testers_num), (showAnim ? testCnt : testCnt + 1) + ""));

        if (showAnim) {
            showTestViewAnim();
        }
    }

    /**
     * The reverse of hideLoadingView: the test panel rises from 20% below its place and fades in
     * over 500 ms.
     */
    private void showTestViewAnim() {
        AnimationSet animSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.2f,
                Animation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);

        animSet.setDuration(500);
        animSet.addAnimation(translateAnimation);
        animSet.addAnimation(alphaAnimation);
        animSet.setInterpolator(new DecelerateInterpolator());

        llTest.startAnimation(animSet);
    }

    private void showLearnMateData(TestMateWraper.ResultBean resultBean) {
        // Stops when the activity is closing or the response has no nickname, which leaves the
        // champion card hidden.
        if (isFinishing() || resultBean == null || TextUtils.isEmpty(resultBean.getNickname())) {
            return;
        }

        ImageLoader.show(this, resultBean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);

        tvName.setText(resultBean.getNickname());

        // The correct rate is a fraction that is scaled and truncated to a whole percent, so 0.856
        // becomes 85.
        String infoText = String.format(getString(R.string.test_time_accuracy), resultBean.getLearn_time() + "", (int) (resultBean.getCorrect_rate() * 100) + "");
        tvInfo.setText(infoText);

        // The loading indicator slides up from half the parent's height below to its own place
        // over 400 ms, while the champion card fades in over 600 ms.
        TranslateAnimation loadingTrans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, 0.5f,
                Animation.RELATIVE_TO_SELF, 0f);
        loadingTrans.setDuration(400);
        loadingTrans.setInterpolator(new DecelerateInterpolator());

        AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
        alphaAnim.setDuration(600);
        alphaAnim.setInterpolator(new LinearInterpolator());

        llChapion.setVisibility(View.VISIBLE);
        llChapion.startAnimation(alphaAnim);
        icLoading.startAnimation(loadingTrans);

        // showTestView reads this count, so a test panel shown before this response counts from 0.
        testCnt = resultBean.getUsers_num();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CourseLoadingEvent event) {
        // While the bar runs, a TIME_UPDATE event is parked in loadingEvent; otherwise the slides
        // are counted at once.
        switch (event.getEvent()) {
            case TIME_UPDATE:
                if (isLoading) {
                    loadingEvent = event;
                } else {
                    getSlideCnt();
                }
                // Records on this activity's intent that the signal came; onCreate reads this flag
                // to preset loadingEvent.
                getIntent().putExtra("isloaded", true);
                break;
            // Two further event codes close the screen.
            case 127:
            case 31:
                finish();
                break;
        }
    }

    /**
     * Drives the loading sequence on the thread that created the activity, because a Handler built
     * without a Looper binds to the current thread's looper.
     */
    Handler chapterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOADING: {
                    // Restarts from zero and begins the 20 ms ticks.
                    timeCounter = 0;
                    chapterHandler.sendEmptyMessageDelayed(TIME_UPDATE, 20);
                }
                break;
                case TIME_UPDATE: {
                    // Each tick adds 20 and shows timeCounter / 14 percent. The counter climbs 20,
                    // 40, and so on up to 1380 and then 1400, and 1400 / 14 = 100%. The 1386 limit
                    // then ends the ticking, after about 70 ticks or roughly 1.4 seconds. The
                    // format "%1$3d%%" pads the percent to three digits, as in " 42%".
                    if (timeCounter < 1386) {
                        timeCounter = timeCounter + 20;
                        tvLoading.setText(String.format(getString(R.string.course_loading),
                                String.format("%1$3d%%", timeCounter / 14)));
                        tmvLoading.setProgress((byte) (timeCounter / 14));

                        chapterHandler.sendEmptyMessageDelayed(TIME_UPDATE, 20);
                    } else {
                        // The bar is complete. Slides are counted here only if a TIME_UPDATE event
                        // was already received; otherwise a later event counts them, now that
                        // isLoading is false.
                        if (loadingEvent != null && loadingEvent.getEvent() == TIME_UPDATE) {
                            getSlideCnt();
                        }
                        isLoading = false;
                    }
                }
                break;
                // LOAD_FAIL takes no action, so the loading panel stays in place.
                case LOAD_FAIL:
                    break;
                case LOADED:
                    isLoading = false;
                    if (tvLoading != null) {
                        tvLoading.setText(String.format(getString(R.string.course_loading),
                                String.format("%1$3d%%", 100)));
                        tmvLoading.setProgress((byte) 100);
                    }
                    hideLoadingView();
                    break;
                case CLOSE:
                    TestLoadingActivity.this.finish();
                    break;
                // Runs 20 ms after the fade-out ends; the test panel then slides and fades in.
                case SHOW_TEST:
                    llLoading.setVisibility(View.GONE);
                    showTestView(true);
                    break;
            }
        }
    };

    /**
     * Refreshes hasHistory first, then reads Slide rows whose slidetype equals partid for this
     * user and course, then the Form rows under the first slide's code. A non-empty Form list sets
     * slideCnt and posts LOADED. No slides, no forms, or any exception posts LOAD_FAIL and leaves
     * slideCnt unchanged.
     */
    private void getSlideCnt() {
        try {
            getHistory();
            ArrayList<Slide> slides = (ArrayList<Slide>) Slide.find(Slide.class, "slidetype = ? and userid = ? and coursecode=?", partid, KuyuApplication.getUserId_2(), coursecode);
            if (CommonUtils.isListValid(slides)) {
                List<Form> forms = (ArrayList<Form>) Form.find(Form.class, "slidecode = ? and user = ? and coursemainmother=?", slides.get(0).getSlidecode(), KuyuApplication.getUserId_2(), coursecode);
                if (ListUtils.isNotEmpty(forms)) {
                    slideCnt = forms.size();
                    chapterHandler.sendEmptyMessage(LOADED);
                    return;
                }
            }
        } catch (Exception e) {
        }
        chapterHandler.sendEmptyMessage(LOAD_FAIL);
    }

    private void getHistory() {
        try {
            SessionRecordEngine sessionRecordEngine = new SessionRecordEngine();
            // Status 2 from alreadyDone marks a past attempt; other statuses and exceptions leave
            // hasHistory as it was.
            int status = sessionRecordEngine.alreadyDone(KuyuApplication.getUser_2(), partid, coursecode);
            if (status == 2) {
                hasHistory = true;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hands the course keys and the computed time in seconds to CourseTestActivity; this loading
     * screen is not finished and stays beneath it.
     */
    private void goLearn() {
        Intent intent = new Intent(this, CourseTestActivity.class);
        intent.putExtra("partid", partid);
        intent.putExtra("coursecode", coursecode);
        intent.putExtra("elapsedSec", getSlideTime());
        intent.putExtra("isFirstStudy", isFirstStudy);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_start:
                // A 1000 ms fast-click window drops repeated taps, so the test is not launched
                // twice.
                if (!ClickCheckUtils.isFastClick(1000)) {
                    goLearn();
                }
                break;
            case R.id.tv_history:
                // Sends the same extras as goLearn to CourseTestOverActivity, with a 1500 ms tap
                // guard.
                if (!ClickCheckUtils.isFastClick(1500)) {
                    Intent intent = new Intent(this, CourseTestOverActivity.class);
                    intent.putExtra("partid", partid);
                    intent.putExtra("coursecode", coursecode);
                    intent.putExtra("elapsedSec", getSlideTime());
                    intent.putExtra("isFirstStudy", isFirstStudy);
                    startActivity(intent);
                }
                break;
        }
    }
}
