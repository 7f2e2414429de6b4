/*
 * Builds the over page as a shared centred column with two buttons. The ranking button calls the
 * activity's goStartExam, and the practise button calls its goStartPractise. Taps that
 * isFastClick(500) flags are ignored. The activity is taken in onAttach by a cast, so the page
 * needs UtlccExamActivity as its host.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;

/**
 * First page once the exam period is over: the ranking can still be viewed and practice goes on.
 */
public class UtlccExamOverFragment extends BaseFragment {

    private UtlccExamActivity activity;

    public static UtlccExamOverFragment getInstance() {
        return new UtlccExamOverFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = UtlccPage.column(activity);
        UtlccPage.button(column, getString(R.string.course_rank), v -> {
            if (!ClickCheckUtils.isFastClick(500)) activity.goStartExam();
        });
        UtlccPage.button(column, getString(R.string.practise), v -> {
            if (!ClickCheckUtils.isFastClick(500)) activity.goStartPractise();
        });
        return column;
    }
}
