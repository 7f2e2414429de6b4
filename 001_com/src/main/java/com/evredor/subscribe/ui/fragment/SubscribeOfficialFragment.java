/*
 * Shows the courses stored locally for the user from KuyuApplication.getUser_2() in a
 * pull-to-refresh list, with the current course moved to the top. onCreateView loads the user and
 * the last official course code, builds the list, then fills it through updateView. updateView
 * queries CourseEngine and swaps the matching course to index 0. Tapping a course posts
 * UpdateCurrentCourseEvent, which this fragment also receives through EventBus, so that course
 * becomes the top entry before StudyActivity opens. Pull-to-refresh rereads the database after 500
 * ms on the inherited handler, which onDestroy clears along with the EventBus registration.
 */
package com.evredor.subscribe.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.activity.StudyActivity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.FragmentSubscribeOfficialBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.subscribe.ui.activity.MySubscriptionActivity;
import com.evredor.subscribe.ui.adapter.SubscribeOfficialAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.UpdateCurrentCourseEvent;
import com.evredor.utils.umeng.AppTrackUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeOfficialFragment extends BaseFragment {
    private MySubscriptionActivity activity;
    private FragmentSubscribeOfficialBinding binding;
    private User user;
    private SubscribeOfficialAdapter adapter;
    private String currentCourseCode;
    /**
     * Backing list for the adapter; updateView clears and refills it in place, so the same
     * instance is handed to setList each time.
     */
    private List<Course> data = new ArrayList<>();

    public static SubscribeOfficialFragment newInstance() {
        SubscribeOfficialFragment fragment = new SubscribeOfficialFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be MySubscriptionActivity; any other context fails this cast with a
        // ClassCastException.
        this.activity = (MySubscriptionActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; from here on both @Subscribe methods below can be
        // called.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSubscribeOfficialBinding.inflate(LayoutInflater.from(getContext()));
        // Order matters: updateView needs user and currentCourseCode from initData and the adapter
        // created in initView.
        initData();
        initView();
        updateView();
        return binding.getRoot();
    }

    private void initData() {
        this.user = KuyuApplication.getUser_2();
        this.currentCourseCode = user.getLastOfficialCourse();
    }

    private void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SubscribeOfficialAdapter(getContext());
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Positions map straight onto data because the adapter is given that same list.
                if (CommonUtils.isListPositionValid(data, position)) {
                    Course course = data.get(position);
                    // This fragment is registered for UpdateCurrentCourseEvent with MAIN mode and
                    // the post happens on the main thread, so the list is reordered before
                    // StudyActivity starts.
                    intentToHomePage(course.getLan_code(), course.getCode());

                    //埋点：更换课程 (自主订阅内容-更换课程-学习课程)
                    AppTrackUtils.uploadPageAction(activity, "Subscribe_ChangeCourse_ChangeStudyCourse");
                }
            }
        });

        // Only pull-to-refresh is used, because updateView always loads the full course list.
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void intentToHomePage(String lanCode, String courseCode) {
        EventBus.getDefault().post(new UpdateCurrentCourseEvent(lanCode, courseCode));
        Intent intent = new Intent(activity, StudyActivity.class);
        intent.putExtra("learn", "learnTask");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // Only the cached user is replaced; the list is not queried again until the next
        // updateView.
        this.user = KuyuApplication.getUser_2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCurrentCourseEvent event) {
        // The list is reordered by comparing course codes against this value, so it is set from
        // the event's course code.
        this.currentCourseCode = event.courseCode;
        updateView();
    }

    private void updateView() {
        List<Course> dataTemp = CourseEngine.queryUserCourse(user.getUserId());
        // If the query result fails isListValid, data and the adapter keep their previous
        // contents.
        if (CommonUtils.isListValid(dataTemp)) {

            // Swaps rather than moves: with codes [A, B, C] and current code C, indexes 0 and 2
            // trade places, giving [C, B, A]. With no match, including a null current code, the
            // query order is kept.
            for(int i = 0; i < dataTemp.size(); i++) {
                if (dataTemp.get(i).getCode().equals(this.currentCourseCode)) {
                    CommonUtils.swap(dataTemp, 0, i);
                    break;
                }
            }

            this.data.clear();
            this.data.addAll(dataTemp);
            this.adapter.setList(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops a refresh still waiting out its 500 ms delay, so it does not run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public void refresh() {
        // After 500 ms the database is reread, the refresh indicator stops and no-more-data is
        // set.
        handler.postDelayed(() -> {
            updateView();
            binding.srl.finishRefresh();
            binding.srl.setNoMoreData(true);
        }, 500);

    }
}
