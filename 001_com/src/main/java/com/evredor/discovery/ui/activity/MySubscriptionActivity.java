/*
 * Shows the user's subscribed courses above a short list of recommended courses, and lets the user
 * delete a subscription by swiping a row. doInit runs the steps in order: it resolves the user and
 * language code, wires both lists to their adapters, then requests the subscriptions and one page
 * of recommendations. Server responses update the two shared course lists in place and then notify
 * the adapters. Every network callback first checks isFinishing so that views are not touched
 * while the activity is closing. A successful subscription load also sends course counts to
 * analytics.
 */
package com.evredor.discovery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.adapter.mine.MySubscriptionAdapter;
import com.evredor.discovery.model.CourseListsWrapper;
import com.evredor.discovery.ui.adapter.RadioCourseAdapter;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.SubRadioListWrapper;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.ZhugeUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.musicSloading.LoadingIndicatorView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MySubscriptionActivity extends BaseActivity implements View.OnClickListener, OnItemMenuClickListener, MultipleStatusView.RetryListerner {

    /**
     * Intent extra key read by initData. A missing or empty value falls back to the user's last
     * language code.
     */
    public static final String LANCODE = "lanCode";

    private ImageView imgChange;
    private View llChange;
    private SwipeRecyclerView rvCourse;
    private RecyclerView rvLike;
    private MultipleStatusView msView;
    private LoadingIndicatorView indicatorView;
    private View emptyView;

    private RadioCourseAdapter likeCourseAdapter;
    private MySubscriptionAdapter adapter;

    private User user;
    private String lanCode;
    /**
     * Number of recommendations requested per page. It is also the threshold below which the
     * paging offset is reset.
     */
    private final int PAGE_SIZE = 3;
    /**
     * Paging cursor sent with each recommendation request. It is taken from the response and reset
     * to 0 when a page comes back short.
     */
    private int offset = 0;
    /**
     * Both lists are changed only in place (clear, addAll, remove) and are never reassigned,
     * because these same instances are handed to the adapters in initView.
     */
    private List<LiveCourseDetail> courses = new ArrayList<>();
    private List<LiveCourseDetail> likeCourses = new ArrayList<>();

    public static void newInstance(Context context, String lanCode) {
        Intent intent = new Intent(context, MySubscriptionActivity.class);
        intent.putExtra(LANCODE, lanCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView runs, since initView looks up every view by ID.
        setContentView(R.layout.activity_my_subscription);

        // initData must run first because both requests read user credentials, and the
        // recommendation request also reads lanCode.
        initData();
        initView();
        getData();
        getGuessLikeData();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        lanCode = getIntent().getStringExtra(LANCODE);
        if (TextUtils.isEmpty(lanCode)) {
            lanCode = user.getLastLanCode();
        }
    }

    private void initView() {
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setText(getString(R.string.my_subscribe_courses));

        rvCourse = findViewById(R.id.rv_recycler);
        msView = findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        emptyView = findViewById(R.id.sl_empty);

        llChange = findViewById(R.id.ll_change);
        llChange.setOnClickListener(this);
        imgChange = findViewById(R.id.img_change);

        indicatorView = findViewById(R.id.loading_indicator_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new MySubscriptionAdapter(courses, this,
                (view, position) -> {
                    // The 500 ms fast-click check drops repeated taps. The position check skips
                    // stale positions, for example after a row has been deleted.
                    if (!ClickCheckUtils.isFastClick(500)) {
                        if (CommonUtils.isListPositionValid(courses, position)) {
                            intentToCourseDetailPage(courses.get(position));
                            ZhugeUtils.uploadPageAction(MySubscriptionActivity.this, "我的订阅语种", "语种", courses.get(position).getModuleName());
                        }
                    }
                });

        rvCourse.setLayoutManager(layoutManager);
        // The swipe menu creator and the menu click listener are set before the adapter, so every
        // row is bound with the delete menu.
        rvCourse.setSwipeMenuCreator(swipeMenuCreator);
        rvCourse.setOnItemMenuClickListener(this);
        rvCourse.setAdapter(adapter);

        rvLike = findViewById(R.id.rv_like);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        rvLike.setLayoutManager(layoutManager1);

        likeCourseAdapter = new RadioCourseAdapter(this, likeCourses, position -> {
            if (!ClickCheckUtils.isFastClick(500)) {
                if (CommonUtils.isListPositionValid(likeCourses, position)) {
                    intentToCourseDetailPage(likeCourses.get(position));
                }
            }
        });
        rvLike.setAdapter(likeCourseAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The loading animation runs only while the activity is in the foreground: it starts here
        // and stops in onPause.
        indicatorView.startPlaying();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        indicatorView.stopPlaying();
    }

    private void getData() {
        // The list stays hidden while loading. It is shown again only on success, and a failure
        // leaves the no-network state for the retry callback.
        rvCourse.setVisibility(View.GONE);
        msView.showLoading(getResources().getString(R.string.loading_wait));
        ApiManager.getSubRadioList(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new HttpCallback<SubRadioListWrapper>() {
                    @Override
                    public void onSuccess(SubRadioListWrapper wrapper) {
                        if (!isFinishing()) {
                            msView.closeLoadingView();
                            rvCourse.setVisibility(View.VISIBLE);
                            updateView(wrapper);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            msView.showNoNet();
                        }
                    }
                });
    }

    private void updateView(SubRadioListWrapper wrapper) {
        // A null or empty subscription list shows the empty view instead. Analytics are sent only
        // when there is at least one course.
        if (CommonUtils.isListValid(wrapper.getRadioList())) {
            courses.clear();
            courses.addAll(wrapper.getRadioList());

            adapter.notifyDataSetChanged();

            uploadPageAction();
        } else {
            rvCourse.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void getGuessLikeData() {
        // offset is read when the call is made, so each press of the change button asks for the
        // page after the last one received.
        ApiManager.guessRadioCourse(user.getDeviceid(), user.getUserId(), user.getVerify(),
                lanCode, PAGE_SIZE, offset,
                new HttpCallback<CourseListsWrapper>() {
                    @Override
                    public void onSuccess(CourseListsWrapper wrapper) {
                        if (!isFinishing()) {
                            updateGuessLikeView(wrapper);
                        }
                    }

                    // A failure is ignored, and the recommendation list keeps what it showed
                    // before.
                    @Override
                    public void onFailure() {
                    }
                });
    }

    private void updateGuessLikeView(CourseListsWrapper wrapper) {
        List<LiveCourseDetail> newCourses = wrapper.getCourses();
        // The visible recommendations are replaced only when the response has courses, and only
        // then does offset advance to the server's value.
        if (CommonUtils.isListValid(newCourses)) {
            likeCourses.clear();
            likeCourses.addAll(newCourses);
            likeCourseAdapter.notifyDataSetChanged();
            offset = wrapper.getOffset();
        }

        // For example, with PAGE_SIZE 3, a reply of 2 courses shows those 2 and resets offset to
        // 0, so the next change starts from the first page again. A null list leaves offset as it
        // was.
        if (newCourses != null && newCourses.size() < PAGE_SIZE) {
            offset = 0;
        }
    }

    private void intentToCourseDetailPage(LiveCourseDetail course) {
        CustomCourseDetailActivity.newInstance(this, course.getCode(), course.getCourseType());
        // Saves the opened course code in preferences under "curRadioCourseCode".
        PreferenceUtil.commitString("curRadioCourseCode", course.getCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.ll_change) {
            // The refresh icon rotates whether or not the request that follows succeeds.
            AnimUtils.startRotationAnim(imgChange);
            getGuessLikeData();
        }
    }

    @Override
    public void genLogJson() {
        // This page sends no page-specific parameters, so the log JSON is built from an empty map.
        HashMap<String, String> map = new HashMap();
        this.logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Each delete button is as wide as the height_90 dimension. Its height is 0 with weight 1,
        // so its size is set by weight within the vertical menu.
        int width = getResources().getDimensionPixelSize(R.dimen.height_90);

        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackgroundColor(Color.RED)
                .setText(getString(R.string.delete_item))
                .setTextSize(16)
                .setWidth(width)
                .setHeight(0)
                .setWeight(1)
                .setTextColor(Color.WHITE);

        rightMenu.setOrientation(SwipeMenu.VERTICAL);
        // 添加菜单到右侧。
        rightMenu.addMenuItem(deleteItem);
    };

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, final int adapterPosition) {
        // The menu closes at once, before the delete request finishes.
        menuBridge.closeMenu();

        deleteCourse(adapterPosition);
    }

    private void deleteCourse(int adapterPosition) {
        // The course code is read at swipe time, so the request names the course shown in that
        // row.
        String courseCode = courses.get(adapterPosition).getCode();
        ApiManager.delCourseList(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success t) {
                        if (!isFinishing()) {
                            // The position is checked again on success because the list may have
                            // changed while the request was in flight.
                            if (CommonUtils.isListPositionValid(courses, adapterPosition)) {
                                courses.remove(adapterPosition);

                                adapter.notifyItemRemoved(adapterPosition);
                                // For example, with 5 courses and index 1 deleted, courses.size()
                                // is now 4, so the 3 rows from position 1 onward are rebound with
                                // their new positions.
                                adapter.notifyItemRangeChanged(adapterPosition, courses.size() -
                                        adapterPosition);

                                if (CommonUtils.isListValid(courses)) {
                                    // If courses remain, the whole list is refreshed as well. If
                                    // none remain, the list is hidden and the empty view is shown.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    rvCourse.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }
                });
    }

    @Override
    public void retry() {
        msView.showLoading();
        // After a 500 ms delay on the inherited handler, getData runs again and shows its own
        // loading state.
        handler.postDelayed(this::getData, 500);
    }

    private void uploadPageAction() {
        // Sends the total subscription count and the number of courses whose courseType is 6. For
        // example, types [6, 2, 6] report 3 and 2.
        int courseSize = courses.size();
        ZhugeUtils.uploadPageAction(this, "我的订阅语种", "语种数量", courseSize);

        int subscribeLive = 0;
        for (int i = 0; i < courseSize; i++) {
            LiveCourseDetail course = courses.get(i);
            if (course.getCourseType() == 6) {
                subscribeLive ++;
            }
        }

        ZhugeUtils.uploadPageAction(this, "我的订阅", "直播课订阅数量", subscribeLive);
    }
}
