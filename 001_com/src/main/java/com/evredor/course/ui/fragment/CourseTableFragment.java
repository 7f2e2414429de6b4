/*
 * Drives the start-study screen: it loads the user's current course from the server and shows the
 * matching study tab in the child container. On view creation it reads the last official course
 * code, then getCurrentCourseInfo first fetches the course version list once (initCourseVersion
 * stores it and calls back), then removes any old tab and requests the learn index after a
 * one-second delay. updateView stores the reply and switchFragment either shows a tab, the study
 * guide, or starts a loading activity, whose completion returns through finishedCourseLoading.
 * Course-switch events, evaluation events and visibility changes decide when the whole chain runs
 * again.
 */
package com.evredor.course.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.DB.service.CourseService;
import com.evredor.DB.service.CurrentCourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.IatConfigWrapper;
import com.evredor.bean.IatSupportLanguage;
import com.evredor.bean.MemberUpgradeInfo;
import com.evredor.bean.event.EvaluateCompletedEvent;
import com.evredor.course.model.CourseBaseInfoBean;
import com.evredor.course.model.CourseVersion;
import com.evredor.course.model.CourseVersionInfo;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.LearnInfoWrapper;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.ui.activity.CourseLoadingActivity;
import com.evredor.course.ui.activity.KidCourseLoadingActivity;
import com.evredor.course.utils.CourseLoadingManager;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.SubRadioListWrapper;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.AppUsageConfig;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.view.MultipleStatusView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开始学习
 */
public class CourseTableFragment extends LazyLoadBaseFragment implements MultipleStatusView.RetryListerner, CourseLoadingManager.Observer {

    /**
     * Set true only at the end of view setup; until then onFragmentVisible returns before touching
     * isVisible or refresh.
     */
    private boolean isPrepared;//界面是否已创建完成
    /**
     * Toggled by onFragmentVisible and onFragmentInvisible; a learn-index reply is applied only
     * while this is true.
     */
    private boolean isVisible;//是否可见
    /**
     * Pending-reload flag, set by a reply that arrived while hidden or by EvaluateCompletedEvent,
     * and consumed once by the next onFragmentVisible.
     */
    private boolean refresh;
    /**
     * Set in onAttach by casting the context, so the host must be a StudyActivity.
     */
    private StudyActivity activity;
    private FragmentManager fragmentManager;
    /**
     * At most one of these four child fragments is shown at a time; references are kept so
     * removeFragment can take them out, but they are never cleared.
     */
    private ProStudyTabFragment proStudyTabFragment;
    private KidStudyTabFragment kidStudyTabFragment;
    private StudyGuideFragment guideFragment;
    private PSTStudyTabFragment pstStudyTabFragment;
    private int fragmentContentId;
    /**
     * Server update time of the content version whose uuid matches this course; 0 until one is
     * found, and compared with the stored course time in needReloadCourse.
     */
    private long latestUpdateTime;

    private User user;
    private String courseCode;
    private Course course;
    private CurrentCourse currentCourse;
    private LearnInfoBean learnIndexData;

    private MultipleStatusView msView;
    private View llLoading;
    private LottieAnimationView loadingAnim;

    /**
     * Becomes true once the version map is stored; after that getCurrentCourseInfo skips the
     * version request.
     */
    private boolean obtainedCourseUuid;
    /**
     * Used only to delay the learn-index request by one second.
     */
    private Handler handler = new Handler();


    public static CourseTableFragment newInstance() {
        return new CourseTableFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a StudyActivity.
        this.activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations are undone in onDestroy, so events and loading callbacks reach this
        // fragment only between onCreate and onDestroy.
        EventBus.getDefault().register(this);
        CourseLoadingManager.getInstance().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_table, container, false);
        // initData and initView must run before the requests below, which read user and courseCode
        // and show or hide llLoading and msView.
        initData();
        initView(view);
        isPrepared = true;
        getCurrentCourseInfo();
        getIatConfig();
        getSubRadioList();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // Starting course code; saveCourseInfo later replaces it with the code the server returns,
        // and events can replace it too.
        courseCode = user.getLastOfficialCourse();
    }

    private void initView(View view) {
        fragmentManager = getChildFragmentManager();
        fragmentContentId = R.id.content_frame;
        msView = view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        llLoading = view.findViewById(R.id.ll_loading);
        loadingAnim = view.findViewById(R.id.lottie_anim_view);
        loadingAnim.useHardwareAcceleration();
    }

    /**
     * 下载完成
     *
     * @param courseCode
     */
    @Override
    public void finishedCourseLoading(String courseCode) {
        // Re-reads the stored course before use, because the field may still hold the record read
        // before loading began.
        getCourse();
        //刷新课程数据
        CourseService.setUpdateTime(course, latestUpdateTime);
        // Same type mapping as switchFragment: 0 shows the pro tab, 5 and 7 the PST tab, 3 the kid
        // tab, any other type shows nothing.
        int courseType = currentCourse.getCourseType();
        switch (courseType) {
            case 0:
                showProStudyTabFragment();
                break;
            case 5:
            case 7:
                showPSStudyTabFragment();
                break;
            case 3:
                showKidStudyTabFragment();
            default:
                break;
        }
    }

    @Override
    public void finishedPartResLoading() {
    }

    @Override
    public void failedPartResLoading() {

    }
    /**
     * 个人中心描述语
     */
    private void saveMineMemberDesc() {
        // With no upgrade entries, the stored description is left as it was.
        if (!CommonUtils.isListValid(learnIndexData.getMemberUpgradeInfo())) {
            return;
        }
        List<MemberUpgradeInfo> data = learnIndexData.getMemberUpgradeInfo();
        int size = data.size();
        // Every entry whose position is "me" stores its title, so when several match, the last one
        // wins.
        for (int i = 0; i < size; i++) {
            MemberUpgradeInfo upgradeInfo  = data.get(i);
            //个人中心
            if (upgradeInfo.getPosition().equals("me")) {
                AppUsageConfig.getInstance().setMemberUpgradeInfo(upgradeInfo.getTitle());
            }
        }
    }

    private void saveCourseInfo() {
        CourseBaseInfoBean courseInfo = learnIndexData.getCourseBasicInfo();
        // From here on courseCode is the server's code, which every later query and child fragment
        // uses.
        courseCode = courseInfo.getCode();
        String lanCode = courseInfo.getLan_code();
        user.setLastOfficialCourse(courseCode);
        user.setLastLanCode(lanCode);
        user.save();
        // The discover language is written only when this user has none yet, so an existing choice
        // is kept.
        if (TextUtils.isEmpty(ConfigService.getDiscoverLanCode(user.getUserId()))) {
            ConfigService.saveDiscoverLanCode(user.getUserId(), lanCode);
        }
    }

    private void switchFragment() {
        getCourse();
        // No local record for this user and course code is shown as the no-network state.
        if (course == null) {
            msView.showNoNet();
            return;
        }
        int courseType = currentCourse.getCourseType();
        switch (courseType) {
            case 0:
                processProFragment();
                break;
            case 5:
            case 7:
                processPSTFragment();
                break;
            case 3:
                processKidFragment();
            default:
                break;
        }
    }

    private void processProFragment() {
        // The guide is shown for a course with content whose grade status is still 0;
        // saveGradeStatus sets it to 1, so later passes go on to loading or the tab.
        if (currentCourse.isHasContent() && currentCourse.getHasSetGradeStatus() == 0) {
            showStudyGuideFragment();
        } else if (!course.hasDownloaded() || needReloadCourse()) {
            startLoadingCourse(false);
        } else {
            showProStudyTabFragment();
        }
    }

    private void processKidFragment() {
        if (!course.hasDownloaded() || needReloadCourse()) {
            startLoadingCourse(true);
        } else {
            showKidStudyTabFragment();
        }
    }

    private void processPSTFragment() {
        if (!course.hasDownloaded() || needReloadCourse()) {
            startLoadingCourse(false);
        } else {
            showPSStudyTabFragment();
        }
    }

    private boolean needReloadCourse() {
        // Example: stored time 100 and latestUpdateTime 200 gives true; equal times give false;
        // when latestUpdateTime is still 0, this never asks for a reload.
        long originTime = course.getUpdateTime();
        return latestUpdateTime > originTime;
    }

    private void getCourse() {
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
    }

    private void getLatestUpdateTime() {
        // If the version map has no entry for courseCode, no uuid matches and the time is kept.
        CourseVersion version = CourseStudyConfig.getInstance().getCourseVersionMap().get(courseCode);
        // The uuid comes from the map stored by initCourseVersion, so this relies on the version
        // request having succeeded.
        String uuid = version == null ? null : version.getContentUuid();
        List<CourseVersionInfo> versionInfos = learnIndexData.getCourseBasicInfo().getContentVersions();
        // Each matching entry with a positive time overwrites the field, so the last match wins;
        // latestUpdateTime is not reset here, so with no match it keeps whatever it held before.
        for (CourseVersionInfo info : versionInfos) {
            if (!TextUtils.isEmpty(uuid) && uuid.equals(info.getUuid())) {
                long updateTime = info.getUpdateTime();
                if (updateTime > 0) {
                    latestUpdateTime = updateTime;
                }
            }
        }
    }

    private void updateView(LearnInfoBean data) {
        // A reply without basic course info is shown as a failure and leaves learnIndexData
        // unchanged.
        if (data.getCourseBasicInfo() == null) {
            msView.showNoNet();
            return;
        }
        // Stored first because every step below reads learnIndexData; saveCurOfficialCourse must
        // also run before switchFragment, which reads currentCourse's type.
        this.learnIndexData = data;
        // 获取最新更新时间
        getLatestUpdateTime();
        //个人中心描述语
        saveMineMemberDesc();
        //课程信息
        saveCourseInfo();
        //当前课程数据
        currentCourse = CurrentCourseService.saveCurOfficialCourse(data, user.getUserId());
        //根据课程类型加载对应fragment
        switchFragment();
        //上报用户属性
        MultiLanguageModel title = data.getCourseBasicInfo().getTitle();
        // The user property is sent only when the reply carries a title, using its Chinese text.
        if (title != null) {
            uploadIdentify(title.getZh_cn());
        }
    }

    private void uploadIdentify(String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("学习语种", name);
        ZhugeSDK.getInstance().identify(getActivity(), user.getUserId(), map);
    }

    private void getCurrentCourseInfo() {
        startLottieAnim();
        // On the first pass only the version list is requested; initCourseVersion sets the flag
        // and calls back here, which then takes the else branch.
        if (!obtainedCourseUuid) {
            getCourseUuid();
        } else {
            // The current tab is removed before reloading, and the request is sent one second
            // later.
            removeFragment();
            handler.postDelayed(() -> getHomeIndexInfo(), 1000);
        }
    }

    /**
     * 获取当前课程信息
     */
    private void getHomeIndexInfo() {
        // The request carries device id, user id, verify token and the wrapped course code, plus a
        // fixed "9" argument.
        ApiManager.getLearnIndex(user.getDeviceid(), user.getUserId(), user.getVerify(),
                StringUtil.wrapString(courseCode), "9", new HttpCallback<LearnInfoWrapper>() {
                    @Override
                    public void onSuccess(LearnInfoWrapper response) {
                        // Replies that arrive after the fragment was detached or its activity
                        // began finishing are ignored, as in every callback of this class that
                        // checks isAdded.
                        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                            return;
                        }
                        // The animation stops on any reply, including one that only marks a
                        // refresh.
                        stopLottieAnim();
                        // A reply that arrives while the fragment is hidden is dropped and a
                        // refresh is marked, so it is requested again when the fragment is visible.
                        if (response.getData() != null && isVisible) {
                            updateView(response.getData());
                        } else if (response.getData() != null) {
                            refresh = true;
                        } else {
                            msView.showNoNet();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                            return;
                        }
                        msView.showNoNet();
                        stopLottieAnim();
                    }
                });
    }

    //保存已设置等级状态
    public void saveGradeStatus() {
        // Status 1 makes processProFragment skip the study guide on the next pass.
        currentCourse.setHasSetGradeStatus(1);
        currentCourse.save();
    }

    public void showProStudyTabFragment() {
        // Each show method builds a new child with the current courseCode and data and replaces
        // whatever is in content_frame; commitAllowingStateLoss lets the commit run even after
        // state was saved.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        proStudyTabFragment = ProStudyTabFragment.newInstance(courseCode, learnIndexData);
        ft.replace(fragmentContentId, proStudyTabFragment);
        ft.commitAllowingStateLoss();
    }

    public void showKidStudyTabFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        kidStudyTabFragment = KidStudyTabFragment.newInstance(courseCode, learnIndexData);
        ft.replace(fragmentContentId, kidStudyTabFragment);
        ft.commitAllowingStateLoss();
    }

    public void showPSStudyTabFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        pstStudyTabFragment = PSTStudyTabFragment.newInstance(courseCode, learnIndexData);
        ft.replace(fragmentContentId, pstStudyTabFragment);
        ft.commitAllowingStateLoss();
    }

    public void showStudyGuideFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        guideFragment = StudyGuideFragment.newInstance(courseCode);
        ft.replace(fragmentContentId, guideFragment);
        ft.commitAllowingStateLoss();
    }

    public void removeStudyGuideFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The transaction is committed even when no guide exists, which then changes nothing.
        if (guideFragment != null) {
            ft.remove(guideFragment);
        }
        ft.commitAllowingStateLoss();
    }


    public void startLoadingCourse(boolean isKidCourse) {
        // The activity is chosen from the current course type, not from isKidCourse; that flag is
        // only forwarded to CourseLoadingActivity, and types other than 0, 3, 5 and 7 start
        // nothing.
        int courseType = currentCourse.getCourseType();
        switch (courseType) {
            case 3:
                KidCourseLoadingActivity.newInstance(getActivity(), courseCode);
                break;
            case 5:
            case 0:
            case 7:
                CourseLoadingActivity.newInstance(getActivity(), courseCode, isKidCourse, currentCourse.getCurrentChapter());
                break;
            default:
                break;
        }
    }

    private void removeFragment() {
        // Removes whichever of the four children were ever created, in one transaction.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (proStudyTabFragment != null) {
            ft.remove(proStudyTabFragment);
        }
        if (kidStudyTabFragment != null) {
            ft.remove(kidStudyTabFragment);
        }
        if (pstStudyTabFragment != null) {
            ft.remove(pstStudyTabFragment);
        }
        if (guideFragment != null) {
            ft.remove(guideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 切换课程，重加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurrentCourseEvent event) {
        // Reloads only when the code differs from the current one, so repeating the current course
        // does nothing.
        if (!event.newClassCode.equals(courseCode)) {
            courseCode = event.newClassCode;
            getCurrentCourseInfo();
        }
    }

    /**
     * 评测完成，下次可见时刷新
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvaluateCompletedEvent event) {
        // Nothing reloads now; the new code is used when the fragment next becomes visible.
        courseCode = event.getCourseCode();
        refresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CourseLoadingManager.getInstance().removeObserver(this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The white status bar is set on every visible call, even before the view is prepared.
        StatusBarUtil.setColorNoTranslucent(activity, ContextCompat.getColor(activity, R.color.white));
        // 界面未创建完成时不处理
        if (!isPrepared) {
            return;
        }
        //可见
        isVisible = true;
        //需要时刷新
        if (refresh) {
            // Cleared before reloading so one pending refresh triggers one reload.
            refresh = false;
            getCurrentCourseInfo();
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        isVisible = false;
    }


    @Override
    public void retry() {
        // Hides the error view, shows the loading animation, and reruns the whole chain one second
        // later through msView.
        msView.setVisibility(View.GONE);
        startLottieAnim();
        msView.postDelayed(() -> getCurrentCourseInfo(), 1000);
    }

    private void getCourseUuid() {
        System.currentTimeMillis();
        ApiManager.getCourseUuid(new HttpCallback<List<CourseVersion>>() {
            @Override
            public void onSuccess(List<CourseVersion> versions) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // An empty or invalid version list is treated like a failed request.
                if (CommonUtils.isListValid(versions)) {
                    initCourseVersion(versions);
                } else {
                    msView.showNoNet();
                    stopLottieAnim();
                }
            }

            @Override
            public void onFailure() {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                msView.showNoNet();
                stopLottieAnim();
            }
        });
    }

    /**
     * 获取语音评测等级配置
     */
    private void getIatConfig() {
        // A cached config is applied at once so the language list exists offline; a successful
        // network call then overwrites it and caches the new one.
        IatConfigWrapper iatConfig = CacheDataUtils.getSoundGradeConfig();
        if (iatConfig != null) {
            setIatConfig(iatConfig);
        }
        if (NetUtil.isNetworkOk(KuyuApplication.application)) {
            syncIatConfig();
        }
    }

    private void syncIatConfig() {
        ApiManager.getSoundGradeConfig(new HttpCallback<IatConfigWrapper>() {
            @Override
            public void onSuccess(IatConfigWrapper config) {
                setIatConfig(config);
                CacheDataUtils.saveSoundGradeConfig(config);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void setIatConfig(IatConfigWrapper config) {
        // The config now comes as a wrapper: its course codes are the iat languages.
        List<String> iat = new ArrayList<>();
        // Only the course codes of the supported entries are kept, in list order.
        for (IatSupportLanguage language : config.getIatSupportList()) iat.add(language.getCourseCode());
        CourseStudyConfig.getInstance().setIatLanguages(iat);
    }

    private void initCourseVersion(List<CourseVersion> versions) {
        // Keyed by course code; if two versions share a code, the later one in the list replaces
        // the earlier.
        HashMap<String, CourseVersion> versionMap = new HashMap<>();
        for (CourseVersion ver : versions) {
            versionMap.put(ver.getCourseCode(), ver);
        }
        CourseStudyConfig.getInstance().setCourseVersionMap(versionMap);
        // Must be set before calling getCurrentCourseInfo, or that call would request the version
        // list again and loop.
        obtainedCourseUuid = true;
        getCurrentCourseInfo();
    }

    /**
     * 缓存直播课程列表
     */
    private void getSubRadioList() {
        ApiManager.getSubRadioList(user.getDeviceid(),user.getUserId(),user.getVerify(), new HttpCallback<SubRadioListWrapper>() {
            @Override
            public void onSuccess(SubRadioListWrapper subRadioListWrapper) {
                // This check uses the attached activity field rather than isAdded.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                cacheRadioCourse(subRadioListWrapper.getRadioList());
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void cacheRadioCourse(List<LiveCourseDetail> radioList) {
        // TreeSet drops duplicate codes and keeps them sorted; an invalid list stores an empty
        // set, replacing any earlier one.
        Set<String> radioCourseSet = new TreeSet<>();
        if (CommonUtils.isListValid(radioList)) {
            for (LiveCourseDetail detail : radioList) {
                radioCourseSet.add(detail.getCode());
            }
        }
        CourseStudyConfig.getInstance().setRadioCourseCode(radioCourseSet);
    }

    private void startLottieAnim() {
        llLoading.setVisibility(View.VISIBLE);
        // Playback starts only when not already running, so repeated calls don't restart it.
        if (loadingAnim != null && !loadingAnim.isAnimating()) {
            loadingAnim.playAnimation();
        }
    }

    private void stopLottieAnim() {
        llLoading.setVisibility(View.GONE);
        if (loadingAnim != null && loadingAnim.isAnimating()) {
            loadingAnim.cancelAnimation();
        }
    }

    /**
     * 特殊埋点
     */
    @Override
    public String genJsonLog() {
        // No special log for this screen.
        return null;
    }
}
