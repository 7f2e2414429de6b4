/*
 * Shows the intro screen of the level test, with six level badges tinted from lightest to darkest
 * blue, A1 through C2. The host must be EvaluationActivity: onAttach casts to it, and the start
 * button calls its startTest(true) unless the tap is caught by a 500 ms fast-click check. The back
 * icon goes through the activity's back handling.
 */
package com.evredor.fragments.coursetest;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.course.EvaluationActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;

public class EvaluationGuideFragment extends BaseFragment implements View.OnClickListener {

    @ColorInt
    private static final int[] COLORS = {0xFFEAF4FF, 0xFFCCE4FF, 0xFFA2CDFD, 0xFF7BB9FC, 0xFF52A3FD, 0xFF2E8FFA};
    private EvaluationActivity activity;
    private ImageView imgBack;
    private TextView tvStart;
    private TextView tvA1;
    private TextView tvA2;
    private TextView tvB1;
    private TextView tvB2;
    private TextView tvC1;
    private TextView tvC2;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static EvaluationGuideFragment getInstance() {
        EvaluationGuideFragment fragment = new EvaluationGuideFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not EvaluationActivity.
        activity = (EvaluationActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluation_guide, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvStart = (TextView) view.findViewById(R.id.tv_start);
        tvStart.setOnClickListener(this);

        tvA1 = (TextView) view.findViewById(R.id.tv_a1);
        tvA2 = (TextView) view.findViewById(R.id.tv_a2);
        tvB1 = (TextView) view.findViewById(R.id.tv_b1);
        tvB2 = (TextView) view.findViewById(R.id.tv_b2);
        tvC1 = (TextView) view.findViewById(R.id.tv_c1);
        tvC2 = (TextView) view.findViewById(R.id.tv_c2);
        // SRC_IN keeps each badge background's shape and replaces its colour with the tint.
        tvA1.getBackground().setColorFilter(COLORS[0], PorterDuff.Mode.SRC_IN);
        tvA2.getBackground().setColorFilter(COLORS[1], PorterDuff.Mode.SRC_IN);
        tvB1.getBackground().setColorFilter(COLORS[2], PorterDuff.Mode.SRC_IN);
        tvB2.getBackground().setColorFilter(COLORS[3], PorterDuff.Mode.SRC_IN);
        tvC1.getBackground().setColorFilter(COLORS[4], PorterDuff.Mode.SRC_IN);
        tvC2.getBackground().setColorFilter(COLORS[5], PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_start:
                // A tap that ClickCheckUtils reports as within 500 ms of the previous one is
                // dropped, so the test is not started twice.
                if (!ClickCheckUtils.isFastClick(500))
                    activity.startTest(true);
                break;
        }
    }
}
