package com.evredor.fragments.utlcc;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.PostUtlccResultBean;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;

/**
 * Result of a practice round: course, score and rank; practise again, or go on to the practice
 * page with its ranking and the review of wrong answers.
 */
public class PracticeResultFragment extends BaseFragment {

    private UtlccExamActivity activity;
    private PostUtlccResultBean.PostResult result;
    private String courseName;

    /**
     * The result is held in a field; the page lives only inside the contest screen.
     */
    public static PracticeResultFragment getInstance(PostUtlccResultBean.PostResult result, String courseName) {
        PracticeResultFragment fragment = new PracticeResultFragment();
        fragment.result = result;
        fragment.courseName = courseName;
        return fragment;
    }

    /**
     * The cast means this page can only be attached to a UtlccExamActivity.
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
        // With a null result only the course name and the two buttons show.
        if (result != null) {
            UtlccPage.text(column, getString(R.string.score_xx, UtlccPage.score(result.getScore())), 24);
            UtlccPage.text(column, getString(R.string.practice_rank_xx, String.valueOf(result.getRank_num())), 16);
        }
        // Practising again and going on are always both offered.
        UtlccPage.button(column, getString(R.string.again), v -> {
            if (!ClickCheckUtils.isFastClick(500)) activity.goStartPractise();
        });
        UtlccPage.button(column, getString(R.string.next), v -> {
            if (!ClickCheckUtils.isFastClick(500)) activity.viewPractiseDetail();
        });
        return column;
    }
}
