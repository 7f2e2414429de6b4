/*
 * Builds the talk home screen inside StudyActivity and keeps it up to date. It fills a banner, a
 * partner list, a live room list, a two-column course grid, a study-record marquee and a
 * membership card. getContentData starts their ApiManager requests independently, and most
 * callbacks first check that the host is alive and the fragment is added. The room request alone
 * drives the pull-to-refresh header and the content or network-error state. Visibility changes
 * attach or detach the IM message handler and reload rooms, permissions and membership. Room taps
 * and accepted IM invites both end in intentToRoomPage, which blocks repeat joins until a
 * CloseLoadingEvent arrives over EventBus.
 */
package com.evredor.talklive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.gson.Gson;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.FullScreenWebActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.clockin.activity.ClockInActivity;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.course.utils.GsonUtils;
import com.evredor.databinding.FragmentTalkBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.mine.model.StudyRecordBean;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.push.helper.NotificationSetUtil;
import com.evredor.rongyun.IMManager;
import com.evredor.subscribe.event.AuthenticationEvent;
import com.evredor.talklive.activity.AgreementActivity;
import com.evredor.talklive.activity.AllTrailerActivity;
import com.evredor.talklive.activity.ApplyHouseResultActivity;
import com.evredor.talklive.activity.DiscoveryActivity;
import com.evredor.talklive.activity.PrepareLiveActivity;
import com.evredor.talklive.activity.PreviewDetailActivity;
import com.evredor.talklive.adapter.ClassicsListAdapter;
import com.evredor.talklive.adapter.FreeTalkListAdapter;
import com.evredor.talklive.adapter.TalkListAdapter;
import com.evredor.talklive.bean.JudgeUserEntity;
import com.evredor.talklive.bean.TalkBannerBean;
import com.evredor.talklive.bean.TalkBannerItem;
import com.evredor.talklive.bean.TalkPartnerBean;
import com.evredor.talklive.bean.TalkPartnerItem;
import com.evredor.talklive.bean.TalkRoomBean;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.TalkRoomItem;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.AudioPlayUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.GridItemDecoration;
import com.evredor.view.customdialog.CustomDialog;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Describe:谈吧主页
 */
public class TalkFragment extends BaseMultiStatusFragment implements
        View.OnClickListener, OnItemClickListener, OnRefreshListener {

    /**
     * Created in onCreateView; every later view access goes through it.
     */
    private FragmentTalkBinding binding;
    /**
     * Host set in onAttach; code here calls StudyActivity-only methods such as
     * checkShowTeenagerDialog on it.
     */
    private StudyActivity activity;
    /**
     * Read once in onCreate; supplies the ids sent with the requests and the member flag for the
     * membership card.
     */
    private User user;
    /**
     * Stays false until the first onFragmentVisible, so the reload in that method only runs on
     * later visits, after the initial getData call from onCreateView.
     */
    private boolean haveLoadOnce;
    private FreeTalkListAdapter partnerAdapter;
    private TalkListAdapter roomAdapter;
    private ClassicsListAdapter classicsAdapter;
    private JoinRoomUtils joinRoomUtils;
    /**
     * True from the start of a room join until loadingEvent clears it; intentToRoomPage ignores
     * calls while it is set.
     */
    private boolean isLoading;
    /**
     * Time in ms of the last room invite that led to a dialog; invites within 15 minutes of it
     * become a local chat message instead.
     */
    private long inviteTime;
    /**
     * Latest judgeUser result; while it is null, checkRoomState returns without doing anything.
     */
    private JudgeUserEntity resultDTO;
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Loading animation created by showLoading and stopped through stopAnim by every other show*
     * state method.
     */
    private APNGDrawable apngDrawable;

    public static Fragment newInstance(){
        return new TalkFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a StudyActivity.
        this.activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        joinRoomUtils = new JoinRoomUtils();
        // Paired with the unregister call in onDestroy, so events arrive for the fragment's whole
        // lifetime, not just while it is visible.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before the two init methods run, because both dereference it;
        // getData comes last so the adapters are set before any data arrives.
        binding = FragmentTalkBinding.inflate(LayoutInflater.from(getContext()));
        initNeedOffsetView();
        initView();
        getData();
        return binding.getRoot();
    }

    /**
     * Pushes the title row below the status bar: topMargin = status bar height + dp10, e.g. 72 px
     * + 30 px = 102 px; the cast needs llTitle to sit in a LinearLayout.
     */
    private void initNeedOffsetView() {
        int statusHeight = DensityUtils.getStatusHeight(getLifecycleActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llTitle.getLayoutParams();
        layoutParams.topMargin = statusHeight + activity.getResources().getDimensionPixelOffset(R.dimen.dp10);
        binding.llTitle.setLayoutParams(layoutParams);
    }

    private void initView(){
        // The inherited container is bound here so the show* overrides and the retry listener act
        // on this layout.
        multipleStatusContainer = binding.multipleStatusContainer;

        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        binding.refreshLayout.setOnRefreshListener(this);
        // Content ignores touches while refreshing, so list taps are blocked until finishRefresh
        // is called.
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        // Colors only the partner substring of the title string with color_c93049.
        binding.tvTitle.setText(SpannableStringUtils.getColorSpan(activity.getResources().getString(R.string.talk_fragment_title),
                activity.getResources().getString(R.string.partner),activity.getResources().getColor(R.color.color_c93049)));
        binding.llCreateRoom.setOnClickListener(this);

        // Two-column vertical grid for the course recommendations.
        binding.rvList.setLayoutManager(new GridLayoutManager(activity, 2,LinearLayoutManager.VERTICAL,false));
        binding.rvList.addItemDecoration(getGridItemDecoration());
        classicsAdapter = new ClassicsListAdapter();
        binding.rvList.setAdapter(classicsAdapter);
        classicsAdapter.setOnItemClickListener(this);

        initHeaderView();
    }

    private GridItemDecoration getGridItemDecoration() {
        // Leaves 15dp gaps in both directions, in transparent color, with no line after the last
        // row.
        return new GridItemDecoration.Builder(activity)
                .setVerticalSpan(R.dimen.dp15)
                .setHorizontalSpan(R.dimen.dp15)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
    }

    private void initHeaderView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llBanner.getLayoutParams();
        // Width is the screen width minus dp20 on each side, and height is half of that (2:1),
        // e.g. 1080 − 2 × 60 = 960 px wide and 480 px high.
        layoutParams.width = DensityUtils.getScreenWidth() - 2 * activity.getResources().getDimensionPixelOffset(R.dimen.dp20);
        layoutParams.height = (int) (layoutParams.width * 0.5f);

        //小banner
        binding.banner.setImageLoader(new GlideImageLoader());
        binding.banner.setBannerAnimation(Transformer.Default);
        // Auto-advances every 4000 ms with the indicator on the right.
        binding.banner.isAutoPlay(true);
        binding.banner.setDelayTime(4000);
        binding.banner.setIndicatorGravity(BannerConfig.RIGHT);

        //会员开通
        binding.llMember.setOnClickListener(this);

        //免费谈
        binding.tvPartnerTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPartnerContent.setTypeface(KuyuApplication.mediumTypeface);

        //sp区
        binding.tvSpeakyTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvSpeakyContent.setTypeface(KuyuApplication.mediumTypeface);

        binding.tvPreviewTitle.setTypeface(KuyuApplication.normalTypeface);
        binding.tvPreviewTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvPreviewTitle.setOnClickListener(this);

        //经典好课
        binding.tvClassicsTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvClassicsContent.setTypeface(KuyuApplication.mediumTypeface);

        binding.tvViewAll.setOnClickListener(this);

        //考级
        binding.tvExamTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.llExam.setOnClickListener(this);

        binding.rvPartner.setLayoutManager(new LinearLayoutManager(activity));
        partnerAdapter = new FreeTalkListAdapter();
        binding.rvPartner.setAdapter(partnerAdapter);

        //打卡
        binding.llSpeaky.setOnClickListener(this);
        binding.tvSpeakyTeam.setTypeface(KuyuApplication.mediumTypeface);

        //房间列表
        binding.rvRoom.setLayoutManager(new LinearLayoutManager(activity));
        roomAdapter = new TalkListAdapter();
        binding.rvRoom.setAdapter(roomAdapter);
        // Room and course adapters share one onItemClick, which tells them apart by adapter type.
        roomAdapter.setOnItemClickListener(this);
    }

    @Override
    public void getContentData() {
        getBannerInfo();
        getFreeTalkInfo();
        getTalkRoom();
        getMarqueeData();
        getMateList();
        updateMemberState();
    }

    private void getBannerInfo(){
        ApiManager.getTalkBanner(new HttpCallback<TalkBannerBean>() {
            @Override
            public void onSuccess(TalkBannerBean talkBannerBean) {
                // The response can arrive after the activity starts finishing or the fragment is
                // detached; touching views then is skipped.
                if (activity == null || activity.isFinishing() || !isAdded()){
                    return;
                }
                List<TalkBannerItem> bannerList = talkBannerBean.getData();
                // A null or empty result keeps the banner that is already showing.
                if(CommonUtils.isListValid(bannerList)){
                    updateBanner(bannerList);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Builds the URL list in the same order as bannerList, so a banner position is also an index
     * into bannerList.
     */
    private void updateBanner(List<TalkBannerItem> bannerList){
        List<String> pics = new ArrayList<>();
        for(int i = 0; i < bannerList.size(); i++){
            pics.add(bannerList.get(i).getImgUrl());
        }
        binding.banner.setImages(pics);
        binding.banner.start();
        // The listener captures this call's bannerList, and each refresh installs a new listener
        // bound to the new list.
        binding.banner.setOnBannerListener(position -> {
            // Ignores positions that do not index bannerList.
            if(!CommonUtils.isListPositionValid(bannerList,position)){
                return;
            }
            // Drops taps that come within 500 ms of the previous one, and drops taps while the
            // network check fails.
            if (ClickCheckUtils.isFastClick(500) ||
                    !isNetworkAvailable()) {
                return;
            }
            intentToWebPage(bannerList.get(position));
            AppTrackUtils.uploadPageAction(activity, "Discover_Banner_Banner");
        });
    }

    private void getFreeTalkInfo() {
        ApiManager.getTalkPartner(new HttpCallback<TalkPartnerBean>() {
            @Override
            public void onSuccess(TalkPartnerBean talkPartnerBean) {
                if (activity == null || activity.isFinishing() || !isAdded()){
                    return;
                }
                List<List<TalkPartnerItem>> talkPartnerItemList = talkPartnerBean.getData();
                if(!CommonUtils.isListValid(talkPartnerItemList)){
                    return;
                }
                // The adapter receives the nested lists exactly as the server returned them.
                partnerAdapter.setList(talkPartnerItemList);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void getTalkRoom(){
        ApiManager.getTalkRoom(new HttpCallback<TalkRoomBean>() {
            @Override
            public void onSuccess(TalkRoomBean talkRoomBean) {
                if (activity == null || activity.isFinishing() || !isAdded()){
                    return;
                }
                // The 1000 ms value is a delay before the refresh header closes.
                binding.refreshLayout.finishRefresh(1 * 1000);
                // A successful room response is what moves the page from loading to content, even
                // if other sections are still pending.
                showContent();
                List<TalkRoomItem> talkRoomItemList = talkRoomBean.getData();
                // A null list keeps the old rows; a non-null empty list replaces them with none.
                if(talkRoomItemList != null){
                    roomAdapter.setList(talkRoomItemList);
                }
                // Runs after every successful room load, including pull-to-refresh and reloads on
                // becoming visible.
                checkAndShowDialog();
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()){
                    return;
                }
                binding.refreshLayout.finishRefresh(1 * 1000);
                showNetworkError();
            }
        });
    }

    private void checkAndShowDialog(){
        // While firstTalk is false, each call schedules the notification prompt after 1 s on the
        // inherited handler; once it is true, the teenager check runs straight away.
        boolean firstTalk = KuyuApplication.sp.getBoolean("firstTalk", false);
        if (!firstTalk) {
            handler.postDelayed(() -> {
                showOpenNotificationSettingDialog();
            },1000);
        }else{
            activity.checkShowTeenagerDialog();
        }
    }

    //跑马灯
    private void getMarqueeData() {
        ApiManager.getStudyRecord(user.getUserId(), new HttpCallback<StudyRecordBean>() {
            @Override
            public void onSuccess(StudyRecordBean studyRecordBean) {
                if (activity == null || activity.isFinishing() || !isAdded()){
                    return;
                }
                StudyRecordBean studyRecordBean1 = studyRecordBean.getData();
                if (studyRecordBean1 != null){
                    updateRecord(studyRecordBean1);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
    /**
     * Once the flipper has children, later responses are ignored, so the marquee is filled only
     * once per view and a refresh does not change it.
     */
    private void updateRecord(StudyRecordBean studyRecordBean) {
        if (binding.viewFlipper.getChildCount() != 0){
            return;
        }
        List<String> list = studyRecordBean.getUsageRecord();
        if (CommonUtils.isListValid(list)){
            binding.viewFlipper.removeAllViews();
            for (String item : list) {
                // Inflated with a null parent so each row can be added to the flipper with
                // addView.
                View view = LayoutInflater.from(activity).inflate(R.layout.layout_mine_page_marquee_text, null);
                TextView tv = view.findViewById(R.id.tvTitle);
                tv.setTypeface(KuyuApplication.normalTypeface);
                tv.setText(item);
                binding.viewFlipper.addView(view);
            }
            startMarqueeText();
        }
    }
    private void stopMarqueeText(){
        if (binding.viewFlipper.isFlipping()){
            binding.viewFlipper.stopFlipping();
        }
    }
    private void startMarqueeText(){
        // Starts only when there are rows and flipping is not already running, so repeated calls
        // from onFragmentVisible have no extra effect.
        if (binding.viewFlipper.getChildCount() > 0 &&
                !binding.viewFlipper.isFlipping()){
            binding.viewFlipper.startFlipping();
        }
    }

    private void getMateList(){
        // Current time in ms, sent as a string with the request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        ApiManager.getMateList(user.getDeviceid(), user.getUserId(), user.getVerify(),
                100, timestamp, new HttpCallback<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity mateRecommendEntity) {
                if(mateRecommendEntity == null || mateRecommendEntity.getData() == null){
                    return;
                }
                List<MateRecommendEntity.DataDTO.ListDTO> entityList = mateRecommendEntity.getData().getList();
                if(CommonUtils.isListValid(entityList)){
                    // Passes the list and 6 to CommonUtils.getRandomList; its result replaces the
                    // grid contents.
                    List<MateRecommendEntity.DataDTO.ListDTO> listEntities = CommonUtils.getRandomList(entityList,6);
                    classicsAdapter.setList(listEntities);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The 500 ms debounce and the network check apply to every button handled in the switch
        // below.
        if (ClickCheckUtils.isFastClick(500)){
            return;
        }
        //网络判断
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showBlackToast(activity.getString(R.string.network_failed));
            return;
        }
        // DiscoveryActivity is opened with 0 for "view all" and with 1 for the exam entry.
        switch (v.getId()) {
            case R.id.ll_create_room:
                //跳转创建房间
                checkRoomState();
                break;
            case R.id.tvPreviewTitle:
                //查看近期房间
                AllTrailerActivity.newInstance(activity);
                break;
            case R.id.tvViewAll:
                //查看全部房间
                DiscoveryActivity.newInstance(activity,0);
                break;
            case R.id.llMember:
                intentToMemberPage();
                break;
            case R.id.llExam:
                //跳转考级页面
                DiscoveryActivity.newInstance(activity,1);
                break;
            case R.id.llSpeaky:
                //打卡
                ClockInActivity.newIntence(activity);
                break;
        }
    }

    /**
     * Does nothing until getJurisdiction has stored a result. After the network check and the
     * teen-mode check, audit_state chooses the screen. "1" opens PrepareLiveActivity with
     * isThereRoom; "0" opens the result page with 1; "10" opens it with 3; "20" opens the
     * agreement. Any other value does nothing.
     */
    private void checkRoomState() {
        if(resultDTO == null){
            return;
        }
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showBlackToast(activity.getString(R.string.network_failed));
            return;
        }
        // Teen mode is read from the "EenagerModeStatus" preference key, as it is in
        // intentToRoomPage.
        if (PreferenceUtil.getBoolean ("EenagerModeStatus", false) ){
            CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
            return;
        }
        if("1".equals(resultDTO.getAudit_state())){
            //已签约
            PrepareLiveActivity.newInstance(getLifecycleActivity(),resultDTO.getIsThereRoom());
        }else if("0".equals(resultDTO.getAudit_state())){
            //审核中
            ApplyHouseResultActivity.newIntence(getLifecycleActivity(),1);
        }else if("10".equals(resultDTO.getAudit_state())){
            //审核失败
            ApplyHouseResultActivity.newIntence(getLifecycleActivity(),3);
        }else if("20".equals(resultDTO.getAudit_state())){
            //未申请申请直播
            AgreementActivity.newIntence(getLifecycleActivity());
        }
    }

    private void intentToWebPage(TalkBannerItem bannerItem) {
        // Banners flagged with a title bar open in WebViewActivity; all others open in the
        // full-screen web page.
        if (bannerItem.getHasTitleBar()){
            WebViewActivity.newInstance(activity,bannerItem.getLinkUrl());
        }else {
            FullScreenWebActivity.newInstance(activity,bannerItem.getLinkUrl());
        }
    }

    private void intentToMemberPage(){
        MemberProductActivity.newInstance(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (ClickCheckUtils.isFastClick(500) || !isNetworkAvailable()){
            return;
        }
        if(adapter instanceof ClassicsListAdapter){
            List<?> list = adapter.getData();
            if(!CommonUtils.isPositionValid(list, position)){
                return;
            }
            MateRecommendEntity.DataDTO.ListDTO item = (MateRecommendEntity.DataDTO.ListDTO) list.get(position);
            if(item == null){
                return;
            }
            // Album entries open the album detail page; other entries open the single-course
            // recommendation page.
            if(item.isIs_album()){
                MateCurriculumDetailActivity.newIntence(activity,item);
            }else {
                CurriculumRecommendDetailActivity.newIntence(activity,item);
            }
        }else{
            List<?> list = adapter.getData();
            if(!CommonUtils.isListPositionValid(list,position)){
                return;
            }
            TalkRoomItem roomItem = (TalkRoomItem) list.get(position);
            int status = roomItem.getStatus();
            // Status 1 opens the preview page by previewId; status 2 joins by roomId; any other
            // status shows the room-has-finished toast.
            if(status == 1){
                //试听房间
                PreviewDetailActivity.newInstance(activity, roomItem.getPreviewId());
            }else if(status == 2){
                //正式房
                intentToRoomPage(roomItem.getRoomId());
            }else {
                CustomToast.showBlackToast(activity.getResources().getString(R.string.select_room_has_finished));
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the full set of content requests.
        getContentData();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        IMManager.getInstance().removeMessageHandler(handlerMessage);
        AudioPlayUtils.releasePlayer();
        stopMarqueeText();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Color 0 is fully transparent in ARGB; the status bar is then switched to dark icons.
        StatusBarUtil.setColorNoTranslucent(activity, 0);
        StatusBarUtil.darkMode(activity);
        // Permissions are re-fetched each time the page becomes visible, so the create-room button
        // follows server changes.
        getJurisdiction();
        IMManager.getInstance().addMessageHandler(handlerMessage);
        // Only later visits reload rooms and membership and resume the marquee.
        if(haveLoadOnce){
            startMarqueeText();
            getTalkRoom();
            updateMemberState();
        }
        haveLoadOnce = true;
    }

    private void showOpenNotificationSettingDialog() {
        // No guard on isAdded here; this runs from the delayed handler post.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // If notifications are already on, firstTalk stays false, so each later room load repeats
        // this check after 1 s.
        if (NotificationSetUtil.isNotificationEnabled(activity)) {
            activity.checkShowTeenagerDialog();
            return;
        }
        // The flag is written before the dialog opens, so the prompt appears at most once even if
        // the dialog is dismissed.
        KuyuApplication.sp.edit().putBoolean("firstTalk", true).apply();
        CustomDialog dialog = new CustomDialog(activity);
        dialog.showOpenPushDialog(v -> {
            OpenNotificationSetting();
        });
        // Dismissing the prompt moves on to the teenager check, so every path through this method
        // ends with that check.
        dialog.setDissmissListener(() -> {
            activity.checkShowTeenagerDialog();
        });
    }

    private void OpenNotificationSetting() {
        NotificationSetUtil.OpenNotificationSetting(activity,() -> {

        });
    }

    private void getJurisdiction() {
        // Stores the result in resultDTO and in the AppCommonConfig singleton, and saves the
        // singleton as JSON under "AppCommonConfig". A null response hides the create-room button.
        // A null data field keeps the earlier state. A whitelist value of "0" hides the button and
        // any other value shows it.
        ApiManager.judgeUser(user.getUserId(), new HttpCallback<JudgeUserEntity>() {
            @Override
            public void onSuccess(JudgeUserEntity judgeUserEntity) {
                if(judgeUserEntity == null){
                    binding.llCreateRoom.setVisibility(View.GONE);
                    return;
                }
                JudgeUserEntity resultDTO = judgeUserEntity.getData();
                if(resultDTO == null){
                    return;
                }
                TalkFragment.this.resultDTO = resultDTO;
                AppCommonConfig appCommonConfig = AppCommonConfig.getInstance();
                appCommonConfig.setWhether_whitelist(resultDTO.getWhether_whitelist());
                appCommonConfig.setAudit_state(resultDTO.getAudit_state());
                appCommonConfig.setIsThereRoom(resultDTO.getIsThereRoom());
                appCommonConfig.setRoomId(resultDTO.getRoomId());
                if("0".equals(resultDTO.getWhether_whitelist())){
                    binding.llCreateRoom.setVisibility(View.GONE);
                }else{
                    binding.llCreateRoom.setVisibility(View.VISIBLE);
                }
                // The label is set to my_room whatever the whitelist value.
                binding.tvCreateRoom.setText(R.string.my_room);//我的房间
                KuyuApplication.sp.edit().putString("AppCommonConfig", GsonUtils.toJson(appCommonConfig)).apply();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * The Handler(Callback) constructor binds to the looper of the thread that builds the
     * fragment. Only talk-room messages of type "17" reach validMessage. Returning false lets
     * Handler.handleMessage run as well.
     */
    private final Handler handlerMessage = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == IMManager.MSG_TYPE_TALK_ROOM) {
                TalkRoomMessage talkRoomMessage = (TalkRoomMessage) msg.obj;
                Log.e("room chat message",":" + new Gson().toJson(talkRoomMessage));
                if(TextUtils.equals(talkRoomMessage.getType(),"17")){
                    validMessage(talkRoomMessage);
                }
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears every pending post on the inherited handler, including a delayed notification
        // prompt.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAuthenticationEvent(AuthenticationEvent event){
        // A change in authentication re-fetches permissions so the create-room button and
        // resultDTO stay current.
        getJurisdiction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadingEvent(CloseLoadingEvent event) {
        // Ends a room join started by intentToRoomPage: the circle dialog closes and another join
        // is allowed.
        closeCircleDialog();
        isLoading = false;
    }

    private void stopTimer(){
        // Each field is read into a local before the null check and cancel.
        TimerTask mTimerTask;
        if((mTimerTask = this.mTimerTask) != null ){
            mTimerTask.cancel();
        }
        Timer mTimer;
        if ((mTimer = this.mTimer) != null){
            mTimer.cancel();
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading layout and plays an APNG from assets in its lottie_anim_view
        // ImageView; each call creates a new drawable and overwrites the field.
        multipleStatusContainer.showLoading();
        ImageView loadingImg = multipleStatusContainer.findViewById(R.id.lottie_anim_view);
        AssetStreamLoader low = new AssetStreamLoader(getContext(),"apng/table_loading.png");
        apngDrawable = new APNGDrawable(low);
        loadingImg.setImageDrawable(apngDrawable);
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

    private void stopAnim(){
        // Stops the animation only if it exists and is running.
        if (apngDrawable != null){
            if(apngDrawable.isRunning()){
                apngDrawable.stop();
            }
        }
    }

    private void validMessage(TalkRoomMessage message){
        // An invite arriving more than 900000 ms (15 min) after inviteTime resets inviteTime and
        // goes on to the room dialog. Any invite inside that window instead inserts a fixed
        // incoming private text from the sender and returns. Example: accepted at 0 min, the next
        // at 10 min gives a text, and one at 16 min gives a dialog and sets inviteTime to 16 min.
        long currentTime = System.currentTimeMillis();
        if(currentTime - inviteTime > 15 * 60 * 1000){
            inviteTime = currentTime;
        }else{
            String fromUserId = message.getUserId();
            String toUserId = message.getToUserId();
            TextMessage textMessage =  TextMessage.obtain("快来和我一起聊天！");
            // The sender id is used both as the conversation target and as the sender of the
            // inserted message.
            IMCenter.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, fromUserId, fromUserId, null, textMessage, null);
            return;
        }
        String roomId = message.getRoomId();
        // An empty room id ends here, after inviteTime has already been updated.
        if(TextUtils.isEmpty(roomId)){
            return;
        }
        getRoomDetail(roomId);
    }

    private void getRoomDetail(String roomId){
        ApiManager.getRoomDetail(roomId, user.getUserId(), new HttpCallback<TalkRoomDetailBean>() {
            @Override
            public void onSuccess(TalkRoomDetailBean detailBean) {
                // A null response or null data shows nothing.
                if(detailBean == null || detailBean.getData() == null){
                    return;
                }
                showInviteDialog(detailBean.getData());
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void showInviteDialog(TalkRoomDetailBean detailBean){
        // The room detail request can finish after the page is gone, so the dialog is skipped
        // then.
        if (activity == null || activity.isFinishing() || !isAdded()){
            return;
        }
        CustomDialog dialog = new CustomDialog(getContext());
        dialog.showRoomInviteDialog(detailBean, v -> {
            // The dialog is dismissed before the join starts, which shows its own circle dialog.
            dialog.dismiss();
            intentToRoomPage(detailBean.getRoomId());
        });
    }

    private void intentToRoomPage(String roomId){
        // isLoading is cleared only in loadingEvent, so joins stay blocked until a
        // CloseLoadingEvent is posted.
        if(isLoading){
            return;
        }
        if (PreferenceUtil.getBoolean ("EenagerModeStatus", false) ){
            CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
            return;
        }
        // Set before the dialog and join call so that a second tap during the join is rejected.
        isLoading = true;
        showCircleDialog();
        joinRoomUtils.joinRoom(activity, user.getUserId(), roomId);
    }

    private void updateMemberState(){
        // Uses the User read in onCreate; the card style is refreshed on each later visit.
        if(user.isMemberValid()){
            showMemberActive();
        }else{
            showMemberInactive();
        }
    }

    private void showMemberActive(){
        binding.llMember.setBackgroundResource(R.drawable.img_talk_member_active_bg);
        binding.imgMember.setImageResource(R.drawable.img_talk_member_active_50);
        // The GifDrawable constructor throws IOException; if it does, the stack trace is printed
        // and the animation view keeps its previous drawable.
        try {
            GifDrawable gifDrawable = new GifDrawable(activity.getResources(), R.drawable.img_member_valid_anim);
            binding.imgMemberAnim.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showMemberInactive(){
        binding.llMember.setBackgroundResource(R.drawable.img_talk_member_inactive_bg);
        binding.imgMember.setImageResource(R.drawable.img_talk_member_inactive_50);
        try {
            GifDrawable gifDrawable = new GifDrawable(activity.getResources(), R.drawable.img_member_invalid_anim);
            binding.imgMemberAnim.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Image loader for the banner: Glide loads each URL with img_chapter_bg as both the
     * placeholder and the error image, using the context the banner passes in.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView iv) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_chapter_bg)
                    .error(R.drawable.img_chapter_bg)
                    ;
            Glide.with(context)
                    .load(o)
                    .apply(options)
                    .into(iv);
        }
    }

}
