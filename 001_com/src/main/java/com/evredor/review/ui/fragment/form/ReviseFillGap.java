/*
 * Shows a gap-fill exercise: the sentence appears with one word blanked, and a shuffled list of
 * options lets the learner pick the missing word. onCreateView runs initView and then updateView,
 * which takes the form's first option as the answer and fills the list. A tap goes through
 * onItemClick into right or wrong. Both report the form's first result to the activity, play a
 * sound and mark the row. Delayed handler steps then either open the next slide or reorder the
 * options and allow taps again, and doDestroy cancels any step still pending.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormFillGapAdapter;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 完形填空
 */

public class ReviseFillGap extends BaseRevisionFragment implements OnRecyclerItemClickListener {

	/**
	 * Switcher that swaps in the full sentence once the right option is picked.
	 */
	private TextSwitcher tvSwitcher;
	private TYTextView tvSentence;
	private TYTextView tvSentenceNext;
	private RecyclerView recyclerView;

	private FormFillGapAdapter adapter;

	/** 选项 */
	private List<String> choices = new ArrayList<String>();
	private String answer;

	/**
	 * Blocks further taps from the first pick until the delayed steps finish. Only the wrong-pick
	 * path sets it back to true, so after a right pick the fragment takes no more taps.
	 */
	private boolean clickable = true;

	/**
	 * Packs the arguments that onCreate reads back, so the keys must match in both places.
	 */
	public static ReviseFillGap newInstance(int courseType, String courseCode, RevisionForm form) {
		ReviseFillGap fragment = new ReviseFillGap();
		Bundle args = new Bundle();
		args.putInt("courseType", courseType);
		args.putString("courseCode", courseCode);
		args.putSerializable("form", form);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be a BaseRevisionActivity, or this cast throws ClassCastException.
		activity = (BaseRevisionActivity) context;
		mContext = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		courseType = bundle.getInt("courseType", 0);
		courseCode = bundle.getString("courseCode");
		form = (RevisionForm) bundle.getSerializable("form");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fillgap, container, false);
		initView(view);
		updateView();
		return view;
	}

	public void initView(View view) {

		// Taps on the image go through the gesture detector to this fragment's single and double
		// click callbacks.
		MySimpleGestureListener detector = new MySimpleGestureListener();
		detector.setSingleDoubleClickListener(this);
		gestureDetector = new GestureDetector(mContext,detector);

		imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
		ViewUtils.setView(imgPic, width, height);

		tvSwitcher = (TextSwitcher) view.findViewById(R.id.textSwitcher);
		tvSentence = (TYTextView) view.findViewById(R.id.tv_sentence);
		tvSentenceNext = (TYTextView) view.findViewById(R.id.tv_sentence_text);

		recyclerView = (RecyclerView) view.findViewById(R.id.rv_choices);
		imgPic.setOnTouchListener((v, event) -> {
			return gestureDetector.onTouchEvent(event);
		});

	}

	private void updateView() {

		ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover,
				R.drawable.icon_study_system_fail_img, imgPic);

		tvSentence.setTypeface(KuyuApplication.normalTypeface);
		tvSentenceNext.setTypeface(KuyuApplication.normalTypeface);

		// The first option is the answer. If the list is invalid or that entry is empty, the plain
		// sentence is shown and no adapter is set.
		List<String> options = form.getOptions();
		if (CommonUtils.isListValid(options) && !TextUtils.isEmpty(options.get(0))) {
			setSentence(options.get(0));
			choices.clear();
			// choices is a separate list, so shuffling it leaves the form's own option order as it
			// was.
			choices.addAll(options);

			// 选项乱序
			Collections.shuffle(choices);

			LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
					LinearLayoutManager.VERTICAL, false);
			recyclerView.setItemAnimator(getDefaultItemAnimator());
			recyclerView.addItemDecoration(getItemDecoration());
			recyclerView.setLayoutManager(layoutManager);
			adapter = new FormFillGapAdapter(mContext, courseCode, choices, this);
			recyclerView.setAdapter(adapter);
		} else {
			tvSentence.setText(form.getSentence());
		}

	}


	@Override
	public void onItemClick(int position) {
		if (!clickable) {
			return;
		}

		clickable = false;
		// Matches by exact string against the option that setSentence stored.
		if (answer.equals(choices.get(position))) {
			right(position);
		} else {
			wrong(position);
		}

	}

	private void right(int position) {

		String uuid = form.getUuid();
		// Only the first pick for a form is reported, with 1 for right. Any later pick finds the
		// uuid already in learnedForms.
		if (!learnedForms.contains(uuid)) {
			// 记录已学过的answer
			learnedForms.add(uuid);
			activity.setErrorResult(uuid, 1);
		}
		successSound();

		// 文字闪烁
		tvSwitcher.setText(form.getSentence());

		// Row states passed to changItem: 1 marks right, -1 marks wrong and 0 restores the normal
		// look.
		adapter.changItem(position, 1);
		// Timeline for a right pick: the highlight clears at 1200 ms and the next slide opens at
		// 1500 ms.
		handler.postDelayed(() -> resetViewState(position), 1200);
		handler.postDelayed(() -> rightNext(), 1500);

	}

	private void wrong(int position) {

		String uuid = form.getUuid();
		if (!learnedForms.contains(uuid)) {
			// 记录已学过的answer
			learnedForms.add(uuid);
			activity.setErrorResult(uuid, 0);
		}
		failedSound();

		adapter.changItem(position, -1);
		// Timeline for a wrong pick: the mark clears at 560 ms, the rows reorder at 700 ms and
		// taps work again at 1200 ms.
		handler.postDelayed(() -> resetViewState(position), 560);
		handler.postDelayed(() -> formChosenWrong(), 700);

	}

	private void formChosenWrong() {
		shuffle();
		handler.postDelayed(() -> clickable = true, 500);
	}

	private void resetViewState(int position) {
		adapter.changItem(position, 0);
	}

	public void shuffle() {

		// The old order is copied before the list changes, so DiffUtil compares two distinct
		// lists; without the copy it would see no change. For example, [a, b, c] becomes [c, b,
		// a], and the adapter is told of the moves so the rows animate to their new places.
		List<String> newList = new ArrayList<>();
		newList.addAll(choices);

		Collections.reverse(choices);

		DiffUtil.DiffResult result = DiffUtil.calculateDiff(new StringDiffCallback(newList, choices));
		result.dispatchUpdatesTo(adapter);
	}

	/**
	 * 设置例句
	 *
	 * @param answer
	 *            ：挖空单词
	 */
	private void setSentence(String answer) {
		String sentence = form.getSentence();
		// Kept for onItemClick to compare each tapped option against.
		this.answer = answer;
		String newSentence;
		// The answer is quoted so regex symbols in it match literally; its first occurrence as a
		// whole word becomes the blank, e.g. "an apple and a dog" with "a" gives "an apple and ______ dog".
		// Sentences without spaces between words (no whole-word match) blank the first occurrence.
		newSentence = sentence.replaceFirst("(?<!\\p{L})" + Pattern.quote(answer) + "(?!\\p{L})", "______");
		if (newSentence.equals(sentence)) {
			newSentence = sentence.replaceFirst(Pattern.quote(answer), "______");
		}
		tvSentence.setText(newSentence);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		doDestroy();
	}

	@Override
	public void doDestroy() {
		unbindDrawables(imgPic);
		// Cancels the delayed reset, advance and re-enable steps so that none of them runs after
		// the view is gone.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * These base hooks stay empty because this fragment runs its flow from right and wrong.
	 */
	@Override
	protected void formChoseRight() {
	}

	@Override
	protected void formChoseWrong() {
	}

	/**
	 * Updates progress first, then asks the activity for the next slide.
	 */
	private void rightNext() {

		// 更新进度条
		updateProgress();

		formNext();

	}

	@Override
	protected void formNext() {
		activity.nextSlide();
	}

	@Override
	protected void stopPlay(String path) {
	}

	@Override
	public void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();

		// 自动播放
		handler.postDelayed(() -> playMedia(false), 800);
	}

}
