/*
 * Runs a word-to-sentence exercise of type 4 and sets a dp10 horizontal margin for the base class.
 * Choices from initChoiceList are shuffled once, and that order is kept in originalChoices. The
 * first wrong attempt resets the answer and the choices after 1500 ms. Later wrong attempts expand
 * the tip panel, which shows the continue bar once and then collapses; the collapse puts the
 * choices back in their start order.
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
 * 造句：词织句
 */

public class ReviseMakeWord extends AbstractRevisionMakeSentence {

	private boolean hasShowContinue;

	public static ReviseMakeWord newInstance(int courseType, String courseCode, RevisionForm form) {
		ReviseMakeWord fragment = new ReviseMakeWord();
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
		// getDimensionPixelOffset converts the dp10 dimension to whole pixels, dropping any
		// fraction.
		horizontalMargin = getResources().getDimensionPixelOffset(R.dimen.dp10);
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_make_word;
	}

	@Override
	public void updateView() {

		ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover,
				R.drawable.icon_study_system_fail_img, imgPic);
		tvAnswer.setText(String.format(getString(R.string.study_system_pst_make_sentence_answer), form.getSentence()));

		List<SentenceChoice> choiceList = initChoiceList();
		if (!CommonUtils.isListValid(choiceList)) {
			return;
		}

		choices.clear();
		choices.addAll(choiceList);

		// 选项乱序
		Collections.shuffle(choices);
		originalChoices.clear();
		// Resets restore this saved order, so the arrangement the learner first saw comes back
		// each time.
		originalChoices.addAll(choices);

		choiceNum = choiceList.size();

		initRecyclerView();

	}

	@Override
	public void expandTip() {
		// The first wrong attempt clears both adapters after 1500 ms without opening the tip;
		// every other count expands it.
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

		// hasShowContinue limits the continue bar to one appearance. Later expansions just reset
		// and collapse the panel after 1500 ms.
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

	/**
	 * 所有状态恢复到最初
	 */
	private void resetState() {
		answerAdapter.reset();
		expandableLayout.setExpanded(false);
	}

	/**
	 * 显示continue
	 */
	@Override
	public void showContinue() {
		// Guards the delayed call: getResources and the views need the fragment attached and
		// shown.
		if (!isAdded() || !isVisible()) {
			return;
		}

		hasShowContinue = true;

		tvContinue.setVisibility(View.VISIBLE);
		// Slides the bar up over 300 ms, from one bar height below its place to its place.
		ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "translationY",
				new float[] { getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0 });

		animator.setInterpolator(new DecelerateInterpolator());
		animator.setDuration(300);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				handler.postDelayed(() -> {
					resetState();
					// The listener is attached 500 ms after the slide ends, together with the
					// reset that collapses the panel.
					tvContinue.setOnClickListener(v -> onNext());
				}, 500);

			}
		});
		animator.start();
	}

}
