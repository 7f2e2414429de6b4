/*
 * Shows the first step of the study-plan flow: a list of levels, passed in through the fragment
 * arguments, from which the user picks one before tapping next. The chosen adapter position plus
 * one becomes the level number. If the hosting StudyGoalActivity reports a finished level at or
 * above it, two confirmation dialogs lead to a signed relearn-course request; otherwise the
 * activity moves on to the daily-goals step. Back finishes the activity. The user, course code and
 * shared executor are read once in onCreate and reused by the request and its callback.
 */
package com.evredor.studyPlan.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.Rest.RestClient;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.studyPlan.model.LevelInfoBean;
import com.evredor.studyPlan.ui.activity.StudyGoalActivity;
import com.evredor.studyPlan.ui.adapter.GeneralGoalsAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.uilalertview.AlertContentDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GeneralGoalsFragment extends LazyLoadBaseFragment
                implements View.OnClickListener {

    /**
     * Label resources indexed by adapter position, so position 0 maps to R.string.a1 and position
     * 5 to R.string.c2; the tip text lookup stays in range only while the list has at most six
     * rows.
     */
    @IdRes
    public static final int[] levelArray = new int[]{
            R.string.a1, R.string.a2, R.string.b1, R.string.b2, R.string.c1, R.string.c2};

    private boolean isPrepared;

    private StudyGoalActivity activity;

    /**
     * Read from KuyuApplication in initData; its device id, user id and verify value fill both the
     * signature map and the request.
     */
    private User user;

    private String courseCode;

    private ImageView imgBack;
    private TextView tvNext;

    private RecyclerView rvList;

    private List<LevelInfoBean> datas = new ArrayList<>();

    private GeneralGoalsAdapter adapter;

    //多线程操作、线程池
    private ThreadPoolExecutor executor = null;

    public static GeneralGoalsFragment newInstance(String courseCode, List<LevelInfoBean> viewBeanList) {
        GeneralGoalsFragment fragment = new GeneralGoalsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        // The cast requires the caller's list to be Serializable, such as an ArrayList; a list
        // that is not throws ClassCastException here.
        bundle.putSerializable("datas", (Serializable) viewBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Cast in onAttach, so only StudyGoalActivity can host this fragment.
        this.activity = (StudyGoalActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_goals, container, false);

        initView(view);

        isPrepared = true;

        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseCode = bundle.getString("courseCode");

            // Unchecked cast back from the Bundle. The rows are copied into datas, which the
            // adapter shares, only when CommonUtils.isListValid accepts the list.
            List<LevelInfoBean> viewBeanList = (List<LevelInfoBean>) bundle.getSerializable("datas");
            if (CommonUtils.isListValid(viewBeanList)) {
                datas.addAll(viewBeanList);
            }
        }
    }

    private void initView(View view) {
        imgBack = view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvNext = view.findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);

        rvList = view.findViewById(R.id.rv_recycler);
        rvList.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(layoutManager);

        adapter = new GeneralGoalsAdapter(activity, datas);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            if (!ClickCheckUtils.isFastClick(500)) {
                activity.finish();
            }

        } else if (i == R.id.tv_next) {
            if (!ClickCheckUtils.isFastClick(500)) {
                intentNextPage();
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

    private void intentNextPage() {
        // Converts the zero-based selection into a one-based level number. Position 0 gives level
        // 1, and any negative position gives less than 1 and falls through to the tip animation.
        int currentLevel = adapter.getSelectPosition() + 1;
        if (currentLevel >= 1) {
            //选择等级下一步
            uploadActionChooseLevelNext();

            // Example: with finished level 3 and selection position 2 (level 3), 3 >= 3, so the
            // exceed tip is shown with the R.string.b1 label. Selecting position 3 (level 4)
            // instead goes straight to the daily-goals step with 4.
            if (activity.getFinishedLevel() >= currentLevel) {
                //若看先学习的等级超过用户选择的等级，则提示：如果从零学就需要清除学习记录
                String tipStr = String.format(getResources().getString(R.string.study_plan_exceed_xx),
                        getResources().getString(levelArray[adapter.getSelectPosition()]));
                // setCancelable(false) is passed, and only the positive button continues, opening
                // a second confirmation through showDeleteDialog.
                new AlertContentDialog(activity).builder().setMsg(tipStr).setCancelable(false)
                        .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setPositiveButton(getString(R.string.study_from_beginning), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickCheckUtils.isFastClick(500)) {
                            showDeleteDialog();
                        }
                    }
                }).show();

            } else {
                activity.initDailyGoalsFragment(currentLevel);
            }

        } else {
            activity.showSelectGoalTipAnim();
        }
    }

    private void showDeleteDialog() {
        // Second confirmation before the study record is cleared; only its positive button, past
        // the fast-click check, sends the relearn request.
        new AlertContentDialog(activity).builder()
                .setMsg(getResources().getString(R.string.study_record_delete_tip))
                .setCancelable(false).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton(getString(R.string.Continue), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickCheckUtils.isFastClick(500)) {
                    deleteStudyRecord();
                }
            }
        }).show();
    }

    private void deleteStudyRecord() {
        showCircleDialog();

        // reqId and timestamp go both into the signed map and into the request, so the request
        // carries the same values that were signed.
        String reqId = StringUtil.generateRandomString(16); //获取16位随机数
        String timestamp = DateUtils.getDetailTime(); //时间戳

        // TreeMap keeps the keys sorted, so generateSign receives the parameters in key order
        // rather than insertion order.
        TreeMap<String, Object> paramsSign = new TreeMap<>();
        paramsSign.put("appKey", "talkmateVersion");
        paramsSign.put("reqId", reqId);
        paramsSign.put("timeStamp", timestamp);
        paramsSign.put("device_id", user.getDeviceid());
        paramsSign.put("user_id", user.getUserId());
        paramsSign.put("verify", user.getVerify());
        // A null or empty course code is signed as an empty string.
        if (!TextUtils.isEmpty(courseCode)) {
            paramsSign.put("course_code", courseCode);
        } else {
            paramsSign.put("course_code", "");
        }
        String sign = StringUtil.generateSign(paramsSign);

        RestClient.getApiService().relearnCourse("talkmateVersion", sign, reqId, timestamp, user.getDeviceid(),
                user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // On success the progress dialog opened by showCircleDialog stays up here
                        // and the follow-up work goes to the shared executor. A null or
                        // unsuccessful reply only closes the dialog, with no toast.
                        if (success != null && success.isSuccess()) {
                            executor.execute(new DeleteCourseRunnable());

                        } else {
                            if (null != activity && !activity.isFinishing()) {
                                closeCircleDialog();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The dialog is touched only while the activity is still present and not
                        // finishing, since this asynchronous callback can arrive after the user
                        // has left.
                        if (null != activity && !activity.isFinishing()) {
                            closeCircleDialog();
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 选择等级下一步
     * CHOOSE_PLAN_LEVEL_NEXT
     */
    public void uploadActionChooseLevelNext() {
        // Sends a CHOOSE_PLAN_LEVEL_NEXT action with no parameters; intentNextPage calls it for
        // every valid selection, before the level comparison.
        HashMap<String, Object> params = new HashMap<>();
        String jsonParams = CollectKeyDataUtils.getJsonParams(params);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "CHOOSE_PLAN_LEVEL_NEXT");
    }

    private class DeleteCourseRunnable implements Runnable {

        @Override
        public void run() {
        }
    }
}
