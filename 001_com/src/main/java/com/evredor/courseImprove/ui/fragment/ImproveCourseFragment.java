/*
 * Runs the course home tab: a title bar with course and level names, a header with the learning
 * partner and membership state, an expandable list of units built from chapters, and a
 * certificate/banner footer. onCreate reads the arguments and registers for audio callbacks,
 * initView builds the views and requests the level list, and a matched level then triggers the
 * grade-result and certificate requests. Each network callback checks that the activity and
 * fragment are still alive before touching views. Chapters are grouped into units by
 * ProChapterListRunnable and handed through the inherited handler to UpdateViewRunnable, which
 * swaps the shared units list that the adapter displays. A level change runs setLearnTarget, then
 * setCurChapter, then posts an UpdateCurrentLevelEvent that this fragment's own subscriber
 * applies.
 */
package com.evredor.courseImprove.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.service.ChapterService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.component.view.recyclerview.smoothScroll.AdjustLinearLayoutManager;
import com.evredor.course.model.ChapterResult;
import com.evredor.course.model.CourseBaseInfoBean;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.model.StudyTabItemChapter;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.CourseConstants;
import com.evredor.courseImprove.model.LevelTestStatusBean;
import com.evredor.courseImprove.model.StudyTabItemUnit;
import com.evredor.courseImprove.model.event.UpdateCurrentLevelEvent;
import com.evredor.courseImprove.ui.activity.StudyCertificateActivity;
import com.evredor.courseImprove.ui.adapter.UnitListAdapter;
import com.evredor.databinding.FragmentImproveCourseBinding;
import com.evredor.databinding.FragmentImproveCourseHeaderBinding;
import com.evredor.databinding.LayoutStudyCertBottomBinding;
import com.evredor.exam.activity.grade.GradeCertificateActivity;
import com.evredor.exam.activity.grade.GradeExamGuideActivity;
import com.evredor.exam.event.GradeTestCompletedEvent;
import com.evredor.exam.model.grade.GradeTestResult;
import com.evredor.home.model.ICOCBanner;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.LearnTargetParams;
import com.evredor.login.model.LearnTargetResult;
import com.evredor.login.model.LevelInfoBean;
import com.evredor.login.model.LevelInfoItem;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.login.ui.activity.SelectPartnerActivity;
import com.evredor.login.ui.dialog.SelectLevelDialog;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.toast.CustomToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import oupson.apng.decoder.ApngDecoder;

import pl.droidsonroids.gif.GifDrawable;

public class ImproveCourseFragment extends BaseImproveCourseFragment implements View.OnClickListener, OnItemClickListener, AudioPlayStateManager.Observer {

    /**
     * Inflated in getFragmentLayout, which has to run before initView because initView reads the
     * title views through this binding.
     */
    private FragmentImproveCourseBinding binding;
    /**
     * Created in initHeaderView; updatePartnerInfo, the member-state methods and the audio
     * callbacks dereference it, so they rely on initView having run.
     */
    private FragmentImproveCourseHeaderBinding headerBinding;
    /**
     * Footer binding; getCertInfo writes the certificate level into it, and its banner and item
     * clicks go through onClick.
     */
    private LayoutStudyCertBottomBinding bottomBinding;

    /**
     * The argument keys must match the ones onCreate reads. "hasReceivedMember" is not put here,
     * so with this factory onCreate falls back to its false default.
     */
    public static ImproveCourseFragment newInstance(String courseCode, LearnInfoBean learnInfoBean) {
        ImproveCourseFragment fragment = new ImproveCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("learnIndexData", learnInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, courseCode and learnIndexData keep their inherited values, and
        // initFooterView dereferences learnIndexData directly.
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseCode = bundle.getString("courseCode");
            learnIndexData = (LearnInfoBean) bundle.getSerializable("learnIndexData");
            hasReceivedMember = bundle.getBoolean("hasReceivedMember", false);
        }
        // Paired with removeObserver in onDestroy, so obtainedDuration and playEnded can arrive
        // while the fragment is hidden; both check visibility themselves.
        AudioPlayStateManager.getInstance().addObserver(this);
    }

    @Override
    public View getFragmentLayout() {
        binding = FragmentImproveCourseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        // Pushing the title bar down by the status bar height keeps it clear of the status bar,
        // which onFragmentVisible sets to colour value 0.
        int statusBarHeight = DensityUtils.getStatusHeight(getLifecycleActivity());
        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) binding.llTitle.getRoot().getLayoutParams();
        titleLayoutParams.topMargin = statusBarHeight;

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        binding.llTitle.llChangeCourse.setOnClickListener(this);
        binding.llTitle.llChangeLevel.setOnClickListener(this);
        binding.llTitle.tvCourseName.setTypeface(KuyuApplication.mediumTypeface);
        binding.llTitle.tvLevelName.setTypeface(KuyuApplication.mediumTypeface);

        // The chapter list is found by id in the root view rather than through the binding;
        // initCourseView needs it before it can attach the layout manager and adapter.
        rvChapters = view.findViewById(R.id.rvChapter);
        // initCourseView runs before getLevelInfo so the views exist by the time the asynchronous
        // level response calls updateLevelName.
        initCourseView();
        getLevelInfo();
    }

    /**
     * The adapter wraps the inherited units list itself, so UpdateViewRunnable and onItemClick
     * change that list in place and only need notifyDataSetChanged. The header and footer are
     * added after the adapter exists because both call methods on it.
     */
    @Override
    public void initCourseView() {
        linearLayoutManager = new AdjustLinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChapters.setLayoutManager(linearLayoutManager);

        adapter = new UnitListAdapter(units, user);
        adapter.setOnItemClickListener(this);
        rvChapters.setAdapter(adapter);

        initHeaderView();
        initFooterView();
    }

    private void initHeaderView() {
        headerBinding = FragmentImproveCourseHeaderBinding.inflate(getLayoutInflater());
        headerBinding.llHeader.imgChangePartner.setOnClickListener(this);
        headerBinding.llHeader.llMember.setOnClickListener(this);
        headerBinding.llHeader.imgTalk.setOnClickListener(this);
        headerBinding.llHeader.tvName.setTypeface(KuyuApplication.mediumTypeface);
        // The greeting uses the current user's name; the UpdatePersonInfoEvent subscriber rewrites
        // it with the same format string.
        headerBinding.llHeader.tvName.setText(String.format(activity.getResources().getString(R.string.hello_name_xx), user.getUsername()));
        headerBinding.llHeader.tvGreeting.setTypeface(KuyuApplication.mediumTypeface);
        headerBinding.llHeader.llGreeting.setOnClickListener(this);
        // If the animated greeting GIF fails to load, the image is left unset and only the stack
        // trace is printed.
        try {
            GifDrawable gifDrawable = new GifDrawable(activity.getResources(), R.drawable.img_voice_play);
            headerBinding.llHeader.imgGreeting.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
        adapter.addHeaderView(headerBinding.getRoot());
    }

    private void initFooterView() {
        bottomBinding = LayoutStudyCertBottomBinding.inflate(getLayoutInflater());
        bottomBinding.tvCertTitle.setTypeface(KuyuApplication.mediumTypeface);
        bottomBinding.tvCertLevel.setTypeface(KuyuApplication.mediumTypeface);
        bottomBinding.imgBanner.setOnClickListener(this);
        bottomBinding.llItem.setOnClickListener(this);
        // The banner image is loaded only when the learn data carries a banner; intentToWebPage
        // makes the same check before opening its page.
        ICOCBanner icocBanner = learnIndexData.getIcocBanner();
        if (icocBanner != null) {
            ImageLoader.show(activity, icocBanner.getBannerImgUrl(), bottomBinding.imgBanner, false);
        }
        adapter.addFooterView(bottomBinding.getRoot());
    }

    /**
     * levelIndex is zero-based and the name map is one-based. For example, levelIndex 0 looks up
     * key 1, and the first level item whose code equals that name becomes currentLevelInfo. Only a
     * match refreshes the title and fetches the grade result and certificate; with no match, the
     * previous level stays in effect and nothing is requested.
     */
    @Override
    public void updateLevelName() {
        String levelName = CourseConstants.PRO_LEVEL_NAME_MAP.get(levelIndex + 1);
        for (LevelInfoItem item : levelInfoList) {
            if (item.getLevel().equals(levelName)) {
                currentLevelInfo = item;
                binding.llTitle.tvLevelName.setText(currentLevelInfo.getLevelDesc());
                getGradeResult();
                getCertInfo();
                break;
            }
        }
    }

    private void getCertInfo() {
        // The certificate status is queried by level code, course language code and user id.
        ApiManager.getLevelTestStatus(currentLevelInfo.getLevel(), learnIndexData.getCourseBasicInfo().getLan_code(), user.getUserId(), new HttpCallback<LevelTestStatusBean>() {
            @Override
            public void onSuccess(LevelTestStatusBean result) {
                // The response can arrive after the fragment is detached or the activity is
                // finishing; returning here keeps the callback away from stale bindings.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                LevelTestStatusBean bean = result.getData();
                if (bean != null) {
                    // certBean gates checkUnitFinished. On failure or null data it keeps its
                    // previous value, and while it is null the footer item click does nothing.
                    certBean = bean;
                    bottomBinding.tvCertLevel.setText(bean.getCertTitle());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Runs only once the fragment is prepared (see onFragmentVisible). The three requests are
     * independent and asynchronous, so their responses can land in any order; only the member
     * state is applied synchronously.
     */
    @Override
    public void whenFragmentVisible() {
        updateCurrentCourse();
        updateWhenVisible();
        getMinePartner();

        getLearnTarget();

        updateMemberState();
    }

    private void getLevelInfo() {
        // The level list is requested for the user's last language code.
        ApiManager.getLevelInfo(user.getLastLanCode(), new HttpCallback<LevelInfoBean>() {
            @Override
            public void onSuccess(LevelInfoBean result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                List<LevelInfoItem> list = result.getData();
                // The list is replaced in place and only when the response is a valid list, so an
                // empty or failed response leaves the earlier levels and the current level
                // unchanged.
                if (CommonUtils.isListValid(list)) {
                    levelInfoList.clear();
                    levelInfoList.addAll(list);
                    updateLevelName();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void getMinePartner() {
        ApiManager.getMinePartner(user.getLastLanCode(), user.getUserId(), new HttpCallback<MinePartnerBean>() {
            @Override
            public void onSuccess(MinePartnerBean result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                MinePartnerBean bean = result.getData();
                if (bean != null) {
                    // partner gates the greeting audio, the level dialog and both audio-observer
                    // callbacks, so those stay inactive until this first succeeds.
                    partner = bean;
                    updatePartnerInfo();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * A single dark-mode flag chooses all three header drawables, so the background, change icon
     * and greeting bubble always switch together.
     */
    private void updatePartnerInfo() {
        ImageLoader.show(activity, partner.getV2BodyImgUrl(), headerBinding.llHeader.imgPartner, false);
        headerBinding.llHeader.llContent.setBackgroundResource(partner.isDarkMode() ? R.drawable.img_home_tab_dark_bg : R.drawable.img_home_tab_light_bg);
        headerBinding.llHeader.imgChangePartner.setImageResource(partner.isDarkMode() ? R.drawable.icon_home_tab_change_partner_dark : R.drawable.icon_home_tab_change_partner_light);
        headerBinding.llHeader.llGreeting.setBackgroundResource(partner.isDarkMode() ? R.drawable.shape_home_tab_greeting_dark : R.drawable.shape_home_tab_greeting_light);
    }

    private void getLearnTarget() {
        ApiManager.getLearnTarget(user.getLastLanCode(), user.getUserId(), new HttpCallback<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                LearnTargetResult learnResult = result.getData();
                if (learnResult == null) {
                    return;
                }
                // learnTarget only supplies the learning objective that intentToPartnerPage passes
                // on; until it loads, the change-partner button does nothing.
                learnTarget = learnResult;

            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Called from updateLevelName and from the GradeTestCompletedEvent subscriber, so it always
     * uses the level currently selected.
     */
    private void getGradeResult() {
        if (currentLevelInfo == null) {
            return;
        }
        ApiManager.getGradeResult(user.getUserId(), courseCode, currentLevelInfo.getLevel(), new HttpCallback<GradeTestResult>() {
            @Override
            public void onSuccess(GradeTestResult result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                GradeTestResult gradeTestResult = result.getData();
                // A null result keeps whatever result was stored before, including one fetched for
                // an earlier level.
                if (gradeTestResult != null) {
                    // Qualified with the outer instance because the local variable of the same
                    // name shadows the field.
                    ImproveCourseFragment.this.gradeTestResult = gradeTestResult;
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 更新标题栏
     **/
    @Override
    public void updateView() {
        // When the basic info or its title is missing, the title text is left as it was, but the
        // chapter list is still rebuilt.
        CourseBaseInfoBean basicInfo = learnIndexData.getCourseBasicInfo();
        if (basicInfo != null) {
            MultiLanguageModel multiLanguageModel = basicInfo.getTitle();
            if (multiLanguageModel != null) {
                binding.llTitle.tvCourseName.setText(multiLanguageModel.getSysLanged());
            }
        }
        initChapterList();
    }

    @Override
    public ChapterListRunnable getChapterListRunnable() {
        // Each call returns a new runnable, so every rebuild starts from fresh unit items.
        return new ProChapterListRunnable();
    }

    @Override
    public void updateCurrentChapter(String currentChapterCode, boolean isFinishedChapter, String nextChapterCode, boolean partLearned, boolean hasNextChapter, boolean learnAgain) {
        // The update runs on the inherited executor, away from the calling thread.
        executor.execute(new UpdateChapterTask(currentChapterCode, isFinishedChapter, nextChapterCode, partLearned, hasNextChapter, learnAgain));
    }

    @Override
    public void updateAllChapterList() {
        initChapterList();
    }

    @Override
    public void onClick(View view) {
        // Taps within 600 ms of the previous one are dropped, and nothing is dispatched without a
        // network connection, even for actions that stay local.
        if (ClickCheckUtils.isFastClick(600)) {
            return;
        }
        if (!isNetworkAvailable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.imgBanner:
                intentToWebPage();
                break;
            case R.id.imgChangePartner:
                intentToPartnerPage();
                break;
            case R.id.imgTalk:
                intentToTalkPage();
                break;
            case R.id.llChangeCourse:
                intentToSelectCoursePage();
                break;
            case R.id.llChangeLevel:
                showSelectLevelDialog();
                break;
            case R.id.llGreeting:
                // The greeting plays only after getMinePartner has stored a partner.
                if (partner != null) {
                    playAudio(partner.getGreetingVoiceUrl());
                }
                break;
            case R.id.llItem:
                checkUnitFinished();
                break;
            case R.id.llMember:
                intentToMemberPage();
                break;
            default:
                break;
        }
    }

    private void intentToPartnerPage() {
        // Nothing opens until getLearnTarget has stored a target; "improveTask" is passed through
        // to the partner screen as given.
        if (learnTarget != null) {
            SelectPartnerActivity.newInstance(activity, learnTarget.getLearningObjective(), true, "improveTask");
        }
    }

    private void showSelectLevelDialog() {
        // The dialog needs the level list, a matched current level and a partner. It is created
        // once and reused, a second tap while it is showing is ignored, and setData reloads it on
        // every show.
        if (CommonUtils.isListValid(levelInfoList) && currentLevelInfo != null && partner != null) {
            if (selectLevelDialog == null) {
                selectLevelDialog = new SelectLevelDialog(activity);
            }
            if (selectLevelDialog.isShowing()) {
                return;
            }
            selectLevelDialog.setData(levelInfoList, levelIndex, courseCode, partner, false);
            // The dialog reports a chapter code and a level index, which are passed straight to
            // setLearnLevel.
            selectLevelDialog.setCallBack((first, second) -> setLearnLevel(first, second));
            selectLevelDialog.setOnDismissListener(dialog -> activity.updateVersion(false));
            selectLevelDialog.show();
        }
    }

    /**
     * levelIndex here indexes levelInfoList directly and shadows the field. The local state
     * changes only after both requests succeed and the posted event is handled.
     */
    private void setLearnLevel(String chapterCode, int levelIndex) {
        String levelCode = levelInfoList.get(levelIndex).getLevel();
        LearnTargetParams params = new LearnTargetParams();
        params.setLanCode(user.getLastLanCode());
        params.setCourseLevel(levelCode);
        params.setUserId(user.getUserId());
        // The params are serialized to JSON with Gson and sent as the request body. A null result
        // or a failure ends the chain silently, so no chapter is set.
        ApiManager.setLearnTarget(new Gson().toJson(params), new HttpCallback<LearnTargetResult>() {
            @Override
            public void onSuccess(LearnTargetResult result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                LearnTargetResult learnResult = result.getData();
                if (learnResult == null) {
                    return;
                }
                setCurrentChapter(chapterCode, levelIndex);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void setCurrentChapter(String chapterCode, int levelIndex) {
        // Both codes pass through StringUtil.wrapString before being sent with the user id.
        ApiManager.setCurChapter(user.getUserId(), StringUtil.wrapString(courseCode), StringUtil.wrapString(chapterCode), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // Rather than changing the level directly, the fragment posts an event; its own
                // UpdateCurrentLevelEvent subscriber, and any other subscriber, then applies it
                // for the matching course.
                EventBus.getDefault().post(new UpdateCurrentLevelEvent(courseCode, levelIndex));
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // This is the only step of the level change that reports a failure, and only while
                // the fragment is still attached.
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    /**
     * 判断单元是否学完
     */
    private void checkUnitFinished() {
        // Triggered by the footer item. It needs certBean, and unitIndex must point at an existing
        // unit; otherwise the tap does nothing.
        if (certBean == null) {
            return;
        }
        if (CommonUtils.isListPositionValid(units, unitIndex)) {
            List<StudyTabItemChapter> chapterList = units.get(unitIndex).getChapters();
            boolean finished = true;
            // A unit counts as finished only if every chapter is finished, and a unit with no
            // chapters counts as finished.
            for (StudyTabItemChapter item : chapterList) {
                if (!item.isFinished()) {
                    finished = false;
                    break;
                }
            }
            // When a grade test is supported, the finished flag is ignored. A score of 59 opens
            // the exam guide, and 60 or above opens the grade certificate.
            if (gradeTestResult != null && gradeTestResult.isSupported()) { // 课程支持等级测试
                if (gradeTestResult.getScore() < 60) { // 测试不合格
                    GradeExamGuideActivity.newInstance(activity, courseCode, currentLevelInfo.getLevel());
                } else {
                    GradeCertificateActivity.newInstance(activity, certBean, gradeTestResult, courseCode, currentLevelInfo.getLevel());
                }
            } else {
                // Without a supported grade test, the study certificate opens only for a finished
                // unit; otherwise a toast explains why.
                if (finished) {
                    StudyCertificateActivity.newInstance(activity, certBean);
                } else {
                    CustomToast.showBlackToast(activity.getResources().getString(R.string.unit_not_finished_tip));
                }
            }
        }
    }

    private void intentToWebPage() {
        ICOCBanner icocBanner = learnIndexData.getIcocBanner();
        if (icocBanner != null) {
            WebViewActivity.newInstance(activity, icocBanner.getBannerH5Url());
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // The status bar colour and mode are set on every show, before the preparation check.
        StatusBarUtil.setColorNoTranslucent(activity, 0);
        StatusBarUtil.darkMode(activity);
        if (!isPrepared) {
            return;
        }
        // Data is refreshed only once the fragment is prepared, so an early visibility call does
        // not touch views that do not exist yet.
        whenFragmentVisible();
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Audio is stopped whenever the tab is hidden, whether or not the fragment is prepared.
        stopAudio();
        if (!isPrepared) {
            return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!isNetworkAvailable()) {
            return;
        }
        // 处理Unit展开
        for (int i = 0; i < units.size(); ++i) {
            StudyTabItemUnit unit = units.get(i);
            if (i == position) {
                unit.setExpanded(!unit.isExpanded());
            } else {
                unit.setExpanded(false);
            }
        }
        // The clicked position becomes the selected unit, which UpdateViewRunnable later
        // re-expands and checkUnitFinished inspects.
        unitIndex = position;
        adapter.notifyDataSetChanged();
        // After 300 ms, the list scrolls only if the unit ended up expanded, using the unit index
        // plus one. For example, clicking unit 2 scrolls with argument 3.
        handler.postDelayed(() -> {
            if (units.get(unitIndex).isExpanded()) {
                smoothToCurChapter(unitIndex + 1);
            }
        }, 300);
    }

    @Override
    public void obtainedDuration(boolean useWholeDuration, String url, long duration, float playSpeed) {
        // Once the playback duration is known, the partner image switches to its animated APNG,
        // decoded asynchronously into the view. This happens only when a URL exists and the tab is
        // visible.
        if (partner != null && !TextUtils.isEmpty(partner.getV2Img1Url())) {
            if (isFragmentVisible()) {
                ApngDecoder.decodeApngAsyncInto(activity, partner.getV2Img1Url(), headerBinding.llHeader.imgPartner);
            }
        }
    }

    @Override
    public void playEnded(String url) {
        // When playback ends, the static body image comes back, with default_course as the
        // placeholder and error image.
        if (partner != null && !TextUtils.isEmpty(partner.getV2BodyImgUrl())) {
            if (isFragmentVisible()) {
                ImageLoader.show(activity, partner.getV2BodyImgUrl(), R.drawable.default_course, R.drawable.default_course, headerBinding.llHeader.imgPartner, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the audio observer added in onCreate, so the destroyed fragment gets no
        // further playback callbacks.
        AudioPlayStateManager.getInstance().removeObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurrentLevelEvent event) {
        // Events for other courses are ignored. updateLevel receives the zero-based index chosen
        // in the level dialog.
        if (!event.courseCode.equals(courseCode)) {
            return;
        }
        updateLevel(event.levelIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // The user is reloaded from the application, the greeting name is refreshed, and the
        // chapter list is rebuilt because chapter progress is computed per user.
        user = KuyuApplication.getUser_2();
        headerBinding.llHeader.tvName.setText(String.format(activity.getResources().getString(R.string.hello_name_xx), user.getUsername()));
        updateAllChapterList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GradeTestCompletedEvent event) {
        // The grade result is refetched only for this course and the level currently shown;
        // results for other levels are ignored.
        if (event.getCourseCode().equals(courseCode) && currentLevelInfo != null && event.getLevelCode().equals(currentLevelInfo.getLevel())) {
            getGradeResult();
        }
    }

    private void updateMemberState() {
        // The member check is made on every show, so the header follows the user object's current
        // membership state.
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
            // The background, badge and animation change together. If the GIF fails to load, the
            // previous animation remains.
            GifDrawable gifDrawable = new GifDrawable(activity.getResources(), R.drawable.img_member_valid_anim);
            headerBinding.llHeader.imgMemberAnim.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showMemberInactive() {
        headerBinding.llHeader.llMember.setBackgroundResource(R.drawable.img_member_inactive_bg);
        headerBinding.llHeader.imgMemberState.setImageResource(R.drawable.img_member_inactive_50);
        try {
            // Mirrors showMemberActive with the inactive drawables, and the same GIF-failure
            // behaviour applies.
            GifDrawable gifDrawable = new GifDrawable(activity.getResources(), R.drawable.img_member_invalid_anim);
            headerBinding.llHeader.imgMemberAnim.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads this user's chapters for the current level from the local database, splits them with
     * CommonUtils.splitList into sections of unitChapterCount, and turns each section into a unit
     * of chapter items. The result is posted through the handler. If the list is empty, nothing is
     * posted and the displayed units stay.
     */
    private class ProChapterListRunnable extends ChapterListRunnable {
        @Override
        public void run() {
            ChapterResult chapterResult;
            List<Chapter> chapterList = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, currentLevel.getLevelCode());
            if (CommonUtils.isListValid(chapterList)) {
                List<List<Chapter>> pretendSections = CommonUtils.splitList(chapterList, unitChapterCount);
                for (int i = 0; i < pretendSections.size(); ++i) {
                    List<Chapter> chapters = pretendSections.get(i);
                    List<StudyTabItemChapter> itemChapters = new ArrayList<>();
                    StudyTabItemUnit itemUnit = new StudyTabItemUnit();
                    for (Chapter chapter : chapters) {
                        StudyTabItemChapter itemChapter = new StudyTabItemChapter();
                        itemChapter.setType(0);
                        itemChapter.setChapter(chapter);
                        itemChapter.setCourseCode(chapter.getCourseCode());
                        itemChapter.setChapterCode(chapter.getChapterCode());
                        itemChapter.setChapterDescription(chapter.getTitle());
                        itemChapter.setCover(chapter.getRealCover());
                        itemChapter.setChapterTitle(chapter.getLocalizedTitle());
                        // Unit numbers are one-based, so the first section becomes unit 1.
                        itemChapter.setUnitIndex(i + 1);
                        // The chapter number inside a unit comes from the chapter's position. With
                        // unitChapterCount 4, positions 1 to 3 give 1 to 3, position 4 gives 0 and
                        // is mapped to 4, and position 5 gives 1 again.
                        int position = chapter.getPosition() % unitChapterCount;
                        itemChapter.setChapterIndex(position == 0 ? unitChapterCount : position);

                        // Finished state and progress are computed from the chapter's module state
                        // for this course type and user, which is why a user change triggers a
                        // rebuild.
                        chapterResult = ChapterService.calculateChapterResult(ChapterService.getModuleStateInfoList(courseType, user, courseCode, chapter.getChapterCode()));
                        itemChapter.setFinished(chapterResult.isFinished());
                        itemChapter.setChapterProgress(chapterResult.getProgress());

                        itemChapters.add(itemChapter);
                    }
                    itemUnit.setChapters(itemChapters);
                    // unitNames is indexed by the same section index, so it needs an entry for
                    // every section.
                    itemUnit.setUnitName(unitNames.get(i));
                    itemUnits.add(itemUnit);
                }
                // The built units go to UpdateViewRunnable through the handler instead of changing
                // units here, so the adapter's list changes only where the handler runs.
                handler.post(new UpdateViewRunnable(itemUnits));
            }
        }
    }

    /**
     * Copies the built units into the shared units list and keeps the selected unit (unitIndex)
     * expanded across rebuilds.
     */
    private class UpdateViewRunnable implements Runnable {

        private List<StudyTabItemUnit> itemUnits;

        public UpdateViewRunnable(List<StudyTabItemUnit> itemUnits) {
            this.itemUnits = itemUnits;
        }

        @Override
        public void run() {
            // Clearing and refilling the same list instance keeps the adapter, which holds this
            // list, in step after notifyDataSetChanged.
            units.clear();
            for (int i = 0; i < itemUnits.size(); ++i) {
                StudyTabItemUnit unit = itemUnits.get(i);
                // Only the unit at unitIndex is expanded. If unitIndex is past the new end, every
                // unit comes back collapsed.
                unit.setExpanded(i == unitIndex);
                units.add(unit);
            }
            adapter.notifyDataSetChanged();
            // After each rebuild the list scrolls with argument 0.
            smoothToCurChapter(0);
        }
    }
}
