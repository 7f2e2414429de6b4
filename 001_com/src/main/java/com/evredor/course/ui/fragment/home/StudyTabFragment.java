/*
 * Drives the study tab of the home screen: it reads the course code and learn-index data from its
 * arguments, binds the header, function and chapter-card views, and routes their clicks by view
 * id, with most routes first checking the network. The chapter carousel is filled by
 * ProChapterListRunnable, which builds one item per chapter of the current level and unit and
 * posts UpdateViewRunnable through handler; that runnable swaps the items into the shared
 * unitChapters list the adapter draws from and refreshes the header. Adapter callbacks for
 * finished chapters, units and courses are delayed with handler, then advance unitSequence or
 * levelSequence and reload the list. The review flag worked out in onCreate is passed to the
 * adapter and later hides the partner, scene and function areas.
 */
package com.evredor.course.ui.fragment.home;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.service.ChapterService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.mine.GradeTasksActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.LevelDescBean;
import com.evredor.bean.event.ChangeCurrentTabEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.component.snap.StartSnapHelper;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.model.ChapterResult;
import com.evredor.course.model.CourseBaseInfoBean;
import com.evredor.course.model.HearInfo;
import com.evredor.course.model.HomePageShareInfo;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.StudyTabItemLive;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.ui.activity.chapterDetail.ProChapterDetailActivity;
import com.evredor.course.ui.adapter.BaseTabSingleChapterAdapter;
import com.evredor.course.ui.adapter.payload.UpdatePayload;
import com.evredor.course.ui.adapter.tab.TabSingleChapterAdapter;
import com.evredor.course.utils.CourseConstants;
import com.evredor.freeTalk.model.SceneBeanV3;
import com.evredor.freeTalk.ui.activity.FreeTalkActivity;
import com.evredor.home.model.AppConfigBean;
import com.evredor.home.ui.dialog.InviteGroupDialog;
import com.evredor.home.ui.dialog.ShareAppDialog;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.ui.activity.SelectCourseActivity;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.review.ui.activity.RevisionBookActivity;
import com.evredor.sign.ui.fragment.SignFragment;
import com.evredor.subscribe.ui.activity.MySubscriptionActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyTabFragment extends BaseStudyTabFragment implements View.OnClickListener,
        BaseTabSingleChapterAdapter.ChapterCardStateListener, OnOptionsSelectListener, TabSingleChapterAdapter.OnItemChildClick {

    private View llDailySpeak;

    private TextView tvCornerTitle;
    private TextView tvCornerDesc;

    private View sceneLayout;
    private APNGDrawable apngDrawable;
    private APNGDrawable buyCoinDrawable;
    private CardView liveCardView;
    private CardView talkCardView;
    private CardView shareCardView;
    private CardView buyCoinCardView;
    private CardView joinGroupCardView;

    private RecyclerView rvScene;
    private CircleImageView imgPartner;
    private ImageView imgPartnerBorder;
    private ImageView imgBuyCoin;
    private ImageView imgMemberSign;

    private TextView tvChatTitle;
    private TextView tvChatSign;
    private TextView tvChangeScene;
    private TextView tvChatDesc;
    private TextView tvSceneTitle;
    private TextView tvSpeakTitle;
    private TextView tvSpeakDesc;
    private TextView tvSubscribeDesc;
    private TextView tvReviewDesc;
    private TextView tvShareTitle;
    private TextView tvShareDesc;
    private TextView tvJoinGroupTitle;
    private TextView tvJoinGroupDesc;
    private TextView tvBuyCoinTitle;
    private TextView tvBuyCoinDesc;
    private TextView tvTodayStudy;
    private TextView tvTodaySpeak;
    private TextView tvNickname;
    private TextView tvNamePrefix;
    private TextView tvPartnerTip;

    private View llFunction;
    private RecyclerView rvSnippet;

    /**
     * Set once in onCreate from the app config. When true the adapter is built with the inverted
     * flag, and updatePartnerConfig disables the partner entry and hides the scene and function
     * areas.
     */
    private boolean inReview;
    /**
     * False until the first visible pass has finished, so the scene, member and animation refresh
     * in onFragmentVisible is skipped on that first pass and runs on later ones.
     */
    private boolean hasLoadOnce;
    /**
     * Holds the server message from the share-for-coins request until onResume shows it once as a
     * toast; it is then reset to an empty string so it is not shown again.
     */
    private String shareResult;

    /**
     * Packs the three arguments that onCreate reads back by the same keys. The scene list is cast
     * to Serializable, so the List passed in must be a serializable implementation or the cast
     * fails here.
     */
    public static StudyTabFragment newInstance(String courseCode, LearnInfoBean learnIndexData,
                                               List<SceneBeanV3> sceneList) {

        StudyTabFragment fragment = new StudyTabFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putSerializable("learnIndexData", learnIndexData);
        args.putSerializable("scenes", (Serializable) sceneList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            courseCode = args.getString("courseCode");
            // The learn-index entry must be present, because its app config is read on the next
            // line without a null check.
            learnIndexData = (LearnInfoBean) args.getSerializable("learnIndexData");
            //根据应用配置判断是否处于审核状态
            AppConfigBean appConfigBean = learnIndexData.getAppConfig();
            if (appConfigBean != null) {
                try {
                    // A non-numeric or empty getCurrentVersion() throws NumberFormatException, which
                    // the catch below handles together with NameNotFoundException.
                    int jsonCode = Integer.parseInt(appConfigBean.getCurrentVersion());
                    int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // Review mode is on when the global flag is "0", or when the installed version
                    // code is newer than the configured one; for example installed 120 with config
                    // "118" gives true, and installed 118 with config "118" and flag "1" gives
                    // false.
                    inReview = appConfigBean.getGptGlobalFlag().equals("0") || (versionCode > jsonCode);

                    AppCommonConfig appCommonConfig = AppCommonConfig.getInstance();
                    // The off-white choice is stored in the shared AppCommonConfig singleton as
                    // well as applied to the host activity; it is only ever switched on here,
                    // never off.
                    if (appConfigBean.isOffWhiteTheme()) {
                        appCommonConfig.setOffWhiteTheme(true);
                        activity.offWhiteTheme();
                    }
                } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs whether or not arguments were supplied.
        getDynamicInfo();
    }

    @Override
    public void initView(View v) {
        coordinateMain = v.findViewById(R.id.coordinate_main);
        int statusHeight = DensityUtils.getStatusHeight(activity);
        // Tops the main container with padding equal to the status bar height, so content starts
        // below the status bar, which whenFragmentVisible gives colour 0.
        coordinateMain.setPadding(0, statusHeight, 0, 0);

        refreshLayout = v.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDisableContentWhenRefresh(true);

        llCurrentCourse = v.findViewById(R.id.ll_current_course);
        llCurrentCourse.setOnClickListener(this);
        tvCourseName = v.findViewById(R.id.tv_course_name);
        tvCourseName.setTypeface(boldTypeface);

        llTask = v.findViewById(R.id.llTask);
        llTask.setOnClickListener(this);

        imgTaskRedDot = v.findViewById(R.id.imgTaskRedDot);
        tvTask = v.findViewById(R.id.tvDailyTask);
        tvTask.setTypeface(boldTypeface);

        imgMemberSign = v.findViewById(R.id.imgMemberSign);
        imgMemberSign.setOnClickListener(this);

        tvNamePrefix = v.findViewById(R.id.tvNamePrefix);
        tvNamePrefix.setTypeface(boldTypeface);

        tvNickname = v.findViewById(R.id.tvNickname);
        tvNickname.setTypeface(boldTypeface);
        tvNickname.setText(user.getUsername());

        tvTodaySpeak = v.findViewById(R.id.tvTodaySpeak);
        tvTodaySpeak.setTypeface(boldTypeface);

        tvTodayStudy = v.findViewById(R.id.tvTodayStudy);
        tvTodayStudy.setTypeface(boldTypeface);

        imgPartner = v.findViewById(R.id.imgPartner);
        imgPartner.setOnClickListener(this);

        tvPartnerTip = v.findViewById(R.id.tvPartnerTip);
        tvPartnerTip.setTypeface(boldTypeface);

        imgPartnerBorder = v.findViewById(R.id.imgPartnerBorder);
        // The partner border is an animated PNG read from assets; auto-play is on, so it starts on
        // its own and keeps looping.
        AssetStreamLoader loader = new AssetStreamLoader(activity, "img_study_tab_partner_border.png");
        apngDrawable  = new APNGDrawable(loader);
        imgPartnerBorder.setImageDrawable(apngDrawable );
        apngDrawable.setAutoPlay(true);

        sceneLayout = v.findViewById(R.id.cslChat);

        tvChatTitle = v.findViewById(R.id.tvChatTitle);
        tvChatTitle.setTypeface(KuyuApplication.mediumTypeface);

        tvChatSign = v.findViewById(R.id.tvChatSign);
        tvChatSign.setTypeface(KuyuApplication.mediumTypeface);

        tvChangeScene = v.findViewById(R.id.tvChangeScene);
        tvChangeScene.setTypeface(KuyuApplication.mediumTypeface);
        tvChangeScene.setOnClickListener(this);

        tvChatDesc = v.findViewById(R.id.tvChatDesc);
        tvChatDesc.setTypeface(KuyuApplication.normalTypeface);

        tvSceneTitle = v.findViewById(R.id.tvSceneTitle);
        tvSceneTitle.setTypeface(normalTypeface);

        rvScene = v.findViewById(R.id.rvScene);

        llFunction = v.findViewById(R.id.llFunction);

        tvStudyGuide = v.findViewById(R.id.tvStudyGuide);
        tvStudyGuide.setTypeface(KuyuApplication.mediumTypeface);

        tvPracticeGuide = v.findViewById(R.id.tvPracticeGuide);
        tvPracticeGuide.setTypeface(KuyuApplication.mediumTypeface);

        imgTalkAvatar = v.findViewById(R.id.imgTalkAvatar);
        tvTalkTitle = v.findViewById(R.id.tvTalkTitle);
        tvTalkTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvTalkContent = v.findViewById(R.id.tvTalkContent);
        tvTalkContent.setTypeface(normalTypeface);
        llTalk = v.findViewById(R.id.llTalk);
        llTalk.setOnClickListener(this);

        llDailySpeak = v.findViewById(R.id.llDailySpeak);
        llDailySpeak.setOnClickListener(this);
        tvSpeakTitle = v.findViewById(R.id.tvSpeakTitle);
        tvSpeakTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvSpeakDesc = v.findViewById(R.id.tvSpeakDesc);
        tvSpeakDesc.setTypeface(normalTypeface);

        llSubscribe = v.findViewById(R.id.llSubscribe);
        llSubscribe.setOnClickListener(this);
        tvSubscribe = v.findViewById(R.id.tvSubscribe);
        tvSubscribe.setTypeface(KuyuApplication.mediumTypeface);
        tvSubscribeDesc = v.findViewById(R.id.tvSubscribeDesc);
        tvSubscribeDesc.setTypeface(normalTypeface);

        llReview = v.findViewById(R.id.llReview);
        llReview.setOnClickListener(this);
        tvReviewTitle = v.findViewById(R.id.tvReviewTitle);
        tvReviewTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvReviewDesc = v.findViewById(R.id.tvReviewDesc);
        tvReviewDesc.setTypeface(KuyuApplication.mediumTypeface);
        tvReviewContent = v.findViewById(R.id.tvReviewContent);
        tvReviewContent.setTypeface(normalTypeface);

        llOnlineUser = v.findViewById(R.id.llOnlineUsers);
        llOnlineUser.setOnClickListener(this);

        tvCornerTitle = v.findViewById(R.id.tvCornerTitle);
        tvCornerTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvCornerDesc = v.findViewById(R.id.tvCornerDesc);
        tvCornerDesc.setTypeface(KuyuApplication.mediumTypeface);
        tvOnlineUser = v.findViewById(R.id.tvOnlineUsers);
        tvOnlineUser.setTypeface(normalTypeface);

        llSwitchLevel = v.findViewById(R.id.ll_switch_level);
        llSwitchLevel.setOnClickListener(this);
        tvSwitchLevel = v.findViewById(R.id.tvSwitchLevel);
        tvSwitchLevel.setTypeface(KuyuApplication.mediumTypeface);
        rvChapters = v.findViewById(R.id.rv_chapters);

        liveCardView = v.findViewById(R.id.liveCardView);
        talkCardView = v.findViewById(R.id.talkCardView);

        shareCardView = v.findViewById(R.id.shareCardView);
        shareCardView.setOnClickListener(this);
        tvShareTitle = v.findViewById(R.id.tvShareTitle);
        tvShareTitle.setTypeface(KuyuApplication.normalTypeface);
        tvShareDesc = v.findViewById(R.id.tvShareDesc);
        tvShareDesc.setTypeface(KuyuApplication.normalTypeface);

        joinGroupCardView = v.findViewById(R.id.joinGroupCardView);
        joinGroupCardView.setOnClickListener(this);
        tvJoinGroupTitle = v.findViewById(R.id.tvJoinGroupTitle);
        tvJoinGroupTitle.setTypeface(KuyuApplication.normalTypeface);
        tvJoinGroupDesc = v.findViewById(R.id.tvJoinGroupDesc);
        tvJoinGroupDesc.setTypeface(KuyuApplication.normalTypeface);

        buyCoinCardView = v.findViewById(R.id.buyCoinCardView);
        buyCoinCardView.setOnClickListener(this);
        tvBuyCoinTitle = v.findViewById(R.id.tvBuyCoinTitle);
        tvBuyCoinTitle.setTypeface(KuyuApplication.boldTypeface);
        tvBuyCoinDesc = v.findViewById(R.id.tvBuyCoinDesc);
        tvBuyCoinDesc.setTypeface(KuyuApplication.boldTypeface);
        imgBuyCoin = v.findViewById(R.id.imgBuyCoin);
        // Unlike the partner border, this animation has a loop limit of 1, so it plays once;
        // onFragmentVisible starts it again on each later visit.
        AssetStreamLoader buyCoinLoader = new AssetStreamLoader(activity, "apng/img_member_scroll.png");
        buyCoinDrawable  = new APNGDrawable(buyCoinLoader);
        imgBuyCoin.setImageDrawable(buyCoinDrawable);
        buyCoinDrawable.setLoopLimit(1);

        // These three calls need the views bound above: the member icon, the chapter RecyclerView
        // and the live and talk cards.
        updateMemberState();

        initCourseView();
        checkFunctionSwitch();
    }

    @Override
    public void initCourseView() {
        // The start-snap helper lines the first visible chapter card up with the start of the
        // horizontal list; scroll type 0 is handed to the custom layout manager unchanged.
        mSnapHelper = new StartSnapHelper();
        mSnapHelper.attachToRecyclerView(rvChapters);
        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setScrollType(0);
        rvChapters.setLayoutManager(linearLayoutManager);
        // The adapter draws straight from the shared unitChapters list, which the runnables and
        // animation callbacks clear and refill before calling notifyDataSetChanged; the flag
        // passed is the inverse of the review state.
        adapter = new TabSingleChapterAdapter(context, unitChapters, courseType, !inReview);
        adapter.setChapterCardStateListener(this);
        adapter.setOnItemChildClick(this);
        rvChapters.setAdapter(adapter);
        rvChapters.setNestedScrollingEnabled(false);
    }

    /**
     * 计算已学习的章节数
     */
    @Override
    public void calculateLearnedChapterNum() {
        // Counts learned chapters only within the current level, using currentLevel's level code.
        learnedChapterNum = ChapterService.getLearnedChapterCount(user, courseCode, currentLevel.getLevelCode());
    }

    @Override
    public void whenFragmentVisible() {
        // Colour 0 is fully transparent, and dark mode switches the status bar icons to dark for
        // this tab's light header.
        StatusBarUtil.setColorNoTranslucent(activity, 0);
        StatusBarUtil.setDarkMode(activity);
        updateCurrentCourse();

        updateStudyRecord();

        updateWhenVisible();
    }

    private void updateStudyRecord() {
        // Copies the course's learn time into the inherited field only when it differs from the
        // stored value.
        int newLearnTime = currentCourse.getLearnTime();
        if (newLearnTime != this.learnTime) {
            this.learnTime = newLearnTime;
        }
    }

    @Override
    public void updateView() {
        // The localized course title is shown only when both the basic info and its title exist;
        // otherwise the previous text stays.
        CourseBaseInfoBean courseBaseInfoBean = learnIndexData.getCourseBasicInfo();
        if (courseBaseInfoBean != null) {
            MultiLanguageModel title = courseBaseInfoBean.getTitle();
            if (title != null) {
                tvCourseName.setText(title.getSysLanged());
            }
        }

        updateShareState();

        initChapterList(true);
    }

    @Override
    public void updateOnlineUser() {
        // A positive count shows a line built from the count and the course title; zero or a
        // negative count hides the line with GONE, so it takes no space.
        if (currentCourse.getLearnUserCount() > 0) {
            tvOnlineUser.setVisibility(View.VISIBLE);
            String userCount = String.valueOf(currentCourse.getLearnUserCount());
            tvOnlineUser.setText(String.format(context.getResources().
                    getString(R.string.xx_users_practice_xx), userCount, course.getTitle()));
        } else {
            tvOnlineUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateLearnedChapterNum() {

    }

    @Override
    public ChapterListRunnable getChapterListRunnable(boolean withAnim) {
        // The factory hook through which the inherited list-loading code gets this tab's chapter
        // builder; withAnim is passed on to the runnable.
        return new ProChapterListRunnable(withAnim);
    }

    @Override
    public void updateCurrentChapter(String currentChapterCode, boolean currentChapterFinished, String nextChapterCode, boolean partFinished, boolean hasNextChapter, boolean isLearnAgain) {
        // The chapter update runs on the executor rather than on the calling thread.
        executor.execute(new UpdateChapterTask(currentChapterCode, currentChapterFinished, nextChapterCode, partFinished, hasNextChapter, isLearnAgain));
    }

    @Override
    public void updateLevelName() {
    }

    @Override
    public void updateAllChapterList() {
        initChapterList(true);
    }

    @Override
    public void initSelectLevelDialog() {
        // Every level gets the same unitNames list, so the picker's second column offers the same
        // units whichever level is selected.
        for (int i = 0; i < levelCount; i++) {
            levelOptions.add(new LevelDescBean(levelNames.get(i)));
            unitOptions.add(unitNames);
        }

        pbLevel = new OptionsPickerBuilder(activity, this)
                .setLayoutRes(R.layout.dialog_select_level, v -> {
                    TextView tv_complete = (TextView) v.findViewById(R.id.tv_complete);
                    tv_complete.setTypeface(boldTypeface);
                    // The custom complete button calls returnData, which reports the current wheel
                    // positions to onOptionsSelect, then closes the picker.
                    tv_complete.setOnClickListener(v1 -> {
                        pbLevel.returnData();
                        pbLevel.dismiss();
                    });
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .isRestoreItem(false)
                .isAlphaGradient(true)
                .setContentTextSize(16)
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.color_505050))
                .setTextColorOut(ContextCompat.getColor(activity, R.color.color_505050))
                .setTypeface(boldTypeface)
                .setLineSpacingMultiplier(2.2f)
                .setItemVisibleCount(6)
                .setDividerColor(ContextCompat.getColor(activity, R.color.black_16t))
                .build();
        // The picker gets its data only when both option lists are non-empty; with levelCount 0 it
        // is built but left without items.
        if (levelOptions.size() != 0 && unitOptions.size() != 0) {
            pbLevel.setPicker(levelOptions, unitOptions);
        }
    }

    @Override
    public void updateAiTips() {
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // 选中了不同的等级时
        int newLevel = options1 + 1;
        int newUnit = options2 + 1;
        // Choosing the level and unit already shown does nothing; otherwise updateLevel runs
        // before initChapterList so the reload queries the new level, and the selection is then
        // tracked and saved.
        if (newLevel != levelSequence || newUnit != unitSequence) {
            levelSequence = newLevel;
            unitSequence = newUnit;

            updateLevel();

            initChapterList(true);

            uploadSelectedUnitTrack(options1, options2);
            saveCurrentLevelIndex();
        }
    }

    @Override
    public void onSceneClick(int position) {

    }

    @Override
    public void onClick(View v) {
        // Taps within 600 ms of the previous one are dropped before any branch runs.
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }
        switch (v.getId()) {
            // The member badge and the buy-coin card lead to the same member product page.
            case R.id.imgMemberSign:
            case R.id.buyCoinCardView:
                if (!NetUtil.isNetworkOk(getLifecycleActivity())) {//判断网络
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                MemberProductActivity.newInstance(activity);
                break;

            case R.id.tvChangeScene:
                if (!NetUtil.isNetworkOk(getLifecycleActivity())) {//判断网络
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                break;

            case R.id.imgPartner:
                if (!NetUtil.isNetworkOk(getLifecycleActivity())) {//判断网络
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                // The level name is looked up by the one-based levelSequence; when the map has no
                // name for it, no talk page opens. Speech support defaults to false when there is
                // no learn-index data.
                String levelName = CourseConstants.PRO_LEVEL_NAME_MAP.get(levelSequence);
                if (!TextUtils.isEmpty(levelName)) {
                    boolean supportSpeech = false;
                    if (learnIndexData != null) {
                        supportSpeech = learnIndexData.isSupportSpeech();
                    }
                    FreeTalkActivity.newInstance(activity, levelName, supportSpeech);
                }
                break;

            case R.id.llDailySpeak:
                if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                showSignFragment();
                break;

            case R.id.llTask:
                if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                GradeTasksActivity.newIntence(activity);
                break;
            case R.id.ll_current_course:
                switchCourse();
                AppTrackUtils.uploadPageAction(activity, "Talkmate_Study_ChooseLanguage_ChangeCourse");
                break;

            case R.id.ll_switch_level:
                switchLevel();
                break;

            case R.id.llTalk:
                if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                // The saved teen-mode preference blocks the talk entry with a toast instead of
                // running the talk check.
                if (PreferenceUtil.getBoolean("EenagerModeStatus", false)) {
                    CustomToast.showBlackToast(activity.getResources().getString(R.string.not_available_in_teen_mode));
                } else {
                    checkTalkState();
                }
                break;

            case R.id.llSubscribe:
                if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                MySubscriptionActivity.newInstance(activity, user.getLastLanCode());
                break;

            case R.id.llReview:
                intentToRevisionBookPage();
                break;

            case R.id.llOnlineUsers:
                // Switches the host to tab index 2 through the event bus rather than starting an
                // activity.
                EventBus.getDefault().post(new ChangeCurrentTabEvent(2));
                break;

            case R.id.shareCardView:
                showShareDialog();
                break;

            case R.id.joinGroupCardView:
                showInviteGroupDialog();
                break;
        }
    }

    private void showShareDialog() {
        // No dialog is shown when there is no learn-index data or it holds no share info; the same
        // holds for the invite-group dialog below.
        if (learnIndexData == null) {
            return;
        }
        HomePageShareInfo shareInfo = learnIndexData.getWxShareInfo();
        if (shareInfo != null) {
            ShareAppDialog shareAppDialog = new ShareAppDialog(activity, shareInfo);
            shareAppDialog.show();
            // After a share the dialog calls back into shareGetCoins, which asks the server for
            // the reward.
            shareAppDialog.setCallBack(this::shareGetCoins);
        }
    }

    //分享后领取金币
    private void shareGetCoins() {
        if (user == null) {
            return;
        }
        // The reward message is only stored here, not shown; onResume shows it when the user comes
        // back to this screen after sharing. A failed request leaves shareResult unchanged, so no
        // toast appears.
        ApiManager.shareGetCoins(user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {
                shareResult = data.getMessage();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the pending share message at most once: after the toast the field is emptied, so a
        // second resume finds it empty and skips.
        if (!TextUtils.isEmpty(shareResult)) {
            CustomToast.showNewBlackToast(shareResult);
            shareResult = "";
        }
    }

    private void showInviteGroupDialog() {
        if (learnIndexData == null) {
            return;
        }
        HomePageShareInfo shareInfo = learnIndexData.getWxShareInfo();
        if (shareInfo != null) {
            InviteGroupDialog inviteGroupDialog = new InviteGroupDialog(activity, shareInfo);
            inviteGroupDialog.show();
        }
    }

    private void switchCourse() {
        // Opens course selection with a slide-from-top transition, or shows a network-failed toast
        // when offline.
        if (NetUtil.isNetworkOk(getContext())) {
            SelectCourseActivity.newInstance(activity, "improveTask");
            activity.overridePendingTransition(R.anim.activity_totop, 0);
        } else {
            CustomToast.showBlackToast(getString(R.string.network_failed));
        }
    }

    private void switchLevel() {
        // Presets the wheels to the current choice with zero-based indices, so level 2, unit 1
        // opens at positions 1 and 0.
        pbLevel.setSelectOptions(levelSequence - 1, unitSequence - 1);
        pbLevel.show();
    }

    private void showSignFragment() {
        SignFragment signFragment = SignFragment.newInstance();
        signFragment.show(activity.getSupportFragmentManager(), "SignFragment");
    }

    private void intentToRevisionBookPage() {
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showNetworkFailed(activity);
            return;
        }
        // The revision book opens for the user's last official course, and only after the network
        // check above passes.
        RevisionBookActivity.newInstance(activity, user.getLastOfficialCourse());
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Nothing runs until the inherited isPrepared flag is set, which keeps these calls away
        // from views that are not yet bound.
        if (!isPrepared) {
            return;
        }

        whenFragmentVisible();

        // The first visible pass only runs whenFragmentVisible and sets hasLoadOnce; from the
        // second pass on, the scene is refetched, the one-shot buy-coin animation is restarted and
        // member info is synced.
        if (hasLoadOnce) {
            getHomePageScene();
            if (buyCoinDrawable != null) {
                buyCoinDrawable.start();
            }
            syncMemberInfo();
        }
        hasLoadOnce = true;
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (!isPrepared) {
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only an animation still playing is stopped, reset and dropped; one that is no longer
        // running keeps its reference.
        if (apngDrawable != null && apngDrawable.isRunning()) {
            apngDrawable.stop();
            apngDrawable.reset();
            apngDrawable = null;
        }
        if (buyCoinDrawable != null && buyCoinDrawable.isRunning()) {
            buyCoinDrawable.stop();
            buyCoinDrawable.reset();
            buyCoinDrawable = null;
        }
    }

    @Override
    public List<StudyTabItemLive> getLives() {
        return null;
    }

    @Override
    public void getHeaderAreaData() {

    }

    private void checkFunctionSwitch() {
        // When the saved check_switch flag is true, the live and talk cards are hidden. The
        // version check is posted 500 ms later, passing false, whatever the flag.
        boolean checkSwitch = KuyuApplication.sp.getBoolean("check_switch", false);
        if (checkSwitch) {
            liveCardView.setVisibility(View.GONE);
            talkCardView.setVisibility(View.GONE);
        }

        handler.postDelayed(() -> activity.updateVersion(false), 500);
    }

    @Override
    public void getHomePageScene() {

    }

    @Override
    public void getDailyPracticeState() {

    }

    @Override
    protected void getDailyTaskState() {

    }

    @Override
    public void onChapterFinishedAnimEnd(UpdatePayload payload) {
        // The next action depends on the payload type. Type 2 scrolls to the next chapter 400 ms
        // later, but only when the payload asks for it and gives a next position other than -1.
        // Types 3 and 4 replace the whole list with a single placeholder item of type 1 or 2. Any
        // other type does nothing.
        switch (payload.getType()) {
            case 2:
                if (payload.isSwitchToNext() && payload.getNextChapterPosition() != -1) {
                    handler.postDelayed(() -> smoothToNext(payload), 400);
                }
                break;
            case 3:
                unitChapters.clear();
                StudyTabItemChapter chapter2 = new StudyTabItemChapter();
                chapter2.setType(1);
                unitChapters.add(chapter2);
                adapter.notifyDataSetChanged();
                break;
            case 4:
                unitChapters.clear();
                StudyTabItemChapter chapter1 = new StudyTabItemChapter();
                chapter1.setType(2);
                unitChapters.add(chapter1);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onUnitFinishedAnimEnd() {
        // Advances to the next unit inside the level, or after the last unit moves to unit 1 of
        // the next level. With 4 units per level, level 2 of 3 at unit 4 becomes level 3, unit 1.
        // At the last unit of the last level both sequences stay put, but updateLevel and the
        // reload still run.
        if (unitSequence < levelUnitCount) { //当前级别未学完，升级到下一unit
            unitSequence++;
        } else {
            if (levelSequence < levelCount) { //当前所有级别未学完，升级到下一level第一课
                levelSequence++;
                unitSequence = 1;
            }
            updateLevel();
        }
        // The list is reloaded and the position saved in every branch, including the one where no
        // sequence changed.
        initChapterList(true);
        saveCurrentLevelIndex();
    }

    @Override
    public void onCourseFinishedAnimEnd() {
        initChapterList(true);
    }

    @Override
    public void updateRecommendTalker() {
        ImageLoader.show(activity, recommendTalker.getPhoto(), imgTalkAvatar, false);
        tvTalkTitle.setText(recommendTalker.getTitle());
        tvTalkContent.setText(recommendTalker.getIntroduction());
    }

    private void viewChapterDetail(StudyTabItemChapter chapter, int unitSequence, boolean transactionAnim) {
        ProChapterDetailActivity.newInstance(context, chapter.getCourseCode(), chapter.getChapterCode(),
                chapter.getCover(), chapter.getChapterIndex(), unitSequence, transactionAnim);
        AppTrackUtils.uploadPageAction(context, "Study_MyLeson_EnterCourseCardEntrance", "course_level_unit_chapter", chapter.getChapterCode());
    }

    @Override
    public void onChapterClick(int position) {
        // The position indexes the shared unitChapters list, so it must match what the adapter
        // currently shows; the current unitSequence goes with the chapter, and the transition
        // animation is requested.
        StudyTabItemChapter chapter = unitChapters.get(position);
        viewChapterDetail(chapter, unitSequence, true);
    }

    @Override
    public void onChapterFinishedAnimStart(UpdatePayload payload) {
        // Gives the card's finish animation 1000 ms before onChapterFinishedAnimEnd acts on the
        // same payload; the unit and course callbacks below wait 2200 ms.
        handler.postDelayed(() -> onChapterFinishedAnimEnd(payload), 1000);
    }

    @Override
    public void onUnitFinishedAnimStart() {
        handler.postDelayed(() -> onUnitFinishedAnimEnd(), 2200);
    }

    @Override
    public void onCourseFinishedAnimStart() {
        handler.postDelayed(() -> onCourseFinishedAnimEnd(), 2200);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent data) {
        // Reloads the user from the application on the main thread, then redraws the nickname and
        // the member badge from it.
        user = KuyuApplication.getUser_2();
        tvNickname.setText(user.getUsername());
        updateMemberState();
    }

    private void updatePartnerConfig() {
        // Only hides things: once in review mode nothing here makes the partner clickable or shows
        // the areas again. The tip uses INVISIBLE, which keeps its space, while the scene and
        // function areas use GONE.
        if (inReview) {
            imgPartner.setClickable(false);
            tvPartnerTip.setVisibility(View.INVISIBLE);
            sceneLayout.setVisibility(View.GONE);
            llFunction.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMemberState() {
        // A valid membership shows the light badge; anything else shows the gray one.
        imgMemberSign.setImageResource(user.isMemberValid()
                ? R.drawable.icon_mine_page_member_light
                : R.drawable.icon_mine_page_member_gray);
    }

    @Override
    public void updateShareState() {
        // Once the learn-index data reports a share, the share description is hidden but keeps its
        // space.
        tvShareDesc.setVisibility(learnIndexData.isShared() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_study_tab;
    }

    /**
     * 刷新章节列表及学习信息
     */
    private class UpdateViewRunnable implements Runnable {

        /**
         * Carries items built by ProChapterListRunnable to the handler, where they are applied in
         * one go.
         */
        private List<StudyTabItemChapter> itemChapterList;
        private boolean withAnim;

        public UpdateViewRunnable(List<StudyTabItemChapter> itemChapterList, boolean withAnim) {
            this.itemChapterList = itemChapterList;
            this.withAnim = withAnim;
        }

        @Override
        public void run() {
            // The shared list is replaced before notifyDataSetChanged, and both come before the
            // scroll and entry animation, so those act on the new items.
            unitChapters.clear();
            unitChapters.addAll(itemChapterList);
            adapter.notifyDataSetChanged();

            smoothToCurChapter();

            chapterInAnimation(withAnim);

            updateOnlineUser();

            // The hear info must be non-null here; its chat time and learn seconds fill the two
            // daily counters as plain numbers.
            HearInfo hearInfo = learnIndexData.getHearInfo();
            tvTodaySpeak.setText(String.format(activity.getResources().getString(R.string.study_tab_today_speak_xx),
                    String.valueOf(hearInfo.getChatTime())));
            tvTodayStudy.setText(String.format(activity.getResources().getString(R.string.study_tab_today_study_xx),
                    String.valueOf(hearInfo.getLearnSeconds())));
            ImageLoader.show(activity, learnIndexData.getPartnerPhoto(), R.drawable.default_course,
                    R.drawable.default_course, imgPartner, false);
            // The level and unit label is set only when both one-based sequences fall inside their
            // name lists. The middle dot is removed from the level name and spaces from the unit
            // name, so "Level·2" with "Unit 3" shows "Level2 Unit3".
            if (CommonUtils.isListPositionValid(levelNames, levelSequence - 1)
                    && CommonUtils.isListPositionValid(unitNames, unitSequence - 1)) {
                String originLevelName = levelNames.get(levelSequence - 1);
                String newLevelName = originLevelName.replace("·", "");
                String originUnitName = unitNames.get(unitSequence - 1);
                String newUnitName = originUnitName.replace(" ", "");
                tvSwitchLevel.setText(newLevelName + " " + newUnitName);
            }

            // Runs after each list refresh, so the review-mode hiding is applied again every time
            // data arrives.
            updatePartnerConfig();
        }
    }

    private class ProChapterListRunnable extends ChapterListRunnable {

        public ProChapterListRunnable(boolean withAnim) {
            super(withAnim);
        }

        /**
         * Builds one item of type 0 per chapter of the current level and unit, passing
         * unitChapterCount to the query, and adds each to the inherited itemChapterList.
         */
        @Override
        public void run() {
            List<Chapter> chapterList = ChapterEngine.queryUnitChapterList(user.getUserId(), courseCode,
                    currentLevel.getLevelCode(), unitSequence, unitChapterCount);
            if (CommonUtils.isListValid(chapterList)) {
                for (Chapter chapter : chapterList) {
                    StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                    itemChapter.setType(0);
                    itemChapter.setChapter(chapter);
                    itemChapter.setCourseCode(chapter.getCourseCode());
                    itemChapter.setChapterCode(chapter.getChapterCode());
                    itemChapter.setChapterDescription(chapter.getTitle());
                    itemChapter.setCover(chapter.getRealCover());
                    itemChapter.setChapterTitle(chapter.getLocalizedTitle());
                    itemChapter.setUnitIndex(unitSequence);
                    // Turns the chapter's position into a 1-based index within its unit. With 6
                    // chapters per unit, position 13 gives 13 % 6 = 1 and position 12 gives 0,
                    // which is mapped to 6, so the result always lies in 1 to 6.
                    int chapterIndex = chapter.getPosition() % unitChapterCount;
                    chapterIndex = chapterIndex == 0 ? unitChapterCount : chapterIndex;
                    itemChapter.setChapterIndex(chapterIndex);

                    // 获取章节完成状态
                    ChapterResult chapterResult = ChapterService.calculateChapterResult(
                            ChapterService.getModuleStateInfoList(courseType, user, courseCode, chapter.getChapterCode()));
                    itemChapter.setFinished(chapterResult.isFinished());
                    itemChapter.setChapterProgress(chapterResult.getProgress());
                    itemChapter.setChapterLiveLesson(getChapterLive(chapter.getLevelCode(), chapter.getChapterCode()));

                    itemChapterList.add(itemChapter);
                }

                // The learned-chapter count is refreshed only when the query returned chapters.
                learnedChapterNum = ChapterService.getLearnedChapterCount(user, courseCode, currentLevel.getLevelCode());
            }
            // The list is posted even when the query returned nothing, so UpdateViewRunnable still
            // clears the carousel and refreshes the header.
            handler.post(new UpdateViewRunnable(itemChapterList, showAnimation));

        }
    }
}
