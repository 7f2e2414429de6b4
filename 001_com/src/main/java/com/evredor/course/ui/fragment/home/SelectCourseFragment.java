/*
 * Shows a lettered, scrollable list of languages inside StudyActivity, from which the user picks a
 * course. When the view is created, it reads the cached speech-config map, or requests it, and
 * also requests the language list. The two results arrive independently and each sets its own
 * flag. Only when both flags are set does updateView sort the entries and refresh the adapter. Hot
 * languages share one localized group title; the rest are grouped by the first letter of their
 * pinyin. Tapping a language or course passes its codes to the host activity and records a
 * tracking event.
 */
package com.evredor.course.ui.fragment.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.adapter.language.SelectCourseAdapter;
import com.evredor.bean.IatConfigWrapper;
import com.evredor.bean.IatSupportLanguage;
import com.evredor.course.model.ItemCourseBean;
import com.evredor.course.model.ItemLanguageBean;
import com.evredor.course.model.LanguageListBean;
import com.evredor.course.model.LanguageListWrapper;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.DensityUtil;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.azlist.AZTitleDecoration;
import com.evredor.view.azlist.AZWaveSideBarView;
import com.evredor.view.azlist.PinyinUtils;
import com.evredor.view.azlist.comparator.LettersComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectCourseFragment extends LazyLoadBaseFragment implements MultipleStatusView.RetryListerner, SelectCourseAdapter.MyItemClickListener {

    /**
     * Host activity, set in onAttach. Used for course subscription, tracking and the finishing
     * check in updateView.
     */
    private StudyActivity activity;

    private View rlContent;
    private View needOffsetView;
    private MultipleStatusView msView;

    private AZWaveSideBarView mBarList;
    private RecyclerView rvList;

    private SelectCourseAdapter adapter;

    /**
     * Backing rows for the adapter. It is cleared, refilled and sorted in place rather than
     * replaced, so the object handed to the adapter in initView stays the one that changes.
     */
    private List<AZItemEntity<ItemLanguageBean>> courseLangs = new ArrayList<>();
    /**
     * Course codes that have a speech-config entry, taken from the map's keys. Keys are only ever
     * added, never removed, so repeated loads just merge the same codes.
     */
    private Set<String> courseSet = new HashSet<>();

    private HashMap<String, String> iatLanguageMap;

    /**
     * Set at the end of onCreateView. Page-visibility logging is skipped until then.
     */
    private boolean isPrepared;

    /**
     * Becomes true once initCourseList has filled courseLangs.
     */
    private boolean languageListteStatus = false;
    /**
     * Becomes true when the speech config is available: either from the cache in initData, after a
     * successful sync with a non-empty list, or after a failed sync, so a failed request does not
     * block the list from showing.
     */
    private boolean configStatus = false;

    /**
     * 创建碎片
     */
    public static SelectCourseFragment newInstance() {
        SelectCourseFragment fragment = new SelectCourseFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than StudyActivity.
        activity = (StudyActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_course, container, false);

        // initData runs before initView, so cached course codes are already in courseSet when the
        // adapter is built with that set.
        initData();
        initView(rootView);

        isPrepared = true;

        // Content stays hidden behind the loading view until the language-list request succeeds
        // with non-null data.
        rlContent.setVisibility(View.GONE);
        msView.showLoading();
        getData();
        return rootView;
    }

    private void initData() {
        StatusBarUtil.darkMode(activity);
        iatLanguageMap = CourseStudyConfig.getInstance().getIatLanguageMap();
        // 如果缓存数据为空，则从服务端请求
        if (iatLanguageMap == null || iatLanguageMap.isEmpty()) {
            // With an empty cache and no network, no config request is made and configStatus stays
            // false. updateView then cannot run until retry triggers a sync.
            if (NetUtil.isNetworkOk(KuyuApplication.application)) {
                syncIatConfig();
            }
        } else {
            // A non-empty cache means the config half of the readiness check is satisfied
            // immediately.
            courseSet.addAll(iatLanguageMap.keySet());
            configStatus = true;
        }
    }

    /**
     * 获取配置列表
     */
    private void syncIatConfig() {
        ApiManager.getSoundGradeConfig(new HttpCallback<IatConfigWrapper>() {

            @Override
            public void onSuccess(IatConfigWrapper wrapper) {
                // An empty or invalid support list is neither cached nor marks configStatus, so
                // the list is not refreshed from this callback.
                if (CommonUtils.isListValid(wrapper.getNewIatSupportList())) {
                    setIatConfig(wrapper.getNewIatSupportList());
                    CacheDataUtils.saveSoundGradeConfig(wrapper);
                    configStatus = true;
                    if (configStatus && languageListteStatus) {
                        updateView();
                    }
                }
            }

            @Override
            public void onFailure() {
                configStatus = true;
                if (configStatus && languageListteStatus) {
                    updateView();
                }
            }
        });
    }

    /**
     * 缓存配置
     */
    private void setIatConfig(List<IatSupportLanguage> list) {
        HashMap<String, String> iatLanguageMap = new HashMap<>();
        for (IatSupportLanguage language : list) {
            // Keys are course codes and values are the matching speech-language codes. A duplicate
            // course code keeps the last entry in the list.
            iatLanguageMap.put(language.getCourseCode(), language.getFlyLanCode());
        }
        CourseStudyConfig.getInstance().setIatLanguageMap(iatLanguageMap);
    }

    private void initView(View view) {
        rlContent = view.findViewById(R.id.rl_content);

        msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);

        needOffsetView = view.findViewById(R.id.ll_title);

        mBarList = (AZWaveSideBarView) view.findViewById(R.id.bar_list);
        rvList = (RecyclerView) view.findViewById(R.id.rv_recycler);

        // The adapter receives the same list and set objects that updateView later mutates before
        // calling notifyDataSetChanged.
        adapter = new SelectCourseAdapter(activity, courseLangs, courseSet, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(getItemDecoration());
        rvList.setAdapter(adapter);

        initNeedOffsetView();

        initAZScorllListener();
    }

    private AZTitleDecoration getItemDecoration() {
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(getContext());
        // The dimension is read in pixels and truncated to int, e.g. 48.0 px becomes 48.
        attributes.setTextSizeInPixel((int) getResources().getDimension(R.dimen.sp16));
        attributes.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        attributes.setFakeBoldText(true);
        attributes.setItemHeightInPixel(DensityUtil.dp2px(50));
        AZTitleDecoration azTitleDecoration = new AZTitleDecoration(attributes);
        return azTitleDecoration;
    }

    private void initAZScorllListener() {

        mBarList.setOnLetterChangeListener(letter -> {
            // -1 means no row carries this letter; the tap is then ignored.
            int position = adapter.getSortLettersFirstPosition(letter);
            if (position != -1) {

                // 如果当前是LinearLayoutManager则使用scrollToPositionWithOffset这种方式
                // 让选中的item处于第一
                if (rvList.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) rvList.getLayoutManager())
                            .scrollToPositionWithOffset(position, 0);
                } else {// 其他的LayoutManager使用scrollToPosition方法滑动到指定位置
                    rvList.getLayoutManager().scrollToPosition(position);
                }

            }
        });

    }

    private void initNeedOffsetView() {
        // The cast assumes the title view's parent is a LinearLayout; other parent types would
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) needOffsetView.getLayoutParams();
        // Pushes the title below the status bar plus a fixed bar height. For example, a 72 px
        // status bar and a dimension resolving to 156 px give a 228 px top margin.
        int marginTop = DensityUtils.getStatusHeight(getLifecycleActivity())
                + getResources().getDimensionPixelSize(R.dimen.dp52);
        params.setMargins(0, marginTop, 0, 0);
        needOffsetView.setLayoutParams(params);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        if (!isPrepared) {
            return;
        }

        String json = genJsonLog();

        // Reports the page under its simple class name together with the JSON built by genJsonLog.
        uploadPageVisible(getClass().getSimpleName(), json);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    private void getData() {
        User user = KuyuApplication.getUser_2();
        // With no logged-in user no request is made, and the loading view shown by the caller
        // remains.
        if (user == null) {
            return;
        }

        String userId = user.getUserId();
        String verify = user.getVerify();
        String deviceId = user.getDeviceid();
        ApiManager.getLanguageLists(deviceId, userId, verify, new HttpCallback<LanguageListWrapper>() {
            @Override
            public void onSuccess(LanguageListWrapper wrapper) {
                // Callbacks can arrive after the activity has closed; touching views then is
                // skipped.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
                    return;

                // A null payload leaves the loading view up and the content hidden.
                if (wrapper.getData() != null) {
                    msView.closeLoadingView();
                    rlContent.setVisibility(View.VISIBLE);
                    LanguageListBean data = wrapper.getData();
                    initCourseList(data);
                }
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
                    return;

                rlContent.setVisibility(View.GONE);
                msView.showNoNet();
            }
        });
    }

    private void initCourseList(LanguageListBean data) {
        List<ItemLanguageBean> hotLangs = data.getHotLangs();
        List<ItemLanguageBean> allLangs = data.getAllLangs();

        courseLangs.clear();

        if (CommonUtils.isListValid(hotLangs)) {
            // Hot entries use the localized hot-languages string as their sort letter, and the
            // side bar gets the same string as its first title, so the bar entry and the row group
            // share one key.
            mBarList.setFirstTitleDecoration(getResources().getString(R.string.hot_languages));
            for (int i = 0; i < hotLangs.size(); i++) {
                ItemLanguageBean item = hotLangs.get(i);
                AZItemEntity<ItemLanguageBean> azItemEntity = new AZItemEntity<>();
                azItemEntity.setValue(item);
                azItemEntity.setSortLetters(getResources().getString(R.string.hot_languages));

                courseLangs.add(azItemEntity);
            }
        }

        if (CommonUtils.isListValid(allLangs)) {
            for (int i = 0; i < allLangs.size(); i++) {
                ItemLanguageBean item = allLangs.get(i);
                AZItemEntity<ItemLanguageBean> azItemEntity = new AZItemEntity<>();
                azItemEntity.setValue(item);
                String pinyin = PinyinUtils.getPingYin(item.getTitle().getText());
                // Only the first character of the pinyin is used. For example, pinyin starting
                // with "f" gives "F", which matches and becomes the group. One starting with "3"
                // fails the A–Z test and goes under "#".
                String firstLetter = pinyin.substring(0, 1).toUpperCase();
                if (firstLetter.matches("[A-Z]")) {
                    azItemEntity.setSortLetters(firstLetter);
                } else {
                    azItemEntity.setSortLetters("#");
                }

                courseLangs.add(azItemEntity);
            }
        }

        // Marks the list half of the readiness check. If the config has not arrived yet, its
        // callback will call updateView instead.
        languageListteStatus = true;

        if (configStatus && languageListteStatus) {
            updateView();
        }
    }

    private void updateView() {
        if (activity == null || activity.isFinishing() || !isAdded()) {
            return;
        }
        // Sorting and the adapter refresh run only once the language list is in place and the
        // speech-config request has finished; either callback may finish first, so each sets its
        // flag and checks both before calling here.
        Collections.sort(courseLangs, new LettersComparator(getResources().getString(R.string.hot_languages)));
        // Re-reads the shared config because the sync callback may have stored a new map since
        // initData ran.
        iatLanguageMap = CourseStudyConfig.getInstance().getIatLanguageMap();
        if (iatLanguageMap != null) {
            courseSet.addAll(iatLanguageMap.keySet());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String genJsonLog() {
        // No keys are added, so the tracking JSON is built from an empty map.
        HashMap logInfo = new HashMap();

        return CollectKeyDataUtils.getJsonParams(logInfo);
    }

    @Override
    public void retry() {
        msView.showLoading();

        // The 500 ms delay keeps the loading view visible briefly before the requests start again.
        // The config is re-synced only when the cache is still empty, and the language list is
        // always re-requested.
        msView.postDelayed(() -> {
            HashMap<String, String> cachedMap = CourseStudyConfig.getInstance().getIatLanguageMap();
            if (cachedMap == null || cachedMap.isEmpty()) {
                syncIatConfig();
            }
            getData();
        }, 500);

    }

    @Override
    public void onLanguageClicked(int position) {
        // A row that is not currently laid out has no view holder, so taps on off-screen positions
        // are ignored.
        SelectCourseAdapter.ViewHolder viewHolder = (SelectCourseAdapter.ViewHolder) rvList.findViewHolderForAdapterPosition(position);
        if (viewHolder == null)
            return;

        List<ItemCourseBean> courses = courseLangs.get(position).getValue().getCourses();
        if (!CommonUtils.isListValid(courses)) {
            return;
        }

        // A language row subscribes to the first course in its list.
        ItemCourseBean itemCourse = courses.get(0);
        if (itemCourse == null) {
            return;
        }

        String lanCode = itemCourse.getLan_code();
        String courseCode = itemCourse.getCode();
        // Subscription needs both codes non-empty, but the tracking event below is sent
        // regardless, possibly with an empty or null course code.
        if (!TextUtils.isEmpty(courseCode) && !TextUtils.isEmpty(lanCode)) {
            activity.subscribeCourse(courseCode, lanCode);

        }
        AppTrackUtils.uploadPageAction(activity,
                "ChooseLanguage_Study_ChangeCourse",
                "course_name",
                courseCode);
    }

    @Override
    public void onCourseClicked(ItemCourseBean itemCourse) {

        if (itemCourse == null) {
            return;
        }

        String lanCode = itemCourse.getLan_code();
        String courseCode = itemCourse.getCode();
        // Same rule as a language tap: subscribe only with both codes present, and track the
        // change either way.
        if (!TextUtils.isEmpty(courseCode) && !TextUtils.isEmpty(lanCode)) {
            activity.subscribeCourse(courseCode, lanCode);
        }
        AppTrackUtils.uploadPageAction(activity,
                "ChooseLanguage_Study_ChangeCourse",
                "course_name",
                courseCode);

    }

    private void startArrowAnim(View arrowView, boolean expand) {
        float from;
        float to;
        // Expanding rotates 0° to 180°; collapsing rotates -180° to 0°. Either way the arrow ends
        // at an angle equivalent to 180° or 0°.
        if (expand) {
            from = 0;
            to = 180;
        } else {
            from = -180;
            to = 0;
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(arrowView, View.ROTATION, from, to);
        // Both directions run for 300 ms.
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

}
