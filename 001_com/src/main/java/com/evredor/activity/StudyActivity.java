package com.evredor.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.cloud.SpeechUtility;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.rongyun.RCBlacklistEngine;
import com.evredor.DB.Engine.rongyun.RCFriendEngine;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.DB.service.CourseService;
import com.evredor.DB.service.UserService;
import com.evredor.DB.service.VersionService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.Rest.Model.Course.SubscribeCourseWrapper;
import com.evredor.Rest.Model.User.MemberInfo;
import com.evredor.bean.Configuration;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.IMSwitchConfig;
import com.evredor.bean.event.ChangeCurrentTabEvent;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.bean.event.CurCourseChanged;
import com.evredor.bean.event.JoinRoomEvent;
import com.evredor.bean.event.NetStateChangeEvent;
import com.evredor.bean.event.RongIMReconnectEvent;
import com.evredor.bean.event.UnReadEvent;
import com.evredor.bean.event.UpdateDynamicNumEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.event.UpdateUserAccountEvent;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.contest.ui.activity.ContestVideoActivity;
import com.evredor.course.model.heart.HeartInfoWrapper;
import com.evredor.course.ui.fragment.home.CourseTableFragment;
import com.evredor.courseBasic.model.event.HomePageLoadCompletedEvent;
import com.evredor.courseBasic.ui.fragment.BasicCourseFragment;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.fragments.mine.FragmentMine;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.ui.fragment.IELTSFragment;
import com.evredor.login.ui.activity.SelectCourseActivity;
import com.evredor.mate.MateCompetitionApplyActivity;
import com.evredor.mate.MateVoteActivity;
import com.evredor.mate.entity.MateCompetitionFinishApplyEvent;
import com.evredor.profile.model.NoviceGiftState;
import com.evredor.profile.model.SwitchItem;
import com.evredor.profile.model.SwitchesInfoBean;
import com.evredor.profile.model.SwitchesInfoWrapper;
import com.evredor.profile.ui.fragment.EenagerModeInputDialogFragment;
import com.evredor.profile.ui.fragment.EenagerModeStatusDialogFragment;
import com.evredor.rongyun.model.BlacklistBean;
import com.evredor.rongyun.model.BlockUserInfoBean;
import com.evredor.rongyun.model.FriendsInfoBean;
import com.evredor.rongyun.model.FriendsListBean;
import com.evredor.rongyun.model.TokenSuccess;
import com.evredor.rongyun.model.UserNoteInfo;
import com.evredor.rongyun.model.UserRelationData;
import com.evredor.rongyun.model.UserRelationWrapper;
import com.evredor.subscribe.event.AuthenticationEvent;
import com.evredor.talklive.fragment.TalkFragment;
import com.evredor.utils.AppManager;
import com.evredor.utils.AsyncFormUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.Constants.AppSwitchConfig;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.DateUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.utils.LogUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.UpdateHelper;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.TalkNavigationBar;
import com.evredor.view.dialog.SubscripLivingDialogFragment;
import com.evredor.view.feed.ninegridview.loader.NineGridImageLoader;
import com.evredor.view.feed.ninegridview.previewlibrary.ZoomMediaLoader;
import com.evredor.view.toast.CustomToast;
import com.lqr.emoji.IImageLoader;
import com.lqr.emoji.LQREmotionKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own navigation listener, RongIM unread observer and FeedManager observer; the unread
 * and feed registrations are removed again in doDestroy.
 */
public class StudyActivity extends BaseActivity implements
        TalkNavigationBar.OnNavigationClickListener,
        UnReadMessageManager.IUnReadMessageObserver,
        FeedManager.Observer {
    /**
     * The message code that reopens input after a tab switch; it is the only message the private
     * handler below reacts to.
     */
    private static final int NEW_DATA = 5;
    /**
     * Index of the visible tab, 0 to 4. Only setChoiceItem writes it, and only for those five
     * values, so onNavigationClicked and checkShowTeenagerDialog always compare against the last
     * valid tab.
     */
    private int currentTab;
    private TalkNavigationBar rgSelect;
    /**
     * One transaction per setChoiceItem call. The init*Fragment helpers add to it, so they are
     * only valid between beginTransaction and the commit in that method.
     */
    private FragmentTransaction transaction;
    /**
     * Id of the single container view that holds all five tab fragments.
     */
    private int fragmentContentId;
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment is created on its first selection and then kept, so its state survives
     * switching away; null means that tab has not been shown in this activity instance.
     */
    private Fragment basicFragment = null;
    private Fragment studyFragment = null;
    private Fragment talkFragment = null;
    private Fragment testFragment = null;
    private Fragment mineFragment = null;
    private User user;
    private boolean isSubscribeCourse;
    /**
     * False from construction until the NEW_DATA message arrives. While false, dispatchKeyEvent
     * and dispatchTouchEvent consume every event, so nothing reaches the views.
     */
    private boolean isFragmentStatOk = false;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long firstTime = 0;
    /**
     * Set after the first version check so that later checks not made from onCreate are skipped.
     */
    private boolean hasCheckUpdated;
    private UpdateHelper updateHelper;
    /**
     * Deep-link fields: filled from the launching intent in onCreate or from router extras in
     * onNewIntent, and emptied by showAction once used, so each link fires once.
     */
    private String type;
    private String roomId;
    private String url;
    private String targetId;
    private String conversationType;
    private String worksId;
    private String targetUserName;
    private NoviceGiftState noviceGiftState;
    private ThreadPoolExecutor executor; //线程池
    private LoginHelper loginHelper;

    /**
     * True while the subscribed-live dialog is on screen; it stops onResume from stacking a second
     * copy.
     */
    private boolean showSubscripLiving;

    /**
     * Creates a new dialog on every call and overwrites the field, so closeTextProgressDialog can
     * only dismiss the most recent one.
     */
    private void showTextProgressDialog() {
        textProgressDialog = new CircleProgressDialog(this, getString(R.string.in_processing), 1);
        textProgressDialog.show();
    }

    /**
     * Null-safe and idempotent: does nothing when no dialog was created or it is already closed.
     */
    private void closeTextProgressDialog() {
        if (textProgressDialog != null && textProgressDialog.isShowing()) {
            textProgressDialog.dismiss();
        }
    }

    private CircleProgressDialog textProgressDialog;
    /**
     * Set when a room join starts and cleared only by CloseLoadingEvent; while it is set,
     * intentToRoomPage drops further join requests.
     */
    private boolean isLoading;
    private JoinRoomUtils joinRoomUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only reads extras and starts push here; the layout and the rest of setup are in doInit.
        super.onCreate(savedInstanceState);
        // The extras are kept in fields because showAction reads them later, after the tab bar
        // exists.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        roomId = intent.getStringExtra("roomId");
        url = intent.getStringExtra("url");
        targetUserName = intent.getStringExtra("targetUserName");
        targetId = intent.getStringExtra("targetId");
        worksId = intent.getStringExtra("worksId");
        conversationType = intent.getStringExtra("conversationType");


        // Tells Umeng push that the app has started before the registration id is read below.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        // onCreate runs on the main thread, so runOnUiThread runs this block at once instead of
        // queueing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PushAgent mPushAgent = PushAgent.getInstance(StudyActivity.this);
                String device_token = mPushAgent.getRegistrationId();
                LogUtils.e("registrationId", device_token);
                // The upload result is ignored in both callbacks, so a failed token upload is not
                // retried here.
                ApiManager.uploadPushDeviceToken(KuyuApplication.getUserId_2(), device_token, new HttpCallback<GeneralEntity>() {

                    @Override
                    public void onSuccess(GeneralEntity data) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        });
    }


    @Override
    public void doInit() {
        // The layout must be in place before initView looks up the tab bar.
        setContentView(R.layout.activity_study);
        setExecutor();//必须先初始化线程池，初始化其他方法中可能含有该变量
        // initCommon has to come before initUserRelated, because initPage in the latter calls
        // setChoiceItem, which needs fragmentManager and rgSelect.
        initCommon();
        initUserRelated();
        initIfly();
        getSwitchData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    /**
     * 设置线程池参数
     */
    private void setExecutor() {
        //int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit tunit, BlockingQueue<Runnable> workQueue
        //maximumPoolSize 线程池所能容纳的最大线程数
        //keepAliveTime, TimeUnit tunit 线程池维护线程所允许的空闲时间
        //workQueue --线程池所使用的缓冲队列
        //CPU核数 * 2
        executor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors() * 2, //corePoolSize
                Runtime.getRuntime().availableProcessors() * 2, //maximumPoolSize
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    /**
     * 初始化共有的数据
     */
    private void initCommon() {
        // Paired with unregister and removeObserver in doDestroy; the @Subscribe methods below
        // receive nothing before this call.
        EventBus.getDefault().register(this);
        FeedManager.getInstance().addObserver(this);
        // 检查是否需要新增版本
        initVersionInfo();

        // Must run before initUserRelated, since initPage branches on the isSubscribeCourse value
        // read here.
        getIntentData();

        initView();
        initFragmentManager();
        regNetworkReceiver();
        initEmoji();
        initNineGridImageLoader();
    }

    /**
     * 版本有关数据
     */
    private void initVersionInfo() {
        VersionService.checkIfAddVersion(this);
    }

    /**
     * 初始化和用户相关的数据
     */
    private void initUserRelated() {
        // user is null when no one is logged in; then only the delayed static-config request below
        // runs.
        initUser();
        // 初始static数据
        handler.postDelayed(() -> getStaticConfig(), 2000);

        // Every call in this block dereferences user, so they must stay inside this null check.
        if (user != null) {
            getLearnedCourses();
            initIM();
            rcSyncData();
            getIMSwitchConfig();
            syncUserInfo();
            // initPage runs last but does not wait for the requests above, so the first tab opens
            // before their responses arrive.
            initPage();
        }
    }

    private void syncUserInfo() {
        // Both callbacks are empty, so nothing here reacts to the outcome of updateUser. Each call
        // to syncUserInfo, including the one from getApplyEvent, replaces this helper.
        loginHelper = new LoginHelper(this, new LoginHelper.LoginHelperCallBack() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(User user, boolean isSubLangCourse) {
            }
        });
        // 更新用户信息
        loginHelper.updateUser(user.getDeviceid(), user.getVerify(), user.getUserId(), false);
        // false: the member data is saved but no UpdatePersonInfoEvent is posted.
        syncMemberState(false);

        // 同步体力
        syncRedHeart();
    }

    private void initIfly() {
        // Creates the iFlytek SpeechUtility from an "appid=" parameter string.
        SpeechUtility.createUtility(this, "appid=YOUR_IFLY_APP_ID");
    }

    private void initPage() {
        // isSubscribeCourse defaults to true, so only an explicit false extra opens course
        // selection. In that case no tab is chosen here and the input gate stays closed.
        if (!isSubscribeCourse) {
            SelectCourseActivity.newInstance(this);
        } else {
            setChoiceItem(0);
        }
    }

    /**
     * 初始化fragment管理相关数据
     */
    private void initFragmentManager() {
        // The support FragmentManager is used for every tab transaction and for the dialogs shown
        // by this activity.
        fragmentManager = getSupportFragmentManager();
        fragmentContentId = R.id.content_frame;
    }

    /**
     * On a connectivity broadcast: when the network is lost, it posts NetStateChangeEvent(0) and,
     * 500 ms later, message 2 to the foreground BaseActivity's handler; when the network is up, it
     * posts NetStateChangeEvent(1).
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception is swallowed, such as a null action or a foreground activity that is
            // not a BaseActivity.
            try {
                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    if (!NetUtil.isNetworkOk(context)) {
                        EventBus.getDefault().post(new NetStateChangeEvent(0));
                        AppManager.getAppManager();
                        BaseActivity activity = (BaseActivity) AppManager.currentActivity();
                        if (activity != null && !"AdvertLoadingActivity".equals(activity.getClass().getName())) {
                            // This reads BaseActivity's handler field, not the private handler
                            // declared further down, because Java binds field access by the static
                            // type of the cast.
                            Handler activityHandler = activity.handler;
                            if (activityHandler != null) {
                                Message msg = activityHandler.obtainMessage();
                                msg.what = 2;
                                activityHandler.sendMessageDelayed(msg, 500);
                            }
                        }
                    } else {
                        EventBus.getDefault().post(new NetStateChangeEvent(1));
                    }
                }
            } catch (Exception e) {
            }
        }
    };
    /**
     * Records the registration so that doDestroy only unregisters a registered receiver;
     * unregisterReceiver throws IllegalArgumentException for an unknown one.
     */
    private boolean hasReReceiver = false;

    /**
     * 注册网络广播
     */
    private void regNetworkReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered at runtime with this activity's context and kept until doDestroy.
        registerReceiver(mReceiver, filter);
        hasReReceiver = true;
    }

    /**
     * 获取传递过来的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // A missing extra counts as true, so callers must pass false on purpose to force course
        // selection.
        isSubscribeCourse = intent.getBooleanExtra("isSubscribeCourse", true);
    }

    /** Whether the screen was opened right after registering (the "register" extra). */
    public boolean isReg() {
        return getIntent().getBooleanExtra("register", false);
    }

    /** The course chosen while registering (the "courseCode" extra). */
    public String getCourseCode() {
        return getIntent().getStringExtra("courseCode");
    }

    /** Selects the discovery tab, as a "discoveryTask" link does. */
    public void setDiscoverChosen() {
        try {
            // Exceptions are printed and ignored, for example when rgSelect is still null because
            // doInit has not run.
            rgSelect.performClick(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化用户信息
     */
    private void initUser() {
        // The logged-in user from KuyuApplication, or null. The callbacks below change the object
        // held in this field and save it.
        user = KuyuApplication.getUser_2();
        // intentToRoomPage depends on this helper, so it may only run after initUser.
        joinRoomUtils = new JoinRoomUtils();
    }

    /**
     * 提交本地数据
     */
    private void syncLocalData() {
        // Starts the service that resubmits locally failed records; onResume calls it only when
        // the network is up.
        AsyncFormUtils.startFailedRecordService();
    }

    /**
     * 初始化view
     */
    private void initView() {
        rgSelect = (TalkNavigationBar) findViewById(R.id.study_activity_rg_select);
        rgSelect.setNavigationClickListener(this);
    }

    /**
     * GONE removes the bar from layout as well as from view; VISIBLE brings it back.
     */
    public void showTalkNavigationBar(boolean show) {
        if (show) {
            rgSelect.setVisibility(View.VISIBLE);
        } else {
            rgSelect.setVisibility(View.GONE);
        }
    }

    /*
     * 0 基础课
     * 1 进阶课
     * 2 视频聊天
     * 3 考级中心
     * 4 我的
     * */
    public void setChoiceItem(int index) {
        // Closes the input gate; it reopens when NEW_DATA is handled 100 ms after the commit
        // below.
        isFragmentStatOk = false;
        // All five fragments are hidden first so that only the chosen one ends up visible. An
        // index outside 0 to 4 leaves every tab hidden and currentTab unchanged.
        transaction = fragmentManager.beginTransaction();
        if (basicFragment != null) {
            transaction.hide(basicFragment);
        }
        if (studyFragment != null) {
            transaction.hide(studyFragment);
        }
        if (talkFragment != null) {
            transaction.hide(talkFragment);
        }
        if (testFragment != null) {
            transaction.hide(testFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        switch (index) {
            // Tab 0 does not force the bar visible, so a bar hidden through
            // showTalkNavigationBar(false) stays hidden here, while tabs 1 to 4 always show it.
            case 0:
                initBasicFragment();
                currentTab = index;
                break;
            case 1:
                initImproveFragment();
                rgSelect.setVisibility(View.VISIBLE);
                currentTab = index;
                break;
            case 2:
                initTalkFragment();
                rgSelect.setVisibility(View.VISIBLE);
                currentTab = index;
                break;
            case 3:
                initTestFragment();
                rgSelect.setVisibility(View.VISIBLE);
                currentTab = index;
                break;
            case 4:
                initMineFragment();
                rgSelect.setVisibility(View.VISIBLE);
                currentTab = index;
                break;
        }
        // Unlike commit, this does not throw when it runs after state saving, which matters when a
        // network callback such as subscribeCourse's triggers the switch.
        transaction.commitAllowingStateLoss();
        // Example: a switch committed at t = 0 ms keeps input blocked until the handler sees
        // NEW_DATA at about t = 100 ms.
        handler.sendEmptyMessageDelayed(NEW_DATA, 100);
    }

    /**
     * 初始化基础课界面
     */
    private void initBasicFragment() {
        // The first selection adds and shows the fragment; later selections only show it, since
        // adding an already added fragment throws IllegalStateException.
        try {
            if (null == basicFragment) {
                basicFragment = BasicCourseFragment.newInstance();
            }
            if (!basicFragment.isAdded()) {
                transaction.add(fragmentContentId, basicFragment).show(basicFragment);
            } else {
                transaction.show(basicFragment);
            }
        } catch (Exception e) {
            // The error is printed and the transaction still commits, just without this fragment.
            e.printStackTrace();
        }
    }

    /**
     * 初始化进阶课界面
     */
    private void initImproveFragment() {
        // Same add-once, then show pattern as the basic tab, for the CourseTableFragment on tab 1.
        try {
            if (null == studyFragment) {
                studyFragment = CourseTableFragment.newInstance();
            }
            if (!studyFragment.isAdded()) {
                transaction.add(fragmentContentId, studyFragment).show(studyFragment);
            } else {
                transaction.show(studyFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化随口聊界面
     */
    private void initTalkFragment() {
        try {
            if (null == talkFragment) {
                talkFragment = TalkFragment.newInstance();
            }
            if (!talkFragment.isAdded()) {
                transaction.add(fragmentContentId, talkFragment).show(talkFragment);
            } else {
                transaction.show(talkFragment);
            }
            // Posted every time tab 2 is selected, not only when the fragment is first created.
            EventBus.getDefault().post(new AuthenticationEvent());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化考级中心界面
     */
    private void initTestFragment() {
        try {
            if (null == testFragment) {
                testFragment = IELTSFragment.newInstance();
            }
            if (!testFragment.isAdded()) {
                transaction.add(fragmentContentId, testFragment).show(testFragment);
            } else {
                transaction.show(testFragment);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化我的界面
     */
    private void initMineFragment() {
        try {
            if (null == mineFragment) {
                mineFragment = FragmentMine.newInstance();
            }
            if (!mineFragment.isAdded()) {
                transaction.add(fragmentContentId, mineFragment).show(mineFragment);
            } else {
                transaction.show(mineFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only with a working network: after 1500 ms it retries failed uploads and shows any
        // stored subscribed-live notice.
        if (NetUtil.isNetworkOk(this)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    syncLocalData();
                    // The stored content is the trigger; an empty string, the value left by
                    // clearSubscripLivingCache, means there is no pending notice.
                    if (!TextUtils.isEmpty(KuyuApplication.sp.getString("SubscripLivingContent", ""))) {
                        showSubscripLivingDialog(KuyuApplication.sp.getString("SubscripLivingContent", ""), KuyuApplication.sp.getString("SubscripLivingRoomId", ""));
                    }
                }
            }, 1500);
        }
    }

    public void showSubscripLivingDialog(String content, String roomId) {
        // A second call while the dialog is open returns here, so resuming does not stack dialogs.
        if (showSubscripLiving)
            return;

        showSubscripLiving = true;
        // Both callbacks clear the stored notice, so the next onResume will not show it again, and
        // reset the guard flag so a new notice can appear.
        SubscripLivingDialogFragment subscripLivingDialogFragment = SubscripLivingDialogFragment.newInstance(new SubscripLivingDialogFragment.ActionListener() {
            @Override
            public void onJoinRoom() {
                // roomId here is this method's parameter, not the deep-link field of the same
                // name.
                intentToRoomPage(roomId);
                clearSubscripLivingCache();
                showSubscripLiving = false;
            }

            @Override
            public void onDismiss() {
                clearSubscripLivingCache();
                showSubscripLiving = false;
            }
        }, content);
        subscripLivingDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void clearSubscripLivingCache() {
        // Writes empty strings rather than removing the keys; onResume treats empty as no notice.
        KuyuApplication.sp.edit().putString("SubscripLivingContent", "").apply();
        KuyuApplication.sp.edit().putString("SubscripLivingRoomId", "").apply();
    }

    public void updateVersion(boolean isOnCreate) {
        // Created lazily with the shared executor, so it requires doInit to have built the pool.
        if (null == updateHelper)
            updateHelper = UpdateHelper.newInstance(this, executor);
        // A call with isOnCreate true always checks and sets the flag. Calls with false pass once
        // per activity instance: the first checks, later ones return here.
        if (!isOnCreate && hasCheckUpdated) {
            return;
        }
        updateHelper.updateVersion(isOnCreate);
        hasCheckUpdated = true;
    }

    /**
     * 检查是否提示展示中学生模式弹框
     */
    public void checkShowTeenagerDialog() {
        // Start-of-day time in milliseconds. Comparing it with the stored stamp shows the status
        // dialog at most once per day.
        long time = DateUtils.getDayTimeInMillis();
        if (time != PreferenceUtil.getLong("EenagerModeStatusTimeStamp", -1)) {
            EenagerModeStatusDialogFragment eenagerModeStatusDialogFragment = EenagerModeStatusDialogFragment.newInstance(new EenagerModeStatusDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    showTeenagerDialog();
                }

                @Override
                public void onExit() {
                    checkUserAction();
                }
            });
            // Shown and stamped only while the talk tab is active. On another tab nothing happens:
            // the day stays unstamped, a later call can still show the dialog, and checkUserAction
            // is not reached.
            if (currentTab == 2) {
                eenagerModeStatusDialogFragment.show(getSupportFragmentManager(), "");
                PreferenceUtil.commitLong("EenagerModeStatusTimeStamp", time);
            }
        } else {
            // Already shown today, so go straight to the clipboard check.
            checkUserAction();
        }
    }

    /**
     * 显示中学生模式设置框
     */
    private void showTeenagerDialog() {
        // All three outcomes end in checkUserAction, so the clipboard check follows whatever the
        // user chooses.
        EenagerModeInputDialogFragment eenagerModeInputDialogFragment = EenagerModeInputDialogFragment.newInstance(new EenagerModeInputDialogFragment.ConfirmListener() {
            @Override
            public void onOpenEenagerModel(String password) {
                // The mode flag and password go to preferences; intentToRoomPage reads the same
                // flag to refuse live rooms.
                PreferenceUtil.commitBoolean("EenagerModeStatus", true);
                PreferenceUtil.commitString("EenagerModeStatusPassword", password);
                CustomToast.showBlackToast(getString(R.string.has_been_open_eenager_model));
                checkUserAction();
            }

            @Override
            public void onCloseEenagerModel() {
                PreferenceUtil.commitBoolean("EenagerModeStatus", false);
                // Closing the mode also resets the stored password to an empty string.
                PreferenceUtil.commitString("EenagerModeStatusPassword", "");
                CustomToast.showBlackToast(getString(R.string.closed_eenager_model));
                checkUserAction();
            }

            @Override
            public void onExit() {
                checkUserAction();
            }
        });
        eenagerModeInputDialogFragment.show(getSupportFragmentManager(), "");
    }

    /** The older study tabs' check for an anonymous user or one without a bound phone: the bind-phone notice. */
    public void checkPhoneState() {
        com.evredor.view.dialog.BindPhoneDialog dialog = new com.evredor.view.dialog.BindPhoneDialog(this).builder();
        // The dialog's only callback dismisses it; nothing else follows the notice.
        dialog.onCallBack(v -> dialog.dismissDialog()).show();
    }

    public void checkUserAction() {
        // checkClipContent runs first, then clip checks are enabled app-wide through
        // KuyuApplication.
        checkClipContent();
        KuyuApplication.setCanCheckClip(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player so video does not keep playing after the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While a tab switch is pending, key events are consumed and not delivered, the back key
        // included.
        if (!isFragmentStatOk)
            return true;
        else
            return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are consumed the same way, so taps during the 100 ms switch window are lost.
        if (!isFragmentStatOk)
            return true;
        else
            return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to Umeng's share API so that its share and login flows can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public User getUser_2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Everything runs in one try block, so if an early step throws, the later ones are
        // skipped. removeAllStickyEvents clears sticky events for all subscribers app-wide,
        // including the UnReadEvent from onCountChanged.
        try {
            //clear sticky event
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
            FeedManager.getInstance().removeObserver(this);
            if (hasReReceiver) {
                unregisterReceiver(mReceiver);
            }
            // Drops the pending NEW_DATA message and delayed runnables, so no deferred screen such
            // as MateVoteActivity opens after destruction.
            handler.removeCallbacksAndMessages(null);
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(this); //销毁新消息监听器
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChangeCurrentTabEvent event) {
        try {
            rgSelect.performClick(event.getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(event.getType())) {
            if (TextUtils.equals(event.getType(), "contestVoteList")) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MateVoteActivity.newInstance(StudyActivity.this);
                    }
                }, 500);
            } else if (TextUtils.equals(event.getType(), "contestWorksDetailed") && !TextUtils.isEmpty(event.getWorksId())) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // getWorksId must hold a decimal long; a non-numeric value throws
                        // NumberFormatException inside the posted runnable.
                        ContestVideoActivity.start(StudyActivity.this, 2, "", Long.parseLong(event.getWorksId()));
                    }
                }, 500);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserAccountEvent event) {
        // true: UpdatePersonInfoEvent is posted after the refreshed member data is saved.
        syncMemberState(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getApplyEvent(final MateCompetitionFinishApplyEvent event) {
        // Runs the whole user sync again: profile update, member state and heart count.
        syncUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CurCourseChanged event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RongIMReconnectEvent event) {
        // Connects again with the stored token, or fetches a new token if none is stored.
        initIM();
    }

    @Override
    public void onNavigationClicked(int position) {
        // Tapping the current tab again is ignored, so no new transaction or input block happens.
        if (currentTab != position) {
            rgSelect.setCurrentPosition(position);
            setChoiceItem(position);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If a Jzvd player handles back, for example by leaving full screen, nothing else
            // happens.
            if (Jzvd.backPress()) {
                return true;
            }
            long recordTime = System.currentTimeMillis();
            // Example: the first press at t = 10,000 ms with firstTime 0 gives a gap over 2000, so
            // the toast shows and firstTime becomes 10,000; a second press at 11,500 gives a gap
            // of 1,500 and exits.
            if (recordTime - firstTime > 2 * 1000) {
                Toast.makeText(this, R.string.touch_again_to_exit, Toast.LENGTH_SHORT).show();
                firstTime = recordTime;
                return true;
            } else {
                // Reports the process kill to Umeng analytics before System.exit ends the whole
                // process.
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected boolean isSlideBack() {
        // Returns false, so slide-back is not enabled on this screen.
        return false;
    }

    /**
     * super is not called, so the views and fragments are not saved either; if the activity is
     * recreated, it builds its tabs again from null fields.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // instance state is deliberately not saved
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Null means doInit has not built the views yet; the new intent is then ignored.
            if (rgSelect == null) {
                return;
            }
            // A "learn" extra only selects a tab: learnTask opens 0, improveTask opens 1,
            // discoveryTask opens 2, and any other value does nothing.
            String learnType = intent.getStringExtra("learn");

            if (!TextUtils.isEmpty(learnType)) {
                if (learnType.equals("learnTask")) { //天天学习
                    rgSelect.performClick(0);
                } else {
                    if (learnType.equals("improveTask")) { //轻松提升 -- 话题
                        rgSelect.performClick(1);
                    } else {
                        if (learnType.equals("discoveryTask")) { //随口聊

                            rgSelect.performClick(2);
                        }
                    }
                }
            } else {
                // Without a "learn" extra, router extras replace the deep-link fields and are
                // acted on at once.
                String typeNew = intent.getStringExtra("routerType");
                if (!TextUtils.isEmpty(typeNew)) {
                    type = typeNew;
                    worksId = intent.getStringExtra("routerWorksId");
                    roomId = intent.getStringExtra("routerRoomId");
                    // A missing team id gives 0, which showAction treats as no team.
                    teamId = intent.getIntExtra("routerTeamId", 0);
                    // Only type, worksId, roomId and teamId are refreshed here; the rong and web
                    // routes still use targetId, conversationType and url from the intent that
                    // created the activity.
                    showAction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Team for contestApply links; set only in onNewIntent and reset to 0 after the apply screen
     * opens.
     */
    private int teamId;

    /**
     * Loads the kid-course list into CourseStudyConfig, from the server when possible and
     * otherwise from the local cache.
     */
    private void getStaticConfig() {
        ApiManager.getConfig(new HttpCallback<Configuration>() {
            @Override
            public void onSuccess(Configuration data) {
                if (isFinishing())
                    return;
                CourseStudyConfig courseStudyConfig = CourseStudyConfig.getInstance();
                courseStudyConfig.setKidCourses(data.getKid_courses());
                CacheDataUtils.saveCourseConfiguration(data);
            }

            @Override
            public void onFailure() {
                // On failure the last cached configuration is used; with no cache, the kid-course
                // list is left as it was.
                Configuration configuration = CacheDataUtils.getCourseConfiguration();
                if (configuration != null) {
                    CourseStudyConfig courseStudyConfig = CourseStudyConfig.getInstance();
                    courseStudyConfig.setKidCourses(configuration.getKid_courses());
                }
            }
        });
    }

    private void getIMSwitchConfig() {
        // The request carries the current time string from DateUtils.getDetailTime.
        ApiManager.getIMSwitchConfig(DateUtils.getDetailTime(), new HttpCallback<IMSwitchConfig>() {
            @Override
            public void onSuccess(IMSwitchConfig data) {
                if (isFinishing())
                    return;
                CourseStudyConfig courseStudyConfig = CourseStudyConfig.getInstance();
                courseStudyConfig.setIMSwitchState(data.getAndroid_im_online());
                courseStudyConfig.setMemberCardState(data.getMember_card_show());
                // Stored in preferences so that the failure branch can reuse the last known
                // values.
                PreferenceUtil.commitInt("IMSwitchConfig", data.getAndroid_im_online());
                PreferenceUtil.commitInt("MemberCardConfig", data.getMember_card_show());
            }

            @Override
            public void onFailure() {
                if (isFinishing())
                    return;
                CourseStudyConfig courseStudyConfig = CourseStudyConfig.getInstance();
                // Defaults when nothing has been stored yet: IM state 1 and member-card state 0.
                courseStudyConfig.setIMSwitchState(PreferenceUtil.getInt("IMSwitchConfig", 1));
                courseStudyConfig.setMemberCardState(PreferenceUtil.getInt("MemberCardConfig", 0));
            }
        });
    }

    private void getLearnedCourses() {
        // If local course rows for this user exist, no request is sent; only an empty local list
        // triggers the download.
        if (CommonUtils.isListValid(CourseEngine.queryUserCourse(user.getUserId()))) {
            return;
        }
        ApiManager.getSubscribeCourse(user.getUserId(), new HttpCallback<SubscribeCourseWrapper>() {
            @Override
            public void onSuccess(SubscribeCourseWrapper data) {
                if (isFinishing())
                    return;
                // An empty or null list saves nothing, so the local course table stays empty.
                if (CommonUtils.isListValid(data.getData())) {
                    syncSubCourseList(data.getData());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * Runs on the pool and reads the outer user field when it runs, not when it was queued.
     */
    private class SyncSubCourseList implements Runnable {

        private List<CourseDetail> courses;

        public SyncSubCourseList(List<CourseDetail> courses) {
            this.courses = courses;
        }

        @Override
        public void run() {
            CourseService.saveCourseList(user, courses);
        }
    }

    private void syncSubCourseList(List<CourseDetail> courses) {
        // The database save runs on the pool instead of in the HTTP callback.
        executor.execute(new SyncSubCourseList(courses));
    }


    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Handles connectivity the same way as mReceiver, except that it sends the handler message
     * before posting NetStateChangeEvent(0) and catches no exceptions.
     */
    public class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent arg1) {
            if (NetUtil.isNetworkOk(context)) {
                EventBus.getDefault().post(new NetStateChangeEvent(1));
            } else {
                AppManager.getAppManager();
                BaseActivity activity = (BaseActivity) AppManager.currentActivity();
                if (activity != null) {
                    if (!"AdvertLoadingActivity".equals(activity.getClass().getName())) {
                        if (null != activity.handler) {
                            Message msg = activity.handler.obtainMessage();
                            msg.what = 2;
                            activity.handler.sendMessageDelayed(msg, 500);
                        }
                    }
                }
                EventBus.getDefault().post(new NetStateChangeEvent(0));
            }
        }
    }

    private void initIM() {
        // With a stored token the connection starts at once; without one, a token is requested
        // first.
        String rcToken = user.getRcToken();
        if (!TextUtils.isEmpty(rcToken)) {
            rcConnect(rcToken);
        } else {
            rcGetToken();
        }
    }

    private void rcSyncData() {
        // Three independent requests; none depends on another's result.
        rcSyncFriends();
        rcSyncBlackList();
        rcSyncRelation();
    }

    private void handlePush() {
        // Unread counts for private and system conversations are reported to onCountChanged.
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM};
        UnReadMessageManager.getInstance().addObserver(conversationTypes, this);
    }

    private void rcGetToken() {
        ApiManager.rcGetUserToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<TokenSuccess>() {
            @Override
            public void onSuccess(TokenSuccess data) {
                if (isFinishing())
                    return;
                // An empty token leaves IM unconnected, and nothing here retries.
                if (!TextUtils.isEmpty(data.getToken())) {
                    // The token is stored on the user, in KuyuApplication and in the database
                    // before connecting, so the next initIM connects directly.
                    user.setRcToken(data.getToken());
                    KuyuApplication.setUser(user);
                    user.save();
                    rcConnect(data.getToken());
                }
            }

            @Override
            public void onFailure() {
            }
        });

    }

    private void rcConnect(String token) {
        IMCenter.getInstance().connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // Puts this user's name and photo into the RongIM user cache, then registers the
                // unread observer. On error no observer is registered, so no unread counts arrive.
                RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(user.getUserId(), user.getUsername(), Uri.parse(user.getPhoto())));
                handlePush();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                errorCode.getValue();
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    @Override
    public void onCountChanged(int count) {
        // Sticky, so a subscriber that registers later still receives the latest count.
        EventBus.getDefault().postSticky(new UnReadEvent(count));
    }

    private void rcSyncFriends() {
        ApiManager.friendList(user.getUserId(), new HttpCallback<FriendsListBean>() {
            @Override
            public void onSuccess(FriendsListBean data) {
                if (isFinishing())
                    return;
                // A non-empty list is written through RCFriendEngine.addAll; an empty or missing
                // list clears this user's stored friends.
                List<FriendsInfoBean> friendsList = data.getData();
                if (CommonUtils.isListValid(friendsList))
                    RCFriendEngine.addAll(user.getUserId(), friendsList);
                else
                    RCFriendEngine.deleteAll(user.getUserId());
            }

            @Override
            public void onFailure() {

            }
        });

    }

    private void rcSyncBlackList() {
        ApiManager.blackList(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<BlacklistBean>() {
            @Override
            public void onSuccess(BlacklistBean data) {
                if (isFinishing())
                    return;
                // Same as the friend sync: a non-empty list is stored, and an empty one clears
                // this user's stored blacklist.
                List<BlockUserInfoBean> friendsList = data.getData();
                if (CommonUtils.isListValid(friendsList))
                    RCBlacklistEngine.addAll(user.getUserId(), friendsList);
                else
                    RCBlacklistEngine.deleteAll(user.getUserId());


            }

            @Override
            public void onFailure() {

            }
        });

    }

    private void rcSyncRelation() {
        ApiManager.getUserRelation(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<UserRelationWrapper>() {
            @Override
            public void onSuccess(UserRelationWrapper data) {
                if (isFinishing())
                    return;
                UserRelationData bean = data.getData();
                // Only the user notes are used from the relation data, and only when the data is
                // present.
                if (bean != null) {
                    updateUserNotes(bean);
                }

            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Builds a map from noteUserId to note, where a repeated id keeps the later note. An empty
     * list leaves the earlier map in AppCommonConfig untouched.
     */
    private void updateUserNotes(UserRelationData bean) {
        List<UserNoteInfo> list = bean.getUserNotes();
        if (CommonUtils.isListValid(list)) {
            HashMap<String, String> userNotes = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                UserNoteInfo info = list.get(i);
                userNotes.put(info.getNoteUserId(), info.getNote());
            }

            AppCommonConfig appCommonConfig = AppCommonConfig.getInstance();
            appCommonConfig.setUserNotes(userNotes);
        }
    }

    /**
     * Sets the current course on the server; does nothing when no user is logged in.
     */
    public void subscribeCourse(final String code, final String learnLang) {
        if (user == null)
            return;
        showProgressDialog();
        // The wrapped code is sent for both course parameters; learnLang is not sent and is only
        // stored locally on success.
        ApiManager.setCurCourse(user.getUserId(), StringUtil.wrapString(code), StringUtil.wrapString(code), new HttpCallback<SubscribeCourseBean>() {
            @Override
            public void onSuccess(SubscribeCourseBean data) {
                if (isFinishing())
                    return;
                closeProgressDialog();
                if (user != null) {
                    user.setLastOfficialCourse(code);
                    user.setLastLanCode(learnLang);
                    user.save();
                    // The discover language is set only when none is stored, so an existing choice
                    // is kept.
                    if (TextUtils.isEmpty(ConfigService.getDiscoverLanCode(user.getUserId()))) {
                        ConfigService.saveDiscoverLanCode(user.getUserId(), learnLang);
                    }
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());
                }
                // A null course still updates the last-course fields above, but nothing is saved
                // and the tab does not change.
                if (data.getData() != null) {
                    CourseDetail course = data.getData();
                    CourseService.saveSubscribedCourse(user, course);
                    setChoiceItem(0);
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing())
                    return;
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    private void initEmoji() {
        // centerCrop plus DATA disk caching stores the fetched source data rather than the
        // transformed result.
        RequestOptions options = new RequestOptions();
        options.centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA);

        // LQREmotionKit loads its images through this Glide callback.
        LQREmotionKit.init(this, new IImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        });
    }

    private void initNineGridImageLoader() {
        ZoomMediaLoader.getInstance().init(new NineGridImageLoader());
    }

    @Override
    public void delete(String feedId) {
        // A deleted feed lowers the user's stored dynamic count by one, and UpdateDynamicNumEvent
        // tells listeners to refresh.
        upadteDynamicState(-1);
        EventBus.getDefault().post(new UpdateDynamicNumEvent());
    }


    @Override
    public void addNewFeed(Dynamic dynamic) {
        upadteDynamicState(1);
        EventBus.getDefault().post(new UpdateDynamicNumEvent());
    }

    @Override
    public void delComment(String feedId, FeedComment comment) {

    }

    /**
     * 更新本人动态数
     */
    private void upadteDynamicState(int numPlus) {
        // The count never goes below zero: 0 with a delete gives -1, which becomes 0; 3 with a new
        // feed gives 4.
        int newNum = user.getDynamic_num() + numPlus;
        if (newNum < 0) {
            newNum = 0;
        }
        user.setDynamic_num(newNum);
        user.save();
    }

    @Override
    public void forwardFeed(String feedId) {

    }

    @Override
    public void update(FeedBasicInfo basicInfo) {

    }

    @Override
    public void updateFollow(FeedBasicInfo basicInfo) {

    }

    @Override
    public void genLogJson() {

    }

    /**
     * Dereferences user, so it may only be called when someone is logged in. The flag controls
     * only whether UpdatePersonInfoEvent is posted.
     */
    public void syncMemberState(final boolean isLoginOrUpdateRed) {

        ApiManager.getUserInfo(user.getUserId(), new HttpCallback<com.evredor.bean.login.UserInfo>() {

            @Override
            public void onSuccess(com.evredor.bean.login.UserInfo userInfoWrapper) {

                if (isFinishing()) {
                    return;
                }
                com.evredor.bean.login.UserInfo data = userInfoWrapper.getData();
                if (data == null)
                    return;
                // Coins and the shown coin number are saved only when member info is present;
                // otherwise the user record is not changed.
                MemberInfo memberInfo = data.getUserMemberInfo();
                if (memberInfo != null) {
                    user.setForever(memberInfo.isForever());
                    user.setMemberStart(memberInfo.getStartTime());
                    user.setMemberState(memberInfo.getMemberType());
                    user.setMemberExpire(memberInfo.getEndTime());
                    user.setMemberExpireDays(memberInfo.getAvailableDays());
                    user.setMemberAvailableSeconds(memberInfo.getAvailableSeconds());
                    user.setCoins(data.getCoins());
                    user.setShowCoinNum(StringUtil.convertToInt(data.getShowcoin_num()));
                    user.save();
                }
                // The event is posted even when member info was missing and nothing was saved.
                if (isLoginOrUpdateRed) {
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void syncRedHeart() {
        ApiManager.getHeart(user.getUserId(), new HttpCallback<HeartInfoWrapper>() {
            @Override
            public void onSuccess(HeartInfoWrapper data) {

                // data.getData() is itself a HeartInfoWrapper that holds the heart count; a null
                // inner value ends the callback.
                if (isFinishing() || data.getData() == null) {
                    return;
                }
                HeartInfoWrapper heartInfoWrapper = data.getData();
                if (heartInfoWrapper != null) {
                    UserService.saveRedHeart(user, heartInfoWrapper.getHeartNum());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取开关数据
     */
    public void getSwitchData() {
        // Public, so other screens can refresh the switches; its only effect is through
        // saveSwitchInfo.
        ApiManager.getSwitchInfo(new HttpCallback<SwitchesInfoWrapper>() {
            @Override
            public void onSuccess(SwitchesInfoWrapper data) {
                if (isFinishing()) {
                    return;
                }
                SwitchesInfoBean switchesInfoBean = data.getData();
                if (switchesInfoBean != null) {
                    saveSwitchInfo(switchesInfoBean.getSwitches());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 保存开关信息
     */
    private void saveSwitchInfo(List<SwitchItem> switches) {
        AppSwitchConfig appSwitchConfig = AppSwitchConfig.getInstance();
        // An empty or null list leaves every switch at its previous value.
        if (!CommonUtils.isListValid(switches)) {
            return;
        }
        // Each known func name sets one AppSwitchConfig flag. Unknown names are skipped, and if a
        // name repeats, the later item wins.
        for (SwitchItem switchItem : switches) {
            if (switchItem.getFunc().equals("photoUpload")) {
                appSwitchConfig.setEnableUploadPhoto(switchItem.isOpen());
                continue;
            }
            if (switchItem.getFunc().equals("enableReg")) {
                appSwitchConfig.setEnableReg(switchItem.isOpen());
                continue;
            }
            if (switchItem.getFunc().equals("enableMotherLangs")) {
                appSwitchConfig.setEnableMotherLangs(switchItem.isOpen());
                continue;
            }
            if (switchItem.getFunc().equals("enableLearnLangs")) {
                appSwitchConfig.setEnableLearnLangs(switchItem.isOpen());
                continue;
            }
            if (switchItem.getFunc().equals("enablePersonDes")) {
                appSwitchConfig.setEnablePersonDes(switchItem.isOpen());
                continue;
            }
            if (switchItem.getFunc().equals("enableCountries")) {
                appSwitchConfig.setEnableCountries(switchItem.isOpen());
                continue;
            }
            if (switchItem.getFunc().equals("enableLocation")) {
                appSwitchConfig.setEnableLocation(switchItem.isOpen());
                continue;
            }
            if (switchItem.getFunc().equals("enableMemberCard")) {
                appSwitchConfig.setEnableMemberCard(switchItem.isOpen());
                continue;
            }
            if (switchItem.getFunc().equals("enableSoundScoreForAll")) {
                appSwitchConfig.setEnableSoundScoreAll(switchItem.isOpen());
                continue;
            }
        }
    }

    public NoviceGiftState getNoviceGiftState() {
        return noviceGiftState;
    }

    /**
     * Created on the main thread with the activity. It hides BaseActivity's handler field inside
     * this class, so handler calls here use this one.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored beyond the base handling.
            if (msg.what == NEW_DATA) {
                isFragmentStatOk = true;
            }
        }
    };

    /**
     * Shows the first-run home guide once per user, then posts HomePageLoadCompletedEvent.
     */
    public void checkHomePageGuide() {
        SharedPreferences sp = getSharedPreferences("NewbieGuide7.1.0", Activity.MODE_PRIVATE);
        // A stored value above 0 for this user means the guide was shown. This method reads the
        // key but never writes it.
        boolean hasShowedHomePageGuide = 0 < sp.getInt("hasShowedHomeGuide" + user.getUserId(), 0);
        if (hasShowedHomePageGuide) {
            EventBus.getDefault().post(new HomePageLoadCompletedEvent());
        } else {
            // The guide anchors on the bar's improve-guide view; the completion event is posted
            // only after the guide is removed.
            GuideUtils.showHomeGuide(this, rgSelect.llImproveGuide, new GuideUtils.Callback() {
                @Override
                public void onGuideRemoved() {
                    EventBus.getDefault().post(new HomePageLoadCompletedEvent());
                }
            });
        }
    }

    private void intentToRoomPage(String id) {
        // A join already in progress blocks new ones until CloseLoadingEvent arrives.
        if (isLoading) {
            return;
        }
        // Teen mode, stored by showTeenagerDialog, refuses every room with a toast.
        if (PreferenceUtil.getBoolean("EenagerModeStatus", false)) {
            CustomToast.showBlackToast(getString(R.string.not_available_in_teen_mode));
        } else {
            // The flag is set before the join starts, so a second request arriving meanwhile
            // returns at the guard above.
            isLoading = true;
            showTextProgressDialog();
            joinRoomUtils.joinRoom(this, user.getUserId(), id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadingEvent(CloseLoadingEvent event) {
        // Ends the loading state that intentToRoomPage set, so the next join can start.
        closeTextProgressDialog();
        isLoading = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void joinRoomEvent(JoinRoomEvent event) {
        // Empty room ids are ignored.
        String id = event.getRoomId();
        if (!TextUtils.isEmpty(id)) {
            intentToRoomPage(id);
        }
    }


    /**
     * Runs the stored deep link once. The first branch whose type and fields match runs, and each
     * branch clears the fields it used.
     */
    public void showAction() {
        if (!TextUtils.isEmpty(type)) {
            if (TextUtils.equals(type, "room") && !TextUtils.isEmpty(roomId)) {
                intentToRoomPage(roomId);
                roomId = "";
            } else if (TextUtils.equals(type, "rong") && !TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(conversationType)) {
                // The name is upper-cased with Locale.US and must match a ConversationType
                // constant, for example "private" becomes PRIVATE; any other string makes valueOf
                // throw IllegalArgumentException.
                Conversation.ConversationType Conversation_Type = Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));
                RongIM.getInstance().startConversation(this, Conversation_Type, targetId, targetUserName);
                targetId = "";
                conversationType = "";
            } else if (TextUtils.equals(type, "web") && !TextUtils.isEmpty(url)) {
                WebViewActivity.newInstance(this, url);
                url = "";
            } else if (TextUtils.equals(type, "inviteContest") || TextUtils.equals(type, "contestWorksDetailed")
                    || TextUtils.equals(type, "contestVoteList") || TextUtils.equals(type, "contestApply")) {
                try {
                    // Every contest link first selects tab 1, and the specific screen opens 500 ms
                    // later.
                    rgSelect.performClick(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(type, "contestVoteList")) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MateVoteActivity.newInstance(StudyActivity.this);
                        }
                    }, 500);

                } else if (TextUtils.equals(type, "contestWorksDetailed")) {
                    if (!TextUtils.isEmpty(worksId)) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // worksId is read when the runnable runs, 500 ms after posting,
                                // and must parse as a long; it is cleared afterwards.
                                ContestVideoActivity.start(StudyActivity.this, 2, "", Long.parseLong(worksId));
                                worksId = "";
                            }
                        }, 500);

                    }
                } else if (TextUtils.equals(type, "contestApply")) {
                    // teamId 0 means no team, so the apply screen does not open.
                    if (teamId != 0) {
                        handler.postDelayed(() -> {
                            MateCompetitionApplyActivity.newInstance(StudyActivity.this, teamId);
                            teamId = 0;
                        }, 500);
                    }
                }
            }
            // type is cleared last, so calling showAction again does nothing until a new link sets
            // it; fields from branches whose conditions failed keep their values.
            type = "";
        }
    }

}
