/*
 * Runs a multiple-choice exercise in which the learner sees the form's image and picks the right
 * word or phrase from a list passed in by the caller. The answer is the form's sentence, and the
 * choices come from the answerList argument. onItemClick sends each tap to right or wrong. Both
 * report the first result for the form, play a sound and mark the row. Delayed handler steps then
 * open the next slide, or reorder the rows and allow taps again, and doDestroy cancels any step
 * still pending.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormMultiChoiceAdapter;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;
import com.evredor.view.MySimpleGestureListener;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 看例句选择正确的单词或短语
 */

public class ReviseMultiChoice extends BaseRevisionFragment implements OnRecyclerItemClickListener {

	private RecyclerView recyclerView;

	private FormMultiChoiceAdapter adapter;
	private ArrayList<String> choices = new ArrayList<String>();
	private String answer;

	/**
	 * 选项个数
	 */
	private int listSize;

	/**
	 * Blocks taps from the first pick until the delayed steps finish. Only the wrong-pick path
	 * sets it back to true.
	 */
	private boolean clickable = true;

	/**
	 * Filled in onCreate and passed to the adapter.
	 */
	private String courseCode;

	public static ReviseMultiChoice newInstance(int courseType, String courseCode, RevisionForm form,
			ArrayList<String> answerList) {
		ReviseMultiChoice fragment = new ReviseMultiChoice();
		Bundle args = new Bundle();
		args.putInt("courseType", courseType);
		args.putString("courseCode", courseCode);
		args.putSerializable("form", form);
		// answerList is stored as a Serializable, so onCreate has to cast it back to
		// ArrayList<String>.
		args.putSerializable("answerList", answerList);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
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

		// The argument list replaces the empty list from the field initializer. listSize is fixed
		// here and is not updated later.
		choices = (ArrayList<String>) bundle.getSerializable("answerList");
		listSize = choices.size();
		// The correct choice is the form's sentence, compared by exact string in onItemClick.
		answer = form.getSentence();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_multi_choice, container, false);
		initView(view);
		updateView();
		return view;
	}

	public void initView(View view) {

		MySimpleGestureListener detector = new MySimpleGestureListener();
		detector.setSingleDoubleClickListener(this);
		gestureDetector = new GestureDetector(mContext,detector);

		imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
		ViewUtils.setView(imgPic, width, height);

		recyclerView = (RecyclerView) view.findViewById(R.id.rv_answers);
		imgPic.setOnTouchListener((v, event) -> {
			return gestureDetector.onTouchEvent(event);
		});

	}

	private void updateView() {

		ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover,
				R.drawable.icon_study_system_fail_img, imgPic);

		// The adapter gets choices itself, and shuffle reorders that same list in place before it
		// sends the diff.
		adapter = new FormMultiChoiceAdapter(mContext, courseCode, choices, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		recyclerView.setItemAnimator(getDefaultItemAnimator());
		recyclerView.addItemDecoration(getItemDecoration());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);


	}

	@Override
	public void onItemClick(int position) {
		if (!clickable) {
			return;
		}

		clickable = false;
		if (answer.equals(choices.get(position))) {
			right(position);
		} else {
			wrong(position);
		}

	}

	private void right(int position) {

		String uuid = form.getUuid();
		// Only the first pick for a form is reported, with 1 for right. Later picks find the uuid
		// already recorded.
		if (!learnedForms.contains(uuid)) {
			// 记录已学过的answer
			learnedForms.add(uuid);
			activity.setErrorResult(uuid, 1);
		}
		successSound();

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

		// Timeline for a wrong pick: -1 marks the row, the mark clears at 560 ms, the rows reorder
		// at 700 ms and taps return at 1200 ms.
		adapter.changItem(position, -1);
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

		List<String> newList = new ArrayList<>();
		// A copy of the old order is kept so DiffUtil has a separate list to compare against the
		// reordered one.
		newList.addAll(choices);

		// With two options, reversing always swaps them, so [a, b] becomes [b, a]. Longer lists go
		// to the base helper shuffleList.
		if (listSize == 2) {
			Collections.reverse(choices);
		} else {
			// 全部打乱
			shuffleList(choices);
		}

		// The computed moves go to the adapter so the rows animate from the old order to the new
		// one.
		DiffUtil.DiffResult result = DiffUtil.calculateDiff(new StringDiffCallback(newList, choices));
		result.dispatchUpdatesTo(adapter);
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
	protected void doDestroy() {
		unbindDrawables(imgPic);
		// Removes every pending delayed step so that none of them touches the views after destroy.
		handler.removeCallbacksAndMessages(null);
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
	protected void formChoseRight() {
	}

	@Override
	protected void formChoseWrong() {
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
		playMedia(false);
	}

}
