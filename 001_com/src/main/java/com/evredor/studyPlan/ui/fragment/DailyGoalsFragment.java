/*
 * Shows the second step of the study-plan flow: a list of three daily-goal options built from
 * three string resources and two parallel int arrays, handed to DailyGoalsAdapter. Tapping an
 * option logs the chosen word count and, 300 ms later, asks the hosting StudyGoalActivity to open
 * the reminder step with that count. The back arrow returns to the general-goals step.
 * Page-visible logging waits until the view has been built.
 */
package com.evredor.studyPlan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.R;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.studyPlan.ui.activity.StudyGoalActivity;
import com.evredor.studyPlan.ui.adapter.DailyGoalsAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DailyGoalsFragment extends LazyLoadBaseFragment
        implements View.OnClickListener, DailyGoalsAdapter.MyItemClickListener {

    /**
     * Set once onCreateView has built the view; the visibility callbacks return early until then.
     */
    private boolean isPrepared;

    /**
     * Cast in onAttach, so this fragment may only be hosted by StudyGoalActivity; any other host
     * throws ClassCastException.
     */
    private StudyGoalActivity activity;

    private String courseCode;

    private RecyclerView rvList;

    private List<String> titles = new ArrayList<>();

    /**
     * Parallel to titles and minutes: index i of each describes the i-th row, and onItemClick uses
     * the adapter position to index coreNums directly, so all three must keep the same length.
     */
    private int[] coreNums = new int[]{5, 3, 1};
    private int[] minutes = new int[]{30, 20, 6};

    private DailyGoalsAdapter adapter;

    public static DailyGoalsFragment newInstance(String courseCode) {
        DailyGoalsFragment fragment = new DailyGoalsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.activity = (StudyGoalActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseCode = bundle.getString("courseCode");
        }

        // Runs after onAttach, which the fragment lifecycle calls first, so activity is already
        // set for the resource lookups.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_goals, container, false);

        initView(view);

        isPrepared = true;

        return view;
    }

    private void initData() {
        // Three titles, one per row, in the same order as coreNums and minutes.
        titles.add(activity.getResources().getString(R.string.daily_goal_title_one));
        titles.add(activity.getResources().getString(R.string.daily_goal_title_two));
        titles.add(activity.getResources().getString(R.string.daily_goal_title_three));
    }

    private void initView(View view) {
        ImageView imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        rvList = view.findViewById(R.id.rv_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(layoutManager);
        adapter = new DailyGoalsAdapter(activity, titles, coreNums, minutes, this);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            // The action runs only when ClickCheckUtils.isFastClick(500) returns false, screening
            // out repeated taps.
            if (!ClickCheckUtils.isFastClick(500)) {
                activity.initGeneralGoalsFragment();
            }
        }
    }

    /**
     * 当前Fragment可见
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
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
        HashMap<String, Object> params = new HashMap<>();
        return CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Posted to the RecyclerView and run 300 ms later on the UI thread. For example, tapping
        // position 1 logs finished_per_day 3 and opens the reminder step with 3; a position
        // outside 0 to 2 would throw ArrayIndexOutOfBoundsException.
        rvList.postDelayed(() -> {
            uploadActionChooseDailyPlan(coreNums[position]);
            activity.initReminderFragment(coreNums[position]);
        }, 300);
    }

    /**
     * 选择每日计划（选择每天要学几个核心词）
     * CHOOSE_DAILY_PLAN
     */
    public void uploadActionChooseDailyPlan(int finishedPerDay) {
        // Sends one CHOOSE_DAILY_PLAN action whose only parameter is finished_per_day.
        HashMap<String, Object> params = new HashMap<>();
        params.put("finished_per_day", finishedPerDay);
        String jsonParams = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "CHOOSE_DAILY_PLAN");
    }
}
