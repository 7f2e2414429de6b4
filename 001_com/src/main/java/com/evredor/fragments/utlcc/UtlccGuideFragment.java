/*
 * Builds the first contest page as a centred column with two buttons that pass control to the
 * activity: practise calls goStartPractise and start exam calls goStartExam. Taps that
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
 * First page of the contest: go to the practice or to the real exam.
 */
public class UtlccGuideFragment extends BaseFragment {

    private UtlccExamActivity activity;

    public static UtlccGuideFragment getInstance() {
        return new UtlccGuideFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout column = UtlccPage.column(activity);
        UtlccPage.button(column, getString(R.string.practise), v -> {
            if (!ClickCheckUtils.isFastClick(500)) activity.goStartPractise();
        });
        UtlccPage.button(column, getString(R.string.start_exam), v -> {
            if (!ClickCheckUtils.isFastClick(500)) activity.goStartExam();
        });
        return column;
    }
}
