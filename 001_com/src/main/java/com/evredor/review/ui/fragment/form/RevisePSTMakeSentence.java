/*
 * Runs a sentence-building exercise on top of the make-sentence base. updateView shows the form's
 * image and answer sentence and fills the choice pool in shuffled order. After a wrong attempt,
 * expandTip either clears both boards (when wrongTimes is 1) or opens a tip panel. The first tip
 * expansion slides in a continue bar, and later expansions only collapse the panel again.
 * hasShowContinue holds that first-or-later state.
 */
package com.evredor.review.ui.fragment.form;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.evredor.R;
import com.evredor.exam.model.SentenceChoice;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.fragment.base.AbstractRevisionMakeSentence;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.util.Collections;
import java.util.List;

public class RevisePSTMakeSentence extends AbstractRevisionMakeSentence {

	/**
	 * Set once the continue bar has been shown; from then on each tip expansion only schedules
	 * resetState instead of showing the bar again.
	 */
	private boolean hasShowContinue;

	public static RevisePSTMakeSentence newInstance(int courseType, String courseCode, RevisionForm form) {
		RevisePSTMakeSentence fragment = new RevisePSTMakeSentence();
		Bundle args = new Bundle();
		args.putInt("courseType", courseType);
		args.putString("courseCode", courseCode);
		args.putSerializable("form", form);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void initData() {
		type = 2;
	}

	@Override
	public void updateView() {
		ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);

    	tvAnswer.setText(String.format(getString(R.string.study_system_pst_make_sentence_answer), form.getSentence()));
    	
		List<SentenceChoice> list = initChoiceList();
 		// When CommonUtils.isListValid rejects the list, the method returns before the pool,
 		// choiceNum or the recycler view is set up.
 		if (!CommonUtils.isListValid(list)) return;
 		choices.clear();
 		choices.addAll(list);
 		// Shuffling happens before originalChoices is copied, so every later reset restores this
 		// shuffled order rather than the order initChoiceList returned.
 		Collections.shuffle(choices);
 		originalChoices.clear();
 		originalChoices.addAll(choices);
 		choiceNum = list.size();

 		initRecyclerView();
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_pst_make_sentence;
	}
	
	@Override
	public void expandTip() {
		// When wrongTimes is exactly 1, both boards are cleared after 1.5 s and over is lowered so
		// the learner can try again; any other count opens the tip panel instead.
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
		if (isAdded() && isVisible()) {
			hasShowContinue = true;
			tvContinue.setVisibility(View.VISIBLE);
			// Slides the bar from one bar height below its place up to rest over 300 ms. Only 500
			// ms after the slide ends are the answer board reset, the tip collapsed and the tap
			// handler attached.
			ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "translationY", getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0);
			animator.setInterpolator(new DecelerateInterpolator());
			animator.setDuration(300);
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					handler.postDelayed(() -> {
						resetState();
						tvContinue.setOnClickListener(v -> onNext());
					}, 500);
				}
			});
			animator.start();
		}
	}
}
