/*
 * Shows the results screen after a course test and reports the outcome, with the first stored Part
 * row that matches the bundle's part id, user and course code as the shared state. onCreate calls
 * initData, which loads that Part, marks the current official course as tested and computes the
 * right rate; onCreateView then calls initView, which fills the local error panel from that Part.
 * After initView, commitGrade runs on the application executor to post chapter progress, test
 * records and the part result. A successful part-result post triggers getData, which fills the
 * ranking list and header; every failure path sends message 1000 to the handler, which swaps in
 * the error panel. Uploads that fail are stored locally through FailCourseTest and FailPartResult.
 */
package com.evredor.fragments.coursetest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evredor.DB.Engine.ChapterEngine;
import com.evredor.DB.Engine.SessionRecordEngine;
import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.Learning.ChapterLockState;
import com.evredor.DB.Mapping.Learning.FailCourseTest;
import com.evredor.DB.Mapping.Learning.FailPartResult;
import com.evredor.DB.Mapping.Learning.Part;
import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.TestResult;
import com.evredor.Rest.Model.Course.TestResultRank;
import com.evredor.Rest.Model.Course.UserTestResult;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.course.CourseTestActivity;
import com.evredor.activity.mine.CoinAccountActivity;
import com.evredor.adapter.TestRankAdapter;
import com.evredor.bean.event.RelearnCourseEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.offlinedownload.util.ListUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CoinsUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.Constants.CurCourseUpdateEvent;
import com.evredor.utils.FormatCodeUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.ProgressUtils;
import com.evredor.utils.RatingUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.SimpleRatingBar;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The fragment is its own click listener, ranking-row listener and retry listener for the status
 * view, so all three callbacks below share the same user, part and view fields.
 */
public class CourseTestOverFragment extends BaseFragment implements View.OnClickListener, TestRankAdapter.MyItemClickListener, MultipleStatusView.RetryListerner {

    public static final String PAGE_NAME = "C24";

    private PullToRefreshRecyclerView rvList;
    private LinearLayout errorLayout;
    private FrameLayout contentView;

    private CircleImageView errorAvatar;
    private TextView errorTime, errorRate;
    private SimpleRatingBar errorRating;
    private TextView btnReTest;

    private User user;
    private Part part;
    private String partId, coursecode;
    private int learnTime = 0;
    /**
     * Six-flag status sent with chapter progress; it starts all false, but initData (part ids
     * ending in "A0") or initView (all others) sets it to true, true, true, true, false, false
     * before commitGrade reads it.
     */
    private boolean chapter_status[] = new boolean[6];

    private CourseTestActivity activity;

    private TestRankAdapter adapter;
    private List<TestResultRank> datas = new ArrayList<>();

    private View header;
    private TextView tvCorrectRate, tvRank, tvTime, tvCoins;
    private CircleImageView imgAvatar;

    private View llCoins;
    private ImageView imgBack;

    /**
     * Seconds from the bundle that initView adds to the stored learn time of the part.
     */
    private long lastTime;
    private String course_code, courseName, nextChapterCode;

    private UserTestResult result;

    private SimpleRatingBar ratingbar;
    /**
     * Set in postPartResult and read again by saveFailPartResult, so the saved fallback carries
     * the same progress value that was sent.
     */
    private float courseProgress;

    private MultipleStatusView msView;

    //from bundle
    private int formSize;
    /**
     * Only used as the second field of the key-data string built in uploadKeyLearnEnd.
     */
    private long timeStamp;

    //dependance of event key data
    private int maxClick;
    /**
     * Copied from the part in initBasicStudyData, after rightRate has run, so the uploaded rate is
     * the freshly computed one.
     */
    private int obtainedCoins;
    private int correctRate;
    private int chapterStudyTime;

    /**
     * The cast means this fragment can only be attached to a CourseTestActivity; any other host
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CourseTestActivity)context;
    }

    /**
     * initData runs here, before onCreateView, because initView reads user and part and would fail
     * if they were still null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_complete, container, false);
        initView(view);
        // The content stays hidden while the status view shows its 4353 state; only getData's
        // success path or the 1000 message changes that.
        contentView.setVisibility(View.GONE);
        msView.show(4353);

        // commitGrade does database queries and starts uploads, so it runs off the main thread; it
        // starts only after initView has set chapter_status and learnTime, which it reads.
        KuyuApplication.application.executor.execute(new Runnable() {
            @Override
            public void run() {
                commitGrade();
            }
        });

        // Runs right away on the calling thread, with the values captured in initData, and does
        // not wait for commitGrade.
        uploadKeyLearnEnd();

        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }

    /**
     * Bundle.getInt and getLong return 0 for missing keys, so a missing "isFirstStudy" turns the
     * field's default of 1 into 0.
     */
    private void initData() {
        partId = getArguments().getString("partId");
        lastTime = getArguments().getLong("lastTime");
        course_code = getArguments().getString("courseCode");
        courseName = getArguments().getString("courseName");
        formSize = getArguments().getInt("formSize");

        timeSec = getArguments().getInt("timeSec");
        timeStamp = getArguments().getLong("timeStamp");
        isFirstStudy = getArguments().getInt("isFirstStudy");

        user = KuyuApplication.getUser_2();

        // The code after this block reads part without a null check, so a matching row must exist
        // for the partId, user and course code passed in.
        List<Part> parts = Part.find(Part.class, "partid = ? and user = ? and coursecode=?", partId, user.getUserId(), course_code);
        if (parts.size() > 0) {
            part = parts.get(0);
            part.save();
            coursecode = part.getCoursecode();
            CourseStudyConfig config = CourseStudyConfig.getInstance();
            CurOfficialCourse curOfficialCourse = config.getCurOfficialCourse();
            // Without a current official course only the course update is skipped; the A0 branch,
            // rightRate() and initBasicStudyData() still run.
            if (curOfficialCourse != null) {
                curOfficialCourse.setCourseTest(1);
                curOfficialCourse.save();
                EventBus.getDefault().post(new CurCourseUpdateEvent(part.getChaptercode()));
            }
        }

        // Only part ids ending in "A0" look up the next chapter code here; other parts get their
        // status flags in initView.
        if (part.getPartid().endsWith("A0")) {
            chapter_status = new boolean[]{true, true, true, true, false, false};
            ChapterEngine chapterEngine = new ChapterEngine();
            nextChapterCode = chapterEngine.getNextChapter(part.getChaptercode(), coursecode);
        }

        // Order matters: rightRate stores the new percentage on the part before initBasicStudyData
        // copies it into correctRate.
        rightRate();
        initBasicStudyData();
    }

    /**
     * Reads user and part from initData, wires the click targets and fills the error panel first,
     * so it can be shown if the upload later fails.
     */
    private void initView(View view) {
        imgBack = (ImageView)view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        llCoins = view.findViewById(R.id.ll_coins);
        llCoins.setOnClickListener(this);

        msView = (MultipleStatusView)view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        msView.setBackGroundColor(getResources().getColor(R.color.test_complete_background));

        contentView = (FrameLayout)view.findViewById(R.id.content_layout);

        tvCoins = (TextView)view.findViewById(R.id.tv_coins);
        // Large balances are capped for display, e.g. 10000 coins shows "9999+" while 42 shows
        // "42".
        tvCoins.setText(user.getCoins() > 9999 ? "9999+" : "" + user.getCoins());

        btnReTest = (TextView)view.findViewById(R.id.bt_test_again);
        btnReTest.setOnClickListener(this);

        errorLayout = (LinearLayout)view.findViewById(R.id.error_layout);
        errorAvatar = (CircleImageView)view.findViewById(R.id.error_avatar);
        errorRating = (SimpleRatingBar)view.findViewById(R.id.error_rating);
        errorTime = (TextView)view.findViewById(R.id.error_time);
        errorRate = (TextView)view.findViewById(R.id.error_rate);

        rvList = (PullToRefreshRecyclerView)view.findViewById(R.id.rv_list);

        header = LayoutInflater.from(activity).inflate(R.layout.test_complete_header, null);

        imgAvatar = (CircleImageView)header.findViewById(R.id.img_avatar);
        ratingbar = (SimpleRatingBar)header.findViewById(R.id.rb_rating);
        // The rating is read from the stored rate rescaled to 0–1, e.g. 77 becomes 0.77.
        ratingbar.setRating(RatingUtils.getRating(part.getRightRate()/(100f)));
        tvTime = (TextView)header.findViewById(R.id.tv_time);
        tvCorrectRate = (TextView)header.findViewById(R.id.tv_correct_rate);
        tvRank = (TextView)header.findViewById(R.id.tv_rank);

        rvList.addHeaderView(header);

        adapter = new TestRankAdapter(datas, activity, this);
        rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置 RecyclerView 布局方式为竖直布局
        rvList.setLayoutManager(layoutManager); //设置布局管理器
        rvList.setLoadingMoreEnabled(false);
        rvList.setPullRefreshEnabled(false);

        if (!part.getPartid().endsWith("A0")) {
            chapter_status = new boolean[]{true, true, true, true, false, false};
        }

        // The stored learn time plus this session's seconds, e.g. 120 stored plus lastTime 30
        // gives 150; the part object is updated in memory only here.
        learnTime = (int) lastTime + part.getLearntime();
        part.setLearntime(learnTime);

        ImageLoader.show(activity, user.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, errorAvatar, false);

        // Falls back to the bundle's timeSec when the summed time is zero or negative.
        int speedTime = 0;
        if (learnTime > 0) {
            speedTime = learnTime;
        } else {
            speedTime = timeSec;
        }

        errorTime.setText(String.format(activity.getResources().getString(R.string.xx_time_spent), "" + speedTime));
        errorRating.setRating(RatingUtils.getRating(part.getRightRate() / 100.0f));
        // DecimalFormat "0%" multiplies by 100 and rounds, so a stored rate of 77 becomes 0.77 and
        // prints as "77%".
        errorRate.setText(activity.getResources().getString(R.string.right_rate) + "：" + new DecimalFormat("0%").format(part.getRightRate() / 100.0f));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_coins:
                Intent coinIntent = new Intent(activity, CoinAccountActivity.class);
                coinIntent.putExtra("inPage", PAGE_NAME);
                startActivity(coinIntent);
                break;
            // The 500 ms fast-click guard stops a double tap from closing the screen and posting
            // RelearnCourseEvent twice.
            case R.id.bt_test_again: {
                if (!ClickCheckUtils.isFastClick(500)) {
                    getActivity().onBackPressed();
                    EventBus.getDefault().post(new RelearnCourseEvent(activity.getTimeSec()));
                }
            }
                break;
        }
    }

    //升段考试做题结束
    private void commitGrade() {
        // Runs on the executor thread; when alreadyDone returns less than 2 it does the full chain
        // of ending the session, posting chapter progress, marking the part finished, posting
        // records, updating coins and posting the part result, and otherwise it only reposts the
        // test record and part result.
        chapterStudyTime = learnTime; //分章
        SessionRecordEngine sessionRecordEngine = new SessionRecordEngine();
        if (sessionRecordEngine.alreadyDone(user, part.getPartid(), coursecode) < 2) {
            sessionRecordEngine.endSession(user, part.getPartid(), coursecode);

            try {
                // Adds the chapter's stored learn time to this part's time; any query exception is
                // caught, so the total falls back to learnTime alone and the uploads still go
                // ahead.
                List<ChapterLockState> chapterLockStates = ChapterLockState.findWithQuery(ChapterLockState.class,
                        "select learntime from Chapter_Lock_state where chaptercode =? and coursecode=? and userid=?",
                        part.getChaptercode(), part.getCoursecode(), user.getUserId());
                if (ListUtils.isNotEmpty(chapterLockStates)) {
                    ChapterLockState chapterLockState = chapterLockStates.get(0);
                    chapterStudyTime += chapterLockState.getLearn_time();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            // Members and non-members post the same flags except index 1, which non-members send
            // as false.
            if (user.isMemberValid()) {// 如果是正式用户
                if (chapter_status[0]) {
                    chapter_status = new boolean[]{true, true, true, true, false, false};
                    ProgressUtils.post_chapter(user.getUserId(), user.getDeviceid(), user.getVerify(), part.getChaptercode(), chapter_status, chapterStudyTime, part.getRightRate() / 100f);
                }
            } else { //如果不是正式用户
                if (chapter_status[0]) {
                    boolean[] chapterStatus = new boolean[]{true, false, true, true, false, false};
                    ProgressUtils.post_chapter(user.getUserId(), user.getDeviceid(), user.getVerify(), part.getChaptercode(), chapterStatus, chapterStudyTime, part.getRightRate() / 100f);
                }
            }
            // The chapter state keys the finished part by its short code from FormatCodeUtils, not
            // by the full part id.
            ChapterLockState.setPartFinishState(user.getUserId(), part.getChaptercode(), part.getCoursecode(), FormatCodeUtils.getShortPartCode(part.getPartid()));
            postTestRecord(part.getChaptercode(), gson.toJson(CourseTestActivity.grades));

            // Coins are updated before postPartResult, whose request sends part.getCoins().
            CoinsUtils.updateCoins(user, part, coursecode);
            postPartResult();
            EventBus.getDefault().post(new UpdatePersonInfoEvent());

        } else {

            // This branch skips the session end, chapter progress, finish state and coin update,
            // but still reposts the test record and part result, so the ranking can load.
            Gson gson = new Gson();
            postTestRecord(part.getChaptercode(), gson.toJson(CourseTestActivity.grades));
            postPartResult();
        }
    }

    /**
     * Every parameter is sent as a string; the rate goes as a fraction, e.g. 77 becomes "0.77". A
     * non-null response leads to getData; a null response, a failure or no network shows the error
     * panel and stores the result for a later retry.
     */
    private void postPartResult() {
        try {
            // courseProgress must be set before the request and before any saveFailPartResult
            // call, since both read this field.
            courseProgress = ProgressUtils.getCourseProgress(part.getChaptercode(), user.getUserId(), part.getCoursecode());
            if (NetUtil.isNetworkOk(KuyuApplication.application)) {
                RestClient.getApiService().postPartResult(user.getDeviceid(), user.getVerify(), user.getUserId(), partId, part.getCoins() + "", part.getMaxclick() + "", learnTime + "", part.getRightRate() / 100.0f + "", courseProgress + "", new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> result, Response response) {
                        if (result == null) {
                            handler.sendEmptyMessage(1000);
                            saveFailPartResult();
                        } else {
                            getData();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        handler.sendEmptyMessage(1000);
                        saveFailPartResult();
                    }
                });
            } else {
                handler.sendEmptyMessage(1000);
                saveFailPartResult();
            }
        } catch (Exception e) {
            // An exception here shows the error panel but, unlike the other failure paths, stores
            // no FailPartResult.
            e.printStackTrace();
            handler.sendEmptyMessage(1000);
        }
    }

    /**
     * Stores the same values the failed postPartResult request carried, so they can be sent later.
     */
    private void saveFailPartResult() {
        FailPartResult.saveChapterLockState(user.getUserId(), partId, part.getCoins() + "", part.getRightRate() / 100.0f + "",
                part.getMaxclick() + "", learnTime + "", courseProgress + "");
    }

    /**
     * Returns early only when the grades list exists and is empty; otherwise each failure path,
     * including an unsuccessful response, saves the serialized forms through FailCourseTest.
     */
    public void postTestRecord(final String chaptercode, final String forms) {
        // A null list is not skipped here, so the serialized forms are still posted.
        if(CourseTestActivity.grades != null && CourseTestActivity.grades.size() == 0)
            return;

        if (NetUtil.isNetworkOk(KuyuApplication.application)) {
            RestClient.getApiService().postTestRecord(user.getDeviceid(), user.getVerify(), user.getUserId(), chaptercode, forms, new Callback<Success>() {
                @Override
                public void success(Success result, Response response) {
                    if (result == null || !result.isSuccess()) {
                        FailCourseTest.saveFailTest(user.getUserId(), forms, chaptercode);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    FailCourseTest.saveFailTest(user.getUserId(), forms, chaptercode);
                }
            });
        } else {
            FailCourseTest.saveFailTest(user.getUserId(), forms, chaptercode);
        }
    }

    /**
     * Used both after a successful part-result post and from retry; it only reads the chapter
     * ranking and does not repost anything.
     */
    private void getData(){

        RestClient.getApiService().getTestResult(user.getDeviceid(), user.getUserId(), user.getVerify(), part.getChaptercode(), new Callback<TestResult>() {
            @Override
            public void success(TestResult testResult, Response response) {
                // Callbacks can arrive after the user leaves, so the views are touched only while
                // the fragment is still added and its activity is not finishing.
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    msView.closeLoadingView();
                    errorLayout.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    // The content is already visible at this point, so a response with no result
                    // or no current user leaves the header texts as they were inflated.
                    if(testResult == null || testResult.getResult() == null)
                        return;
                    updateView(testResult.getResult().getRanking());
                    result = testResult.getResult().getCurrent_user();
                    if(result == null)
                        return;

                    tvTime.setText(String.format(activity.getResources().getString(R.string.xx_time_spent), "" + result.getLearn_time()));
                    tvCorrectRate.setText(activity.getResources().getString(R.string.right_rate) + "：" + MathUtil.formatWithoutDecimal(result.getCorrect_rate()));
                    tvRank.setText(String.format(activity.getResources().getString(R.string.xx_rank), "" + result.getRank_num()));
                    ImageLoader.show(activity, result.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);

                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                    handler.sendEmptyMessage(1000);
                }
            }
        });
    }

    /**
     * Both branches clear the list first, so a null or empty ranking shows an empty list instead
     * of keeping earlier rows.
     */
    private void updateView(List<TestResultRank> lists){
        if(lists != null && lists.size() > 0){
            datas.clear();
            datas.addAll(lists);
            adapter.notifyDataSetChanged();

        }else{
            datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Defaults that initData overwrites from the bundle before any other code reads them.
     */
    private int timeSec = 0;
    private int isFirstStudy = 1;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment; executor-thread callers can post 1000 here to change views on that
     * thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1000:
                    contentView.setVisibility(View.GONE);
                    msView.show(4112);
                    errorLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    /**
     * Stores the rate as an integer percent, and the denominator is formSize from the bundle, not
     * rightNum plus errorNum; e.g. 7 right with formSize 9 gives 700 / 9 = 77 under integer
     * division.
     */
    public void rightRate() {
        if (part.getRightNum() + part.getErrorNum() == 0) {
            part.setRightNum(0);
            part.setErrorNum(0);
            part.setRightRate(0);
            part.save();
        } else if (part.getRightNum() == 0) {
            part.setRightRate(0);
            part.save();
        } else {
            // Multiplying by 100 before dividing keeps the integer result from dropping to 0
            // whenever rightNum is less than formSize.
            part.setRightRate(part.getRightNum() * 100 / formSize);
            part.save();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            Intent intent = new Intent(getContext(), UserInfoDetailsActivity.class);
            // List positions are offset by two from the adapter data, so position 2 opens the user
            // of datas[0].
            intent.putExtra("other_user_id", datas.get(position - 2).getUser_id());
            startActivity(intent);
        }catch(Exception e){}
    }

    /**
     * Shows the 4353 state again and waits 500 ms before refetching; only getData is repeated, not
     * the part-result post.
     */
    @Override
    public void retry() {
        msView.show(4353);
        msView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    /////////study data upload////////

    private void initBasicStudyData(){
        // If part is null, the three values stay 0 and are uploaded as 0.
        if(part != null) {
            maxClick = part.getMaxclick();
            obtainedCoins = part.getCoins();//coins in this lesson
            correctRate = part.getRightRate();//correct rate
        }
    }

    /**
     * Builds one "&"-joined record: the basic "LEARN-END" params, then timestamp, part code, the
     * user's coin balance, first-study flag, right rate, max click and coins from this part.
     */
    private void uploadKeyLearnEnd(){
        String params = CollectKeyDataUtils.getBasicParams("LEARN-END");
        StringBuilder stringBuilder = new StringBuilder(params);
        stringBuilder.append("&");

        int leftCoins = 0;
        if(user != null)
            leftCoins = user.getCoins();

        // An empty or null partId is sent as the literal text "null", so the field is never blank.
        String partCode = "null";
        if(!TextUtils.isEmpty(partId))
            partCode = partId;

        // The receiver reads these fields by position, so reordering or dropping an append changes
        // what each value means.
        stringBuilder.append(timeStamp).append("&")
                .append(partCode).append("&")
                .append(leftCoins).append("&")
                .append(isFirstStudy).append("&")
                .append(correctRate).append("&")
                .append(maxClick).append("&")
                .append(obtainedCoins);
        String datas = stringBuilder.toString();

        FailKeyData.postKeyDataNow(datas);
    }
}
