/*
 * Runs a phrase-building exercise (type 3) on AbstractStudyMakeSentence: the learner assembles the
 * answer from shuffled pieces. updateView loads the picture, puts the answer text into the tip and
 * stores the shuffled pieces both in choices and in originalChoices, which every reset restores.
 * When wrongTimes is 1, expandTip clears the answer and pieces after 1.5 s; otherwise it opens the
 * tip panel. The first expansion slides in the continue bar; later expansions only clear the
 * answer and collapse the panel after 1.5 s.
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

public class MakePhraseFragment extends AbstractStudyMakeSentence {

    /**
     * Set by showContinue. It switches tipViewExpanded from showing the continue bar to just
     * resetting.
     */
    private boolean hasShowContinue;

    public static MakePhraseFragment newInstance(int courseType, String courseCode, Form form) {
        MakePhraseFragment fragment = new MakePhraseFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        type = 3;
    }

    @Override
    public void updateView() {
        ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);
        tvAnswer.setText(String.format(getString(R.string.study_system_pst_make_sentence_answer), form.getSentence()));
        List<SentenceChoice> cs = initChoiceList();
        if (!CommonUtils.isListValid(cs)) {
            return;
        }
        choices.clear();
        choices.addAll(cs);
        // The pieces are shuffled before the copy, so resets bring back this shuffled order, not
        // the JSON order.
        Collections.shuffle(choices);
        originalChoices.clear();
        originalChoices.addAll(choices);
        choiceNum = cs.size();
        initRecyclerView();
    }

    @Override
    public void expandTip() {
        // On the first wrong try the answer and pieces are cleared after 1.5 s without showing the
        // tip.
        if (wrongTimes == 1) {
            handler.postDelayed(() -> {
                answerAdapter.reset();
                choiceAdapter.reset(originalChoices);
                over = false;
            }, 1500L);
        } else {
            expandableLayout.setExpanded(true);
        }
    }

    @Override
    public void tipViewExpanded() {
        if (!hasShowContinue) {
            handler.postDelayed(this::showContinue, 800);
        } else {
            // The bar has already been shown, so the panel is collapsed and the answer cleared
            // after 1.5 s.
            handler.postDelayed(this::resetState, 1500);
        }
    }

    @Override
    public void tipViewCollapsed() {
        // A collapse always puts the pieces back in their saved order and clears over.
        choiceAdapter.reset(originalChoices);
        over = false;
    }

    private void resetState() {
        answerAdapter.reset();
        expandableLayout.setExpanded(false);
    }

    /**
     * 显示底部继续条
     */
    @Override
    public void showContinue() {
        // This runs from delayed handler posts, so the fragment may already be detached or hidden,
        // and getResources needs it to be attached.
        if (!isAdded() || !isVisible()) {
            return;
        }
        hasShowContinue = true;
        tvContinue.setVisibility(View.VISIBLE);
        // The bar slides up from its own height offset to 0 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "translationY",
                getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 500 ms after the slide ends, the answer is cleared and the tip collapsed. Only
                // then does the bar start to respond to taps.
                handler.postDelayed(() -> {
                    resetState();
                    tvContinue.setOnClickListener(v -> onNext());
                }, 500L);
            }
        });
        animator.start();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_make_phrase;
    }
}
