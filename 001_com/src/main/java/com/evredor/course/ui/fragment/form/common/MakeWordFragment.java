/*
 * Runs a word-building exercise (type 4) on AbstractStudyMakeSentence, with a 10dp horizontal
 * margin for its layout. The flow matches the phrase form: shuffled pieces are kept in
 * originalChoices for resets. When wrongTimes is 1, the answer and pieces are cleared after 1.5 s;
 * otherwise the tip panel opens. The first expansion slides in the continue bar, and
 * hasShowContinue turns later expansions into a plain reset and collapse.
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

public class MakeWordFragment extends AbstractStudyMakeSentence {

    /**
     * Becomes true in showContinue, so the continue bar is shown at most once per fragment
     * instance.
     */
    private boolean hasShowContinue;

    public static MakeWordFragment newInstance(int courseType, String courseCode, Form form) {
        MakeWordFragment fragment = new MakeWordFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        type = 4;
        // getDimensionPixelOffset gives the dp10 resource as a whole number of pixels.
        horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.dp10);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_make_word;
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
        Collections.shuffle(choices);
        // The copy is taken after shuffling, so choiceAdapter.reset brings back the same shuffled
        // order.
        originalChoices.clear();
        originalChoices.addAll(choices);
        choiceNum = cs.size();
        initRecyclerView();
    }

    @Override
    public void expandTip() {
        // When wrongTimes is 1, the answer and pieces are cleared after 1.5 s and the tip stays
        // closed.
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
            // Once the bar is up, an expansion is followed 1.5 s later by clearing the answer and
            // collapsing the panel.
            handler.postDelayed(this::resetState, 1500);
        }
    }

    @Override
    public void tipViewCollapsed() {
        // Every collapse restores the saved piece order and clears over.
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
        // Delayed posts can reach this after the fragment is detached or hidden, and getResources
        // needs an attached fragment.
        if (!isAdded() || !isVisible()) {
            return;
        }
        hasShowContinue = true;
        tvContinue.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "translationY",
                getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The 500 ms pause lets the slide finish before the answer is cleared. The
                // continue tap is only set up after that.
                handler.postDelayed(() -> {
                    resetState();
                    tvContinue.setOnClickListener(v -> onNext());
                }, 500L);
            }
        });
        animator.start();
    }
}
