/*
 * Shows the speaking-evaluation summary of a study session and the entry point to its graded
 * report. newInstance packs the result bean, the course and part codes and the evaluation results
 * into the arguments; onCreate unpacks them and loads the current user, and onCreateView binds the
 * views before filling them. What appears depends on two checks: whether the user's membership is
 * valid and whether any evaluation results exist. Members with results can open the report page,
 * while non-members are sent to a guide page instead.
 */
package com.evredor.course.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.ui.activity.KidStudyResultActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.ifly.model.IatResult;
import com.evredor.speechScore.ui.activity.EvaluationGuideActivity;
import com.evredor.speechScore.ui.activity.ProIatReportActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.ImageToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpeakingScoreFragment extends BaseFragment {

    //data
    private StudyResultBean resultBean;

    /**
     * Starts as an empty list so the list checks work when no arguments were set; onCreate
     * replaces it with whatever is stored under "iatResult", which can be null.
     */
    private List<IatResult> iatResults = new ArrayList<>();

    private String courseCode;

    private String partCode;

    private User user;

    //view
    private Activity activity;

    private TextView tvRepeatReadingNum;

    private TextView tvExcellentNum;

    private TextView tvMaximalScore;

    private TextView tvMinimumScore;

    private View llReport;

    private TextView tvReport;


    public static SpeakingScoreFragment newInstance(StudyResultBean resultBean, String courseCode, String partCode, List<IatResult> iatResults) {
        SpeakingScoreFragment fragment = new SpeakingScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", resultBean);
        bundle.putString("courseCode", courseCode);
        bundle.putString("partCode", partCode);
        // The cast requires the runtime list class to implement Serializable, as ArrayList does; a
        // list class that does not throws ClassCastException here.
        bundle.putSerializable("iatResult", (Serializable) iatResults);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            resultBean = (StudyResultBean) bundle.getSerializable("result");
            courseCode = bundle.getString("courseCode");
            partCode = bundle.getString("partCode");
            iatResults = (List<IatResult>) bundle.getSerializable("iatResult");
        }

        // Loaded after the arguments are read; initView and updateView both call isMemberValid on
        // it, so it must be non-null by the time the view is created.
        user = KuyuApplication.getUser_2();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speaking_score, container, false);
        initView(view);
        updateView();

        return view;
    }

    private void initView(View view) {
        tvRepeatReadingNum = (TextView) view.findViewById(R.id.tv_repeat_reading_num);
        tvExcellentNum = (TextView) view.findViewById(R.id.tv_excellent_num);
        tvMaximalScore = (TextView) view.findViewById(R.id.tv_maximal_score);
        tvMinimumScore = (TextView) view.findViewById(R.id.tv_minimum_score);

        llReport = view.findViewById(R.id.ll_report);
        llReport.setOnClickListener(v -> {
            // The tap is handled only when isFastClick(500) returns false, so a rapid repeat tap
            // does nothing.
            if (!ClickCheckUtils.isFastClick(500)) {
                boolean memberValid = user.isMemberValid();
                if (memberValid) {
                    //前往可视化的报告页面
                    goToReportPage();
                } else {
                    //开通pro
                    String from = activity instanceof KidStudyResultActivity ? "Kid学习结束页面" : "Pro学习结束页面";
                    // The guide page receives one of two source labels, chosen by whether the host
                    // is a KidStudyResultActivity.
                    EvaluationGuideActivity.newInstance(getActivity(), from);
                }
            }
        });

        tvReport = (TextView) view.findViewById(R.id.tv_report);
        // Sets the entry label during binding; updateView sets it again and, for members without
        // results, hides the whole entry.
        if (user.isMemberValid()) {
            tvReport.setText(activity.getResources().getString(R.string.view_grade_report));
        } else {
            tvReport.setText(activity.getResources().getString(R.string.understand_intelligent_grade));
        }
    }

    private void updateView() {
        if (resultBean == null) {
            return;
        }

        // Three outcomes: a member with results sees the four numbers; a member without results
        // gets the report entry hidden and dashes; a non-member keeps the entry with the upgrade
        // label and sees dashes.
        if (user.isMemberValid()) {
            if (CommonUtils.isListValid(iatResults)) {
                tvReport.setText(activity.getResources().getString(R.string.view_grade_report));

                tvRepeatReadingNum.setText(String.valueOf(resultBean.getSpeakingNum()));
                tvExcellentNum.setText(String.valueOf(resultBean.getExcellentNum()));
                tvMaximalScore.setText(String.valueOf(resultBean.getMaximalScore()));
                tvMinimumScore.setText(String.valueOf(resultBean.getMinimumScore()));
            } else {
                llReport.setVisibility(View.GONE);

                tvRepeatReadingNum.setText("- -");
                tvExcellentNum.setText("- -");
                tvMaximalScore.setText("- -");
                tvMinimumScore.setText("- -");
            }
        } else {
            tvReport.setText(activity.getResources().getString(R.string.understand_intelligent_grade));

            tvRepeatReadingNum.setText("- -");
            tvExcellentNum.setText("- -");
            tvMaximalScore.setText("- -");
            tvMinimumScore.setText("- -");
        }

    }


    public void goToReportPage() {
        // An empty or null result list shows a toast instead of opening an empty report.
        if (CommonUtils.isListValid(iatResults)) {
            ProIatReportActivity.newInstance(activity, courseCode, iatResults);
        } else {
            ImageToast.showSingleToast(getString(R.string.no_score_report_tip));
        }
    }
}
