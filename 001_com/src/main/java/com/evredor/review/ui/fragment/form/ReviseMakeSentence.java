/*
 * Runs a sentence-building exercise of type 1. Like the other builders, it shuffles the choices
 * from initChoiceList and keeps the start order in originalChoices. A wrong attempt opens the tip
 * panel, and this fragment never closes it. The continue bar then slides in 1000 ms after each
 * expansion and gets its click listener once the slide ends; collapsing the panel does nothing
 * here.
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

/**
 * 造句：句子织句
 */

public class ReviseMakeSentence extends AbstractRevisionMakeSentence {


	public static ReviseMakeSentence newInstance(int courseType, String courseCode, RevisionForm form) {
		ReviseMakeSentence fragment = new ReviseMakeSentence();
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

		ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover,
				R.drawable.icon_study_system_fail_img, imgPic);
		tvAnswer.setText(String.format(getString(R.string.study_system_make_sentence_answer), form.getSentence()));

		List<SentenceChoice> choiceList = initChoiceList();
		if (!CommonUtils.isListValid(choiceList)) {
			return;
		}

		choices.clear();
		choices.addAll(choiceList);

		// 选项乱序
		Collections.shuffle(choices);
		originalChoices.clear();
		originalChoices.addAll(choices);

		choiceNum = choiceList.size();

		initRecyclerView();

	}

	@Override
	public void expandTip() {
		// 3: 已展开
		if (expandableLayout.getState() == 3) {
			over = false;
		} else {
			expandableLayout.setExpanded(true);
		}
	}

	@Override
	public void tipViewExpanded() {
		// No flag guards this, so each expansion schedules showContinue again.
		handler.postDelayed(() -> showContinue(), 1000);
	}

	@Override
	public void tipViewCollapsed() {
	}

	/**
	 * 显示continue
	 */
	@Override
	public void showContinue() {
		// This is called from a delayed step, so the fragment may already be detached or hidden;
		// getResources needs it attached.
		if (!isAdded() || !isVisible()) {
			return;
		}

		tvContinue.setVisibility(View.VISIBLE);
		ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "translationY",
				new float[] { getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0 });

		animator.setInterpolator(new DecelerateInterpolator());
		// The slide up from one bar height below takes 400 ms.
		animator.setDuration(400);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// At the end of the slide, over is reset and the listener is set with no further
				// delay.
				over = false;
				tvContinue.setOnClickListener(v -> onNext());
			}
		});
		animator.start();
	}


}
