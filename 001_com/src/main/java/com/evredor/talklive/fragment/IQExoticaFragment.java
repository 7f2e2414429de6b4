/*
 * Drives a live-talk home screen with three parts: a header with a daily voice reading, rotating
 * bilingual speaker names, banners and upcoming-room previews; a two-tab pager of room lists; and
 * a create-room entry gated by a server permission check. Visibility drives the work:
 * onFragmentVisible registers the IM message handler, fetches permissions and schedules a refresh,
 * and onFragmentInvisible unregisters the handler and stops audio. Each refresh chains a
 * server-time request into a current-talk request, loads banners and previews, and refreshes the
 * visible list fragment. The room lists close the pull-to-refresh indicators through the shared
 * listener. Joining a room sets isLoading, and a CloseLoadingEvent on the EventBus clears it.
 */
package com.evredor.talklive.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.ShareInfo;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.clockin.activity.ClockInActivity;
import com.evredor.clockin.bean.ClockInContentBean;
import com.evredor.clockin.bean.ClockInItemBean;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.course.utils.GsonUtils;
import com.evredor.databinding.FragmentIqExoticaBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.push.helper.NotificationSetUtil;
import com.evredor.rongyun.IMManager;
import com.evredor.subscribe.event.AuthenticationEvent;
import com.evredor.talklive.activity.AgreementActivity;
import com.evredor.talklive.activity.AllTrailerActivity;
import com.evredor.talklive.activity.ApplyHouseResultActivity;
import com.evredor.talklive.activity.PrepareLiveActivity;
import com.evredor.talklive.activity.PreviewDetailActivity;
import com.evredor.talklive.adapter.AdvanceNoticeAdapter;
import com.evredor.talklive.adapter.TalkPlayTypeAdapter;
import com.evredor.talklive.bean.AdvanceNoticeBean;
import com.evredor.talklive.bean.BannerNoticeItem;
import com.evredor.talklive.bean.JudgeUserEntity;
import com.evredor.talklive.bean.RoomItem;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.talklive.weight.TalkHomeSwitcherItemView;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.GridItemDecoration;
import com.evredor.view.VerticalImageSpan;
import com.evredor.view.customdialog.CustomDialog;
import com.evredor.view.toast.CustomToast;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the tabs, banners, create-room button, view-all link and
 * clock-in action, all dispatched by view id in onClick.
 */
public class IQExoticaFragment extends BaseMultiStatusFragment implements View.OnClickListener {

    private FragmentIqExoticaBinding binding;
    /**
     * Set in onAttach by casting the host context, so hosting this fragment in any other activity
     * type throws ClassCastException there.
     */
    private StudyActivity activity;
    private User user;
    private AdvanceNoticeAdapter advanceNoticeAdapter;

    private JoinRoomUtils joinRoomUtils;
    /**
     * Blocks repeated room joins while one is in progress; only loadingEvent sets it back to
     * false.
     */
    private boolean isLoading;
    /**
     * Time in milliseconds of the last accepted room invite, used by validMessage to allow at most
     * one invite dialog per 15 minutes; it starts at 0, so the first invite always passes.
     */
    private long inviteTime;

    //判断用户是否可以创建转播间
    private JudgeUserEntity resultDTO;

    //遍历双语板块用到的集合
    private List<ClockInItemBean> bilingualRoomNameList = new ArrayList<>();
    /**
     * Subscription of the 5-second bilingual ticker; disposing it before starting a new one keeps
     * only one ticker running.
     */
    private Disposable disposable;
    private APNGDrawable apngDrawable;
    /**
     * Holds the scene list fragment at position 0 and the study list fragment at position 1,
     * matching the pager page indices used by onClick and the page callback.
     */
    private List<TalkListFragment> fragments = new ArrayList<>();
    /**
     * A one-element array so the anonymous Observer can update the rotation position while the
     * reference stays final; it indexes bilingualRoomNameList.
     */
    private final int[] index = {0};
    /**
     * Latest three or more banners; intentToWebPage reads the link and share data from it by the
     * banner's slot index.
     */
    private List<BannerNoticeItem> bannerList = new ArrayList<>();

    //语音日历变量
    private AutoMediaPlayer mediaPlayer;
    /**
     * True from a successful playRecord setup until resetPlay; it decides whether a tap on the
     * reading text stops or starts playback.
     */
    private boolean isPlaying;
    /**
     * Audio URL from the last current-talk response; playRecord does nothing while it is empty.
     */
    private String voiceAddress;

    /**
     * A cancelled Timer cannot be scheduled again, so notifyProgress creates a new pair each time
     * playback starts.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * 下拉刷新和加载接口回调
     */
    public interface RefreshLoadMoreListener {
        //关闭刷新样式
        void finishRefresh();
        //关闭加载样式
        void finishLoadMore();
    }

    public static Fragment newInstance() {
        return new IQExoticaFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A cast failure here surfaces at attach time rather than later at the first use of
        // activity.
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        joinRoomUtils = new JoinRoomUtils();
        // Registers for AuthenticationEvent and CloseLoadingEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params come from the host container when
        // the view is attached.
        binding = FragmentIqExoticaBinding.inflate(LayoutInflater.from(getContext()));
        // initView must run before the status-view methods, because it assigns
        // multipleStatusContainer, which showLoading, showContent and the other state methods use
        // directly.
        initNeedOffsetView();
        initView();
        initTabAndFragments();
        getData();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAuthenticationEvent(AuthenticationEvent event){
        // Authentication may change whether the user may create a room, so permissions are fetched
        // again.
        getJurisdiction();
    }

    /**
     * Handed to each TalkListFragment so the child can close this fragment's refresh indicators
     * when its own load finishes; finishRefresh also re-enables load-more after a "no more data"
     * state.
     */
    public RefreshLoadMoreListener listener = new RefreshLoadMoreListener() {
        @Override
        public void finishRefresh() {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.resetNoMoreData();
        }

        @Override
        public void finishLoadMore() {
            binding.refreshLayout.finishLoadMore();
        }
    };

    private void initNeedOffsetView() {
        // The status bar is made transparent in onFragmentVisible, so the toolbar is pushed down
        // by the status bar height to stay below it; the cast assumes the toolbar sits in a
        // LinearLayout.
        int statusHeight = DensityUtils.getStatusHeight(getLifecycleActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.topMargin = statusHeight;
        binding.toolbar.setLayoutParams(layoutParams);
    }

    private void initView() {
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(view -> retry());
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onCustomRefresh();
        });
        // Load-more is switched off at this level; paging, if any, is handled by the list
        // fragments.
        binding.refreshLayout.setEnableLoadMore(false);
        // Starts the reading timer at zero until the current-talk response supplies the real
        // length.
        binding.llHeader.tvTime.initTime(0);
        binding.llCreateRoom.setOnClickListener(this);
        binding.llHeader.imgSpeakyAction.setOnClickListener(this);
        //查看全部
        binding.llHeader.tvViewAll.setOnClickListener(this);

        // 横幅banner点击
        binding.llHeader.imgDesc1.setOnClickListener(this);
        binding.llHeader.imgDesc2.setOnClickListener(this);
        binding.llHeader.imgDesc3.setOnClickListener(this);

        // 轮播的滚动中文英文名称
        binding.llHeader.viewBilingual.setFactory(() -> {
            TalkHomeSwitcherItemView view = new TalkHomeSwitcherItemView(getContext());
            //设置布局参数
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        });

        binding.llTabScene.setOnClickListener(this);
        binding.llTabStudy.setOnClickListener(this);

        initAdvanceNoticeView();
    }

    private void initAdvanceNoticeView() {
        // Two-column vertical grid for the upcoming-room previews.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        binding.llHeader.rvAdvanceNotice.setLayoutManager(gridLayoutManager);
        binding.llHeader.rvAdvanceNotice.addItemDecoration(getGridItemDecoration());

        advanceNoticeAdapter = new AdvanceNoticeAdapter();
        binding.llHeader.rvAdvanceNotice.setAdapter(advanceNoticeAdapter);

        advanceNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A network check happens before any navigation, so an offline tap only shows a toast.
            if (!NetUtil.isNetworkOk(activity)) {
                CustomToast.showNetworkFailed(activity);
                return;
            }
            List list = adapter.getData();
            // The position is checked against the adapter data, because the list can be replaced
            // between the tap and this callback.
            if (CommonUtils.isListPositionValid(list, position)) {
                RoomItem item = (RoomItem) list.get(position);
                // A room that is already live is joined directly through intentToRoomPage; any
                // other item opens its preview page by preview id.
                if (item.isLiving()) {
                    intentToRoomPage(item.getRoomId());
                } else {
                    PreviewDetailActivity.newInstance(getLifecycleActivity(), item.getPreviewId());
                }
            }
        });
    }

    private GridItemDecoration getGridItemDecoration() {
        // Transparent spacers give 18dp between rows and 10dp between columns, with no spacer
        // after the last row.
        return new GridItemDecoration.Builder(activity)
                .setVerticalSpan(R.dimen.dp18)
                .setHorizontalSpan(R.dimen.dp10)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
    }

    /**
     * Pull-to-refresh and visibility both end up here; offline, it stops the spinner at once,
     * because no callback would otherwise close it.
     */
    private void onCustomRefresh() {
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showNetworkFailed(activity);
            binding.refreshLayout.finishRefresh();
            return;
        }
        // Stops any reading playback first, since getCurrentTalk may replace the audio address and
        // progress range.
        resetPlay();
        getTopContent();
        getAdvanceNotice();
        if (CommonUtils.isListValid(fragments)) {
            // Only the visible tab is refreshed; its fragment calls listener.finishRefresh when
            // done, which closes the spinner opened here.
            fragments.get(binding.vpRoom.getCurrentItem()).onRefresh();
        } else {
            // If no list fragments exist, the pager is rebuilt instead, and new fragments load
            // their own data.
            initTabAndFragments();
        }
    }

    private void intentToRoomPage(String roomId) {
        // Drops taps while a join is pending, so a double tap cannot start two joins.
        if (isLoading) {
            return;
        }
        // Teen mode is read from the "EenagerModeStatus" preference, defaulting to false, and
        // blocks joining with a toast.
        boolean isTeen = PreferenceUtil.getBoolean("EenagerModeStatus", false);
        if (isTeen) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
        } else {
            isLoading = true;
            // The dialog stays up until a CloseLoadingEvent arrives; loadingEvent closes it and
            // clears isLoading.
            showCircleDialog();
            joinRoomUtils.joinRoom(activity, user.getUserId(), roomId);
        }
    }

    @Override
    public void getContentData() {
        getTopContent();
        getAdvanceNotice();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.multipleStatusContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
                showContent();
            }
        }, 2000);
    }

    /**
     * Called from onCreateView and, when no list fragments exist, from onCustomRefresh; each call
     * clears and recreates both list fragments and sets a new adapter.
     */
    private void initTabAndFragments() {
        fragments.clear();
        // The first argument selects the list kind, 1 for the scene tab and 2 for the study tab;
        // both children get the same refresh listener.
        TalkListFragment sceneFragment = TalkListFragment.newInstance(1, listener);
        TalkListFragment studyFragment = TalkListFragment.newInstance(2, listener);
        fragments.add(sceneFragment);
        fragments.add(studyFragment);
        TalkPlayTypeAdapter adapter = new TalkPlayTypeAdapter(activity, fragments);
        binding.vpRoom.setAdapter(adapter);
        binding.vpRoom.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Switching pages clears any refresh or load-more state left over from the other
                // tab's list.
                binding.refreshLayout.resetNoMoreData();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Keeps the custom tab headers in step with swipes as well as with taps, which
                // onClick handles the same way.
                if (position == 0) {
                    setSceneTab();
                } else {
                    setStudyTab();
                }
            }
        });
    }

    /**
     * Sets the raw text first so the TextView can measure it, then, in the posted Runnable,
     * rebuilds it from the measured layout: at most two lines, an ellipsis when cut, and a
     * tappable icon as the last character.
     */
    public void setSpeakContent(final String text){
        binding.llHeader.tvSpeakyContent.setText(text);
        binding.llHeader.tvSpeakyContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.llHeader.tvSpeakyContent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = binding.llHeader.tvSpeakyContent.getLayout();
                // The layout is null until the view has been measured; in that case the plain text
                // set above stays as it is.
                if (layout == null) return;
                int lineCount = layout.getLineCount();
                if (lineCount == 0) return;
                if (TextUtils.isEmpty(text)) return;
                SpannableStringBuilder expandableText = new SpannableStringBuilder();
                expandableText.clear();
                // The trailing spaces give the image span below a character to replace, since the
                // span always covers the last character.
                if (lineCount == 1) {
                    expandableText.append(text).append("  ");
                } else if (lineCount >= 2) {
                    int lineEndInLineOne = layout.getLineEnd(0);
                    int lineEndInLineTwo = layout.getLineEnd(1);
                    String content = text;
                    // For more than two lines, the text is cut at the end of line two, and a
                    // trailing newline is dropped so the ellipsis stays on that line.
                    if (lineCount > 2) {
                        content = text.substring(0, lineEndInLineTwo);
                        if (content.endsWith("\n")) {
                            content = content.substring(0, content.length() - 1);
                        }
                    }

                    // Two lines are allowed about twice the first line's length minus five
                    // characters of room for the suffix. For example, with line one ending at 20
                    // the budget is 40: a 30-character text gives 35 < 40 and is kept whole, while
                    // a 38-character text gives 43 and is cut to its first 35 characters plus "
                    // ... ".
                    if ((content.length() + 5) < 2 * lineEndInLineOne) {
                        if (lineCount > 2) {
                            expandableText.append(content).append(" ... ");
                        } else {
                            expandableText.append(content).append("  ");
                        }
                    } else {
                        expandableText.append(content.substring(0, 2 * lineEndInLineOne - 5)).append(" ... ");
                    }
                }
                // The tap toggles playback: a running reading is stopped, otherwise the current
                // voiceAddress starts.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (isPlaying) {
                            resetPlay();
                        } else {
                            playRecord(voiceAddress);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Removes the default link underline so only the icon shows.
                        ds.setUnderlineText(false);
                    }
                };
                // The icon is sized to 12sp in pixels so it matches the text height.
                int size = DensityUtils.sp2px(activity, 12);
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_speaky_content_tips);
                drawable.setBounds(0, 0, size, size);
                VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                // Both spans cover only the final character, which is always a space from one of
                // the suffixes above, so the icon replaces that space and only it handles the span
                // tap.
                expandableText.setSpan(verticalImageSpan, expandableText.length() - 1, expandableText.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                expandableText.setSpan(clickableSpan, expandableText.length() - 1, expandableText.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.llHeader.tvSpeakyContent.setText(expandableText);
                // The whole text view also toggles playback, so a tap off the icon behaves the
                // same.
                binding.llHeader.tvSpeakyContent.setOnClickListener(v -> {
                    if (isPlaying) {
                        resetPlay();
                    } else {
                        playRecord(voiceAddress);
                    }
                });
            }
        });
    }

    /**
     * 获取屏幕头部数据
     */
    private void getTopContent() {
        // The server's clock, not the device's, picks which day's content is requested.
        ApiManager.getLocalDateTime(new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                // Shifts the server time back two hours (7,200,000 ms) and converts it to seconds
                // for formatting; for example, 10,800,000 ms becomes 3,600,000 ms, then 3,600
                // seconds.
                long timeStampLong = entity.getTimestamp() - 2 * 60 * 60 * 1000;
                String time = DateUtils.getTimeStamp(timeStampLong / 1000);
                getCurrentTalk(time);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void getCurrentTalk(String time) {
        ApiManager.getCurrentTalk(time, new HttpCallback<ClockInContentBean>() {
            @Override
            public void onSuccess(ClockInContentBean clockInContentBean) {
                ClockInContentBean data = clockInContentBean.getData();
                if (data == null) {
                    return;
                }
                if (data.getAnchorReading() != null) {
                    // The same value feeds the timer and, times 1000, the progress bar maximum, so
                    // the bar's range is in the milliseconds that updateProgress receives from the
                    // player.
                    binding.llHeader.tvTime.initTime(Long.parseLong(data.getAnchorReading().getMils()));
                    binding.llHeader.speakyProgress.setMax(Integer.parseInt(data.getAnchorReading().getMils()) * 1000);
                    voiceAddress = data.getAnchorReading().getVoiceAddress();
                }
                if (data.getVoiceClockHuangli() != null) {
                    // The text is set directly and then passed to setSpeakContent, which needs it
                    // laid out before it can measure lines.
                    binding.llHeader.tvSpeakyContent.setText(data.getVoiceClockHuangli().getContent());
                    setSpeakContent(data.getVoiceClockHuangli().getContent());
                } else {
                    // Without a reading for the day, a placeholder string goes through the same
                    // truncation and icon path.
                    binding.llHeader.tvSpeakyContent.setText(R.string.tv_empty_speaky_read);
                    setSpeakContent(getString(R.string.tv_empty_speaky_read));
                }

                if (CommonUtils.isListValid(data.getUserSpeakList())) {
                    // The list and the rotation index are reset together, so the index never
                    // points past the new list.
                    bilingualRoomNameList.clear();
                    index[0] = 0;
                    bilingualRoomNameList.addAll(data.getUserSpeakList());
                    checkBilingualRoomNameList();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void getAdvanceNotice() {
        ApiManager.getAdvanceNotice(user.getUserId(), new HttpCallback<AdvanceNoticeBean>() {
            @Override
            public void onSuccess(AdvanceNoticeBean advanceNoticeBean) {
                // The response may arrive after the fragment is detached or the activity is
                // finishing, and binding views then would fail, so the result is dropped.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                AdvanceNoticeBean advanceNotice = advanceNoticeBean.getData();
                if (advanceNotice != null) {
                    updateBanner(advanceNotice.getBannerList());
                    updateAdvanceNotice(advanceNotice.getPreviewList());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateBanner(List<BannerNoticeItem> result) {
        // Acts only when position 2 is valid, that is, three or more banners, and fills the three
        // fixed image slots; with fewer, the old images and bannerList stay.
        if (CommonUtils.isListPositionValid(result, 2)) {
            ImageLoader.show(activity, result.get(0).getImgUrl(), binding.llHeader.imgDesc1, false);
            ImageLoader.show(activity, result.get(1).getImgUrl(), binding.llHeader.imgDesc2, false);
            ImageLoader.show(activity, result.get(2).getImgUrl(), binding.llHeader.imgDesc3, false);
            bannerList.clear();
            bannerList.addAll(result);
        }
    }

    private void updateAdvanceNotice(List<RoomItem> result) {
        // An empty or missing preview list hides the whole section rather than showing an empty
        // grid.
        if (CommonUtils.isListValid(result)) {
            binding.llHeader.llAdvanceNotice.setVisibility(View.VISIBLE);
            advanceNoticeAdapter.setList(result);
        } else {
            binding.llHeader.llAdvanceNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps less than 500 ms after the previous accepted tap are ignored.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showBlackToast(activity.getString(R.string.network_failed));
            return;
        }
        switch (view.getId()) {
            case R.id.llTabScene:
                // Selects the tab only once the list fragments exist; the study tab also requires
                // that index 1 exists.
                if (CommonUtils.isListValid(fragments)) {
                    binding.vpRoom.setCurrentItem(0);
                    setSceneTab();
                }
                break;
            case R.id.llTabStudy:
                if (CommonUtils.isListPositionValid(fragments, 1)) {
                    binding.vpRoom.setCurrentItem(1);
                    setStudyTab();
                }
                break;
            case R.id.imgDesc1:
                // The three banner images map to bannerList positions 0, 1 and 2.
                intentToWebPage(0);
                break;
            case R.id.imgDesc2:
                intentToWebPage(1);
                break;
            case R.id.imgDesc3:
                intentToWebPage(2);
                break;
            case R.id.ll_create_room:
                checkRoomState();
                break;
            // 跳转查看全部
            case R.id.tvViewAll:
                AllTrailerActivity.newInstance(activity);
                break;
            // 跳转打卡页
            case R.id.img_speaky_action:
                ClockInActivity.newIntence(getLifecycleActivity());
                break;
        }
    }

    private void intentToWebPage(int index) {
        // A tap before banners have loaded finds no item at that index and does nothing.
        if (CommonUtils.isListPositionValid(bannerList, index)) {
            BannerNoticeItem bannerItem = bannerList.get(index);
            // Share data travels with the web page so the page can be shared with the banner's own
            // title, text, image and link.
            ShareInfo shareInfo = new ShareInfo(
                    bannerItem.getShareTitle(),
                    bannerItem.getShareContent(),
                    bannerItem.getSharePhoto(),
                    bannerItem.getShareLinkUrl());
            WebViewActivity.newInstance(activity, bannerItem.getLinkUrl(), "", shareInfo, true);
        }
    }

    /**
     * 点击创建房间的状态判断
     */
    private void checkRoomState() {
        // Does nothing until getJurisdiction has stored a permission result.
        if (resultDTO == null) {
            return;
        }
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showBlackToast(activity.getString(R.string.network_failed));
            return;
        }
        boolean isTeen = PreferenceUtil.getBoolean("EenagerModeStatus", false);
        if (isTeen) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
        } else {
            // The audit state string decides the next page: "1" opens live preparation with the
            // has-room flag, "0" and "10" open the application result page in modes 1 and 3, and
            // "20" opens the agreement page; any other value does nothing.
            if ("1".equals(resultDTO.getAudit_state())) {//审核通过
                PrepareLiveActivity.newInstance(getLifecycleActivity(), resultDTO.getIsThereRoom());
            } else if ("0".equals(resultDTO.getAudit_state())) {//待审核
                ApplyHouseResultActivity.newIntence(getLifecycleActivity(), 1);
            } else if ("10".equals(resultDTO.getAudit_state())) {//审核不通过
                ApplyHouseResultActivity.newIntence(getLifecycleActivity(), 3);
            } else if ("20".equals(resultDTO.getAudit_state())) {//未申请
                AgreementActivity.newIntence(getLifecycleActivity());
            }
        }
    }

    private void setSceneTab() {
        // The underline appears 300 ms later, after the tab animation has started, while the other
        // tab's underline is hidden at once.
        handler.postDelayed(() -> binding.imgSceneIndicator.setVisibility(View.VISIBLE), 300);
        binding.tvTabScene.setTextColor(activity.getResources().getColor(R.color.color_ec4866));
        // Each tab icon gets a fresh APNG from the assets folder with a loop limit of 1, so the
        // switch animation plays once on every selection.
        AssetStreamLoader loader = new AssetStreamLoader(activity, "apng/icon_scene_tab_unselect.png");
        APNGDrawable apngA = new APNGDrawable(loader);
        binding.imgTabScene.setImageDrawable(apngA);
        apngA.setLoopLimit(1);
        binding.tvTabStudy.setTextColor(activity.getResources().getColor(R.color.white));
        binding.imgStudyIndicator.setVisibility(View.INVISIBLE);
        AssetStreamLoader loaderB = new AssetStreamLoader(activity, "apng/icon_talk_tab_selected.png");
        APNGDrawable apngB = new APNGDrawable(loaderB);
        binding.imgTabStudy.setImageDrawable(apngB);
        apngB.setLoopLimit(1);
    }

    /**
     * Mirror of setSceneTab, with the study tab highlighted and the scene tab reset.
     */
    private void setStudyTab() {
        handler.postDelayed(() -> binding.imgStudyIndicator.setVisibility(View.VISIBLE), 300);
        binding.tvTabStudy.setTextColor(activity.getResources().getColor(R.color.color_ec4866));
        AssetStreamLoader loaderA = new AssetStreamLoader(activity, "apng/icon_talk_tab_unselect.png");
        APNGDrawable apngA = new APNGDrawable(loaderA);
        binding.imgTabStudy.setImageDrawable(apngA);
        apngA.setLoopLimit(1);
        binding.tvTabScene.setTextColor(activity.getResources().getColor(R.color.white));
        binding.imgSceneIndicator.setVisibility(View.INVISIBLE);
        AssetStreamLoader loaderB = new AssetStreamLoader(activity, "apng/icon_scene_tab_selected.png");
        APNGDrawable apngB = new APNGDrawable(loaderB);
        binding.imgTabScene.setImageDrawable(apngB);
        apngB.setLoopLimit(1);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Room messages are handled only while the fragment is visible, so invite dialogs never
        // pop over other screens.
        IMManager.getInstance().removeMessageHandler(handlerMessage);
        // Audio stops when the user leaves, which also stops the progress timer.
        resetPlay();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        StatusBarUtil.setColorNoTranslucent(activity, Color.TRANSPARENT);
        StatusBarUtil.darkMode(activity);
        getJurisdiction();
        IMManager.getInstance().addMessageHandler(handlerMessage);
        // Until "firstTalk" is stored, the notification check runs one second after each time the
        // page becomes visible; otherwise the teenager-mode check runs right away.
        if (!KuyuApplication.sp.getBoolean("firstTalk", false)) {
            handler.postDelayed(() -> showOpenNotificationSettingDialog(), 1000);
        } else {
            activity.checkShowTeenagerDialog();
        }
        // The refresh waits 500 ms after becoming visible and is skipped if the view has not been
        // created yet.
        if (binding != null && binding.refreshLayout != null) {
            handler.postDelayed(() -> {
                onCustomRefresh();
            }, 500);
        }
    }

    private void showOpenNotificationSettingDialog() {
        if (activity != null && !activity.isFinishing()) {
            // With notifications already on, the flag is not stored, so this check runs again the
            // next time the page becomes visible.
            if (NotificationSetUtil.isNotificationEnabled(activity)) {
                activity.checkShowTeenagerDialog();
            } else {
                // The flag is saved before the dialog appears, so the prompt is shown only once
                // even if it is dismissed without action.
                KuyuApplication.sp.edit().putBoolean("firstTalk", true).apply();
                CustomDialog customDialog = new CustomDialog(activity);
                customDialog.showOpenPushDialog(v -> OpenNotificationSetting());
                // The teenager-mode check is deferred until this dialog closes, so the two dialogs
                // do not overlap.
                customDialog.setDissmissListener(() -> {
                    activity.checkShowTeenagerDialog();
                });
            }
        }
    }

    private void OpenNotificationSetting() {
        // The completion callback is empty; nothing on this page depends on the user's choice in
        // settings.
        NotificationSetUtil.OpenNotificationSetting(activity, () -> {
        });
    }

    /**
     * 获取用户权限
     */
    private void getJurisdiction() {
        // Writes the result into the shared AppCommonConfig singleton and persists it as JSON
        // under "AppCommonConfig", so other screens read the same permission flags.
        ApiManager.judgeUser(user.getUserId(), new HttpCallback<JudgeUserEntity>() {
            @Override
            public void onSuccess(JudgeUserEntity judgeUserEntity) {
                if (judgeUserEntity != null) {
                    JudgeUserEntity data = judgeUserEntity.getData();
                    if (data != null) {
                        resultDTO = data;
                        AppCommonConfig appCommonConfig = AppCommonConfig.getInstance();
                        appCommonConfig.setWhether_whitelist(resultDTO.getWhether_whitelist());
                        appCommonConfig.setAudit_state(resultDTO.getAudit_state());
                        appCommonConfig.setIsThereRoom(resultDTO.getIsThereRoom());
                        appCommonConfig.setRoomId(resultDTO.getRoomId());
                        // A whitelist value of "0" hides the create-room entry while keeping its
                        // space in the layout, and any other value shows it.
                        if ("0".equals(resultDTO.getWhether_whitelist())) {
                            binding.llCreateRoom.setVisibility(View.INVISIBLE);
                        } else {
                            binding.llCreateRoom.setVisibility(View.VISIBLE);
                        }
                        binding.tvCreateRoom.setText(R.string.my_room);
                        KuyuApplication.sp.edit().putString("AppCommonConfig", GsonUtils.toJson(appCommonConfig)).apply();
                    }
                } else {
                    binding.llCreateRoom.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Shows the current entry at once, then every 5 seconds advances the index cyclically and
     * flips the switcher; with three entries the index runs 0, 1, 2, 0. An empty list hides the
     * switcher and starts no ticker.
     */
    public void checkBilingualRoomNameList() {
        if (bilingualRoomNameList == null || bilingualRoomNameList.size() == 0) {
            binding.llHeader.viewBilingual.setVisibility(View.GONE);
            return;
        }
        binding.llHeader.viewBilingual.setVisibility(View.VISIBLE);
        // Disposes any earlier ticker first, so a new response does not add a second 5-second
        // cycle.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        TalkHomeSwitcherItemView view = (TalkHomeSwitcherItemView) binding.llHeader.viewBilingual.getCurrentView();
        ClockInItemBean firstItem = bilingualRoomNameList.get(index[0]);
        view.setData(firstItem);

        // Ticks run on the main thread because each tick changes views.
        Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        index[0] += 1;
                        // Wraps past the end of the list back to the first entry.
                        if (index[0] >= bilingualRoomNameList.size()) {
                            index[0] = 0;
                        }
                        // showNext swaps in the other factory-made view, so the data has to be set
                        // on the new current view after the swap.
                        binding.llHeader.viewBilingual.showNext();
                        TalkHomeSwitcherItemView view = (TalkHomeSwitcherItemView) binding.llHeader.viewBilingual.getCurrentView();
                        view.setData(bilingualRoomNameList.get(index[0]));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it does not touch views after the fragment is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        // Removes pending delayed posts such as the tab underlines, the refresh and the
        // notification dialog.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 关闭加载弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadingEvent(CloseLoadingEvent event) {
        closeCircleDialog();
        // Allows the next room join after the join flow reports completion.
        isLoading = false;
    }

    private final Handler handlerMessage = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case IMManager.MSG_TYPE_TALK_ROOM:
                    TalkRoomMessage message = (TalkRoomMessage) msg.obj;
                    Log.e("room chat message", ":" + new Gson().toJson(message));
                    // Only talk-room messages of type "17" are handled, and they go through the
                    // invite rules in validMessage.
                    if (TextUtils.equals(message.getType(), "17")) {
                        validMessage(message);
                    }
                    break;
            }
            // Returning false lets the handler's own handleMessage run after this callback.
            return false;
        }
    });

    private void validMessage(TalkRoomMessage message) {
        long currentTime = System.currentTimeMillis();
        // Allows one invite every 15 minutes (900,000 ms): an accepted invite loads room details
        // and shows a dialog, while an invite inside the window becomes a local incoming text
        // message in the sender's private conversation.
        if (currentTime - inviteTime > 15 * 60 * 1000) {
            inviteTime = currentTime;
            String roomId = message.getRoomId();
            if (!TextUtils.isEmpty(roomId)) {
                getRoomDetail(roomId);
            }
        } else {
            String senderUserId = message.getUserId();
            String targetId = message.getToUserId();
            String content = "快来和我一起聊天！";
            TextMessage myMessage = TextMessage.obtain(content);
            // The message is inserted locally as if received from the sender, so the invite still
            // shows in the chat without a dialog.
            IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, senderUserId, senderUserId, null, myMessage, null);
        }
    }

    private void getRoomDetail(String roomId) {
        ApiManager.getRoomDetail(roomId, user.getUserId(), new HttpCallback<TalkRoomDetailBean>() {
            @Override
            public void onSuccess(TalkRoomDetailBean talkRoomDetailBean) {
                if (talkRoomDetailBean == null || talkRoomDetailBean.getData() == null) {
                    return;
                }
                showInviteDialog(talkRoomDetailBean.getData());
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void showInviteDialog(TalkRoomDetailBean talkRoomDetailBean) {
        CustomDialog customDialog = new CustomDialog(getContext());
        // Accepting goes through intentToRoomPage, so teen mode and a pending join still block the
        // invite.
        customDialog.showRoomInviteDialog(talkRoomDetailBean, v -> {
            customDialog.dismiss();
            intentToRoomPage(talkRoomDetailBean.getRoomId());
        });
    }

    /**
     * Stops any earlier playback, then prepares a new player for the URL; the start, the progress
     * polling and the running timer all begin in the prepared listener.
     */
    private void playRecord(String voiceAddress) {
        if (TextUtils.isEmpty(voiceAddress)) {
            return;
        }
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showNetworkFailed(activity);
            return;
        }
        // The old player is released before a new one is made, so two readings never play at once.
        resetPlay();
        mediaPlayer = new AutoMediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(voiceAddress);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(mp -> resetPlay());
            // Player errors clear the progress bar and timer and show a toast.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                binding.llHeader.speakyProgress.setProgress(0);
                binding.llHeader.tvTime.reset();
                ToastUtils.show(R.string.error_view_hint);
                return false;
            });
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                notifyProgress();
                binding.llHeader.tvTime.start();
            });
            // Set after setup so a tap on the text now stops playback through resetPlay.
            isPlaying = true;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup releases the half-built player, and isPlaying stays false.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }

    private void resetPlay() {
        try {
            // Acts only while a reading is playing, and clears the flag first so queued progress
            // updates see the stop; any exception during teardown is dropped.
            if (isPlaying && mediaPlayer != null) {
                isPlaying = false;
                // The timer is cancelled before the player is released, since polling reads the
                // player.
                stopTimer();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                binding.llHeader.speakyProgress.setProgress(0);
                binding.llHeader.tvTime.reset();
            }
        } catch (Exception e) {

        }

    }

    private void notifyProgress() {
        // Polls only while a player exists and is marked playing; any earlier timer is cancelled
        // so only one polls.
        if (mediaPlayer != null && isPlaying) {
            stopTimer();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(() -> {
                        // Rechecked on the main thread, because resetPlay may have released the
                        // player between the post and this run.
                        if (mediaPlayer != null && isPlaying) {
                            updateProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                        }
                    });
                }
            };
            // Progress is polled every 100 ms by the Timer thread, starting after 100 ms. The
            // player itself is read on the main thread.
            mTimer.schedule(mTimerTask, 100, 100);
        }
    }

    /**
     * Positions are in milliseconds, matching the maximum set from the reading length; a zero
     * position or unknown duration shows an empty bar.
     */
    private void updateProgress(int position, int duration) {
        if (duration > 0 && position > 0) {
            binding.llHeader.speakyProgress.setProgress(position);
        } else {
            binding.llHeader.speakyProgress.setProgress(0);
        }
    }

    private void stopTimer() {
        // Both are cancelled; notifyProgress then builds new ones, because a cancelled Timer
        // cannot be reused.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void showLoading() {
        // Shows the loading state and plays the looping APNG from the assets folder in its image
        // view; the other state methods stop it.
        multipleStatusContainer.showLoading();
        ImageView view = multipleStatusContainer.findViewById(R.id.lottie_anim_view);
        AssetStreamLoader loader = new AssetStreamLoader(getContext(), "apng/table_loading.png");
        apngDrawable = new APNGDrawable(loader);
        view.setImageDrawable(apngDrawable);
        apngDrawable.setAutoPlay(true);
    }

    @Override
    public void showError() {
        stopAnim();
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        stopAnim();
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        stopAnim();
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        stopAnim();
        multipleStatusContainer.showNoNetwork();
    }

    private void stopAnim() {
        // Only a running animation is stopped, so calling a state method before any loading is
        // harmless.
        if (apngDrawable != null && apngDrawable.isRunning()) {
            apngDrawable.stop();
        }
    }
}
