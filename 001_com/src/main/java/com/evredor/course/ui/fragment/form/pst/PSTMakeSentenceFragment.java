/*
 * Runs the make-sentence step, where the learner orders shuffled word choices to rebuild the
 * form's sentence. updateView loads the picture and answer text, then fills and shuffles the
 * choices. After a mistake, expandTip either resets the choices or opens the tip panel. The
 * panel's expanded and collapsed callbacks decide what happens next: the first expansion slides in
 * the continue bar, and later expansions reset and collapse the panel. All delays run on the base
 * class's handler.
 */
package com.evredor.course.ui.fragment.form.pst;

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

public class PSTMakeSentenceFragment extends AbstractStudyMakeSentence {

    private boolean hasShowContinue;

    public static PSTMakeSentenceFragment newInstance(int courseType, String courseCode, Form form) {
        PSTMakeSentenceFragment fragment = new PSTMakeSentenceFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Only sets the base's type field; this form needs no other data before its views update.
        type = 2;
    }

    @Override
    public void updateView() {
        ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);
        tvAnswer.setText(String.format(getString(R.string.study_system_pst_make_sentence_answer), form.getSentence()));

        List<SentenceChoice> choiceList = initChoiceList();
        // On an empty or invalid list, the method returns here, so the earlier choices and the
        // recycler view stay as they were.
        if (!CommonUtils.isListValid(choiceList)) {
            return;
        }

        choices.clear();
        choices.addAll(choiceList);
        // The list is shuffled before it is copied, so every later reset restores this same
        // shuffled order rather than the original one.
        Collections.shuffle(choices);
        originalChoices.clear();
        originalChoices.addAll(choices);

        choiceNum = choiceList.size();
        initRecyclerView();
    }

    @Override
    public void expandTip() {
        // On the first wrong answer, both adapters are reset after 1.5 s so the learner can try
        // again. From the second wrong answer on, the tip panel opens instead.
        if (wrongTimes == 1) {
            handler.postDelayed(() -> {
                answerAdapter.reset();
                choiceAdapter.reset(originalChoices);
                over = false;
            }, 1500);
        } else {
            expandableLayout.setExpanded(true);
        }
    }

    @Override
    public void tipViewExpanded() {
        // hasShowContinue is set only in showContinue. The first expansion therefore brings up the
        // continue bar, and each later one clears the answer and collapses the panel after 1.5 s.
        if (!hasShowContinue) {
            handler.postDelayed(() -> showContinue(), 800);
        } else {
            handler.postDelayed(() -> resetState(), 1500);
        }
    }

    @Override
    public void tipViewCollapsed() {
        choiceAdapter.reset(originalChoices);
        over = false;
    }

    private void resetState() {
        answerAdapter.reset();
        expandableLayout.setExpanded(false);
    }

    @Override
    public void showContinue() {
        // The fragment may be detached or hidden by the time the delayed call runs, so nothing is
        // touched then.
        if (!isAdded() || !isVisible()) {
            return;
        }

        hasShowContinue = true;
        tvContinue.setVisibility(View.VISIBLE);
        // The bar starts one bar-height lower and slides up to its resting place over 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(tvContinue, "translationY", getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel collapses 500 ms after the slide ends, and the bar's click is wired to
                // onNext at the same moment.
                handler.postDelayed(() -> {
                    resetState();
                    tvContinue.setOnClickListener(v -> {
                        onNext();
                    });
                }, 500);
            }
        });
        anim.start();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pst_make_sentence;
    }
}
