/*
 * Shows the last step of the study-plan flow, where the user turns a reminder switch on or off and
 * completes the plan. Complete logs a SET_PLAN action, then passes the switch state and a reminder
 * time string to StudyGoalActivity.setStudyPlan. Back reopens the daily-goals step for the
 * activity's selected end level.
 */
package com.evredor.studyPlan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.studyPlan.ui.activity.StudyGoalActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.SwitchButton;

import java.util.HashMap;

public class SetRemindersFragment extends LazyLoadBaseFragment
                    implements View.OnClickListener {

    /**
     * Hour and minute are joined as hour:minute on completion; nothing here changes them, so the
     * time sent is 20:30.
     */
    private String selectedHour = "20";  //默认选中:20
    private String selectedMinute = "30";  //默认选中:30

    private boolean isPrepared;

    private StudyGoalActivity activity;

    /**
     * Read only on completion; its checked state becomes the first argument of setStudyPlan.
     */
    private SwitchButton swReminder;

    public static SetRemindersFragment newInstance() {
        SetRemindersFragment fragment = new SetRemindersFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Cast in onAttach, so any host other than StudyGoalActivity throws ClassCastException.
        this.activity = (StudyGoalActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_reminders, container, false);

        initView(view);

        isPrepared = true;

        return view;
    }

    private void initView(View view) {
        ImageView imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        TextView tvComplete = view.findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);

        swReminder = view.findViewById(R.id.sw_reminder);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            if (!ClickCheckUtils.isFastClick(500)) {
                // Going back rebuilds the daily-goals step from the activity's stored end level,
                // since this fragment keeps no level of its own.
                activity.initDailyGoalsFragment(activity.getSelectedEndLevel());
            }

        } else if (i == R.id.tv_complete) {
            if (!ClickCheckUtils.isFastClick(500)) {
                // The action is logged before setStudyPlan on every accepted tap, whether or not
                // the switch is on.
                uploadActionSetPlan();

                String reminderTimeStr = selectedHour + ":" + selectedMinute;
                if (swReminder.isChecked()) {
                    activity.setStudyPlan(true, reminderTimeStr);
                } else {
                    activity.setStudyPlan(false, reminderTimeStr);
                }
            }
        }
    }

    /**
     * 当前Fragment可见
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Skips the page log until onCreateView has set isPrepared.
        if (!isPrepared) {
            return;
        }

        String jsonParams = genJsonLog();
        uploadPageVisible(this.getClass().getSimpleName(), jsonParams);
    }

    /**
     * 当前Fragment不可见
     */
    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (!isPrepared) {
            return;
        }
    }

    /**
     * 封装 page_parame
     */
    @Override
    public String genJsonLog() {
        // Empty map, so the page-visible log carries no extra parameters.
        HashMap<String, Object> params = new HashMap<>();
        return CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 制定计划
     * SET_PLAN
     */
    public void uploadActionSetPlan() {
        // Sends a SET_PLAN action with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        String jsonParams = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "SET_PLAN");
    }
}
