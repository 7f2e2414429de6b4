package com.evredor.fragments.utlcc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.utlcc.RaceResultBean;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Result of the real exam: course, score and rank, or a prompt to take the exam when there is no
 * score yet; the exam can be taken again while chances are left and the exam is open (state 1),
 * and the exam page with its ranking follows.
 */
public class ExamResultFragment extends BaseFragment {

    /**
     * Holds the host activity cast in onAttach; every button below calls into it.
     */
    private UtlccExamActivity activity;
    private RaceResultBean.ResultBean result;
    private boolean hasResult;
    private String courseName;
    private int endTime;

    /**
     * The result is held in a field; the page lives only inside the contest screen. endTime is
     * the exam's closing time in seconds.
     */
    public static ExamResultFragment getInstance(RaceResultBean.ResultBean result, boolean hasResult,
                                                 String courseName, int endTime) {
        ExamResultFragment fragment = new ExamResultFragment();
        fragment.result = result;
        fragment.hasResult = hasResult;
        fragment.courseName = courseName;
        fragment.endTime = endTime;
        return fragment;
    }

    /**
     * The cast means this page can only be attached to a UtlccExamActivity. Any other host throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = UtlccPage.column(activity);
        UtlccPage.text(column, courseName, 18);
        // Score and rank need both the flag and a non-null result. Otherwise the prompt to take
        // the exam shows instead.
        if (hasResult && result != null) {
            UtlccPage.text(column, getString(R.string.score_xx, UtlccPage.score(result.getScore())), 24);
            UtlccPage.text(column, getString(R.string.exam_rank_xx, String.valueOf(result.getRank_num())), 16);
        } else {
            UtlccPage.text(column, getString(R.string.please_complete_exam), 16);
        }
        // A closing time of zero or less is not shown. Multiplying by 1000L keeps the millisecond
        // value in long range. In int it would overflow past 2,147,483 seconds.
        if (endTime > 0) {
            UtlccPage.text(column, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(endTime * 1000L)), 14);
        }
        // Taking the exam again needs a result with chances above zero and state 1. With a null
        // result no start button is offered.
        if (result != null && result.getLeft_chance() > 0 && result.getRaceState() == 1) {
            UtlccPage.button(column, getString(R.string.start_exam), v -> {
                if (!ClickCheckUtils.isFastClick(500)) activity.goStartExam();
            });
        }
        // The next button is always added, whatever the result.
        UtlccPage.button(column, getString(R.string.next), v -> {
            if (!ClickCheckUtils.isFastClick(500)) activity.viewExamDetail();
        });
        return column;
    }
}
