/*
 * Lists languages fetched from the server, grouped under a hot-languages group and A–Z letter
 * groups, and lets the user open a course to study. doInit builds the view and wires the side bar.
 * getContentData requests the language list, and initCourseList turns it into lettered entries in
 * courseLangs, which the adapter was given, then sorts it and refreshes. A tap on a language row
 * or a nested course checks subCourseCodes: a course the user already has opens StudyActivity at
 * once, any other is subscribed first and then opened.
 */
package com.evredor.activity.course;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.CourseService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.WorldLanguagesActivity;
import com.evredor.adapter.language.SelectCourseAdapter;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.course.model.CourseSubscribeWrapper;
import com.evredor.course.model.ItemCourseBean;
import com.evredor.course.model.ItemLanguageBean;
import com.evredor.course.model.LanguageListBean;
import com.evredor.course.model.LanguageListWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.DensityUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.azlist.AZTitleDecoration;
import com.evredor.view.azlist.AZWaveSideBarView;
import com.evredor.view.azlist.PinyinUtils;
import com.evredor.view.azlist.comparator.LettersComparator;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for both the language rows and the nested course rows of
 * SelectCourseAdapter.
 */
public class SelectCourseActivity extends BaseMultiStatusActivity implements View.OnClickListener,
        SelectCourseAdapter.MyItemClickListener {

    private ImageView imgBack;
    private ImageView imgRight;
    private AZWaveSideBarView mBarList;
    private RecyclerView rvList;

    /**
     * Handed to the adapter in initView; initCourseList clears and refills this same list and
     * updateView sorts it before notifyDataSetChanged.
     */
    private List<AZItemEntity<ItemLanguageBean>> courseLangs = new ArrayList<>();
    private SelectCourseAdapter adapter;
    private User user;
    /**
     * Keys of the map from getIatLanguageMap; the adapter shows a marker icon on a row whose first
     * course code is in this set.
     */
    private Set<String> courseSet;
    //订阅的课程code
    private List<String> subCourseCodes = new ArrayList<>();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, SelectCourseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: initData must run before initView because the adapter is built with
     * courseSet, and initView before getData so the response callbacks find mBarList and the
     * adapter in place.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_select_course);
        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f7f8fa));
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        // The user supplies the device id, user id and verify values sent with every request on
        // this screen.
        user = KuyuApplication.getUser_2();
        courseSet = CourseStudyConfig.getInstance().getIatLanguageMap().keySet();
    }

    private void initView() {
        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        // Tapping retry on the error or empty state runs retry() from the base class.
        multipleStatusContainer.setOnRetryClickListener(view -> retry());
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgRight = findViewById(R.id.img_right);
        imgRight.setOnClickListener(this);
        mBarList = findViewById(R.id.bar_list);
        rvList = findViewById(R.id.rv_recycler);
        adapter = new SelectCourseAdapter(SelectCourseActivity.this, courseLangs, courseSet, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        rvList.addItemDecoration(getItemDecoration());
        rvList.setAdapter(adapter);
        initAZScorllListener();
    }

    /**
     * Builds the sticky group header drawn above the first row of each sort letter: 16sp bold
     * black text on the page background, 50dp tall.
     */
    private AZTitleDecoration getItemDecoration() {
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(this);
        attributes.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f8fa));
        attributes.setTextSizeInPixel((int) getResources().getDimension(R.dimen.sp16));
        attributes.setTextColor(ContextCompat.getColor(this, R.color.black));
        attributes.setFakeBoldText(true);
        attributes.setItemHeightInPixel(DensityUtil.dp2px(50f));
        return new AZTitleDecoration(attributes);
    }

    /**
     * A-Z索引监听器 发生变动后，会调用此方法。
     */
    private void initAZScorllListener() {
        // Fires when the user touches a letter on the side bar; a returned position of -1 means no
        // entry has that letter, and nothing scrolls.
        mBarList.setOnLetterChangeListener(letter -> {
            //该字母首次出现的位置
            int position = adapter.getSortLettersFirstPosition(letter);
            if (position != -1) {
                RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
                if (layoutManager == null)
                    return;
                // scrollToPositionWithOffset with 0 puts the group's first row at the very top,
                // whereas plain scrollToPosition only scrolls until the row is visible.
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                } else {
                    layoutManager.scrollToPosition(position);
                }
            }
        });
    }

    @Override
    public void getContentData() {
        ApiManager.getLanguageLists(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<LanguageListWrapper>() {
            @Override
            public void onSuccess(LanguageListWrapper responseEntity) {
                if (isFinishing()) return;
                LanguageListBean languageListBean = responseEntity.getData();
                if (languageListBean != null) {
                    initCourseList(languageListBean);
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                showError();
            }
        });
    }

    /**
     * Rebuilds courseLangs in two passes, first the hot languages and then all languages, so a
     * language present in both lists gets two rows, one in each group.
     */
    private void initCourseList(LanguageListBean languageListBean) {
        //初始化已经选择学习的course
        List<Course> courses = CourseEngine.querySortedUserCourse(user.getUserId());
        for (Course c : courses) {
            subCourseCodes.add(c.getCode());
        }
        //处理内部逻辑的字母分组
        List<ItemLanguageBean> hotLangs = languageListBean.getHotLangs();
        List<ItemLanguageBean> allLangs = languageListBean.getAllLangs();
        courseLangs.clear();

        if (CommonUtils.isListValid(hotLangs)) {
            // The side bar's first title is set only when there are hot languages.
            mBarList.setFirstTitleDecoration(getResources().getString(R.string.hot_languages));
            for (int i = 0; i < hotLangs.size(); i++) {
                ItemLanguageBean itemLanguageBean = hotLangs.get(i);
                AZItemEntity<ItemLanguageBean> azItemEntity = new AZItemEntity<>();
                azItemEntity.setValue(itemLanguageBean);
                //设置字母
                azItemEntity.setSortLetters(getResources().getString(R.string.hot_languages));
                courseLangs.add(azItemEntity);
            }
        }

        if (CommonUtils.isListValid(allLangs)) {
            for (int i = 0; i < allLangs.size(); i++) {
                ItemLanguageBean itemLanguageBean = allLangs.get(i);
                AZItemEntity<ItemLanguageBean> azItemEntity = new AZItemEntity<>();
                azItemEntity.setValue(itemLanguageBean);
                //设置字母
                String firstLetter = PinyinUtils.getPingYin(itemLanguageBean.getTitle().getText()).substring(0, 1).toUpperCase();
                if (firstLetter.matches("[A-Z]")) {
                    azItemEntity.setSortLetters(firstLetter);
                } else {
                    azItemEntity.setSortLetters("#");
                }
                courseLangs.add(azItemEntity);
            }
        }
        updateView();
    }

    /**
     * An empty list shows the empty state; otherwise the list is sorted before
     * notifyDataSetChanged, so the adapter binds rows in grouped order.
     */
    private void updateView() {
        if (!CommonUtils.isListValid(courseLangs)) {
            showEmpty();
        } else {
            showContent();
            //进行排序
            Collections.sort(courseLangs, new LettersComparator(getResources().getString(R.string.hot_languages)));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Drops every pending message and callback on the base class handler so none runs after
        // the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_right:
                // Taps within 500 ms of the last one are ignored, so one double tap cannot open
                // the map page twice.
                if (ClickCheckUtils.isFastClick(500)) return;
                goToWorldLanguageMapPage();
                AppTrackUtils.uploadPageAction(this, "ChooseLanguage_Study_LanguageMap");
                break;
            default:
                break;
        }
    }

    private void goToWorldLanguageMapPage() {
        Intent intent = new Intent(this, WorldLanguagesActivity.class);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super and replaces the exit transition with a slide toward the
        // bottom.
        SelectCourseActivity.this.finish();
        overridePendingTransition(0, R.anim.activity_tobottom);
    }

    @Override
    public void onLanguageClicked(int position) {
        // A null holder means the row is not laid out at this moment, and the tap is dropped.
        SelectCourseAdapter.ViewHolder holder = (SelectCourseAdapter.ViewHolder) rvList.findViewHolderForAdapterPosition(position);
        if (holder == null) return;

        //选择该语言课程下第一个位置的课程
        List<ItemCourseBean> courses = courseLangs.get(position).getValue().getCourses();
        if (!CommonUtils.isListValid(courses)) {
            return;
        }

        ItemCourseBean itemCourseBean = courses.get(0);
        if (itemCourseBean == null) {
            return;
        }
        String courseCode = itemCourseBean.getCode();

        if (subCourseCodes.contains(courseCode)) {
            goToStudyPage(courseCode);
        } else {
            //未订阅则添加
            subscribeCourse(courseCode);
        }
        // The tracking event is sent on both branches, before any subscription request has
        // finished.
        AppTrackUtils.uploadPageAction(this, "ChooseLanguage_Study_ChangeCourse"
                , "course_name", courseCode);
    }

    @Override
    public void onCourseClicked(ItemCourseBean itemCourseBean) {
        if (itemCourseBean == null) {
            return;
        }
        String courseCode = itemCourseBean.getCode();
        if (subCourseCodes.contains(courseCode)) {
            goToStudyPage(courseCode);
        } else {
            //未订阅则添加
            subscribeCourse(courseCode);
        }
        AppTrackUtils.uploadPageAction(this, "ChooseLanguage_Study_ChangeCourse"
                , "course_name", courseCode);
    }

    private void goToStudyPage(String code) {
        // The event carrying the code is posted before StudyActivity starts, and finish() then
        // takes this screen off the back stack.
        EventBus.getDefault().post(new UpdateCurrentCourseEvent(code));
        Intent intent = new Intent(this, StudyActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.default_close_anim_in, R.anim.default_close_anim_exit);
        finish();
    }

    /**
     * 未订阅，通过此方法订阅
     */
    private void subscribeCourse(String courseCode) {
        showProgressDialog();
        ApiManager.subscribeCourse(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new HttpCallback<CourseSubscribeWrapper>() {
            @Override
            public void onSuccess(CourseSubscribeWrapper responseEntity) {
                if (isFinishing()) return;
                closeProgressDialog();
                if (responseEntity.getData() != null) {
                    CourseDetail courseDetail = responseEntity.getData();
                    CourseService.saveSubscribedCourse(user, courseDetail);
                    goToStudyPage(courseDetail.getCode());
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    /**
     * Rotates the view over 300 ms, from 0 to 180 degrees when opening and from -180 to 0 when
     * closing.
     */
    private void startArrowAnim(View view, boolean opened) {
        float start = opened ? 0f : -180f;
        float end = opened ? 180f : 0f;
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, View.ROTATION, start, end);
        rotate.setDuration(300);
        rotate.start();
    }
}
