/*
 * Shows a repeat-reading review card: image, styled sentence, recording area and optional
 * translation audio, plus skip and continue controls. initView binds the views and routes touches
 * on the image container through a gesture detector that reports single and double taps back to
 * this fragment. updateView then fills those views from the form. The reviewSingle flag switches
 * the controls: skip is hidden, continue reads Done and finishes the activity; otherwise continue
 * moves on with onNext.
 */
package com.evredor.review.ui.fragment.form;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.fragment.base.AbstractRevisionRepeatReading;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.utils.ViewUtils;
import com.evredor.view.ImageVoiceView;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public class ReviseRepeatReading extends AbstractRevisionRepeatReading {

	private TextView tvSkip;
	private LinearLayout llTranslate;

	public static ReviseRepeatReading newInstance(int courseType, String courseCode, RevisionForm form, boolean reviewSingle) {
		ReviseRepeatReading fragment = new ReviseRepeatReading();
		Bundle args = new Bundle();
		args.putInt("courseType", courseType);
		args.putString("courseCode", courseCode);
		args.putSerializable("form", form);
		args.putBoolean("reviewSingleCollect", reviewSingle);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initView(View v) {
		MySimpleGestureListener myGestureListener = new MySimpleGestureListener();
		myGestureListener.setSingleDoubleClickListener(this);

		gestureDetector = new GestureDetector(mContext,myGestureListener);
		frImgContainer = (FrameLayout) v.findViewById(R.id.fr_img_container);
		ViewUtils.setView(frImgContainer, width, height);
		imgPic = (RoundAngleImageView) v.findViewById(R.id.img_pic);
		imgCollect = (ImageView) v.findViewById(R.id.img_collect);
		imgCollect.setOnClickListener(this);
		updateCollectView();
		llTranslate = (LinearLayout) v.findViewById(R.id.ll_translate);
		tvSentence =(TYTextView) v.findViewById(R.id.tv_sentence);
		imageVoiceView = (ImageVoiceView) v.findViewById(R.id.voice_view);
		llContainer = (LinearLayout) v.findViewById(R.id.ll_record_layout_container);
		loadRecordView();
		tvSkip = (TextView) v.findViewById(R.id.tv_skip);
		tvSkip.setOnClickListener(this);
		tvContinue = (TextView) v.findViewById(R.id.tv_continue);
		// The touch listener returns whatever the detector reports for each event, so the detector
		// decides whether the container consumes the touch.
		frImgContainer.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));
	}

	@Override
	public void updateView() {
		ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover, R.drawable.icon_study_system_fail_img, imgPic);

		tvSentence.setTypeface(courseCode);
		tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);

		audioLayout.setData(form.getUuid(), form.getSentence());
		// The recording area is told 2 for kid courses and 1 for all others.
		audioLayout.setCourseType(isKidCourse ? 2 : 1);

		setTranslationBtnState();
		setSkipBtnState();
		setContinueBtnText();
	}

	@Override
	public void showContinue() {
		// Skip is hidden once continue appears. This tap handler is attached only when the 300 ms
		// slide-in ends, so it cannot fire mid-animation.
		tvSkip.setVisibility(View.GONE);
		tvContinue.setVisibility(View.VISIBLE);
		ObjectAnimator animator = ObjectAnimator.ofFloat(tvContinue, "translationY", getResources().getDimension(R.dimen.study_sytem_continue_bar_height), 0);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.setDuration(300);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				tvContinue.setOnClickListener(v -> continueBtnClicked());
			}
		});
		animator.start();
	}

	private void setTranslationBtnState() {
		// The translation row stays hidden unless the network is up, the course is not a kid
		// course, soundUrl is non-empty and courseType is 0 or 3. For example, courseType 1 with
		// everything else met still returns early.
		if (!NetUtil.isNetworkOk(mContext) || isKidCourse || TextUtils.isEmpty(soundUrl)) {
			return;
		}
		if (courseType != 0 && courseType != 3) {
			return;
		}
		llTranslate.setVisibility(View.VISIBLE);
		imageVoiceView.setSoundUrl(soundUrl);
	}

	private void setSkipBtnState() {
		tvSkip.setVisibility(reviewSingle ? View.GONE : View.VISIBLE);
	}

	private void setContinueBtnText() {
		tvContinue.setText(reviewSingle ? R.string.Done : R.string.Continue);
	}

	private void continueBtnClicked() {
		// Matches the Done label from setContinueBtnText: with reviewSingle the hosting activity
		// is finished, otherwise onNext advances.
		if (reviewSingle) {
			activity.finish();
		} else {
			onNext();
		}
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_revision_repeat_reading;
	}
}
