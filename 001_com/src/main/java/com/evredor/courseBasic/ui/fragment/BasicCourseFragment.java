/*
 * Runs the basic-course home tab inside StudyActivity. It loads the user's current course and
 * level, then fills one RecyclerView: the header holds the partner greeting, the member badge,
 * study tools, training categories and chat scenes; the rows are story scenes; the footer is a
 * pager of accompany scenes. Loading starts in onCreateView with the member check, which chains to
 * getLearnInfo. updateView then starts parallel requests keyed on the lanCode and levelName it has
 * just derived. Most callbacks return early when the host activity is gone or the fragment is
 * detached, and they write results into list fields that the adapters share by reference. EventBus
 * events for a changed course, level or profile reset cached state and rerun the load, and audio
 * callbacks switch the partner image between an animation and a still image.
 */
package com.evredor.courseBasic.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.DB.service.CurrentCourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.IatConfigWrapper;
import com.evredor.bean.IatSupportLanguage;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.course.model.CourseBaseInfoBean;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.LearnInfoWrapper;
import com.evredor.course.ui.adapter.scene.SceneListAdapter;
import com.evredor.course.ui.adapter.scene.SnippetListAdapter;
import com.evredor.course.utils.CourseConstants;
import com.evredor.courseBasic.model.ExerciseImproveBean;
import com.evredor.courseBasic.model.ExerciseInfoBean;
import com.evredor.courseBasic.model.QuickExperienceBean;
import com.evredor.courseBasic.model.TrainingCategoryItem;
import com.evredor.courseBasic.model.TrainingCourseBean;
import com.evredor.courseBasic.model.event.HomePageLoadCompletedEvent;
import com.evredor.courseBasic.ui.activity.TrainingStepActivity;
import com.evredor.courseBasic.ui.adapter.CourseAccompanyAdapter;
import com.evredor.courseBasic.ui.adapter.CourseStoryAdapter;
import com.evredor.courseBasic.ui.adapter.CourseTrainingAdapter;
import com.evredor.courseBasic.ui.adapter.StudyToolAdapter;
import com.evredor.courseBasic.ui.adapter.TrainingCategoryAdapter;
import com.evredor.courseImprove.model.event.UpdateCurrentLevelEvent;
import com.evredor.databinding.FragmentBasicCourseBinding;
import com.evredor.databinding.FragmentBasicCourseFooterBinding;
import com.evredor.databinding.FragmentBasicCourseHeaderBinding;
import com.evredor.dictionary.ui.activity.DictionaryHomeActivity;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.freeTalk.model.InternalSceneBean;
import com.evredor.freeTalk.model.SceneBean;
import com.evredor.freeTalk.model.SceneBeanV3;
import com.evredor.freeTalk.model.SceneResultBean;
import com.evredor.freeTalk.model.SceneResultBeanV3;
import com.evredor.freeTalk.model.SceneRoleInfo;
import com.evredor.freeTalk.model.SceneRoleInfoV3;
import com.evredor.freeTalk.ui.activity.FreeScriptActivity;
import com.evredor.freeTalk.ui.activity.FreeTalkActivity;
import com.evredor.freeTalk.ui.activity.NativeAIChatActivity;
import com.evredor.freeTalk.ui.activity.PartnerTalkActivity;
import com.evredor.freeTalk.ui.activity.SelectChatTypeActivity;
import com.evredor.freeTalk.ui.activity.StudyChatActivity;
import com.evredor.home.model.AppConfigBean;
import com.evredor.home.ui.dialog.ReceiveMemberFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.LearnTargetParams;
import com.evredor.login.model.LearnTargetResult;
import com.evredor.login.model.LevelInfoBean;
import com.evredor.login.model.LevelInfoItem;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.login.model.ReceiveMemberBean;
import com.evredor.login.ui.activity.SelectCourseActivity;
import com.evredor.login.ui.activity.SelectPartnerActivity;
import com.evredor.login.ui.activity.SelectTargetActivity;
import com.evredor.login.ui.dialog.SelectLevelDialog;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.talklive.bean.TalkPartnerItem;
import com.evredor.translate.ui.TranslateActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.view.GridItemDecoration;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import oupson.apng.decoder.ApngDecoder;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 课程-基础课
 */
public class BasicCourseFragment extends LazyLoadBaseFragment implements OnItemClickListener, View.OnClickListener,
        CourseAccompanyAdapter.OnItemClickListener,
        OnRefreshListener, AudioPlayStateManager.Observer {

    /**
     * Host screen, set by the cast in onAttach, so attaching this fragment to any other activity
     * throws ClassCastException. It is the context for adapters, dialogs and started screens, and
     * the callbacks test it for null or finishing before touching views.
     */
    private StudyActivity activity;
    private FragmentBasicCourseBinding binding;
    /**
     * Inflated on its own and added to the story adapter as a header view; null until
     * initHeaderView runs, so every callback that writes header views relies on onCreateView
     * having already run.
     */
    private FragmentBasicCourseHeaderBinding headerBinding;
    private FragmentBasicCourseFooterBinding footerBinding;

    /**
     * Snapshot of the signed-in user taken in initData and replaced only by UpdatePersonInfoEvent;
     * saveCourseInfo writes the last course and language back into it and saves it.
     */
    private User user;
    //当前学习的语言编码
    private String lanCode;
    //当前学习的课程编码
    private String courseCode;
    //当前级别的名称
    private String levelName;
    //当前级别序号
    private int levelSequence;
    //是否已加载过一次
    private boolean hasLoadOnce;
    //当前陪练
    private MinePartnerBean partner;
    //学习目标类型
    private LearnTargetResult learnTarget;
    //当前课程级别
    private LevelInfoItem currentLevelInfo;
    /**
     * Created on first use and then reused, so the isShowing check in showSelectLevelDialog can
     * stop a second copy from opening.
     */
    private SelectLevelDialog selectLevelDialog;
    /**
     * Null until the first getLearnInfo success, and never cleared afterwards; click handlers and
     * onFragmentVisible branch on it.
     */
    private LearnInfoBean learnInfo;
    //是否已经领取会员
    private boolean hasReceivedMember;

    //故事场景
    private CourseStoryAdapter adapter;
    /**
     * The same list instance is handed to CourseStoryAdapter, so updates clear and refill it in
     * place and then notify, rather than assigning a new list.
     */
    private List<SceneBeanV3> storyCourses = new ArrayList<>();
    //训练场景
    private TrainingCategoryAdapter categoryAdapter;
    /**
     * Backs the two-column training grid in the header; trainingCourses is mutated in place for
     * it.
     */
    private CourseTrainingAdapter trainingAdapter;
    /**
     * Shared with TrainingCategoryAdapter; each item's check status marks the selected tab.
     */
    private List<TrainingCategoryItem> categoryItems = new ArrayList<>();
    /**
     * Category sent with getTrainingScene. It starts null, is taken from the selected item in a
     * response or from the tapped tab, and is reset to an empty string when the course or level
     * changes.
     */
    private String currentCategoryId;
    /**
     * Shared with CourseTrainingAdapter and refilled in place by updateTrainingScene.
     */
    private List<SceneBeanV3> trainingCourses = new ArrayList<>();
    //陪伴场景
    private CourseAccompanyAdapter accompanyAdapter;
    /**
     * Shared with the footer's ViewPager2 adapter; onItemClick(int) indexes into it.
     */
    private List<SceneBeanV3> accompanyCourses = new ArrayList<>();
    //级别列表
    private List<LevelInfoItem> levelInfoList = new ArrayList<>();
    //自由表达工具
    private StudyToolAdapter toolAdapter;
    /**
     * Shared with the four-column tool grid; updateTools replaces its contents only when the
     * server sends a non-empty list.
     */
    private List<TalkPartnerItem> toolList = new ArrayList<>();
    /**
     * Starts with its own empty list and receives scenes through setList, so it does not share the
     * scenes field.
     */
    private SceneListAdapter sceneAdapter;
    /**
     * Replaced by each getSceneList response rather than refilled, and then passed to sceneAdapter
     * with setList.
     */
    private List<SceneBean> scenes = new ArrayList<>();
    /**
     * Index of the selected chat scene in scenes. Zero also means nothing has been chosen yet,
     * which lets getSceneList adopt the server's saved index; course and level events reset it to
     * zero.
     */
    private int sceneIndex;
    private SnippetListAdapter snippetAdapter;
    /**
     * Internal scenes of scenes[sceneIndex], shown by the snippet list and rebuilt whenever the
     * selected scene changes.
     */
    private List<InternalSceneBean> snippets = new ArrayList<>();

    /**
     * Shared player from AudioPlayController.getAudioPlayController; stopAudio checks it for null
     * because it is only set in onCreateView.
     */
    private AudioPlayController audioPlayController;

    /**
     * The framework recreates fragments through this public no-arg constructor, so newInstance
     * passes no arguments either.
     */
    public BasicCourseFragment() {
        // Required empty public constructor
    }

    public static BasicCourseFragment newInstance() {
        return new BasicCourseFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Storing the cast here makes the activity available before onCreateView builds adapters
        // with it as context.
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations live for the whole fragment rather than the view, and onDestroy
        // undoes both.
        EventBus.getDefault().register(this);
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is inflated without the container. initData must run before initView because
        // initHeaderView reads the user name, and initView must run before checkReceiveMember
        // because its callbacks write into header views.
        binding = FragmentBasicCourseBinding.inflate(getLayoutInflater());
        initData();
        initView();
        initPlayerController();
        // Starts the main load chain: both outcomes of the member check go on to getLearnInfo.
        checkReceiveMember();
        // Speech-recognition language mapping, loaded apart from the course chain.
        getIatConfig();
        return binding.getRoot();
    }

    private void initData() {
        // The stored last course and language are only starting values; updateView replaces them
        // with what the server returns.
        user = KuyuApplication.getUser_2();
        lanCode = user.getLastLanCode();
        courseCode = user.getLastOfficialCourse();
    }

    private void initPlayerController() {
        audioPlayController = AudioPlayController.getAudioPlayController();
    }

    private void initView() {
        // The title bar's top margin is set to the status bar height so the title sits below the
        // status bar.
        int statusHeight = DensityUtils.getStatusHeight(getLifecycleActivity());
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) binding.llTitle.getRoot().getLayoutParams();
        titleLayoutParams.topMargin = statusHeight;

        binding.refreshLayout.setOnRefreshListener(this);
        // Blocks taps on the list while the refresh spinner is visible.
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        binding.llTitle.llChangeCourse.setOnClickListener(this);
        binding.llTitle.llChangeLevel.setOnClickListener(this);
        binding.llTitle.tvCourseName.setTypeface(KuyuApplication.mediumTypeface);
        binding.llTitle.tvLevelName.setTypeface(KuyuApplication.mediumTypeface);

        binding.rvStory.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CourseStoryAdapter(storyCourses);
        binding.rvStory.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Opens a story sub-scene chat. Does nothing when the network check fails. Otherwise the
        // V3 scene, with its id taken from getSceneId, is copied into an InternalSceneBean with
        // all its roles, which StudyChatActivity receives together with the scene name and id
        // passed to the listener.
        adapter.setListener((sceneBean, sceneName, sceneId) -> {
            if (!isNetworkAvailable()) {
                return;
            }
            InternalSceneBean sceneNative = new InternalSceneBean();
            sceneNative.setId(sceneBean.getSceneId());
            sceneNative.setSceneName(sceneBean.getSceneName());
            sceneNative.setCoverWidth(sceneBean.getCoverWidth());
            sceneNative.setCoverHeight(sceneBean.getCoverHeight());
            sceneNative.setDescription(sceneBean.getDescription());
            sceneNative.setSceneType(sceneBean.getSceneType());
            sceneNative.setLearningStatus(sceneBean.getLearningStatus());
            List<SceneRoleInfoV3> roleList = sceneBean.getRoleList();
            List<SceneRoleInfo> list = new ArrayList<>();
            // Each V3 role is copied field by field into a SceneRoleInfo, keeping list order, to
            // fit the role type that InternalSceneBean holds.
            for (SceneRoleInfoV3 roleInfoV3 : roleList) {
                SceneRoleInfo info = new SceneRoleInfo();
                info.setId(roleInfoV3.getRoleId());
                info.setRoleName(roleInfoV3.getRoleName());
                info.setRoleAvatar(roleInfoV3.getRoleAvatar());
                info.setRoleImage(roleInfoV3.getRoleImage());
                info.setImageWidth(roleInfoV3.getImageWidth());
                info.setImageHeight(roleInfoV3.getImageHeight());
                info.setRoleDesc(roleInfoV3.getRoleDesc());
                info.setRoleHint(roleInfoV3.getRoleHint());
                info.setGender(roleInfoV3.getGender());
                info.setRoleState(roleInfoV3.getRoleState());
                info.setRoleBodyImage(roleInfoV3.getRoleBodyImage());
                list.add(info);
            }
            sceneNative.setSceneRoleInfo(list);
            StudyChatActivity.newInstance(getLifecycleActivity(), sceneNative, sceneName, sceneId);
        });
        // Must follow the creation of the story adapter, because both helpers attach their views
        // to it.
        initHeaderView();
        initFooterView();
    }

    private void initHeaderView() {
        headerBinding = FragmentBasicCourseHeaderBinding.inflate(getLayoutInflater());
        headerBinding.llHeader.imgChangePartner.setOnClickListener(this);
        headerBinding.llHeader.llGreeting.setOnClickListener(this);
        headerBinding.llHeader.llMember.setOnClickListener(this);
        headerBinding.llHeader.imgTalk.setOnClickListener(this);
        // If the GIF cannot be decoded, the IOException is only printed and the greeting icon
        // keeps its layout default.
        try {
            GifDrawable gifFromResource = new GifDrawable(activity.getResources(), R.drawable.img_voice_play);
            headerBinding.llHeader.imgGreeting.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
        headerBinding.llHeader.tvName.setTypeface(KuyuApplication.mediumTypeface);
        // The greeting is built from the hello_name_xx format string and the stored username; the
        // UpdatePersonInfoEvent handler rebuilds it the same way.
        headerBinding.llHeader.tvName.setText(String.format(activity.getResources().getString(R.string.hello_name_xx),
                user.getUsername()));
        headerBinding.llHeader.tvGreeting.setTypeface(KuyuApplication.mediumTypeface);
        headerBinding.tvTargetTitle.setTypeface(KuyuApplication.mediumTypeface);
        headerBinding.llTarget.setOnClickListener(this);
        headerBinding.tvStoryTitle.setTypeface(Typeface.DEFAULT_BOLD);

        // Tools are a four-column grid, categories a horizontal strip and training scenes a
        // two-column grid with 15dp gaps; all three route taps to this fragment's onItemClick,
        // which tells them apart by adapter type.
        headerBinding.rvTool.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
        toolAdapter = new StudyToolAdapter(toolList);
        headerBinding.rvTool.setAdapter(toolAdapter);
        toolAdapter.setOnItemClickListener(this);
        headerBinding.rvCategory.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new TrainingCategoryAdapter(categoryItems);
        headerBinding.rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this);
        headerBinding.rvTraining.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        headerBinding.rvTraining.addItemDecoration(getGridItemDecoration());
        trainingAdapter = new CourseTrainingAdapter(trainingCourses);
        headerBinding.rvTraining.setAdapter(trainingAdapter);
        trainingAdapter.setOnItemClickListener(this);

        headerBinding.tvChatTitle.setTypeface(KuyuApplication.mediumTypeface);
        headerBinding.tvSceneTitle.setTypeface(KuyuApplication.normalTypeface);
        LinearLayoutManager sceneManager = new LinearLayoutManager(activity);
        sceneManager.setOrientation(RecyclerView.HORIZONTAL);
        headerBinding.rvScene.setLayoutManager(sceneManager);
        // Scene and snippet adapters start with throwaway empty lists and get their data through
        // setList in getSceneList and onItemClick.
        sceneAdapter = new SceneListAdapter(new ArrayList<>());
        sceneAdapter.setOnItemClickListener(this);
        headerBinding.rvScene.setAdapter(sceneAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        headerBinding.rvSnippet.setLayoutManager(manager);
        snippetAdapter = new SnippetListAdapter(new ArrayList<>());
        snippetAdapter.setOnItemClickListener(this);
        headerBinding.rvSnippet.setAdapter(snippetAdapter);

        // Added last, after every header child is set up, so it becomes the first item of the
        // story list.
        adapter.addHeaderView(headerBinding.getRoot());
    }

    private void initFooterView() {
        footerBinding = FragmentBasicCourseFooterBinding.inflate(getLayoutInflater());
        footerBinding.tvCourseTitle.setTypeface(Typeface.DEFAULT_BOLD);
        accompanyAdapter = new CourseAccompanyAdapter(activity, accompanyCourses, this);
        footerBinding.vpCourse.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        footerBinding.vpCourse.setAdapter(accompanyAdapter);
        // The footer becomes the last item of the story list, below all story rows.
        adapter.addFooterView(footerBinding.getRoot());
    }

    private GridItemDecoration getGridItemDecoration() {
        // 15dp spacing both ways in a transparent colour, with no spacing drawn after the last
        // row.
        return new GridItemDecoration.Builder(activity)
                .setVerticalSpan(R.dimen.dp15)
                .setHorizontalSpan(R.dimen.dp15)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is closed after a fixed 1000 ms, not when the request returns; getLearnInfo
        // then reruns the whole load chain.
        refreshLayout.finishRefresh(1000);
        getLearnInfo();
    }

    private void getSceneList() {
        // Requests chat scenes for the current language and user with a fixed 3 as the second
        // argument.
        ApiManager.getSceneList(lanCode, 3, user.getUserId(), new HttpCallback<SceneResultBean>() {

            @Override
            public void onSuccess(SceneResultBean result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                scenes = result.getData();
                // An empty or missing list hides the chat section and returns before the adapters
                // are touched, so they keep their previous items while hidden.
                if (!CommonUtils.isListValid(scenes)) {
                    headerBinding.cslChat.setVisibility(View.GONE);
                    return;
                }
                headerBinding.cslChat.setVisibility(View.VISIBLE);
                // Without learnInfo the section is shown but left unfilled until a later call.
                if (learnInfo == null) {
                    return;
                }
                // The server's saved index is adopted only while nothing has been picked. With
                // sceneIndex 0, four scenes and a saved index of 2, scene 2 is selected. A user
                // choice of 1 would stay 1. A saved index of 5 fails the position check and leaves
                // 0.
                if (sceneIndex == 0 && CommonUtils.isListPositionValid(scenes, learnInfo.getSceneIndex())) {
                    sceneIndex = learnInfo.getSceneIndex();
                }
                sceneAdapter.setSceneIndex(sceneIndex);
                sceneAdapter.setList(scenes);
                SceneBean currentScene = scenes.get(sceneIndex);
                headerBinding.tvSceneTitle.setText(currentScene.getDescription());
                snippets.clear();
                // Snippets are rebuilt from the selected scene's inner list before the snippet
                // adapter receives them.
                snippets.addAll(currentScene.getScenes());
                snippetAdapter.setList(snippets);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void checkReceiveMember() {
        // Both outcomes continue to getLearnInfo, so the page loads whether or not this check
        // succeeds.
        ApiManager.getReceiveMember(user.getUserId(), new HttpCallback<ReceiveMemberBean>() {

            @Override
            public void onSuccess(ReceiveMemberBean result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                getLearnInfo();
                boolean hasReceive = result.getData();
                // The flag is only ever set to true here. It is read when
                // HomePageLoadCompletedEvent arrives and cleared by showReceiveMemberFragment.
                if (hasReceive) {
                    hasReceivedMember = true;
                }
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                getLearnInfo();
                // On failure the member badge is refreshed at once; on success that happens later
                // inside updateView.
                updateMemberState();
            }
        });
    }

    private void showReceiveMemberFragment() {
        ReceiveMemberFragment fragment = ReceiveMemberFragment.newInstance();
        fragment.show(getChildFragmentManager(), "receiveMemberFragment");
        // Quick experience syncs the member state and then runs getExperienceData; cancel lets the
        // activity run its user-action check and then syncs the member state.
        fragment.setCallBack(new ReceiveMemberFragment.CallBack() {

            @Override
            public void onQuickExperience() {
                activity.syncMemberState(true);
                getExperienceData();
            }

            @Override
            public void onCancel() {
                activity.checkUserAction();
                activity.syncMemberState(true);
            }
        });
        // Cleared right away so that a later HomePageLoadCompletedEvent does not open the dialog a
        // second time.
        hasReceivedMember = false;
    }

    private void getIatConfig() {
        // The cached config is applied first so the mapping is usable offline, then a network copy
        // replaces it when the device is online.
        IatConfigWrapper localConfig = CacheDataUtils.getSoundGradeConfig();
        if (localConfig != null) {
            if (CommonUtils.isListValid(localConfig.getIatSupportList())) {
                setIatConfig(localConfig.getIatSupportList());
            }
        }
        if (NetUtil.isNetworkOk(KuyuApplication.application)) {
            syncIatConfig();
        }
    }

    private void syncIatConfig() {
        ApiManager.getSoundGradeConfig(new HttpCallback<IatConfigWrapper>() {

            @Override
            public void onSuccess(IatConfigWrapper result) {
                // Only a non-empty list is applied and cached, so an empty response keeps the
                // previous mapping.
                if (CommonUtils.isListValid(result.getIatSupportList())) {
                    setIatConfig(result.getIatSupportList());
                    CacheDataUtils.saveSoundGradeConfig(result);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void setIatConfig(List<IatSupportLanguage> MSSupportList) {
        // Maps each course code to its speech-recognition language code. If two entries share a
        // course code, the later one wins because HashMap.put overwrites. The whole map is then
        // handed to CourseStudyConfig.
        HashMap<String, String> iatLanguageMap = new HashMap<>();
        for (IatSupportLanguage iatSupportLanguage : MSSupportList) {
            iatLanguageMap.put(iatSupportLanguage.getCourseCode(), iatSupportLanguage.getFlyLanCode());
        }
        CourseStudyConfig.getInstance().setIatLanguageMap(iatLanguageMap);
    }

    private void getExperienceData() {
        // The progress dialog stays open across the chained getExerciseInfo request, which closes
        // it itself.
        showCircleDialog();
        // With no learn target yet, an empty objective is sent.
        String objective = null == learnTarget ? "" : learnTarget.getLearningObjective();
        ApiManager.quickExperience(user.getUserId(), this.levelName, this.lanCode, StringUtil.wrapString(objective), new HttpCallback<QuickExperienceBean>() {
            @Override
            public void onSuccess(QuickExperienceBean object) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                SceneBeanV3 data = object.getData();
                if (data == null) {
                    closeCircleDialog();
                    return;
                }
                // A scene with content opens NativeAIChatActivity directly, using the sub-scene id
                // as the scene id and a single-role list. Otherwise the request chains to
                // getExerciseInfo for the extended exercise.
                if (data.hasContent()) {
                    closeCircleDialog();
                    InternalSceneBean sceneBean = new InternalSceneBean();
                    sceneBean.setId(data.getSubSceneId());
                    sceneBean.setSceneName(data.getSceneName());
                    sceneBean.setCoverWidth(data.getCoverWidth());
                    sceneBean.setCoverHeight(data.getCoverHeight());
                    sceneBean.setDescription(data.getDescription());
                    sceneBean.setSceneType(data.getSceneType());
                    sceneBean.setLearningStatus(data.getSceneStatus());
                    SceneRoleInfoV3 roleInfoV3 = data.getRole();
                    SceneRoleInfo roleInfo = new SceneRoleInfo();
                    roleInfo.setId(roleInfoV3.getRoleId());
                    roleInfo.setRoleName(roleInfoV3.getRoleName());
                    roleInfo.setRoleAvatar(roleInfoV3.getRoleAvatar());
                    roleInfo.setRoleImage(roleInfoV3.getRoleImage());
                    roleInfo.setImageWidth(roleInfoV3.getImageWidth());
                    roleInfo.setImageHeight(roleInfoV3.getImageHeight());
                    roleInfo.setRoleDesc(roleInfoV3.getRoleDesc());
                    roleInfo.setRoleHint(roleInfoV3.getRoleHint());
                    roleInfo.setGender(roleInfoV3.getGender());
                    roleInfo.setRoleState(roleInfoV3.getRoleState());
                    roleInfo.setRoleBodyImage(roleInfoV3.getRoleBodyImage());
                    List<SceneRoleInfo> roleList = new ArrayList<>();
                    roleList.add(roleInfo);
                    sceneBean.setSceneRoleInfo(roleList);
                    NativeAIChatActivity.newInstance(activity, sceneBean, data.getDescription(), data.getSceneId(), false);
                } else {
                    getExerciseInfo(data);
                }
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                closeCircleDialog();
            }
        });
    }

    private void getExerciseInfo(SceneBeanV3 scene) {
        SceneRoleInfoV3 roleInfoV3 = scene.getRole();
        // Asks for the extended exercise that belongs to the scene's role and sub-scene in the
        // current language.
        ApiManager.getExerciseInfo(lanCode, user.getUserId(), roleInfoV3.getRoleId(), scene.getSubSceneId(), new HttpCallback<ExerciseInfoBean>() {

            @Override
            public void onSuccess(ExerciseInfoBean result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                closeCircleDialog();
                ExerciseInfoBean data = result.getData();
                if (data == null) {
                    return;
                }
                ExerciseImproveBean exerciseParam = data.getExtendedExercise();
                MinePartnerBean partnerInfo = data.getPartnerInfo();
                // Both the exercise and the partner are needed to open PartnerTalkActivity; if
                // either is missing, the tap ends silently after the dialog has closed.
                if (exerciseParam == null || partnerInfo == null) {
                    return;
                }
                // Speech support counts as false when learnInfo has not loaded yet.
                PartnerTalkActivity.newInstance(activity, exerciseParam.getExtendId(), scene,
                        scene.getSceneName(), learnInfo != null && learnInfo.isSupportSpeech(), partnerInfo.getGender());
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                closeCircleDialog();
            }
        });
    }

    private void getLearnInfo() {
        // Head of the load chain: device id, user id, verify token, current course code, a fixed
        // "13" and the channel name go to the learn index endpoint.
        ApiManager.getLearnIndex(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(courseCode), "13", KuyuApplication.CHANNEL_NAME, new HttpCallback<LearnInfoWrapper>() {

                    @Override
                    public void onSuccess(LearnInfoWrapper result) {
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }
                        LearnInfoBean data = result.getData();
                        // A null payload keeps the previous learnInfo, and the view is left as it
                        // was.
                        if (data == null) {
                            return;
                        }
                        learnInfo = data;
                        // updateView runs before the course is persisted; by then saveCourseInfo
                        // has already stored the server's course and language on the user.
                        updateView();
                        CurrentCourseService.saveCurOfficialCourse(learnInfo, user.getUserId());
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private void updateView() {
        updateMemberState();
        CourseBaseInfoBean baseInfo = learnInfo.getCourseBasicInfo();
        // Must come first, because it sets lanCode and courseCode, which every request started
        // below uses.
        saveCourseInfo(baseInfo);
        saveSpeechConfig();
        binding.llTitle.tvCourseName.setText(baseInfo.getTitle().getSysLanged());
        lanCode = baseInfo.getLan_code();
        // The current chapter is turned into a level sequence, and that sequence is looked up in
        // PRO_LEVEL_NAME_MAP to get levelName. A sequence missing from the map yields a null
        // levelName, so updateLevelInfo then matches no level.
        levelSequence = StringUtil.getLevelSequence(learnInfo.getCurrentChapter());
        levelName = CourseConstants.PRO_LEVEL_NAME_MAP.get(levelSequence);
        // The requests below start together and none waits for another, so for example
        // showSelectLevelDialog can be skipped if the partner has not arrived yet.
        updateTools();
        getLevelInfo();
        getStoryScene();
        getCourseScene();
        getMinePartner();
        getSceneList();
        AppConfigBean configBean = learnInfo.getAppConfig();
        // Without an app config block, neither the level index nor the theme is updated.
        if (configBean == null) {
            return;
        }
        AppCommonConfig config = AppCommonConfig.getInstance();
        // The config stores a zero-based index: level sequence 3 is stored as 2.
        config.setCurrentLevelIndex(levelSequence - 1);
        // The off-white theme is only switched on here; a false value does not switch it back off.
        if (configBean.isOffWhiteTheme()) {
            config.setOffWhiteTheme(true);
            activity.offWhiteTheme();
        }
    }

    private void updateTools() {
        List<TalkPartnerItem> tools = learnInfo.getCustomizedPartnerTools();
        // An empty or missing tool list keeps the tools already shown.
        if (CommonUtils.isListValid(tools)) {
            toolList.clear();
            toolList.addAll(tools);
            toolAdapter.notifyDataSetChanged();
        }
    }

    private void saveCourseInfo(CourseBaseInfoBean baseInfo) {
        // The local lanCode shadows the field; both the fields and the stored user get the
        // server's language and course code, and the user record is saved immediately.
        String lanCode = baseInfo.getLan_code();
        this.lanCode = lanCode;
        this.courseCode = baseInfo.getCode();
        String courseCode = baseInfo.getCode();
        user.setLastOfficialCourse(courseCode);
        user.setLastLanCode(lanCode);
        user.save();

        //存储发现tab的语言编码
        String discoverLanCode = ConfigService.getDiscoverLanCode(user.getUserId());
        // The discover tab language is written only when none is stored, so later course switches
        // do not overwrite it.
        if (TextUtils.isEmpty(discoverLanCode)) {
            ConfigService.saveDiscoverLanCode(user.getUserId(), lanCode);
        }
    }

    private void saveSpeechConfig() {
        AppCommonConfig config = AppCommonConfig.getInstance();
        if (null != config) {
            config.setSupportSpeech(learnInfo.isSupportSpeech());
        }
    }

    /**
     * 获取某课程下的所有级别
     */
    private void getLevelInfo() {
        // Levels are fetched once per language and reused afterwards; the course and level event
        // handlers clear the list to force a new fetch. Both paths end in updateLevelInfo and then
        // checkLearnTarget.
        if (CommonUtils.isListValid(levelInfoList)) {
            updateLevelInfo();
            checkLearnTarget();
            return;
        }
        ApiManager.getLevelInfo(lanCode, new HttpCallback<LevelInfoBean>() {

            @Override
            public void onSuccess(LevelInfoBean result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                List<LevelInfoItem> levelList = result.getData();
                // An empty response or a failure stops the chain here, so the learn target and
                // training scenes are not loaded.
                if (CommonUtils.isListValid(levelList)) {
                    levelInfoList.clear();
                    levelInfoList.addAll(levelList);
                    updateLevelInfo();
                    checkLearnTarget();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 更新当前级别信息
     */
    private void updateLevelInfo() {
        // Takes the first level whose code equals levelName. With no match, currentLevelInfo and
        // the title keep their previous values. Each item's level must be non-null.
        for (LevelInfoItem item : levelInfoList) {
            if (item.getLevel().equals(levelName)) {
                currentLevelInfo = item;
                binding.llTitle.tvLevelName.setText(currentLevelInfo.getLevelDesc());
                break;
            }
        }
    }

    /**
     * 检查用户学习目标类型
     */
    private void checkLearnTarget() {
        // Decides what to do next. Without a study target, a default one is set; with a target but
        // no level, the user is forced to choose one; with both, training scenes are loaded and
        // the activity's version check runs.
        ApiManager.getLearnTarget(lanCode, user.getUserId(), new HttpCallback<LearnTargetResult>() {

            @Override
            public void onSuccess(LearnTargetResult result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                LearnTargetResult data = result.getData();
                if (data == null) {
                    return;
                }
                learnTarget = data;
                String targetName = learnTarget.getLearningObjectiveName();
                // A blank target name leaves the previous label in place.
                if (!TextUtils.isEmpty(targetName)) {
                    headerBinding.tvTarget.setText(targetName);
                }
                if (!learnTarget.hasStudyTarget()) {
                    setLearnTarget();
                } else {
                    if (!learnTarget.hasStudyLevel()) {
                        // The true argument marks the dialog as forced, unlike the title-bar tap,
                        // which passes false.
                        showSelectLevelDialog(true);
                    } else {
                        getTrainingScene();
                        activity.updateVersion(false);
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 不需要弹窗选择学习目标
     */
    private void setLearnTarget() {
        LearnTargetParams params = new LearnTargetParams();
        params.setLanCode(lanCode);
        // Posts a fixed learning-objective code together with the language and user, as JSON built
        // by Gson.
        params.setLearningObjective("LO-1");
        params.setUserId(user.getUserId());
        ApiManager.setLearnTarget(new Gson().toJson(params), new HttpCallback<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult object) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                LearnTargetResult data = object.getData();
                if (data == null) {
                    return;
                }
                learnTarget = data;
                String targetName = learnTarget.getLearningObjectiveName();
                if (!TextUtils.isEmpty(targetName)) {
                    headerBinding.tvTarget.setText(targetName);
                }
                if (!learnTarget.hasStudyLevel()) {
                    // Without a level, the one implied by the current chapter is saved: level
                    // sequence 2 becomes index 1 in levelInfoList. learnInfo is set at this point
                    // because the chain starts from updateView.
                    setLearnLevel(learnInfo.getCurrentChapter(), levelSequence - 1);
                } else {
                    getTrainingScene();
                    activity.updateVersion(false);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 弹窗选择级别
     */
    private void showSelectLevelDialog(boolean isForce) {
        // The dialog needs the level list, a matched current level and the partner. If any of them
        // has not loaded, the call does nothing.
        if (!CommonUtils.isListValid(levelInfoList) || null == currentLevelInfo) {
            return;
        }
        if (null == partner) {
            return;
        }
        if (null == selectLevelDialog) {
            selectLevelDialog = new SelectLevelDialog(activity);
        }
        // Returns while the dialog is already open, so repeated loads do not stack a second copy.
        if (selectLevelDialog.isShowing()) {
            return;
        }
        // The dialog opens on index levelSequence - 1, and the chosen chapter code and index come
        // back through the callback to setLearnLevel.
        selectLevelDialog.setData(levelInfoList, levelSequence - 1, courseCode, partner, isForce);
        selectLevelDialog.setCallBack((chapterCode, index) -> {
            setLearnLevel(chapterCode, index);
        });
        selectLevelDialog.show();
    }

    /**
     * 设置学习级别
     */
    private void setLearnLevel(String chapterCode, int levelIndex) {
        // An index outside levelInfoList falls back to the first level. With levels [A, B, C],
        // index 1 sends B and index 5 sends A.
        String levelCode = CommonUtils.isListPositionValid(levelInfoList, levelIndex) ?
                levelInfoList.get(levelIndex).getLevel() :
                levelInfoList.get(0).getLevel();
        LearnTargetParams params = new LearnTargetParams();
        params.setLanCode(lanCode);
        params.setCourseLevel(levelCode);
        params.setUserId(user.getUserId());
        // Only the course level is posted here; the chapter is saved afterwards by
        // setCurrentChapter.
        ApiManager.setLearnTarget(new Gson().toJson(params), new HttpCallback<LearnTargetResult>() {

            @Override
            public void onSuccess(LearnTargetResult result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                LearnTargetResult data = result.getData();
                if (data == null) {
                    return;
                }
                learnTarget = data;
                // The chapter is saved only after the server confirms the level.
                setCurrentChapter(chapterCode, levelIndex);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取当前陪练信息
     */
    private void getMinePartner() {
        ApiManager.getMinePartner(lanCode, user.getUserId(), new HttpCallback<MinePartnerBean>() {

            @Override
            public void onSuccess(MinePartnerBean result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // A null payload keeps the previous partner, and its images stay as they are.
                MinePartnerBean data = result.getData();
                if (data == null) {
                    return;
                }
                partner = data;
                updatePartnerInfo();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 更新陪练部分UI
     */
    private void updatePartnerInfo() {
        ImageLoader.show(activity, partner.getV2BodyImgUrl(), headerBinding.llHeader.imgPartner, false);
        // The partner's dark-mode flag chooses between dark and light versions of the card
        // background, the change-partner icon and the greeting bubble.
        headerBinding.llHeader.llContent.setBackgroundResource(partner.isDarkMode() ?
                R.drawable.img_home_tab_dark_bg : R.drawable.img_home_tab_light_bg);
        headerBinding.llHeader.imgChangePartner.setImageResource(partner.isDarkMode() ?
                R.drawable.icon_home_tab_change_partner_dark : R.drawable.icon_home_tab_change_partner_light);
        headerBinding.llHeader.llGreeting.setBackgroundResource(partner.isDarkMode() ?
                R.drawable.shape_home_tab_greeting_dark : R.drawable.shape_home_tab_greeting_light);
    }

    /**
     * 获取培训场景
     */
    private void getTrainingScene() {
        // The selected category and learning objective pass through wrapString; with no learn
        // target yet, an empty objective is used.
        String objective = null == learnTarget ? "" : learnTarget.getLearningObjective();
        ApiManager.getTrainingScene(user.getUserId(), levelName, lanCode,
                StringUtil.wrapString(currentCategoryId), StringUtil.wrapString(objective), new HttpCallback<TrainingCourseBean>() {

                    @Override
                    public void onSuccess(TrainingCourseBean result) {
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }
                        TrainingCourseBean data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // Categories are updated first so that currentCategoryId follows the
                        // server's selected tab before the scenes are shown.
                        updateCategory(data.getCategoryList());
                        updateTrainingScene(data.getTrainingSceneList());
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private void updateCategory(List<TrainingCategoryItem> categoryList) {
        // An empty list keeps the old tabs and id. Otherwise the id of the first selected item is
        // kept; if none is selected, the previous id stays.
        if (CommonUtils.isListValid(categoryList)) {
            categoryItems.clear();
            categoryItems.addAll(categoryList);
            categoryAdapter.notifyDataSetChanged();
            for (TrainingCategoryItem item : categoryItems) {
                if (item.isSelected()) {
                    currentCategoryId = item.getCategoryId();
                    return;
                }
            }
        }
    }

    private void updateTrainingScene(List<SceneBeanV3> trainingSceneList) {
        // Cleared even when the response is empty, so an empty answer empties the grid.
        trainingCourses.clear();
        if (CommonUtils.isListValid(trainingSceneList)) {
            trainingCourses.addAll(trainingSceneList);
        }
        trainingAdapter.notifyDataSetChanged();
    }

    /**
     * 获取剧情场景
     */
    private void getStoryScene() {
        ApiManager.getStoryScene(user.getUserId(), levelName, lanCode, new HttpCallback<SceneResultBeanV3>() {

            @Override
            public void onSuccess(SceneResultBeanV3 result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                List<SceneBeanV3> data = result.getData();
                updateStoryScene(data);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateStoryScene(List<SceneBeanV3> trainingSceneList) {
        storyCourses.clear();
        // An empty list also hides the story title block in the header.
        if (CommonUtils.isListValid(trainingSceneList)) {
            storyCourses.addAll(trainingSceneList);
            headerBinding.llStory.setVisibility(View.VISIBLE);
        } else {
            headerBinding.llStory.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取陪伴场景
     */
    private void getCourseScene() {
        // Loads accompany scenes for the current level and language into the footer pager.
        ApiManager.getCourseScene(user.getUserId(), levelName, lanCode, new HttpCallback<SceneResultBeanV3>() {

            @Override
            public void onSuccess(SceneResultBeanV3 result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                List<SceneBeanV3> data = result.getData();
                updateCourseScene(data);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateCourseScene(List<SceneBeanV3> courseSceneList) {
        accompanyCourses.clear();
        // An empty list hides the footer section while the pager is still notified.
        if (CommonUtils.isListValid(courseSceneList)) {
            accompanyCourses.addAll(courseSceneList);
            footerBinding.llCourse.setVisibility(View.VISIBLE);
        } else {
            footerBinding.llCourse.setVisibility(View.GONE);
        }
        accompanyAdapter.notifyDataSetChanged();
        if (CommonUtils.isListValid(accompanyCourses)) {
            // On every reload that has scenes, the pager goes back to the first page with a smooth
            // scroll.
            footerBinding.vpCourse.setCurrentItem(0, true);
        }
    }

    /**
     * 列表项点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Taps are ignored when offline, with a toast, and when they come within 500 ms of the
        // last one. The branch is then chosen by adapter type; the final else covers the snippet
        // adapter.
        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showNetworkFailed(activity);
            return;
        }
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        // Accordion behaviour: the tapped story flips its expanded state and all others collapse.
        // Tapping row 2 while row 0 is open closes row 0 and opens row 2.
        if (adapter instanceof CourseStoryAdapter) {
            if (!CommonUtils.isListPositionValid(storyCourses, position)) {
                return;
            }
            for (int i = 0; i < storyCourses.size(); i++) {
                SceneBeanV3 bean = storyCourses.get(i);
                if (i == position) {
                    bean.setExpanded(!bean.isExpanded());
                } else {
                    bean.setExpanded(false);
                }
            }
            adapter.notifyDataSetChanged();
            // After 300 ms the row is checked again and scrolled only if it is still expanded. One
            // is added because the header view sits before the first story row in the
            // RecyclerView.
            handler.postDelayed(() -> {
                boolean expanded = storyCourses.get(position).isExpanded();
                if (expanded) {
                    smoothToCurPosition(position + 1);
                }
            }, 300);
        } else if (adapter instanceof TrainingCategoryAdapter) {
            if (!CommonUtils.isListPositionValid(categoryItems, position)) {
                return;
            }
            // Exactly one tab gets check status 1 and the rest 0, and training scenes are fetched
            // once, for the tapped category.
            for (int i = 0; i < categoryItems.size(); i++) {
                TrainingCategoryItem item = categoryItems.get(i);
                if (i == position) {
                    item.setCheckStatus(1);
                    currentCategoryId = item.getCategoryId();
                    getTrainingScene();
                } else {
                    item.setCheckStatus(0);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (adapter instanceof CourseTrainingAdapter) {
            if (!CommonUtils.isListPositionValid(trainingCourses, position)) {
                return;
            }
            // Training opens only after the current level has been matched, passing the zero-based
            // level index and the speech flag.
            if (null != currentLevelInfo) {
                TrainingStepActivity.newInstance(activity, trainingCourses.get(position), levelSequence - 1, learnInfo.isSupportSpeech());
            }
        } else if (adapter instanceof StudyToolAdapter) {
            if (!CommonUtils.isListPositionValid(toolList, position)) {
                return;
            }
            TalkPartnerItem talkPartnerItem = toolList.get(position);
            // The translate and dictionary tools open their own screens, and every other tool
            // opens FreeScriptActivity with the tool item.
            if (talkPartnerItem.isTransEquals()) {
                TranslateActivity.newInstance(activity);
            } else if (talkPartnerItem.isDictEquals()) {
                DictionaryHomeActivity.newInstance(activity, user.getLastOfficialCourse());
            } else {
                FreeScriptActivity.newInstance(activity, talkPartnerItem, learnInfo.isSupportSpeech());
            }
        } else if (adapter == sceneAdapter) {
            if (CommonUtils.isListPositionValid(scenes, position)) {
                sceneIndex = position;
                sceneAdapter.setSceneIndex(sceneIndex);
                sceneAdapter.setList(scenes);
                SceneBean currentScene = scenes.get(sceneIndex);
                snippets.clear();
                snippets.addAll(currentScene.getScenes());
                snippetAdapter.setList(snippets);
                headerBinding.tvSceneTitle.setText(currentScene.getDescription());
                // If every snippet of the new scene has learning status 0, or there are none, the
                // snippet strip scrolls back to its start; any non-zero status leaves the scroll
                // position as it is.
                boolean isRest = true;
                for (InternalSceneBean sceneBean : snippets) {
                    if (sceneBean.getLearningStatus() != 0) {
                        isRest = false;
                        break;
                    }
                }
                if (isRest) {
                    headerBinding.rvSnippet.smoothScrollToPosition(0);
                }
            }
        } else {
            // Both the selected scene and the tapped snippet must be valid positions before the
            // chat-type picker opens.
            if (!CommonUtils.isListPositionValid(scenes, sceneIndex)) {
                return;
            }
            if (!CommonUtils.isListPositionValid(snippets, position)) {
                return;
            }
            SceneBean scene = scenes.get(sceneIndex);
            InternalSceneBean snippet = snippets.get(position);
            if (learnInfo != null) {
                // The picker opens only after learnInfo has loaded, and it gets the zero-based
                // level index.
                SelectChatTypeActivity.newInstance(activity, scene, snippet, levelSequence - 1);
            }
        }
    }

    protected void smoothToCurPosition(int currentDay) {
        // scrollToPositionWithOffset with offset 0 puts the row at the top edge. If the cast or
        // the scroll throws, a smooth scroll is used instead, which only brings the row into view.
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rvStory.getLayoutManager();
            if (linearLayoutManager == null) {
                return;
            }
            linearLayoutManager.scrollToPositionWithOffset(currentDay, 0);
        } catch (Exception e) {
            binding.rvStory.smoothScrollToPosition(currentDay);
        }
    }

    /**
     * 开始陪伴
     */
    @Override
    public void onItemClick(int position) {
        // The position is checked before the network, so a stale index never reaches the
        // connectivity check.
        if (!CommonUtils.isListPositionValid(accompanyCourses, position)) {
            return;
        }
        if (!isNetworkAvailable()) {
            return;
        }
        SceneBeanV3 sceneBeanV3 = accompanyCourses.get(position);
        InternalSceneBean sceneBean = new InternalSceneBean();
        // Unlike the story listener, which uses getSceneId, the id here is the sub-scene id, and
        // only the scene's single role is copied.
        sceneBean.setId(sceneBeanV3.getSubSceneId());
        sceneBean.setSceneName(sceneBeanV3.getSceneName());
        sceneBean.setCoverWidth(sceneBeanV3.getCoverWidth());
        sceneBean.setCoverHeight(sceneBeanV3.getCoverHeight());
        sceneBean.setDescription(sceneBeanV3.getDescription());
        sceneBean.setSceneType(sceneBeanV3.getSceneType());
        sceneBean.setLearningStatus(sceneBeanV3.getSceneStatus());
        SceneRoleInfoV3 roleInfoV3 = sceneBeanV3.getRole();
        SceneRoleInfo roleInfo = new SceneRoleInfo();
        roleInfo.setId(roleInfoV3.getRoleId());
        roleInfo.setRoleName(roleInfoV3.getRoleName());
        roleInfo.setRoleAvatar(roleInfoV3.getRoleAvatar());
        roleInfo.setRoleImage(roleInfoV3.getRoleImage());
        roleInfo.setImageWidth(roleInfoV3.getImageWidth());
        roleInfo.setImageHeight(roleInfoV3.getImageHeight());
        roleInfo.setRoleDesc(roleInfoV3.getRoleDesc());
        roleInfo.setRoleHint(roleInfoV3.getRoleHint());
        roleInfo.setGender(roleInfoV3.getGender());
        roleInfo.setRoleState(roleInfoV3.getRoleState());
        roleInfo.setRoleBodyImage(roleInfoV3.getRoleBodyImage());
        List<SceneRoleInfo> roleList = new ArrayList<>();
        roleList.add(roleInfo);
        sceneBean.setSceneRoleInfo(roleList);
        StudyChatActivity.newInstance(activity, sceneBean, sceneBeanV3.getSceneName(), sceneBeanV3.getSceneId());
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Leaving the tab stops any greeting audio still playing.
        stopAudio();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The status bar is given a colour of 0 and dark-mode styling from StatusBarUtil each time
        // the tab shows.
        StatusBarUtil.setColorNoTranslucent(activity, 0);
        StatusBarUtil.darkMode(activity);
        // The first visit only sets the flag, because onCreateView has already started loading.
        // Later visits reload everything if learnInfo is missing; otherwise they refresh only the
        // level and target chain, the partner and the chat scenes.
        if (hasLoadOnce) {
            if (null == learnInfo) {
                getLearnInfo();
            } else {
               getLevelInfo();
               getMinePartner();
               getSceneList();
            }
        } else {
            hasLoadOnce = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Here the fast-click guard runs before the network check, so a rapid second tap while
        // offline shows no toast.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showNetworkFailed(activity);
            return;
        }
        switch (v.getId()) {
            case R.id.llChangeCourse:
                intentToSelectCoursePage();
                break;
            case R.id.llChangeLevel:
                showSelectLevelDialog(false);
                break;
            case R.id.llGreeting:
                // The greeting plays only once the partner has loaded; its playback then drives
                // the observer callbacks below.
                if (null != partner) {
                    playAudio(partner.getGreetingVoiceUrl());
                }
                break;
            case R.id.llMember:
                intentToMemberPage();
                break;
            case R.id.llTarget:
                intentToTargetPage();
                break;
            case R.id.imgChangePartner:
                intentToPartnerPage();
                break;
            case R.id.imgTalk:
                intentToTalkPage();
                break;
        }
    }

    /**
     * 选择课程
     */
    private void intentToSelectCoursePage() {
        // Opens course selection with the fixed tag "learnTask"; the result comes back through
        // UpdateCurrentCourseEvent.
        SelectCourseActivity.newInstance(activity, "learnTask");
    }

    /**
     * 进入会员页面
     */
    private void intentToMemberPage() {
        MemberProductActivity.newInstance(activity);
    }

    /**
     * 进入目标选择页面
     */
    private void intentToTargetPage() {
        // The target and partner pages both need the current learning objective, so the tap does
        // nothing until learnTarget has loaded.
        if (null != learnTarget) {
            SelectTargetActivity.newInstance(activity, learnTarget.getLearningObjective(), true);
        }
    }

    /**
     * 进入陪练选择页面
     */
    private void intentToPartnerPage() {
        if (null != learnTarget) {
            SelectPartnerActivity.newInstance(activity, learnTarget.getLearningObjective(), true, "learnTask");
        }
    }

    /**
     * 进入自由对话页面
     */
    private void intentToTalkPage() {
        // Speech support counts as false before learnInfo loads, and levelName may still be null
        // at that point.
        boolean isSupportSpeech = this.learnInfo != null && this.learnInfo.isSupportSpeech();
        FreeTalkActivity.newInstance(activity, levelName, isSupportSpeech);
    }

    /**
     * 设置当前级别
     */
    private void setCurrentChapter(String chapterCode, int index) {
        ApiManager.setCurChapter(user.getUserId(),
                StringUtil.wrapString(courseCode), StringUtil.wrapString(chapterCode), new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity object) {
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }
                        // The fragment subscribes to this event itself, so a confirmed level
                        // change here also triggers its own full reload through the level event
                        // handler.
                        EventBus.getDefault().post(new UpdateCurrentLevelEvent(courseCode, index));
                    }

                    @Override
                    public void onFailure() {
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }
                        // A failed chapter save only shows a toast; the level already saved on the
                        // server is not rolled back.
                        CustomToast.showBlackToast(getString(R.string.fail_request));
                    }
                });
    }

    private void updateMemberState() {
        // Only the user's member-valid flag picks the badge, so the badge follows whatever user
        // snapshot is held.
        if (user.isMemberValid()) {
            showMemberActive();
        } else {
            showMemberInactive();
        }
    }

    private void showMemberActive() {
        headerBinding.llHeader.llMember.setBackgroundResource(R.drawable.img_member_active_bg);
        headerBinding.llHeader.imgMemberState.setImageResource(R.drawable.img_member_active_50);
        try {
            // A failed GIF decode is only printed, leaving the previous animation in place.
            GifDrawable gifFromResource = new GifDrawable(activity.getResources(), R.drawable.img_member_valid_anim);
            headerBinding.llHeader.imgMemberAnim.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showMemberInactive() {
        headerBinding.llHeader.llMember.setBackgroundResource(R.drawable.img_member_inactive_bg);
        headerBinding.llHeader.imgMemberState.setImageResource(R.drawable.img_member_inactive_50);
        try {
            GifDrawable gifFromResource = new GifDrawable(activity.getResources(), R.drawable.img_member_invalid_anim);
            headerBinding.llHeader.imgMemberAnim.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurrentCourseEvent event) {
        // A course switch adopts the new language and course, then resets the level cache,
        // category, scene choice and first-visit flag before reloading.
        lanCode = event.lanCode;
        courseCode = event.courseCode;
        levelInfoList.clear();
        currentCategoryId = "";
        sceneIndex = 0;
        // With the flag false, the next onFragmentVisible only sets it again rather than starting
        // a second reload.
        hasLoadOnce = false;
        getLearnInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurrentLevelEvent event) {
        // Events for another course are ignored; event.courseCode must be non-null for this
        // comparison.
        if (!event.courseCode.equals(courseCode)) {
            return;
        }
        levelInfoList.clear();
        currentCategoryId = "";
        sceneIndex = 0;
        hasLoadOnce = false;
        getLearnInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // Reloads the user so that the greeting name and member badge reflect the edited profile.
        user = KuyuApplication.getUser_2();
        headerBinding.llHeader.tvName.setText(String.format(activity.getResources().getString(R.string.hello_name_xx),
                user.getUsername()));
        updateMemberState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomePageLoadCompletedEvent event) {
        checkShowReceiveMember();
    }

    private void checkShowReceiveMember() {
        // Either the member dialog is shown or the activity runs its user-action check directly;
        // the dialog's cancel path also ends in that check.
        if (hasReceivedMember) {
            showReceiveMemberFragment();
        } else {
            activity.checkUserAction();
        }
    }

    /**
     * 播放音频
     */
    private void playAudio(String audioUrl) {
        // Prepares the URL with false as the second argument and starts playback; image changes
        // follow from the state callbacks.
        audioPlayController.onPrepare(audioUrl, false);
        audioPlayController.start();
    }

    /**
     * 停止音频
     */
    private void stopAudio() {
        if (audioPlayController != null) {
            audioPlayController.stop();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed story scroll so it cannot run after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    @Override
    public String genJsonLog() {
        // Builds the log payload from an empty map, so this screen adds no key data of its own.
        return CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    /**
     * 播放陪练动图
     */
    @Override
    public void obtainedDuration(boolean useWholeDuration, String url, long duration, float playSpeed) {
        // When a playback duration is reported, the partner image is replaced by an APNG decoded
        // asynchronously into it. The url is not checked, so any playback that
        // AudioPlayStateManager reports while this tab is visible triggers it.
        if (null != partner && !TextUtils.isEmpty(partner.getV2Img1Url()) && isFragmentVisible()) {
            ApngDecoder.decodeApngAsyncInto(activity, partner.getV2Img1Url(), headerBinding.llHeader.imgPartner);
        }
    }

    /**
     * 恢复默认背景
     */
    @Override
    public void playEnded(String url) {
        if (null != partner && !TextUtils.isEmpty(partner.getV2BodyImgUrl()) && isFragmentVisible()) {
            // When playback ends, the static body image is shown again, with default_course used
            // both while loading and on error.
            ImageLoader.show(activity, partner.getV2BodyImgUrl(), R.drawable.default_course,
                    R.drawable.default_course, headerBinding.llHeader.imgPartner, false);
        }
    }
}
