/*
 * Shows a study-guide screen with three tappable entries for the course given by courseCode, and
 * must be hosted by a StudyActivity. When its view is built it loads the user, then tells the
 * server this course is the current one; on success it stores the course on the user as the last
 * official course. The img_zero and llHome entries post grade status "Z", then ask the parent
 * CourseTableFragment to save the status, load content and remove this guide, while img_test opens
 * the exam guide. An EvaluateCompletedEvent delivered on the main thread posts status "T" and has
 * the parent save it.
 */
package com.evredor.course.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.SubscribeCourseBean;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.EvaluateCompletedEvent;
import com.evredor.exam.activity.ExamGuideActivity;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.RadiusImageView;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyGuideFragment extends LazyLoadBaseFragment implements
        View.OnClickListener {

    private LinearLayout llHome;
    private RadiusImageView imgZero;
    private RadiusImageView imgTest;

    private String courseCode = "";
    private User user;
    private CurrentCourse currentCourse;

    private StudyActivity activity;

    /**
     * The course code goes into the arguments bundle rather than a field, so onCreate can read it
     * back even after the system recreates the fragment.
     */
    public static StudyGuideFragment newInstance(String courseCode) {
        StudyGuideFragment fragment = new StudyGuideFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast straight to StudyActivity, so attaching this fragment to any other
        // activity throws ClassCastException.
        activity = (StudyActivity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Replaces the empty default with the argument value, which may be null if the fragment
        // was built without newInstance.
        courseCode = args.getString("courseCode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_study_guide, container, false);

        initView(root);
        // initData has to run before setCurCourse, because setCurCourse dereferences user to get
        // the user id.
        initData();
        setCurCourse();
        // Registered in onCreateView but unregistered in onDestroy, so a view recreated without a
        // new onCreate finds it already registered and skips registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    private void initData() {
        // The user read here is dereferenced by every later request and callback.
        user = KuyuApplication.getUser_2();
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
    }

    private void initView(View root) {
        imgZero = root.findViewById(R.id.img_zero);
        imgZero.setOnClickListener(this);
        imgTest = root.findViewById(R.id.img_test);
        imgTest.setOnClickListener(this);
        llHome = root.findViewById(R.id.llHome);
        llHome.setOnClickListener(this);
    }

    private void setCurCourse() {
        // The same wrapped course code is sent in both course parameters of the request.
        ApiManager.setCurCourse(user.getUserId(), StringUtil.wrapString(courseCode)
                , StringUtil.wrapString(courseCode), new HttpCallback<SubscribeCourseBean>() {
                    @Override
                    public void onSuccess(SubscribeCourseBean result) {
                        // The response can arrive after the screen is gone, so the user is updated
                        // and saved only while the activity is alive and the fragment is still
                        // added.
                        if (!activity.isFinishing() && isAdded()) {
                            user.setLastOfficialCourse(courseCode);
                            user.save();
                        }
                    }
                    @Override
                    public void onFailure() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickCheckUtils reports as fast within its 500 ms window are ignored, so a
        // double tap cannot fire two requests or open the exam guide twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_zero:
                setZero(true);
                break;
            case R.id.img_test:
                // The "newExamTag" preference is committed as true before the exam guide is
                // launched.
                PreferenceUtil.commitBoolean("newExamTag", true);
                ExamGuideActivity.newInstance(getLifecycleActivity(), courseCode);
                break;
            case R.id.llHome:
                setZero(false);
                break;
            default:
                break;
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so each fragment instance registers
        // once and unregisters once.
        EventBus.getDefault().unregister(this);
    }

    /**
     *
     * @param isZeroPrevious true: 点击零基础入口
     *                       false: 点击首页入口
     */
    private void setZero(final boolean isZeroPrevious) {
        // On success the parent's steps run in this order: save the grade status, load content
        // using the entry flag, and then remove this guide.
        ApiManager.setGradeStatus(user.getUserId(), courseCode, "Z"
                , new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity result) {
                if (activity != null && !activity.isFinishing() && isAdded())  {
                    CourseTableFragment fragment =
                            (CourseTableFragment)getParentFragment();
                    if (fragment != null) {
                        fragment.saveGradeStatus();
                        fragment.loadContentAfterTest(isZeroPrevious);
                        fragment.removeStudyGuideFragment();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    // Runs only while still added, because getString needs an attached fragment
                    // and throws otherwise.
                    CustomToast.showBlackToast(getString(R.string.fail_request));
                }
            }
        });
    }

    private void setHasTest() {
        // Posts the same request as setZero but with status "T"; on success it only saves the
        // status and leaves the guide on screen, and a failure is silently ignored.
        ApiManager.setGradeStatus(user.getUserId(), courseCode
                , "T", new HttpCallback<GeneralEntity>() {
                    @Override
                    public void onSuccess(GeneralEntity result) {
                        if (activity != null && !activity.isFinishing() && isAdded())  {
                            CourseTableFragment fragment =
                                    (CourseTableFragment)getParentFragment();
                            if (fragment != null) {
                                fragment.saveGradeStatus();
                            }
                        }
                    }
                    @Override
                    public void onFailure() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvaluateCompletedEvent event) {
        // The event can arrive before onCreateView has loaded the user, or when no course code was
        // given; in those cases no request is sent.
        if (user != null && !TextUtils.isEmpty(courseCode)) {
            setHasTest();
        }
    }

}
