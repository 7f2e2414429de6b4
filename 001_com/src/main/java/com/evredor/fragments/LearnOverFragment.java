/*
 * Shows the result screen after a lesson part ends, saves the part's final figures, and reports
 * them to the server. onCreate runs initData first, which loads the Part for the given arguments,
 * marks all its forms done, computes the right rate and caches the figures. onCreateView then
 * builds the views, logs a key-data record, and runs commitGrade on the application executor.
 * commitGrade uses blocking and callback network calls to post chapter status, form grades and
 * part results, and stores failed uploads locally. A main-thread Handler drives the coin-bag
 * animation and refreshes the completion text once courseProgress is known.
 */
package com.evredor.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Engine.ChapterEngine;
import com.evredor.DB.Engine.FailFormEngine;
import com.evredor.DB.Engine.SessionRecordEngine;
import com.evredor.DB.Mapping.FailForm;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.FailPartResult;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.LearnActivity;
import com.evredor.activity.mine.LuckyDrawActivity;
import com.evredor.activity.unit.FortuneRankingActivity;
import com.evredor.activity.unit.LearnReportActivity;
import com.evredor.bean.CoinStatesBean;
import com.evredor.bean.LearnOver;
import com.evredor.bean.ResultBean;
import com.evredor.bean.event.RelearnCourseEvent;
import com.evredor.bean.event.UpdateChapterList;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.event.UpdateTicketEvent;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.BusEvent;
import com.evredor.utils.CoinsUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.Constants.CurCourseUpdateEvent;
import com.evredor.utils.FormatCodeUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.ProgressUtils;
import com.evredor.utils.RatingUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.WaveDampingInterpolator;
import com.evredor.view.SimpleRatingBar;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 学习结束界面
 */
public class LearnOverFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page tag stored in KuyuApplication.curPageName when the view is created, so other code can
     * tell which screen is showing.
     */
    public static final String PAGE_NAME = "C20";

    /**
     * Message codes for the handler; they only need to differ from each other and from the 1000
     * used for the completion refresh.
     */
    private static final byte SHOW_PRIZE = 0x7E;          //显示打开福袋的动画
    private static final byte UPDATE_PRIZE = 0x7F;        //更新福袋的动画
    /**
     * Built on the first wiggle and reused for each later UPDATE_PRIZE message.
     */
    private RotateAnimation rotateAnim;

    private String partId;
    /**
     * Milliseconds spent in this session; initView divides it by 1000 before adding it to the
     * stored learn time.
     */
    private long lastTime;
    private Part part;
    private User user;
    /**
     * Passed through to the learn report screen unchanged.
     */
    private String type;
    private String courseName;
    /**
     * Course code read from the loaded Part record, while course_code below is the one passed in
     * the arguments and used to find that Part.
     */
    private String coursecode;
    private String course_code;
    /**
     * Fraction from 0 to 1 set by postPartResult; until then it is 0, so the first completion
     * refresh shows "0.0%".
     */
    private float courseProgress;
    private ImageView imgPrize;
    private int learnTime;//之前的记录加这次的记录
    /**
     * Learn-over result from the server, filled only when getData succeeds, and passed to the
     * report screen.
     */
    private ResultBean result;
    /**
     * Six flags for the current chapter sent to ProgressUtils.post_chapter; indices 0 to 3 are set
     * true and 4 and 5 false.
     */
    private boolean[] chapter_status = new boolean[6];
    /**
     * Flags for the following chapter; only index 0 is set before they are posted.
     */
    private boolean[] chapter2_status = new boolean[6];
    private int chapterStudyTime;//章的学习时间
    private long timeStamp;//时间戳
    /**
     * Read from the arguments and sent as one field of the LEARN-END key-data record.
     */
    private int isFirstStudy = 1;//是否是初次学习
    /**
     * Set only for parts whose id ends with "A0"; commitGrade posts a status for this chapter when
     * it is not empty.
     */
    private String nextChapterCode;

    /**
     * Stays null until getData gets a result, so the fortune screen may receive null.
     */
    private CoinStatesBean coinStates;


    private TextView tvCourseName;
    private TextView tvGainCoins;
    private SimpleRatingBar ratingbar;
    private TextView tvFortuneRanking;
    private TextView tvCoinTotal;
    private TextView tvLearnReport;
    private TextView tvClick;
    private TextView tvMaxClick;
    private TextView tvWorldRanking;
    private TextView tvCompletion;

    private TextView tvLearnAgain;
    private TextView tvLearnContinue;

    private int maxClick;
    private int correctRate;
    private int obtainedCoins;
    /**
     * This Handler has no Looper argument, so it binds to the thread that builds the fragment;
     * commitGrade can post to it from the executor thread and handleMessage still runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // SHOW_PRIZE pops the bag in and queues the first wiggle 600 ms later; each
            // UPDATE_PRIZE wiggles and queues the next one 2000 ms later, so the loop runs until
            // the messages are removed.
            switch (msg.what) {
                case SHOW_PRIZE:
                    showPrizeAnim();         //显示福袋动画
                    sendEmptyMessageDelayed(UPDATE_PRIZE, 600);
                    break;
                case UPDATE_PRIZE:
                    updatePrizeAnim();
                    sendEmptyMessageDelayed(UPDATE_PRIZE, 2000);
                    break;
                case 1000:
                    // The message can arrive after the fragment has left its activity, and
                    // getString needs an attached fragment.
                    if (tvCompletion != null && getActivity() != null) {
                        // Progress becomes a percent with one decimal, for example 0.4567 becomes
                        // "45.7%".
                        String progress = String.format("%1$.1f%%", courseProgress * 100);
                        String completion = String.format(getString(R.string.learn_course_completion), progress);
                        tvCompletion.setText(completion);
                        // The coin total is written again because CoinsUtils.updateCoins in
                        // commitGrade may have changed the user's coins.
                        tvCoinTotal.setText(String.format(getString(R.string.coin_total_xx), String.valueOf(user.getCoins())));
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so part, user, the chapter flags and the cached figures are
        // ready when the views and the key-data record use them.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_over, container, false);
        initView(view);
        // commitGrade makes blocking network calls, so it runs off the main thread; it starts
        // after initView, so learnTime is already set.
        KuyuApplication.application.executor.execute(new Runnable() {
            @Override
            public void run() {
                commitGrade();
            }
        });
        // Runs at the same time as commitGrade, using only the figures cached by
        // initBasicStudyData.
        uploadKeyLearnEnd();
        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }

    private void initData() {
        partId = getArguments().getString("partId");
        lastTime = getArguments().getLong("lastTime");
        type = getArguments().getString("type");
        course_code = getArguments().getString("courseCode");
        courseName = getArguments().getString("courseName");
        timeStamp = getArguments().getLong("timeStamp");
        isFirstStudy = getArguments().getInt("isFirstStudy");

        user = KuyuApplication.getUser_2();
        // Looks the part up by part id, user and course code; the first match is used.
        List<Part> parts = Part.find(Part.class, "partid = ? and user = ? and coursecode=?", partId, user.getUserId(), course_code);
        if (parts.size() > 0) {
            part = parts.get(0);
            // Sets the current index to the form count, so the part is stored as read to the end.
            part.setCurindex(part.getFormSize());
            part.save();
            coursecode = part.getCoursecode();

            String shortPartCode = FormatCodeUtils.getShortPartCode(part.getPartid());
            //更新官方课程学习进度
            if ("A0".equals(shortPartCode)) {
                CourseStudyConfig config = CourseStudyConfig.getInstance();
                CurOfficialCourse curOfficialCourse = config.getCurOfficialCourse();
                if (curOfficialCourse == null) {
                    return;
                }
                // For a part whose short code is "A0", the current official course records its
                // form count as finished core slides.
                curOfficialCourse.setFinishedCoreSlideNum(part.getFormSize());
                curOfficialCourse.save();
            }
        }

        // For parts ending in "A0", also finds the next chapter code so commitGrade can post a
        // status for it.
        if (part.getPartid().endsWith("A0")) {
            //课程结束,有完成，挑战正确率，挑战时间，
            chapter_status[0] = true;
            chapter_status[1] = true;
            chapter_status[2] = true;
            chapter_status[3] = true;
            chapter_status[4] = false;
            chapter_status[5] = false;
            //获取下一章
            ChapterEngine chapterEngine = new ChapterEngine();
            nextChapterCode = chapterEngine.getNextChapter(part.getChaptercode(), coursecode);
        }

        // Must come before initBasicStudyData, which copies the rate this computes.
        rightRate();
        initBasicStudyData();
    }

    private void initView(View view) {
        View imgClose = view.findViewById(R.id.img_back);
        imgClose.setOnClickListener(this);

        tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
        StringBuilder builder = new StringBuilder(20);
        builder.append(StringUtil.formatLesson(getContext(), partId));
        // The formatted lesson name has every dot replaced by a space; the dot is escaped because
        // replaceAll takes a regex.
        tvCourseName.setText(builder.toString().replaceAll("\\.", " "));

        tvGainCoins = (TextView) view.findViewById(R.id.tv_gain_coins);
        tvGainCoins.setText(String.format(getString(R.string.get_xx_coins), String.valueOf(part.getCoins())));

        ratingbar = (SimpleRatingBar) view.findViewById(R.id.rb_rating);
        // The percent rate is scaled to a fraction first, for example 70 becomes 0.7f.
        ratingbar.setRating(RatingUtils.getRating((float) part.getRightRate() / 100));

        View llFortune = view.findViewById(R.id.ll_fortune);
        llFortune.setOnClickListener(this);
        tvFortuneRanking = (TextView) view.findViewById(R.id.tv_fortune_ranking);

        tvCoinTotal = (TextView) view.findViewById(R.id.tv_coin_total);
        tvCoinTotal.setText(String.format(getString(R.string.coin_total_xx), String.valueOf(user.getCoins())));

        View llLearnReport = view.findViewById(R.id.ll_learn_report);
        llLearnReport.setOnClickListener(this);
        tvLearnReport = (TextView) view.findViewById(R.id.tv_learn_report);

        tvClick = (TextView) view.findViewById(R.id.tv_click);
        tvClick.setText(String.format(getString(R.string.learn_click_xx), part.getMaxclick() + ""));
        tvMaxClick = (TextView) view.findViewById(R.id.tv_max_click);

        tvCompletion = (TextView) view.findViewById(R.id.tv_completion);
        tvWorldRanking = (TextView) view.findViewById(R.id.tv_world_ranking);

        tvLearnAgain = (Button) view.findViewById(R.id.tv_learn_again);
        tvLearnAgain.setOnClickListener(this);
        // Returns false so the touch still reaches the click listener; the text turns white on
        // press and back to black on release or cancel.
        tvLearnAgain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvLearnAgain.setTextColor(0xffffffff);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        tvLearnAgain.setTextColor(0xff000000);
                        tvLearnAgain.getBackground().setColorFilter(null);
                        break;
                }
                return false;
            }
        });

        tvLearnContinue = (Button) view.findViewById(R.id.tv_learn_continue);
        tvLearnContinue.setOnClickListener(this);
        tvLearnContinue.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvLearnContinue.setTextColor(0xffffffff);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        tvLearnContinue.setTextColor(0xff000000);
                        tvLearnContinue.getBackground().setColorFilter(null);
                        break;
                }
                return false;
            }
        });

        // Sets the same flags as initData does for "A0" parts, so chapter_status[0] is true for
        // every part before commitGrade reads it.
        if (!part.getPartid().endsWith("A0")) {
            chapter_status[0] = true;
            chapter_status[1] = true;
            chapter_status[2] = true;
            chapter_status[3] = true;
            chapter_status[4] = false;
            chapter_status[5] = false;
        }
        // The cast applies to lastTime before the division, so the long is narrowed to int first;
        // 125000 ms adds 125 seconds to the stored time.
        learnTime = (int) lastTime / 1000 + part.getLearntime();
        //记录所有时长
        part.setLearntime(learnTime);

        // courseProgress is still 0 here, so this shows "0.0%" until commitGrade sends the same
        // message again.
        handler.sendEmptyMessage(1000);
        imgPrize = (ImageView) view.findViewById(R.id.img_prize);
        imgPrize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.tv_learn_continue:
                if (getActivity() != null) {
                    // Back and continue both tell listeners to refresh the chapter list, with 17
                    // for parts ending in "A0" and 34 for the rest, then close the activity.
                    EventBus.getDefault().post(new UpdateChapterList(partId.endsWith("A0") ?
                            (byte) 17 : (byte) 34));
                    getActivity().finish();
                }
                break;
            case R.id.ll_fortune:
                Intent fortune = new Intent(getContext(), FortuneRankingActivity.class);
                fortune.putExtra("coinState", coinStates);
                startActivity(fortune);
                break;
            case R.id.ll_learn_report:
                Intent report = new Intent(getContext(), LearnReportActivity.class);
                report.putExtra("partId", partId);
                report.putExtra("learnTime", learnTime);
                report.putExtra("getCoins", part.getCoins());
                report.putExtra("maxClick", part.getMaxclick());
                report.putExtra("type", type);
                report.putExtra("courseCode", coursecode);
                report.putExtra("courseName", courseName);
                report.putExtra("rightRate", part.getRightRate());
                report.putExtra("data", result);
                startActivity(report);
                break;
            case R.id.tv_learn_again:
                if (getActivity() != null) {
                    EventBus.getDefault().post(new RelearnCourseEvent());
                    getActivity().finish();
                }
                break;
            case R.id.img_prize:
                // Hides the bag and removes every pending handler message, which stops the wiggle
                // loop and any queued completion refresh, before showing the dialog.
                imgPrize.setVisibility(View.GONE);
                imgPrize.clearAnimation();
                handler.removeCallbacksAndMessages(null);
                showPrizeDialog();
                break;
        }
    }

    private void showPrizeDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_learn_over_prize, null);
        View imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while the activity is alive and the dialog is still showing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        View tvTry = view.findViewById(R.id.tv_try);
        // Tints the button background with SRC_IN, which keeps the drawable's shape but fills it
        // with that color.
        tvTry.getBackground().setColorFilter(0xffed2d58, PorterDuff.Mode.SRC_IN);
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        // Opens the lucky draw screen only after the dialog is dismissed, and
                        // tells it this screen came from the learn page.
                        Intent intent = new Intent(getContext(), LuckyDrawActivity.class);
                        intent.putExtra("inPage", LearnActivity.PAGE_NAME);
                        startActivity(intent);
                    }
                }
            }
        });
        dialog.setContentView(view);
        // Only the close and try buttons dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 课程结束,有完成，挑战正确率，挑战时间，
     */
    private void commitGrade() {
        // Starts from this part's total time; the chapter's stored time is added below.
        chapterStudyTime = learnTime;
        SessionRecordEngine engine = new SessionRecordEngine();
        // How many times this user has finished the part; the full update path runs only when this
        // is below 2, and otherwise only grades and the part result are posted.
        int times = engine.alreadyDone(user, part.getPartid(), coursecode);
        // Makes sure the grades map sent to the server is never empty, using key "<partId>-1-1"
        // with value 1.
        if (LearnActivity.grades.size() == 0) {
            LearnActivity.grades.put(part.getPartid() + "-1-1", 1);
        }
        boolean isA0 = part.getPartid().endsWith("A0");

        if (times < 2) {

            if (isA0) {             //A0需要结算样式动画
                // Only the first two finishes of an "A0" part show the coin bag, one second after
                // grading starts.
                handler.sendEmptyMessageDelayed(SHOW_PRIZE, 1000);
            }

            //添加session记录
            engine.endSession(user, part.getPartid(), coursecode);

            try {
                //上次的用户学习时间
                List<ChapterLockState> chapterLockStates = ChapterLockState.findWithQuery(ChapterLockState.class, "select learntime from Chapter_Lock_state where chaptercode =? and coursecode=? and userid=?", part.getChaptercode(), part.getCoursecode(), user.getUserId());
                if (ListUtils.isNotEmpty(chapterLockStates)) {
                    ChapterLockState state = chapterLockStates.get(0);
                    chapterStudyTime += state.getLearn_time();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            // Members send chapter_status as it is; others send a new array where index 1 is false
            // and indices 0, 2 and 3 are true.
            if (user.isMemberValid()) {   //会员用户
                if (chapter_status[0]) {
                    if (!isA0) {
                        chapter_status[0] = true;
                        chapter_status[1] = true;
                        chapter_status[2] = true;
                        chapter_status[3] = true;
                        chapter_status[4] = false;
                        chapter_status[5] = false;
                    } else {
                        chapter_status[0] = true;
                        chapter_status[1] = true;
                        chapter_status[2] = true;
                        chapter_status[3] = true;
                        chapter_status[4] = false;
                        chapter_status[5] = false;
                    }
                    ProgressUtils.post_chapter(user.getUserId(), user.getDeviceid(), user.getVerify(), part.getChaptercode(), chapter_status, chapterStudyTime, (float) part.getRightRate() / 100);
                }
            } else {
                if (chapter_status[0]) {
                    boolean[] chapterStatus = new boolean[6];
                    if (!isA0) {
                        chapterStatus[0] = true;
                        chapterStatus[1] = false;
                        chapterStatus[2] = true;
                        chapterStatus[3] = true;
                        chapterStatus[4] = false;
                        chapterStatus[5] = false;
                    } else {
                        chapterStatus[0] = true;
                        chapterStatus[1] = false;
                        chapterStatus[2] = true;
                        chapterStatus[3] = true;
                        chapterStatus[4] = false;
                        chapterStatus[5] = false;
                    }
                    ProgressUtils.post_chapter(user.getUserId(), user.getDeviceid(), user.getVerify(), part.getChaptercode(), chapterStatus, chapterStudyTime, (float) part.getRightRate() / 100);
                }
            }

            // Only index 0 is true for the next chapter, and the final true argument selects the
            // other post_chapter overload.
            if (isA0 && !TextUtils.isEmpty(nextChapterCode)) {
                chapter2_status[0] = true;
                chapter2_status[1] = false;
                chapter2_status[2] = false;
                chapter2_status[3] = false;
                chapter2_status[4] = false;
                chapter2_status[5] = false;
                ProgressUtils.post_chapter(user.getUserId(), user.getDeviceid(), user.getVerify(), nextChapterCode, chapter2_status, true);
            }
            // Marks this part finished in the local chapter lock state before the progress upload.
            ChapterLockState.setPartFinishState(user.getUserId(), part.getChaptercode(), part.getCoursecode(), FormatCodeUtils.getShortPartCode(part.getPartid()));
            post_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), gson.toJson(LearnActivity.grades), part.getChaptercode());
            CoinsUtils.updateCoins(user, part, coursecode);
            // Runs after updateCoins, so the uploaded coins and the local record match.
            postPartResult();
            EventBus.getDefault().post(new UpdatePersonInfoEvent());
        } else {
            Gson gson = new Gson();
            post_progress(user.getUserId(), user.getDeviceid(), user.getVerify(), gson.toJson(LearnActivity.grades), part.getChaptercode());
            postPartResult();
        }
        // Shows the completion again now that postPartResult has set courseProgress.
        handler.sendEmptyMessage(1000);
    }

    /**
     * 部分结束
     **/

    private void postPartResult() {
        // The progress is computed before the network check so the offline record also holds it;
        // any exception is only printed.
        try {
            courseProgress = ProgressUtils.getCourseProgress(part.getChaptercode(), user.getUserId(), part.getCoursecode());
            if (NetUtil.isNetworkOk(KuyuApplication.application)) {
                RestClient.getApiService().postPartResult(user.getDeviceid(), user.getVerify(), user.getUserId(), partId, part.getCoins() + "",
                        part.getMaxclick() + "", learnTime + "", (float) part.getRightRate() / 100 + "", courseProgress + "",
                        new Callback<Map<String, Object>>() {
                            @Override
                            public void success(Map<String, Object> map, Response response) {
                                // A null body counts as a failure and is saved for later;
                                // otherwise getData loads the ranking figures.
                                if (map == null) {
                                    saveFailPartResult();
                                    return;
                                }
                                getData();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                saveFailPartResult();
                            }
                        });
            } else {
                saveFailPartResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void saveFailPartResult() {
        // Saves coins, rate as a fraction, max clicks, time and progress so they can be sent
        // later, then tells listeners the chapter changed.
        FailPartResult.saveChapterLockState(user.getUserId(), partId, part.getCoins() + "", (float) part.getRightRate() / 100 + "", part.getMaxclick() + "", learnTime + "", courseProgress + "");
        EventBus.getDefault().post(new CurCourseUpdateEvent(part.getChaptercode(), CurCourseUpdateEvent.TYPE_CHAPTER));
    }

    /**
     * Synchronous OkHttp call; it must not run on the main thread. On success the server's chapter
     * state is written to the local Chapter. On a non-success status, an unsuccessful "success"
     * flag or an exception, the forms are stored as FailForm rows and "updateFail" is posted.
     */
    public void post_progress(String user_id, String deviced_id, String verify, String forms, String chapterCode) {
        String result = null;
        OkHttpClient client = new OkHttpClient();
        String url = "https://api.service.example/chapters_state/progress";
        RequestBody body = new FormEncodingBuilder().add("user_id", user_id).add("device_id", deviced_id).add("verify", verify).add("forms", forms).build();
        // The API version and app info travel as headers; the forms JSON goes in the form body.
        Request request = new Request.Builder().url(url).addHeader("api-version", "4.1").addHeader("user-agent", RestClient.APP_INFO).post(body).build();
        try {
            com.squareup.okhttp.Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                result = response.body().string();
                JSONObject obj = new JSONObject(result);
                // Only a true "success" flag updates the chapter; a false flag is treated like a
                // network failure.
                if (obj.getBoolean("success")) {
                    int state = obj.getInt("state");
                    if (!TextUtils.isEmpty(chapterCode)) {
                        // The course code is the first two dash-separated parts of the chapter
                        // code, for example "a-b-c" gives "a-b"; fewer than two dashes, or no
                        // matching Chapter, throws and ends in the catch below.
                        String coursescode_ = chapterCode.split("-")[0] + "-" + chapterCode.split("-")[1];
                        Chapter chapter = Chapter.find(Chapter.class, "code=? and coursescode=? and user=?", chapterCode, coursescode_, KuyuApplication.getUserId_2()).get(0);
                        if (chapter != null) {
                            chapter.setState(state);
                            chapter.save();
                        }
                    }
                } else {
                    addFailForm(forms, user_id);
                    EventBus.getDefault().post(new BusEvent("updateFail"));
                    LogUtils.e("tag", "upload network formresult fail");
                }
            } else {
                addFailForm(forms, user_id);
                EventBus.getDefault().post(new BusEvent("updateFail"));
                LogUtils.e("tag", "upload network formresult fail");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a bad JSON body, stores the forms as FailForm rows and
            // posts "updateFail".
            addFailForm(forms, user_id);
            EventBus.getDefault().post(new BusEvent("updateFail"));
            LogUtils.e("tag", "upload network formresult fail");
        }
    }


    private void getData() {
        // Parts ending in "A0" post a course-level update and others a chapter-level one, before
        // the ranking request is sent.
        if (partId.endsWith("A0")) {
            EventBus.getDefault().post(new CurCourseUpdateEvent(part.getChaptercode(), CurCourseUpdateEvent.TYPE_COURSE));
        } else {
            EventBus.getDefault().post(new CurCourseUpdateEvent(part.getChaptercode(), CurCourseUpdateEvent.TYPE_CHAPTER));
        }

        //获取数据
        RestClient.getApiService().learnOver(user.getDeviceid(), user.getVerify(), user.getUserId(), partId, new Callback<LearnOver>() {
            @Override
            public void success(LearnOver learnOver, Response response) {
                if (learnOver != null) {
                    result = learnOver.getResult();
                    try {
                        if (result != null) {
                            // Each view reads a different section of the result; a missing section
                            // throws, and the catch leaves the rest of the views unchanged.
                            tvFortuneRanking.setText(getString(R.string.fortune_ranking) + " " + result.getCoins_state().getRanking_num());
                            coinStates = result.getCoins_state();

                            StringBuilder builder = new StringBuilder();
                            builder.append(getString(R.string.right_rate)).append(": ")
                                    .append(part.getRightRate()).append("%, ")
                                    .append(String.format(getString(R.string.learn_report_detais), (int) (result.getPart_state().getDefeat_rate() * 100.0) + "%"));
                            tvLearnReport.setText(builder.toString());

                            // With no record holder nickname, the user's own max clicks and name
                            // are shown.
                            if (TextUtils.isEmpty(result.getHits_state().getNickname())) {
                                tvMaxClick.setText(String.format(getString(R.string.learn_max_click_xx_xx), part.getMaxclick() + "", user.getUsername()));
                            } else {
                                tvMaxClick.setText(String.format(getString(R.string.learn_max_click_xx_xx), result.getHits_state().getMax_hits() + "", result.getHits_state().getNickname()));
                            }
                            tvWorldRanking.setText(String.format(getString(R.string.ranking_xx), result.getComplete_state().getRanking_num() + ""));

                            // Sent only after a non-null result has updated the views.
                            EventBus.getDefault().post(new UpdateTicketEvent(true));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });
    }


    public void rightRate() {
        // With no answers at all, the part counts as one right answer and 100 percent.
        if (part.getRightNum() + part.getErrorNum() == 0) {
            part.setRightNum(1);
            part.setRightRate(100);
            part.save();
        } else {
            // Integer division drops the fraction, for example 2 right and 1 wrong gives 200 / 3 =
            // 66.
            part.setRightRate(((part.getRightNum()) * 100) / (part.getRightNum() + part.getErrorNum()));
            part.save();
            part.getRightRate();
        }
    }

    private void initBasicStudyData() {
        // Copies part figures into fields so uploadKeyLearnEnd can read them without touching part
        // again.
        if (part != null) {
            maxClick = part.getMaxclick();
            obtainedCoins = part.getCoins();
            correctRate = part.getRightRate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the prize loop and any pending refresh, so no message runs after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 答案上传失败,自动收集
     */
    private void addFailForm(String forms, String userId) {
        try {
            if (!TextUtils.isEmpty(forms) && !TextUtils.isEmpty(userId)
                    && !TextUtils.isEmpty(partId)) {
                FailFormEngine engine = new FailFormEngine();

                // Removes earlier failed rows for this user and part first, so a repeated failure
                // does not add duplicate keys.
                List<FailForm> failForms = FailForm.find(FailForm.class, "userid=? and partid=?", userId, partId);
                if (CommonUtils.isListValid(failForms)) {
                    engine.deletePartFailForms(userId, partId);
                }

                // forms must be a JSON object whose values are integers; a non-integer value
                // throws and stops the loop, and the keys before it stay saved.
                JSONObject obj = new JSONObject(forms);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    engine.setFailForm(key, obj.getInt(key), userId, partId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新福袋的动画
     */
    private void updatePrizeAnim() {
        if (rotateAnim == null) {
            // Swings between -8 and 8 degrees around the image center for 400 ms;
            // setFillAfter(false) returns it to rest afterwards.
            rotateAnim = new RotateAnimation(-8, 8, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(400);
            rotateAnim.setFillAfter(false);
            rotateAnim.setInterpolator(new WaveDampingInterpolator());
        }
        imgPrize.clearAnimation();
        imgPrize.startAnimation(rotateAnim);
    }

    /**
     * 显示福袋的动画
     */
    private void showPrizeAnim() {
        // Grows from nothing to full size around the center, and the image is made visible once
        // the animation starts.
        ScaleAnimation scaleAnim = new ScaleAnimation(0, 1f, 0, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setFillAfter(false);
        scaleAnim.setDuration(400);
        scaleAnim.setInterpolator(new DecelerateInterpolator());

        imgPrize.clearAnimation();
        imgPrize.startAnimation(scaleAnim);
        imgPrize.setVisibility(View.VISIBLE);
    }

    private void uploadKeyLearnEnd() {
        String basicParams = CollectKeyDataUtils.getBasicParams("LEARN-END");
        // The record is the basic params, then timestamp, part code, coins, first-study flag,
        // right rate, max clicks and gained coins, each joined by "&".
        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&");
        int coins = 0;
        if (user != null) {
            coins = user.getCoins();
        }
        // When partId is empty, the literal text "null" takes its place so the field count stays
        // the same.
        String partCode = "null";
        if (!TextUtils.isEmpty(partId)) {
            partCode = partId;
        }
        stringBuilder.append(timeStamp)
                .append("&")
                .append(partCode)
                .append("&")
                .append(coins)
                .append("&")
                .append(isFirstStudy)
                .append("&")
                .append(correctRate)
                .append("&")
                .append(maxClick)
                .append("&")
                .append(obtainedCoins);
        String datas = stringBuilder.toString();
        // Sent at once, separate from the grade uploads that commitGrade performs.
        FailKeyData.postKeyDataNow(datas);
    }
}
