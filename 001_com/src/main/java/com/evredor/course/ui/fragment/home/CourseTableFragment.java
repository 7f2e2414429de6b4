/*
 * Drives the course tab of the study screen: it fetches the current course's learn index from the
 * server, saves course, user and study settings, and picks which child page to show inside a
 * multi-status container. The first call to getCurrentCourseInfo loads a course-code-to-version
 * map, and that success handler calls getCurrentCourseInfo again to fetch the learn index.
 * updateView saves the result, and switchFragment then either shows ImproveCourseFragment directly
 * or starts a content loader chosen by course type. Loaders report back through the
 * ContentLoaderController methods, which stamp the course's update time and show the content.
 * EventBus events change courseCode and trigger or schedule a reload, and shared settings go into
 * the CourseStudyConfig and AppCommonConfig singletons.
 */
package com.evredor.course.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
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
import com.evredor.activity.LearnActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.IatConfigWrapper;
import com.evredor.bean.IatSupportLanguage;
import com.evredor.bean.event.EvaluateCompletedEvent;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.course.content.loader.BaseContentLoader;
import com.evredor.course.content.loader.CommonContentLoader;
import com.evredor.course.content.loader.ContentLoaderController;
import com.evredor.course.content.loader.KidContentLoader;
import com.evredor.course.content.loader.MePassContentLoader;
import com.evredor.course.model.CourseBaseInfoBean;
import com.evredor.course.model.CourseVersion;
import com.evredor.course.model.CourseVersionInfo;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.LearnInfoWrapper;
import com.evredor.course.model.sound.SoundRole;
import com.evredor.course.ui.view.dialog.ForceSwitchCourseDialog;
import com.evredor.courseImprove.ui.fragment.ImproveCourseFragment;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.live.model.SubRadioListWrapper;
import com.evredor.login.ui.activity.SelectCourseActivity;
import com.evredor.translate.event.MessEvent;
import com.evredor.utils.Constants.AppCommonConfig;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.evredor.utils.CommonUtils.isListValid;

/**
 * 课程上方Tab页面
 *
 */

public class CourseTableFragment extends LazyLoadBaseFragment
                     implements IMultipleStatusController, ContentLoaderController{

    /**
     * Set in onAttach by casting the host context, so the fragment can only be attached to a
     * StudyActivity; any other host throws ClassCastException.
     */
    private StudyActivity activity;
    private FragmentManager fragmentManager;
    private ImproveCourseFragment studyTabFragment;
    private StudyGuideFragment guideFragment;
    /**
     * Container view id that every child-fragment replace and remove in this class targets.
     */
    private int fragmentContentId;

    private MultipleStatusContainer multipleStatusContainer;

    /**
     * Starts as the user's last official course and is replaced by course events and by
     * saveCourseInfo; every server request and local course query uses its current value.
     */
    private String courseCode;
    private LearnInfoBean learnIndexData;
    /**
     * Assigned only in updateView; its course type picks the loader and whether the forced-switch
     * dialog appears, so the methods that read it need updateView to have run first.
     */
    private CurrentCourse currentCourse;
    private CourseBaseInfoBean courseBaseInfo;
    private User user;
    /**
     * Local database record for courseCode; getCourse re-reads it before use because loading may
     * change it.
     */
    private Course course;

    /**
     * Set once onCreateView has built the views, so onFragmentVisible does not reload into views
     * that do not exist yet.
     */
    private boolean isPrepared;
    private APNGDrawable apngDrawable;

    /**
     * Set by an evaluation-completed event; the reload it asks for happens on the next
     * onFragmentVisible, which clears it so the reload runs once.
     */
    private boolean refresh;
    /**
     * Becomes true after the course version map is stored; until then getCurrentCourseInfo fetches
     * that map before the learn index.
     */
    private boolean obtainedCourseUuid;
    private BaseContentLoader contentLoader;
    /**
     * Server update time of the course's current content version, found by getLatestUpdateTime; it
     * decides whether a reload is needed and is stamped onto the course after loading.
     */
    private long latestUpdateTime;

    public static CourseTableFragment newInstance() {
        return new CourseTableFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment across view
        // re-creation until it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_table, container, false);
        // initData must run before the requests below because they read user and courseCode.
        initData();
        initView(view);
        // Marked only after the views are built; onFragmentVisible ignores visibility changes
        // until then.
        isPrepared = true;
        // Course info, speech-grading language config and the radio list are requested
        // independently; only the first decides what the tab shows.
        getCurrentCourseInfo();
        getIatConfig();
        getSubRadioList();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        courseCode = user.getLastOfficialCourse();
    }

    private void initView(View view) {
        fragmentManager = getChildFragmentManager();
        fragmentContentId = R.id.content_frame;
        multipleStatusContainer = view.findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
    }

    /**
     * Loader callback: re-reads the course record and stamps latestUpdateTime on it, so later
     * needReloadCourse checks return false until the server reports a newer time.
     */
    @Override
    public void courseContentLoaded() {
        getCourse();
        CourseService.setUpdateTime(course, latestUpdateTime);
    }

    /**
     * Loader callback: showStudyTabFragment repeats the course-type check, so for a type-0 course
     * whose stored time now matches, processProFragment shows ImproveCourseFragment instead of
     * loading again.
     */
    @Override
    public void postLoaded() {
        showContent();
        showStudyTabFragment();
    }

    /**
     * Same as postLoaded, but first opens LearnActivity at the given course, chapter and part.
     */
    @Override
    public void postLoaded(String courseCode, String chapterCode, String partCode) {
        showContent();
        LearnActivity.newInstance(getLifecycleActivity(), courseCode, chapterCode, partCode);
        showStudyTabFragment();
    }

    @Override
    public void loadFailure() {
        showError();
    }

    /**
     * Each call builds a new APNGDrawable from the bundled asset and starts it; every other status
     * method stops it through stopAnim before switching state.
     */
    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
        ImageView ivLottieAnim = multipleStatusContainer.findViewById(R.id.lottie_anim_view);
        AssetStreamLoader assetStreamLoader = new AssetStreamLoader(getContext(), "apng/table_loading.png");
        apngDrawable = new APNGDrawable(assetStreamLoader);
        ivLottieAnim.setImageDrawable(apngDrawable);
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
        // Showing content is the only status change that posts to the bus; loading, error, empty
        // and no-network states do not.
        EventBus.getDefault().post(new MessEvent(9530, null));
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

    /**
     * Type-0 courses go through processProFragment; any other type gets the forced-switch dialog
     * instead of content.
     */
    private void showStudyTabFragment() {
        if (currentCourse.getCourseType() == 0) {
            processProFragment();
        } else {
            showForcedDialog();
        }
    }

    /**
     * Saves the fetched course code and language on the user, so the next initData starts from
     * this course; the discover language is written only when the user has none saved, so an
     * existing choice is kept.
     */
    private void saveCourseInfo() {
        courseCode = courseBaseInfo.getCode();
        String lanCode = courseBaseInfo.getLan_code();
        user.setLastOfficialCourse(courseCode);
        user.setLastLanCode(lanCode);
        user.save();
        if (TextUtils.isEmpty(ConfigService.getDiscoverLanCode(user.getUserId()))) {
            ConfigService.saveDiscoverLanCode(user.getUserId(), lanCode);
        }
    }

    /**
     * The sound role comes from the learn index and falls back to the course's default actor only
     * when the index value is empty and the default is not; if both are empty, the index value is
     * stored as it is.
     */
    private void saveCourseConfig() {
        CourseStudyConfig config = CourseStudyConfig.getInstance();
        config.setHasDict(courseBaseInfo.isHasDict());
        String defaultActor = learnIndexData.getSoundRole();
        List<SoundRole> soundRoleList = courseBaseInfo.getSoundRoleList();
        if (TextUtils.isEmpty(defaultActor) && !TextUtils.isEmpty(courseBaseInfo.getDefaultActor())) {
            defaultActor = courseBaseInfo.getDefaultActor();
        }
        config.setSoundRole(defaultActor);
        config.setSoundRoleList(soundRoleList);
    }

    private void switchFragment() {
        if (currentCourse.getCourseType() == 0) {
            processProFragment();
        } else {
            showForcedDialog();
        }
    }

    /**
     * The default grade status is uploaded only for a course with content whose status is still 0;
     * on success saveGradeStatus sets it to 1, so later visits skip the upload.
     */
    private void processProFragment() {
        if (currentCourse.isHasContent()) {
            if (currentCourse.getHasSetGradeStatus() == 0) {
                uploadDefaultGradeState();
            }
        }
        activity.showTalkNavigationBar(true);
        // Content is shown at once only if the package is downloaded and the server version is not
        // newer; otherwise a loader starts without forcing a package download, and its callbacks
        // show the content.
        if (course.hasDownloaded() && !needReloadCourse()) {
            showContent();
            showProStudyTabFragment();
        } else {
            startLoadingCourse(false);
        }
    }

    /**
     * 判断是否需要更新课程内容.
     * 只需和缓存中的时间进行对比即可.
     */
    private boolean needReloadCourse() {
        // For example, a stored time of 1000 against a latest time of 1200 returns true; equal
        // times return false, as does a latestUpdateTime of 0 against any non-negative stored
        // time.
        long updateTime = course.getUpdateTime();
        return latestUpdateTime > updateTime;
    }

    private void getCourse() {
        // Can be null when the course is not in the local database; updateView treats that as an
        // error and subscribes to the course.
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
    }

    /**
     * Reads the content uuid for courseCode from the version map, then takes the update time of
     * the matching content version in the learn index.
     */
    private void getLatestUpdateTime() {
        Map<String, CourseVersion> courseVersions = CourseStudyConfig.getInstance().getCourseVersionMap();
        CourseVersion version = courseVersions.get(courseCode);
        if (null == version) return;

        String courseUuid = version.getContentUuid();
        List<CourseVersionInfo> contentVersions = learnIndexData.getCourseBasicInfo().getContentVersions();
        // With no version entry or no content versions, the method returns early and
        // latestUpdateTime keeps its earlier value.
        if (!isListValid(contentVersions)) return;
        for (CourseVersionInfo info : contentVersions) {
            // Only a matching uuid with a positive time is taken; if several entries match, the
            // last one in the list wins.
            if (!TextUtils.isEmpty(courseUuid) && courseUuid.equals(info.getUuid()) && info.getUpdateTime() > 0) {
                latestUpdateTime = info.getUpdateTime();
            }
        }
    }

    //界面更新
    private void updateView(LearnInfoBean learnInfoData) {
        // The course is re-queried first so the null check below sees the local database as it is
        // now.
        getCourse();
        learnIndexData = learnInfoData;
        courseBaseInfo = learnIndexData.getCourseBasicInfo();
        // There are three outcomes: missing basic info shows an error; a course missing locally
        // shows an error, subscribes through the activity and, for non-zero types, shows the
        // forced dialog; otherwise settings are saved and a child page is chosen.
        if (null == courseBaseInfo) {
            showError();
        } else if (course == null) {
            showError();
            activity.subscribeCourse(courseBaseInfo.getCode(), courseBaseInfo.getLan_code());
            if (courseBaseInfo.getCourse_type() != 0) {
                showForcedDialog();
            }
        } else{
            // Must run before switchFragment, because needReloadCourse and the later
            // courseContentLoaded stamp both use latestUpdateTime.
            getLatestUpdateTime();
            saveCourseInfo();
            saveCourseConfig();
            saveSpeechConfig();
            // currentCourse is assigned here, just before switchFragment reads its type.
            currentCourse = CurrentCourseService.saveCurOfficialCourse(learnInfoData, user.getUserId());
            switchFragment();
        }
        // Runs for every outcome, including both error cases.
        activity.showAction();
    }

    private void saveSpeechConfig() {
        AppCommonConfig instance = AppCommonConfig.getInstance();
        // Speech support is simply not recorded when the config singleton is null.
        if (null != instance) {
            instance.setSupportSpeech(learnIndexData.isSupportSpeech());
        }
    }

    private void showForcedDialog() {
        ForceSwitchCourseDialog dialog = new ForceSwitchCourseDialog(activity);
        // Confirming the dialog opens course selection, which is refused with a toast when the
        // network is down.
        dialog.onComplete(v -> intentSelectCoursePage());
        dialog.show();
    }

    private void intentSelectCoursePage() {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            return;
        }
        SelectCourseActivity.newInstance(activity, "improveTask");
        activity.overridePendingTransition(R.anim.activity_totop, 0);
    }

    /**
     * Without network it shows the no-network state and returns; retry and course events call back
     * into this method to try again.
     */
    private void getCurrentCourseInfo() {
        if (!checkNetworkAvailable()) return;
        showLoading();
        // The first pass fetches the version map, and its success handler calls this method again,
        // which clears the old child pages and fetches the learn index; loading is therefore shown
        // twice on the first pass.
        if (!obtainedCourseUuid) {
            getCourseUuid();
        } else {
            removeFragment();
            getHomeIndexInfo();
        }
    }

    private void getHomeIndexInfo() {
        ApiManager.getLearnIndex(
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                StringUtil.wrapString(courseCode),
                "13",
                KuyuApplication.CHANNEL_NAME,
                new HttpCallback<LearnInfoWrapper>() {
                    @Override
                    public void onSuccess(LearnInfoWrapper data) {
                        // Results are dropped once the activity is finishing or the fragment is
                        // detached, so no UI is touched after teardown.
                        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && isAdded()) {
                            // A response without data is treated as an error, the same as a failed
                            // request.
                            if (null == data.getData()) {
                                showError();
                            } else {
                                updateView(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && isAdded()) {
                            showError();
                        }
                    }
                });
    }

    /**
     * Replaces whatever is in the content frame with a new ImproveCourseFragment for courseCode
     * and the latest learn index; commitAllowingStateLoss lets this run from async callbacks after
     * state is saved, though the change may be lost on restore.
     */
    public void showProStudyTabFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        studyTabFragment = ImproveCourseFragment.newInstance(courseCode,learnIndexData);
        transaction.replace(fragmentContentId, studyTabFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides the talk navigation bar while the guide page is shown; removeStudyGuideFragment shows
     * it again.
     */
    public void showStudyGuideFragment() {
        activity.showTalkNavigationBar(false);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        guideFragment = StudyGuideFragment.newInstance(courseCode);
        transaction.replace(fragmentContentId, guideFragment);
        transaction.commitAllowingStateLoss();
    }

    public void removeStudyGuideFragment() {
        activity.showTalkNavigationBar(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The commit happens even when no guide fragment exists, leaving the transaction empty.
        if (guideFragment != null) {
            transaction.remove(guideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Course types 0, 5 and 7 share the common loader, type 3 uses the kid loader and type 8 the
     * MePass loader; any other type starts nothing.
     */
    public void startLoadingCourse(boolean shouldDownloadCoursePackage) {
        int courseType = currentCourse.getCourseType();
        switch (courseType) {
            case 0:
            case 5:
            case 7:
                startCommonContentLoader(shouldDownloadCoursePackage);
                break;
            case 3:
                startKidContentLoader(shouldDownloadCoursePackage);
                break;
            case 8:
                startMePassContentLoader(shouldDownloadCoursePackage);
                break;
        }
    }

    /**
     * Each loader gets this fragment as its controller, so its results arrive through
     * courseContentLoaded, postLoaded and loadFailure; a new loader replaces the reference to the
     * previous one.
     */
    private void startCommonContentLoader(boolean shouldDownloadCoursePackage) {
        contentLoader = new CommonContentLoader(getLifecycleActivity(), this, courseCode, shouldDownloadCoursePackage, currentCourse.getCurrentChapter());
        contentLoader.loadCourse();
    }
    private void startKidContentLoader(boolean shouldDownloadCoursePackage) {
        contentLoader = new KidContentLoader(getLifecycleActivity(), this, courseCode, shouldDownloadCoursePackage, currentCourse.getCurrentChapter());
        contentLoader.loadCourse();
    }
    private void startMePassContentLoader(boolean shouldDownloadCoursePackage) {
        contentLoader = new MePassContentLoader(getLifecycleActivity(), this, courseCode, shouldDownloadCoursePackage, currentCourse.getCurrentChapter());
        contentLoader.loadCourse();
    }

    /**
     * Shows loading and starts the loader for the current course, passing the flag through as the
     * package-download switch.
     */
    public void loadContentAfterTest(boolean shouldReloadCourse) {
        showLoading();
        startLoadingCourse(shouldReloadCourse);
    }

    /**
     * Clears both possible child pages before a new learn index is fetched, so stale content is
     * not left in the frame.
     */
    private void removeFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //remove studyTabFragment
        if (studyTabFragment != null) {
            transaction.remove(studyTabFragment);
        }
        //remove studyGuideFragment
        if (guideFragment != null) {
            transaction.remove(guideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurrentCourseEvent event) {
        // Reloads only when the code differs, so posting the current course again does nothing.
        if (!event.courseCode.equals(courseCode)) {
            courseCode = event.courseCode;
            getCurrentCourseInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvaluateCompletedEvent event) {
        // Only records the new code and the flag; the reload waits until the tab becomes visible
        // again.
        courseCode = event.getCourseCode();
        refresh = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (!isPrepared) {
            return;
        }
        // Clears the refresh flag before reloading, so one evaluation event causes exactly one
        // reload.
        if (refresh) {
            refresh = false;
            getCurrentCourseInfo();
        }
        // Paired with onPageEnd in onFragmentInvisible to record time on this page for analytics.
        MobclickAgent.onPageStart("CourseTableFragment");
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        MobclickAgent.onPageEnd("CourseTableFragment");
    }

    @Override
    public void retry() {
        getCurrentCourseInfo();
    }

    private void getCourseUuid() {
        // An empty list counts as an error, so the version map is never stored empty and
        // obtainedCourseUuid stays false until a non-empty list arrives.
        ApiManager.getCourseUuid(new HttpCallback<List<CourseVersion>>() {
            @Override
            public void onSuccess(List<CourseVersion> courseVersions) {
                if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && isAdded()) {
                    if (isListValid(courseVersions)) {
                        initCourseVersion(courseVersions);
                    } else {
                        showError();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing() && isAdded()) {
                    showError();
                }
            }
        });
    }

    /**
     * The cached config is applied first so language data exists offline; with a network
     * connection it is fetched again and replaces the cached data.
     */
    private void getIatConfig() {
        IatConfigWrapper iatConfig = CacheDataUtils.getSoundGradeConfig();
        if (iatConfig != null && isListValid(iatConfig.getIatSupportList())) {
            setIatConfig(iatConfig.getIatSupportList());
        }
        if (!NetUtil.isNetworkOk(KuyuApplication.application)) {
            return;
        }
        syncIatConfig();
    }

    private void syncIatConfig() {
        ApiManager.getSoundGradeConfig(new HttpCallback<IatConfigWrapper>() {
            @Override
            public void onSuccess(IatConfigWrapper iatConfig) {
                // Only a non-empty list replaces the map and the cache; failures and empty
                // responses keep the cached data.
                if (isListValid(iatConfig.getIatSupportList())) {
                    setIatConfig(iatConfig.getIatSupportList());
                    CacheDataUtils.saveSoundGradeConfig(iatConfig);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Maps course code to fly language code, with the later entry winning when two share a course
     * code; the map is rebuilt and replaced, not merged.
     */
    private void setIatConfig(List<IatSupportLanguage> languages) {
        HashMap<String, String> iatSupportedLanguageMap = new HashMap<>();
        for (IatSupportLanguage language : languages) {
            iatSupportedLanguageMap.put(language.getCourseCode(), language.getFlyLanCode());
        }
        CourseStudyConfig.getInstance().setIatLanguageMap(iatSupportedLanguageMap);
    }
    /**
     * Duplicate course codes keep the last version; setting obtainedCourseUuid before calling
     * getCurrentCourseInfo again is what makes that call fetch the learn index instead of
     * returning here.
     */
    private void initCourseVersion(List<CourseVersion> courseVersions) {
        Map<String, CourseVersion> versionMap = new HashMap<>();
        for (CourseVersion courseVersion : courseVersions) {
            versionMap.put(courseVersion.getCourseCode(), courseVersion);
        }
        CourseStudyConfig.getInstance().setCourseVersionMap(versionMap);
        obtainedCourseUuid = true;
        getCurrentCourseInfo();
    }

    private void getSubRadioList() {
        ApiManager.getSubRadioList(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<SubRadioListWrapper>() {
            @Override
            public void onSuccess(SubRadioListWrapper wrapper) {
                if (activity != null && !activity.isFinishing()) {
                    cacheRadioCourse(wrapper.getRadioList());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * A TreeSet keeps the codes sorted and unique; a null or empty list stores an empty set,
     * clearing any earlier codes.
     */
    private void cacheRadioCourse(List<LiveCourseDetail> radioList) {
        Set<String> radioCode = new TreeSet<>();
        if (isListValid(radioList)) {
            for (LiveCourseDetail liveCourseDetail : radioList) {
                radioCode.add(liveCourseDetail.getCode());
            }
        }
        CourseStudyConfig.getInstance().setRadioCourseCode(radioCode);
    }

    /**
     * On failure, the container shows the no-network state and callers stop.
     */
    private boolean checkNetworkAvailable() {
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            showNetworkError();
            return false;
        }
        return true;
    }

    private void uploadDefaultGradeState() {
        ApiManager.setGradeStatus(user.getUserId(), courseCode, "Z", new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    saveGradeStatus();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
    /**
     * Marks the grade status as set and saves it, which stops processProFragment from uploading it
     * again.
     */
    public void saveGradeStatus(){
        currentCourse.setHasSetGradeStatus(1);
        currentCourse.save();
    }
    /**
     * Stops only a running animation, so calling this when nothing was loaded or the animation
     * already stopped does nothing.
     */
    private void stopAnim() {
        if (null != apngDrawable && apngDrawable.isRunning()) {
            apngDrawable.stop();
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
