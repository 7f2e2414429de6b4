/*
 * Shows a study result summary in one of two panels, answer statistics or speaking statistics.
 * newInstance stores a StudyResultBean in the arguments under "result", onAttach keeps the host
 * Activity, and onCreate reads the bean back. onCreateView inflates the layout, binds the views in
 * initView and then fills them in updateView, so binding has to happen before any text is set. The
 * bean's score type decides which panel is visible.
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

import com.evredor.R;
import com.evredor.course.enums.ScoreType;
import com.evredor.course.model.StudyResultBean;
import com.evredor.fragments.BaseFragment;

public class BasicScoreFragment extends BaseFragment {

    //data
    private StudyResultBean resultBean;

    //view
    private Activity activity;

    /**
     * Container of the answer statistics; made visible only for the answer score type and hidden
     * for every other type.
     */
    private View llAnswer;

    private TextView tvTotalAnswer;

    private TextView tvRightAnswer;

    private TextView tvWrongAnswer;

    private TextView tvMaxCombo;


    /**
     * Container of the speaking statistics; made visible for every score type other than answer.
     */
    private View llSpeaking;

    private TextView tvTotalSpeaking;

    private TextView tvTotalPicture;

    private TextView tvTotalSound;

    private TextView tvTotalInput;

    /**
     * Puts the bean under the same "result" key that onCreate reads, so the two keys must stay
     * identical.
     */
    public static BasicScoreFragment newInstance(StudyResultBean resultBean) {
        BasicScoreFragment fragment = new BasicScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", resultBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context type throws
        // ClassCastException at attach time.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments resultBean stays null, and updateView then returns early, leaving both
        // panels as the layout inflated them.
        if (bundle != null) {
            resultBean = (StudyResultBean) bundle.getSerializable("result");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_score, container, false);
        initView(view);
        updateView();

        return view;
    }


    private void initView(View view) {
        llAnswer = view.findViewById(R.id.ll_answer);
        tvTotalAnswer = (TextView) view.findViewById(R.id.tv_total_answer);
        tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        tvWrongAnswer = (TextView) view.findViewById(R.id.tv_wrong_answer);
        tvMaxCombo = (TextView) view.findViewById(R.id.tv_max_combo);

        llSpeaking = view.findViewById(R.id.ll_speaking);
        tvTotalSpeaking = (TextView) view.findViewById(R.id.tv_total_speaking);
        tvTotalPicture = (TextView) view.findViewById(R.id.tv_total_picture);
        tvTotalSound = (TextView) view.findViewById(R.id.tv_total_sound);
        tvTotalInput = (TextView) view.findViewById(R.id.tv_total_input);
    }

    private void updateView() {
        if (resultBean == null) {
            return;
        }

        // Only a score type equal to the answer type name gets the answer panel; any other value,
        // including unknown ones, falls through to the speaking panel.
        if (resultBean.getScoreType().equals(ScoreType.ANSWER.getTypeName())) {
            llAnswer.setVisibility(View.VISIBLE);
            llSpeaking.setVisibility(View.GONE);

            tvTotalAnswer.setText(String.valueOf(resultBean.getTotalAnswer()));
            tvRightAnswer.setText(String.valueOf(resultBean.getRightAnswer()));
            tvWrongAnswer.setText(String.valueOf(resultBean.getWrongAnswer()));
            tvMaxCombo.setText(String.valueOf(resultBean.getMaximalCombo()));
        } else {
            llSpeaking.setVisibility(View.VISIBLE);
            llAnswer.setVisibility(View.GONE);

            tvTotalSpeaking.setText(String.valueOf(resultBean.getSpeakingformNum()));
            tvTotalPicture.setText(String.valueOf(resultBean.getSpeakingformNum()));
            tvTotalSound.setText(String.valueOf(resultBean.getSpeakingformNum()));
            tvTotalInput.setText(String.valueOf(resultBean.getSpeakingformNum()));
        }
    }
}
