/*
 * Shows the radio courses of one channel in a recycler that loads more on scroll, and opens a
 * course's detail page when it is tapped. doInit reads the intent, binds the views, hides the
 * content behind a loading view and requests the first page; each later page is requested with the
 * offset the server returned last time. For the member channel a banner shows the user's
 * membership validity or a buy prompt, and it is refreshed on membership events through EventBus,
 * which is registered in doInit and unregistered in doDestroy. A failed first page shows a
 * no-network view whose retry reloads after 500 ms.
 */
package com.evredor.discovery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.discovery.model.CourseListsWrapper;
import com.evredor.discovery.ui.adapter.RadioCourseAdapter;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.musicSloading.LoadingIndicatorView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadioTypeListActivity extends BaseActivity implements MultipleStatusView.RetryListerner {

    public static final String LANCODE = "lanCode";
    public static final String UUID = "uuid";
    public static final String TITLE = "title";
    /**
     * PAGE_SIZE is both the request limit and the end-of-list threshold in updateView.
     */
    private final int PAGE_SIZE = 10;

    private MultipleStatusView msView;
    private View llContent;
    private LoadMoreRecyclerView rvRecycler;
    private ImageView imgBack;
    private TextView tvTitle;
    private RelativeLayout rlBuyMemberTip;
    private TextView tvBuyMemberTip;
    private LoadingIndicatorView indicatorView;

    private RadioCourseAdapter adapter;
    private User user;
    private String lanCode;
    private String channelUuid;
    private String title;

    /**
     * The offset starts at 0 and is replaced by the server's offset after each non-empty page;
     * onFailure also reads 0 as meaning the first page.
     */
    private int offset = 0;
    private List<LiveCourseDetail> datas = new ArrayList<>();

    public static void newInstance(Context context, String lanCode, String uuid, String title) {
        Intent intent = new Intent(context, RadioTypeListActivity.class);
        intent.putExtra(LANCODE, lanCode);
        intent.putExtra(UUID, uuid);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_radio_type_list);
        initData();
        initView();

        // The content stays hidden until the first successful response.
        llContent.setVisibility(View.GONE);
        msView.showLoading();
        getData();

        EventBus.getDefault().register(this);
    }

    private void initData() {
        // The User is captured once, and both the request parameters and updateMemberState read
        // this same object.
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        lanCode = intent.getStringExtra(LANCODE);
        channelUuid = intent.getStringExtra(UUID);
        title = intent.getStringExtra(TITLE);
    }


    private void initView() {
        llContent = findViewById(R.id.ll_content);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(view -> finish());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        rlBuyMemberTip = (RelativeLayout) findViewById(R.id.rl_buy_member);
        rlBuyMemberTip.setOnClickListener(view -> {
            if (!ClickCheckUtils.isFastClick(500)) {
                if (isNetworkAvailable()) {
                    beMember();
                }
            }
        });
        tvBuyMemberTip = (TextView) findViewById(R.id.tv_buy_member_tip);
        // 若是会员广播专区
        if (!TextUtils.isEmpty(channelUuid) && "course_tag_v2_member".equals(channelUuid)) {
            rlBuyMemberTip.setVisibility(View.VISIBLE);
            updateMemberState();
        }
        rvRecycler = (LoadMoreRecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(linearLayoutManager);

        adapter = new RadioCourseAdapter(this, datas, pos -> {
            // The tapped position is checked against datas before get, and taps within 500 ms are
            // dropped.
            if (!ClickCheckUtils.isFastClick(500) && CommonUtils.isListPositionValid(datas, pos)) {
                LiveCourseDetail courseObj = datas.get(pos);
                CustomCourseDetailActivity.newInstance(this, courseObj.getCode(), courseObj.getCourseType());
            }
        });
        rvRecycler.setAdapter(adapter);
        // Each load-more event requests the next page with the current offset.
        rvRecycler.setLoadingListener(() -> getData());
        indicatorView = (LoadingIndicatorView) findViewById(R.id.loading_indicator_view);
    }

    /**
     * 如果是会员广播，更新下用户的会员信息
     */
    private void updateMemberState() {
        if (user.isMemberValid()) {
            String validity;
            // Lifetime members see fixed text; other members see the start and expiry timestamps
            // formatted as yyyy-MM-dd in the range template.
            if (user.isForever()) {
                validity = getResources().getString(R.string.member_validity_forever);
            } else {
                String startTime = TimeUtils.formatTimeStamp("yyyy-MM-dd", user.getMemberStart());
                String endTime = TimeUtils.formatTimeStamp("yyyy-MM-dd", user.getMemberExpire());
                validity = String.format(getString(R.string.member_validity_limit_xx), startTime, endTime);
            }
            tvBuyMemberTip.setText(validity);
        } else {
            tvBuyMemberTip.setText(getString(R.string.radio_course_buy_vip_tip));
        }
    }

    private void getData() {
        ApiManager.getRadioTypeList(user.getDeviceid()
                , user.getUserId()
                , user.getVerify()
                , lanCode
                , channelUuid
                , offset
                , PAGE_SIZE
                , new HttpCallback<CourseListsWrapper>() {
                    @Override
                    public void onSuccess(CourseListsWrapper data) {
                        // Responses that arrive after the activity starts finishing are ignored,
                        // so views are not touched while it closes.
                        if (!isFinishing()) {
                            msView.closeLoadingView();
                            llContent.setVisibility(View.VISIBLE);
                            // refreshComplete ends the recycler's loading state on both success
                            // and failure.
                            rvRecycler.refreshComplete();
                            updateView(data);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            rvRecycler.refreshComplete();
                            // A failed later page keeps the loaded list and only stops loading;
                            // only a failed first page is replaced by the no-network view.
                            if (offset == 0) {
                                llContent.setVisibility(View.GONE);
                                msView.showNoNet();
                            }
                        }
                    }
                });
    }

    private void updateView(CourseListsWrapper data) {
        List<LiveCourseDetail> courses = data.getCourses();
        // A null or empty page adds nothing and leaves the offset unchanged.
        if (CommonUtils.isListValid(courses)) {
            datas.addAll(courses);
            adapter.notifyDataSetChanged();
            offset = data.getOffset();
        }
        // A page shorter than PAGE_SIZE ends paging: with pages of 10 and then 7, paging stops at
        // 17 items, and a full page of 10 followed by an empty non-null page stops at 10. A null
        // list never sets noMore.
        if (courses != null && courses.size() < PAGE_SIZE) {
            // 没有更多数据
            rvRecycler.setNoMore(true);
        }
    }

    // ========================================= Notification =========================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // The banner text is rebuilt from the cached user object on the main thread.
        updateMemberState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        indicatorView.startPlaying();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        indicatorView.stopPlaying();
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {

    }

    /**
     * This is reached from the banner only after the fast-click and network checks pass.
     */
    public void beMember() {
        MemberProductActivity.newInstance(this);
    }

    @Override
    public void retry() {
        msView.showLoading();
        // The loading view appears at once and the request follows 500 ms later; the offset is
        // unchanged, so the same page is requested again.
        msView.postDelayed(() -> {
            getData();
        }, 500);
    }
}
