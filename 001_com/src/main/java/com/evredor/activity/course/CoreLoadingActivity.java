/*
 * Shows a timed loading screen before entering LearnActivity for a chapter, while fetching study
 * mates and caching the chapter's mother-language sounds. onResume posts LOADING to
 * chapterHandler, which ticks every 20 ms to draw a progress ring and percent text for about three
 * seconds. The actual load outcome comes from a CourseLoadingEvent on EventBus, or from the
 * "isloaded" extra, and is kept in loadingEvent. When the timer ends, a stored TIME_UPDATE outcome
 * leads to LOADED, which shows 100%, opens LearnActivity and closes this screen a second later. An
 * incoming LOADING event ends the screen at once.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.LearnPartnerWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.LearnActivity;
import com.evredor.adapter.LearnMateAdatper;
import com.evredor.bean.MotherSoundsBean;
import com.evredor.bean.event.CourseLoadingEvent;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.TalkMateLoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Description:course loading 链接教程的等待页面
 */
public class CoreLoadingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page code stored in KuyuApplication.curPageName on create.
     */
    public final static String PAGE_NAME = "C16";
    // event
    public final static byte LOADING = 31;
    /**
     * These byte codes, with LOADING above, serve both as CourseLoadingEvent kinds and as
     * chapterHandler message codes; for incoming events, TIME_UPDATE means the course is loaded
     * and LOADING means it failed.
     */
    public final static byte LOAD_FAIL = 47;
    public final static byte LOADED = 63;
    public final static byte TIME_UPDATE = 15;
    public final static byte CLOSE = 68;

    //控件
    private View icLoading;//动画
    private TalkMateLoadingView tmvLoading; //进度外圈
    private TextView tvLoading;//文案

    private TextView tvMate; // talk mate
    private RecyclerView rvMate;//　mate集合
    private View llMateWraper;

    private LearnMateAdatper mateAdapter;
    /**
     * Backing list shared with mateAdapter; refilled and shuffled in showLearnMateData.
     */
    private List<LearnPartnerWrapper.StudyStateBean.UsersBean> mateList = new ArrayList<>();

    //external
    private User user;
    private String chapterCode;
    private String partid;
    private String coursecode;
    /**
     * Passed on unchanged to LearnActivity; defaults to 0 when the extra is missing.
     */
    private int isFirstStudy;

    //time
    private CourseLoadingEvent loadingEvent;
    /**
     * Milliseconds of simulated progress, advanced by 20 per tick; the percent shown is
     * timeCounter / 30.
     */
    public int timeCounter;
    /**
     * True while the timer runs; once false, a late success event goes straight to LOADED instead
     * of being stored in loadingEvent.
     */
    private boolean isLoading = true;


    /**
     * 课程加载结果回调
     *
     * @param event eventbus传递参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CourseLoadingEvent event) {
        // Only TIME_UPDATE and LOADING are acted on; other codes are ignored.
        switch (event.getEvent()) {
            case TIME_UPDATE:
                if (isLoading) {
                    // The outcome is kept until the timer finishes, so the progress animation
                    // plays out before leaving.
                    loadingEvent = event;
                } else { // 加载完成，重新进入
                    chapterHandler.sendEmptyMessage(LOADED);
                }
                break;
            case LOADING:
                // 提示加载失败
                chapterHandler.sendEmptyMessage(LOAD_FAIL);
                finish();
                break;
        }
    }

    /**
     * Drives the progress timer on the main thread; pending messages are cleared in onDestroy so
     * no tick or CLOSE runs after the activity is gone.
     */
    Handler chapterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOADING:
                    isLoading = true;
                    timeCounter = 0;
                    // Removing queued ticks first keeps a second LOADING, e.g. from a later
                    // onResume, from running two timers at once; the counter also resets, so
                    // progress restarts at 0% on each resume.
                    removeMessages(TIME_UPDATE);
                    sendEmptyMessageDelayed(TIME_UPDATE, 20);
                    break;
                case TIME_UPDATE:
                    // Ticks stop once timeCounter reaches 2980, after 149 ticks of 20 ms; the
                    // first tick shows 0% (20 / 30) and the last 99% (2980 / 30), so 100% only
                    // appears on LOADED.
                    if (timeCounter < 2980) { // 0.02 * 149 = 2.98s
                        timeCounter += 20; // 1% 经历 0.03s 增长
                        // %1$3d pads the number to three characters, e.g. 5 becomes "  5%" and 99
                        // becomes " 99%".
                        tvLoading.setText(String.format(getString(R.string.course_loading), String.format("%1$3d%%", timeCounter / 30)));
                        tmvLoading.setProgress((byte) (timeCounter / 30));
                        sendEmptyMessageDelayed(TIME_UPDATE, 20);
                    } else {
                        // 计时结束，根据加载结果跳转或退出
                        if (loadingEvent != null) {
                            // A stored success enters LearnActivity and any other stored kind
                            // closes the screen; with nothing stored the screen waits, and
                            // isLoading = false lets the next success event trigger LOADED
                            // directly.
                            if (loadingEvent.getEvent() == TIME_UPDATE) {
                                sendEmptyMessage(LOADED);
                            } else {
                                //加载失败，退出
                                finish();
                            }
                        }
                        isLoading = false;
                    }
                    break;
                case LOADED:
                    isLoading = false;
                    // Shows a full 100% wherever the timer stopped, since LOADED can also come
                    // from an event after the timer has ended.
                    if (tvLoading != null) {
                        tvLoading.setText(String.format(getString(R.string.course_loading), String.format("%1$3d%%", 100)));
                        tmvLoading.setProgress((byte) 100);
                    }
                    goLearn();
                    break;
                case CLOSE:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_loading);
        user = KuyuApplication.getUser_2();

        chapterCode = getIntent().getStringExtra("chapterCode");
        partid = getIntent().getStringExtra("partid");
        coursecode = getIntent().getStringExtra("coursecode");
        // When the caller reports the course as already loaded, a success outcome is preset so the
        // screen enters LearnActivity as soon as the timer ends.
        boolean isloaded = getIntent().getBooleanExtra("isloaded", false);
        isFirstStudy = getIntent().getIntExtra("isFirstStudy",0);
        if (isloaded) {
            loadingEvent = new CourseLoadingEvent(TIME_UPDATE);
        }
        initView();
        getLearnMate();

        //获取母语句数据
        getMotherSounds();

        // Registered after initView so the views exist before any CourseLoadingEvent is handled.
        EventBus.getDefault().register(this);
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initView() {

        llMateWraper = findViewById(R.id.ll_mates_wraper);
        View imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.course));

        TextView tvRight = findViewById(R.id.tv_coins);
        tvRight.setVisibility(View.VISIBLE);
        int coins = user.getCoins();
        // Coin counts above 9999 are capped in the label, e.g. 12000 shows "9999+" while 500 shows
        // "500".
        tvRight.setText(coins > 9999 ? "9999+" : coins + "");

        icLoading = findViewById(R.id.ic_loading);
        tmvLoading = findViewById(R.id.tmv_loading);
        tvLoading = findViewById(R.id.tv_loading);

        rvMate = findViewById(R.id.rv_mate);
        tvMate = findViewById(R.id.tv_mate);

        rvMate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Mates are shown three per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMate.setLayoutManager(gridLayoutManager);
        mateAdapter = new LearnMateAdatper(this, mateList);
        rvMate.setAdapter(mateAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        chapterHandler.sendEmptyMessage(LOADING);
    }

    private void getLearnMate() {
        // Fetch failures are ignored, so the mates panel only becomes visible when a non-empty
        // user list arrives.
        RestClient.getApiService().getLearnPartner(user.getDeviceid(), user.getVerify(), user.getUserId(), chapterCode, new Callback<LearnPartnerWrapper>() {

            @Override
            public void success(LearnPartnerWrapper wraper, Response response) {
                if (wraper != null && wraper.getStudy_state() != null) {
                    showLearnMateData(wraper.getStudy_state());
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * 获取母语数据
     */
    private void getMotherSounds() {
        // Both codes are needed for the database lookup and the request below.
        if (TextUtils.isEmpty(coursecode) || TextUtils.isEmpty(chapterCode)) {
            return;
        }
        //若为新手教程章节则不显示
        if ((coursecode.equals("ENG-Basic") || coursecode.equals("CHI-Basic"))
                && (coursecode.equals("CHI-Basic") && SysUtils.isSysLangZh()) ||
                (coursecode.equals("ENG-Basic") && SysUtils.getLang().equals("en"))) {
            // Reached for CHI-Basic under a Chinese system language or ENG-Basic under "en",
            // because && groups before ||; every other course goes on to the lookup.
            return;
        }

        // Looks up this user's stored chapter by chapter code and course code and uses the first
        // match.
        List<Chapter> chapters = Chapter.find(Chapter.class, "code = ? and user = ? and coursescode = ?", chapterCode, user.getUserId(), coursecode);
        //获取本地数据库章节信息成功
        if (ListUtils.isNotEmpty(chapters)) {
            final Chapter chapter = chapters.get(0);
            // Sounds are requested only when the stored chapter has none yet; a successful reply
            // is saved on the chapter, so later visits skip the request. The language sent is
            // "zh-CN" on a Chinese system and "en" otherwise.
            if (chapter != null && chapter.getMotherSounds() == null) { // 新生成，数据库无数据
                //请求服务器数据
                RestClient.getApiService().getMotherSounds(user.getDeviceid(), user.getVerify(), user.getUserId(), chapterCode,
                        SysUtils.isSysLangZh() ? "zh-CN" : "en",
                        new Callback<MotherSoundsBean>() {
                            @Override
                            public void success(MotherSoundsBean motherSoundsBean, Response response) {
                                if (motherSoundsBean != null) {
                                    chapter.setMotherSounds(motherSoundsBean);
                                    //存入数据库
                                    chapter.save();
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                error.printStackTrace();
                            }
                        });
            }
        }

    }

    private void showLearnMateData(LearnPartnerWrapper.StudyStateBean study_state) {

        // The tvLoading check ensures the views were built; an empty user list leaves the panel
        // untouched.
        if (tvLoading != null && ListUtils.isNotEmpty(study_state.getUsers())) {
            mateList.clear();
            mateList.addAll(study_state.getUsers());
            // Mate order is randomized on each fetch.
            Collections.shuffle(mateList);

            tvMate.setText(String.format(getString(R.string.learn_mate), mateList.size() + ""));
            mateAdapter.notifyDataSetChanged();
            // The loading icon slides from half the parent's height below its place up to its
            // place over 400 ms, while the mates panel fades in over 600 ms.
            TranslateAnimation loadingTrans = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            loadingTrans.setDuration(400);
            loadingTrans.setInterpolator(new DecelerateInterpolator());
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(600);
            alphaAnimation.setInterpolator(new LinearInterpolator());
            llMateWraper.setVisibility(View.VISIBLE);
            icLoading.startAnimation(loadingTrans);
            llMateWraper.startAnimation(alphaAnimation);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks and the delayed CLOSE so the handler does not touch views or call
        // finish after destruction.
        chapterHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    private void goLearn() {
        Intent intent = new Intent(this, LearnActivity.class);
        intent.putExtra("partid", partid);
        intent.putExtra("coursecode", coursecode);
        intent.putExtra("isFirstStudy", isFirstStudy);
        startActivity(intent);
        // This screen finishes one second after LearnActivity starts, through the CLOSE message;
        // onDestroy clears that message if the screen is destroyed first.
        chapterHandler.sendEmptyMessageDelayed(CLOSE, 1000); //延迟关闭
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Back leaves without entering LearnActivity; onDestroy then cancels the timer.
                finish();
                break;
        }
    }
}
