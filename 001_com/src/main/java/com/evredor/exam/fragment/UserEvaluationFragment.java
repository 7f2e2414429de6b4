/*
 * Shows one learner's testimonial card. newInstance copies the UserEvaluation's fields into the
 * argument Bundle under fixed keys, and onCreateView reads them back under the same keys into the
 * inflated views. Because the data lives in the arguments, the card can be rebuilt when the
 * fragment is recreated.
 */
package com.evredor.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.databinding.FragmentUserEvaluationBinding;
import com.evredor.exam.model.UserEvaluation;
import com.evredor.fragments.BaseFragment;

/**
 * One learner's card on the test introduction page: avatar, name, level before and after, and
 * what they said.
 */
public class UserEvaluationFragment extends BaseFragment {

    public static UserEvaluationFragment newInstance(UserEvaluation evaluation) {
        UserEvaluationFragment fragment = new UserEvaluationFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView, or the card stays blank.
        args.putString("name", evaluation.getName());
        args.putString("beforeGrade", evaluation.getBeforeGrade());
        args.putString("afterGrade", evaluation.getAfterGrade());
        // The avatar is a drawable resource id, since onCreateView passes it to setImageResource.
        args.putInt("avatar", evaluation.getAvatar());
        args.putString("evaluation", evaluation.getEvaluation());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUserEvaluationBinding binding = FragmentUserEvaluationBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        // A fragment created without newInstance has no arguments, so it shows the layout
        // unchanged.
        if (args != null) {
            binding.tvName.setText(args.getString("name"));
            binding.tvBeforeGrade.setText(args.getString("beforeGrade"));
            binding.tvAfterGrade.setText(args.getString("afterGrade"));
            binding.imgAvatar.setImageResource(args.getInt("avatar"));
            binding.tvEvaluation.setText(args.getString("evaluation"));
        }
        return binding.getRoot();
    }
}
