/*
 * Runs a sentence-building exercise (type 1) on AbstractStudyMakeSentence, using shuffled pieces
 * whose starting order is kept in originalChoices. Unlike the phrase and word forms, no wrong try
 * resets the pieces: expandTip opens the tip panel, and tipViewExpanded shows the continue bar 1 s
 * later. Collapsing the panel does nothing here.
 */
package com.evredor.course.ui.fragment.form.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.AbstractStudyMakeSentence;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.Collections;
import java.util.List;

public class MakeSentenceFragment extends AbstractStudyMakeSentence {

    public static MakeSentenceFragment newInstance(int courseType, String courseCode, Form form) {
        MakeSentenceFragment fragment = new MakeSentenceFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        type = 1;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_make_sentence;
    }

    @Override
    public void updateView() {
        ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);
        // This form uses its own answer string, while the phrase and word forms share the other
        // one.
        tvAnswer.setText(String.format(getString(R.string.study_system_make_sentence_answer), form.getSentence()));
        List<SentenceChoice> cs = initChoiceList();
        if (!CommonUtils.isListValid(cs)) {
            return;
        }
        choices.clear();
        choices.addAll(cs);
        Collections.shuffle(choices);
        originalChoices.clear();
        // originalChoices keeps the shuffled order; the base class may reset the pieces to it.
        originalChoices.addAll(choices);
        choiceNum = cs.size();
        initRecyclerView();
    }

    @Override
    public void expandTip() {
        // 3: tip view already expanded
        if (expandableLayout.getState() == 3) {
            // If the panel is already open, only over is cleared, and the panel is left as it is.
            over = false;
        } else {
            expandableLayout.setExpanded(true);
        }
    }

    @Override
    public void tipViewExpanded() {
        handler.postDelayed(this::showContinue, 1000);
    }

    @Override
    public void tipViewCollapsed() {
    }

    /**
     * 显示底部继续条
     */
    @Override
    public void showContinue() {
        // The guard is needed because this runs 1 s after a post and the fragment may no longer be
        // attached or visible.
        if (!isAdded() || !isVisible()) {
            return;
        }
        tvContinue.setVisibility(View.VISIBLE);
        // The bar slides up from its height offset to 0 over 400 ms, slightly slower than in the
        // phrase and word forms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "translationY",
                getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // over is cleared and the continue tap is set up only after the slide has ended.
                over = false;
                tvContinue.setOnClickListener(v -> onNext());
            }
        });
        animator.start();
    }
}
