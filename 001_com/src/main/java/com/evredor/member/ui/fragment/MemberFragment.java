/*
 * Builds the member centre screen: a header with the user's avatar, name and membership validity,
 * and a list with a duty-teacher entry, live courses and radio courses taken from the member
 * centre API. onCreateView registers the observers, reads the current user, wires the views, then
 * loads data either at once or through the delayed path. A successful response rebuilds dataList
 * and two reserve lists from scratch. Live courses are trimmed and the rest held for an inline
 * expand. Radio courses are trimmed and the rest handed over through a single load-more. Each
 * onResume also fetches non-member data, which is kept only so the renew button can pass it to the
 * renewal page.
 */
package com.evredor.member.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.databinding.FragmentMemberBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.enums.LiveState;
import com.evredor.live.utils.LiveStateManager;
import com.evredor.member.model.DutyTeacher;
import com.evredor.member.model.MemberCourse;
import com.evredor.member.model.MemberInfoData;
import com.evredor.member.model.MemberInfoWrapper;
import com.evredor.member.model.MemberLiveCourse;
import com.evredor.member.model.NonmemberInfoData;
import com.evredor.member.model.NonmemberInfoWrapper;
import com.evredor.member.ui.activity.DutyLiveActivity;
import com.evredor.member.ui.activity.MemberInfoActivity;
import com.evredor.member.ui.activity.RenewMemberActivity;
import com.evredor.member.ui.adapter.MemberInfoAdapter;
import com.evredor.member.ui.vo.MemberListItem;
import com.evredor.mine.ui.activity.MemberRecordActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.TimeUtils;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：会员中心主页
 */
public class MemberFragment extends BaseMemberFragment implements OnItemClickListener, OnItemChildClickListener, OnLoadMoreListener {

    /**
     * View binding inflated in onCreateView; every view access below goes through it, so methods
     * that touch views assume onCreateView has run.
     */
    private FragmentMemberBinding binding;

    private MemberInfoAdapter memberInfoAdapter;

    /**
     * Host activity, cast in onAttach; used as the Context for image loading, toasts and
     * navigation, and checked for isFinishing before network results are applied.
     */
    private MemberInfoActivity activity;

    /**
     * Created lazily on first tap and then reused, so the dialog keeps its instance across
     * openings.
     */
    private MemberBenefitFragment benefitFragment;

    private LiveDutyPlanFragment dutyPlanFragment;

    /**
     * Rows handed to the adapter: an optional duty-teacher title and entry, a live title with up
     * to INIT_LIVE_SIZE courses and a More row, then a radio title with up to INIT_RADIO_SIZE
     * courses.
     */
    private List<MemberListItem> dataList = new ArrayList<>();

    /**
     * Read from the arguments in onCreate; chooses between getData and getDataDelay in
     * loadingData.
     */
    private boolean delayLoading;

    /**
     * Null until the first successful non-member request; renew falls back to opening the renewal
     * page without data while it is null.
     */
    private NonmemberInfoData nonmemberInfoData;

    // 首次加载数据中Live课程初始展示长度
    public static final int INIT_LIVE_SIZE = 2;
    // Live课程最大展示长度
    public static final int MAX_LIVE_SIZE = 8;
    // 首次加载数据中Radio课程初始展示长度
    public static final int INIT_RADIO_SIZE = 5;

    /**
     * Live rows past the first INIT_LIVE_SIZE, capped at MAX_LIVE_SIZE in total, inserted or
     * removed by the More row; the radio list holds every radio row past INIT_RADIO_SIZE for a
     * single load-more.
     */
    private List<MemberListItem> loadMoreLiveList = new ArrayList<>();
    private List<MemberListItem> loadMoreRadioList = new ArrayList<>();

    /**
     * The flag travels in the arguments Bundle rather than a field, so it is read again in
     * onCreate when the system recreates the fragment.
     */
    public static MemberFragment newInstance(boolean delayLoading) {
        MemberFragment fragment = new MemberFragment();
        Bundle args = new Bundle();
        args.putBoolean("delayLoading", delayLoading);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast throws ClassCastException if the host is not a MemberInfoActivity, so this fragment
     * can only live inside that activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MemberInfoActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            delayLoading = args.getBoolean("delayLoading", false);
        }
    }

    /**
     * Order matters: initData must set user before initView reads its photo, name and expiry, and
     * initView must create the adapter before loadingData can deliver rows to it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMemberBinding.inflate(LayoutInflater.from(getLifecycleActivity()), container, false);
        View rootView = binding.getRoot();
        // Registration is asked on every view creation, taken once, and undone in onDestroy.
        initRegister();
        initData();
        initView();
        loadingData();
        return rootView;
    }

    /**
     * Runs on every resume, so the non-member data is fetched again each time the user comes back,
     * for example after leaving the renewal page.
     */
    @Override
    public void onResume() {
        super.onResume();
        prepareNonmemberData();
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    private void initRegister() {
        // 注册Live状态监听
        LiveStateManager.getInstance().addObserver(this);
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Fills the inherited user field; getContentData and prepareNonmemberData also read their
     * request credentials from it.
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    /**
     * The retry and back callbacks of the status container go to the inherited retry and to quit.
     */
    private void initView() {
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(view -> {
            retry();
        });
        multipleStatusContainer.setBackClickListener(view -> {
            quit();
        });
        // Pushes the toolbar down by the status bar height, so it sits below the status bar while
        // the status bar is coloured separately.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        mlp.setMargins(0, DensityUtils.getStatusHeight(activity), 0, 0);
        addToolbarChangeListener();
        // 会员信息
        ImageLoader.show(activity, user.getPhoto(), R.drawable.icon_colorful_avatar, R.drawable.icon_colorful_avatar, binding.layoutHeader.imageAvatar);
        binding.layoutHeader.tvName.setText(user.getUsername());
        updateMemberState();
        binding.layoutHeader.tvMemberBenefits.setOnClickListener(view -> {
            viewMemberBenefit();
        });
        binding.layoutHeader.tvRenew.setOnClickListener(view -> {
            renew();
        });
        // 标题栏
        binding.layoutTitle.imgBack.setOnClickListener(view -> {
            quit();
        });
        binding.layoutTitle.tvHistory.setOnClickListener(view -> {
            viewPaymentHistory();
        });
        // 刷新
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setNestedScrollingEnabled(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        memberInfoAdapter = new MemberInfoAdapter(this);
        // Only taps on these two child view ids reach onItemChildClick; any other tap on a row
        // goes to onItemClick.
        memberInfoAdapter.addChildClickViewIds(R.id.tvDutyPlan, R.id.llMoreLive);
        memberInfoAdapter.setOnItemChildClickListener(this);
        memberInfoAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(memberInfoAdapter);
    }

    private void setStatusBarColor(@ColorInt int color) {
        StatusBarUtil.setColorNoTranslucent(activity, color);
    }

    /**
     * Called only when there are more than INIT_RADIO_SIZE radio courses; load-more is switched
     * off in initView until then.
     */
    private void setEnableLoadMore() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * After 300 ms the reserved radio rows are appended in one go, and the footer is marked as
     * having no more data, so load-more runs at most once per build.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        handler.postDelayed(() -> {
            memberInfoAdapter.addMoreRadioList(loadMoreRadioList);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }, 300);
    }

    /**
     * 更新会员状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // Re-renders only the validity text, from the user object held since initData.
        updateMemberState();
    }

    /**
     * 更新会员状态
     */
    private void updateMemberState() {
        // A lifetime membership shows a fixed string; otherwise the expiry timestamp is formatted
        // as a date such as 2024-05-01 and inserted into the "valid until" string.
        String validityTime;
        if (user.isForever()) {
            validityTime = getResources().getString(R.string.member_validity_forever);
        } else {
            String time = TimeUtils.formatTimeStamp("yyyy-MM-dd", user.getMemberExpire());
            validityTime = String.format(getString(R.string.member_center_member_validity_to), time);
        }
        binding.layoutHeader.tvExpireDate.setText(validityTime);
    }

    private void loadingData() {
        if (!delayLoading) {
            // 直接加载数据
            getData();
        } else {
            // 延迟加载数据
            getDataDelay();
        }
    }

    /**
     * Both callbacks do nothing once the host activity is finishing; a response whose data is null
     * is shown as an error, the same as a failed request.
     */
    @Override
    public void getContentData() {
        // 通过接口获取会员中心数据
        ApiManager.getMemberCenterInfo(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<MemberInfoWrapper>() {
            @Override
            public void onSuccess(MemberInfoWrapper wrapper) {
                if (activity != null && !activity.isFinishing()) {
                    MemberInfoData data = wrapper.getData();
                    if (data != null) {
                        constructDataList(data);
                    } else {
                        showError();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (activity != null && !activity.isFinishing()) {
                    showError();
                }
            }
        });
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is read before the id is checked, and it is used only by the More row branch.
        MemberListItem item = memberInfoAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tvDutyPlan) {
            viewDutyPlan();
        } else if (id == R.id.llMoreLive) {
            viewMoreDetail(item, position);
        }
    }

    /**
     * Only duty-teacher, live and radio rows react to a row tap; title and More rows fall through
     * the switch and do nothing.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MemberListItem item = memberInfoAdapter.getItem(position);
        int type = item.getType();
        switch (type) {
            case MemberListItem.DUTY_TEACHER:
                askHelp(item);
                break;
            case MemberListItem.LIVE:
                viewLiveDetail(item);
                break;
            case MemberListItem.RADIO:
                viewRadioDetail(item);
                break;
        }
    }

    /**
     * Live课程详情
     */
    private void viewLiveDetail(MemberListItem item) {
        // Taps within 500 ms of the previous accepted tap are dropped, so a double tap opens only
        // one detail page.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (item.getLive() != null) {
            CustomCourseDetailActivity.newInstance(getLifecycleActivity(), item.getLive().getCode(), 6);
        }
    }

    /**
     * Radio课程详情
     */
    private void viewRadioDetail(MemberListItem item) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (item.getRadio() != null) {
            CustomCourseDetailActivity.newInstance(getLifecycleActivity(), item.getRadio().getCode(), item.getRadio().getCourseType());
        }
    }

    /**
     * The item's expanded flag picks the direction: an expanded More row collapses the reserved
     * live rows, a collapsed one expands them, and the flag at position is updated before the rows
     * change.
     */
    private void viewMoreDetail(MemberListItem item, int position) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (item.isMoreExpanded()) {
            memberInfoAdapter.updateExpandLiveState(false, position);
            memberInfoAdapter.collapseLiveList(loadMoreLiveList);
        } else {
            memberInfoAdapter.updateExpandLiveState(true, position);
            memberInfoAdapter.expandLiveList(loadMoreLiveList);
        }
    }

    /**
     * 更新数据
     */
    private void updateView() {
        // An empty dataList, which happens when the response has no duty teacher, live or radio
        // courses, shows the empty state instead of the list.
        if (!CommonUtils.isListValid(dataList)) {
            showEmpty();
        } else {
            showContent();
            setStatusBarColor(ContextCompat.getColor(getLifecycleActivity(), R.color.color_3B3C46));
            memberInfoAdapter.setList(dataList);
        }
    }

    /**
     * Both reserve lists are cleared together with dataList, so a second successful load does not
     * keep rows from the earlier one.
     */
    private void clearData() {
        dataList.clear();
        loadMoreLiveList.clear();
        loadMoreRadioList.clear();
    }

    /**
     * 构造数据列表
     */
    private void constructDataList(MemberInfoData data) {
        // The order of the add calls sets the order of sections on screen: duty teacher, then
        // live, then radio.
        clearData();
        addDutyTeacher(data);
        addLiveData(data);
        addRadioData(data);
        updateView();
    }

    /**
     * 添加值班助教
     */
    private void addDutyTeacher(MemberInfoData data) {
        // The section is left out entirely when there is no duty teacher; otherwise the inherited
        // getRoomId is called with it before its rows are added.
        DutyTeacher dutyTeacher = data.getDutyTeacher();
        if (dutyTeacher != null) {
            getRoomId(dutyTeacher);
            // 标题
            MemberListItem titleItem = new MemberListItem(MemberListItem.DUTY_TEACHER_TITLE);
            titleItem.setTitle(data.getLiveTitle().getSysLanged());
            dataList.add(titleItem);
            // 内容
            MemberListItem askHelpItem = new MemberListItem(MemberListItem.DUTY_TEACHER);
            askHelpItem.setDutyTeacher(dutyTeacher);
            dataList.add(askHelpItem);
        }
    }

    private void addLiveData(MemberInfoData data) {
        List<MemberLiveCourse> liveCourseList = data.getLiveCourseList();
        if (CommonUtils.isListValid(liveCourseList)) {
            MemberListItem liveTitleItem = new MemberListItem(MemberListItem.TITLE);
            liveTitleItem.setTitle(getString(R.string.member_center_live_title));
            dataList.add(liveTitleItem);
            int size = liveCourseList.size();
            // Shows at most INIT_LIVE_SIZE courses; with 5 courses, 2 rows are added here and the
            // rest go to the reserve list.
            int addSize = size > INIT_LIVE_SIZE ? INIT_LIVE_SIZE : size;
            for (int i = 0; i < addSize; i++) {
                MemberListItem liveItem = new MemberListItem(MemberListItem.LIVE);
                liveItem.setLive(liveCourseList.get(i));
                dataList.add(liveItem);
            }
            // The More row and the reserve list exist only when the count exceeds INIT_LIVE_SIZE;
            // with exactly 2 courses neither is added.
            if (size > INIT_LIVE_SIZE) {
                // 添加"More"按钮
                addMoreLiveItem();
                // 准备加载更多的live数据
                addLoadMoreLiveList(liveCourseList);
            }
        }
    }

    private void addRadioData(MemberInfoData data) {
        List<MemberCourse> memberCourseList = data.getMemberCourseList();
        if (CommonUtils.isListValid(memberCourseList)) {
            MemberListItem liveTitleItem = new MemberListItem(MemberListItem.TITLE);
            liveTitleItem.setTitle(getString(R.string.member_center_radio_title));
            dataList.add(liveTitleItem);
            int size = memberCourseList.size();
            int addSize = size > INIT_RADIO_SIZE ? INIT_RADIO_SIZE : size;
            for (int i = 0; i < addSize; i++) {
                MemberListItem radioItem = new MemberListItem(MemberListItem.RADIO);
                radioItem.setRadio(memberCourseList.get(i));
                dataList.add(radioItem);
            }
            // With 7 radio courses, 5 rows are shown, 2 are reserved and load-more is turned on;
            // with 5 or fewer, load-more stays off.
            if (size > INIT_RADIO_SIZE) {
                addLoadMoreRadioList(memberCourseList);
                setEnableLoadMore();
            }
        }
    }

    private void addMoreLiveItem() {
        MemberListItem moreLiveItem = new MemberListItem(MemberListItem.MORE);
        dataList.add(moreLiveItem);
    }

    private void addLoadMoreLiveList(List<MemberLiveCourse> liveCourseList) {
        int size = liveCourseList.size();
        // Reserves indexes INIT_LIVE_SIZE up to MAX_LIVE_SIZE minus one; with 10 courses that is
        // indexes 2 to 7, 6 rows, so indexes 8 and 9 are never shown.
        int maxSize = size > MAX_LIVE_SIZE ? MAX_LIVE_SIZE : liveCourseList.size();
        for (int i = INIT_LIVE_SIZE; i < maxSize; i++) {
            MemberListItem liveItem = new MemberListItem(MemberListItem.LIVE);
            liveItem.setLive(liveCourseList.get(i));
            loadMoreLiveList.add(liveItem);
        }
    }

    private void addLoadMoreRadioList(List<MemberCourse> memberCourseList) {
        int size = memberCourseList.size();
        // Unlike the live list there is no upper cap: every radio course past index 4 is reserved.
        for (int i = INIT_RADIO_SIZE; i < size; i++) {
            MemberListItem radioItem = new MemberListItem(MemberListItem.RADIO);
            radioItem.setRadio(memberCourseList.get(i));
            loadMoreRadioList.add(radioItem);
        }
    }

    /**
     * Fades the toolbar and status bar from transparent to white as the app bar collapses, and
     * swaps the back icon and history text from white to black at full collapse.
     */
    protected void addToolbarChangeListener() {
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The offset is 0 when fully expanded and minus the total scroll range when fully
            // collapsed, so the fraction runs from 0 to 1; an offset of -150 with a range of 300
            // gives 0.5.
            float alphaPercent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            setStatusBarColor(changeAlpha(Color.WHITE, alphaPercent));
            binding.toolbar.setBackgroundColor(changeAlpha(Color.WHITE, alphaPercent));
            // Truncation gives 1 only when the fraction reaches 1, so the dark icon and black text
            // appear only when the bar is fully collapsed.
            int percent = (int) alphaPercent;
            if (percent == 1) {
                binding.layoutTitle.imgBack.setImageResource(R.drawable.icon_back_black);
                binding.layoutTitle.tvHistory.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.black));
            } else {
                binding.layoutTitle.imgBack.setImageResource(R.drawable.icon_back_white);
                binding.layoutTitle.tvHistory.setTextColor(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
            }
        });
    }

    /**
     * Keeps the RGB channels and scales only the alpha; white with full alpha 255 and fraction 0.5
     * gives alpha 127, because the cast truncates 127.5.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 返回上级页面
     */
    private void quit() {
        // A 600 ms fast-click check guards finish, so repeated taps on either back control finish
        // the activity only once.
        if (!ClickCheckUtils.isFastClick(600)) {
            getLifecycleActivity().finish();
        }
    }

    /**
     * 历史交易记录
     */
    private void viewPaymentHistory() {
        MemberRecordActivity.newInstance(activity);
    }

    /**
     * 会员特权
     */
    private void viewMemberBenefit() {
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }
        if (benefitFragment == null) {
            benefitFragment = MemberBenefitFragment.newInstance();
            benefitFragment.setSupportCancelFromBack(true);
            benefitFragment.setSupportCancelFormOutside(true);
        }
        // The isAdded check stops a second show call while the dialog is already attached to the
        // child fragment manager.
        if (!benefitFragment.isAdded()) {
            benefitFragment.show(getChildFragmentManager(), "benefitFragment");
        }
    }

    /**
     * 助教值班表
     */
    private void viewDutyPlan() {
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }
        if (dutyPlanFragment == null) {
            dutyPlanFragment = LiveDutyPlanFragment.newInstance();
            dutyPlanFragment.setSupportCancelFromBack(true);
            dutyPlanFragment.setSupportCancelFormOutside(true);
        }
        if (!dutyPlanFragment.isAdded()) {
            dutyPlanFragment.show(getChildFragmentManager(), "dutyPlanFragment");
        }
    }

    /**
     * 续费
     */
    private void renew() {
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }
        // The richer call is used only when onResume's request has already succeeded; before that,
        // the renewal page opens with no pre-loaded data.
        if (nonmemberInfoData != null) {
            // 带非会员数据进入续费页面
            RenewMemberActivity.newInstance(activity, nonmemberInfoData);
        } else {
            RenewMemberActivity.newInstance(activity);
        }
    }

    /**
     * 问问老师
     */
    private void askHelp(MemberListItem item) {
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }
        // The network is checked before the teacher's state, so with no connection the network
        // toast is shown even if the teacher is live.
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showNetworkFailed(activity);
            return;
        }
        // 获取DutyTeacher信息
        DutyTeacher dutyTeacher = item.getDutyTeacher();
        // Live entry opens only while the teacher's state equals the PLAYING state; any other
        // state shows the unavailable toast.
        if (dutyTeacher.getState() == LiveState.PLAYING.getState()) {
            DutyLiveActivity.newInstance(getLifecycleActivity(), dutyTeacher);
        } else {
            CustomToast.showBlackToast(getString(R.string.member_center_duty_teacher_unavailable));
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus and live-state registrations made in initRegister, which is called
        // on each view creation.
        super.onDestroy();
        // 解注册EventBus
        EventBus.getDefault().unregister(this);
        // 解注册Live状态监听
        LiveStateManager.getInstance().removeObserver(this);
    }

    /**
     * 非会员首页数据，用于续费页面
     */
    private void prepareNonmemberData() {
        // Failures are ignored, so a failed request leaves any earlier non-member data in place.
        ApiManager.getNonmemberCenterInfo(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<NonmemberInfoWrapper>() {
            @Override
            public void onSuccess(NonmemberInfoWrapper wrapper) {
                // A response with null data is ignored, so a later empty response never replaces
                // data that is already held.
                if (activity != null && !activity.isFinishing() && wrapper.getData() != null) {
                    nonmemberInfoData = wrapper.getData();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

}
