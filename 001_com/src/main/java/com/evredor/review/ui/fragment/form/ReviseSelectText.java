/*
 * A review screen that plays a form's audio and lists its text options in shuffled order, treating
 * the first option as the correct answer. A tap on an option locks further taps, records the first
 * result for the form, plays a sound and marks the row. A right answer then moves to the next
 * slide; a wrong one reshuffles the rows and unlocks them. The clickable flag, the choices list
 * shared with the adapter, and the delayed handler tasks tie these steps together, and doDestroy
 * clears the pending tasks.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.play.PlayPauseDrawable;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormSelectTextAdapter;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MySimpleGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description 选择文字形式复习课
 */
public class ReviseSelectText extends BaseRevisionFragment implements View.OnClickListener, OnRecyclerItemClickListener {

    private FormSelectTextAdapter adapter;
    /**
     * Holds the displayed order; the adapter is built over this list and shuffle diffs against it,
     * so it must be changed in place rather than replaced.
     */
    private ArrayList<String> choices = new ArrayList<>();
    private RecyclerView recyclerView;
    private String answer;

    /**
     * Set false on every tap; only the wrong-answer path sets it back, so after a right answer
     * taps stay locked until the slide changes.
     */
    private boolean clickable = true;

    private String courseCode;

    public ReviseSelectText() {
        // Required empty public constructor
    }

    public static ReviseSelectText newInstance(int courseType, String courseCode, RevisionForm form) {
        ReviseSelectText fragment = new ReviseSelectText();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode",courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseRevisionActivity.
        activity = (BaseRevisionActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments written by newInstance; courseType falls back to 0 if missing.
        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (RevisionForm) bundle.getSerializable("form");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_text, container, false);
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view) {
        MySimpleGestureListener myGestureListener = new MySimpleGestureListener();
        myGestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, myGestureListener);

        frPlay = view.findViewById(R.id.fr_play);
        frPlay.setOnClickListener(this);
        imgPlay = (ImageView) view.findViewById(R.id.img_play);
        playPauseDrawable = new PlayPauseDrawable();
        imgPlay.setImageDrawable(playPauseDrawable);
        playPauseDrawable.pause(false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_answers);
    }

    @Override
    protected void stopPlay(String uuid) {
        // Only resets the play icon when the stopped audio belongs to this form, since other forms
        // may share the player.
        if (uuid.equals(getFormAudioUri(form))) {
            playPauseDrawable.pause(true);
        }
    }

    @Override
    protected void formNext() {
        activity.nextSlide();
    }

    private void formChosenWrong() {
        shuffle();

        // Unlocks 500 ms after the reshuffle, giving the diff animation time to run.
        handler.postDelayed(() -> clickable = true, 500);
    }

    @Override
    protected void formChoseRight() {
    }

    @Override
    protected void formChoseWrong() {
    }

    private void rightNext() {
        updateProgress();
        formNext();
    }

    /**
     * 更新视图
     */
    private void updateView() {
        List<String> options = form.getOptions();
        // With no options or an empty first option, no adapter is set and the list stays empty, so
        // onItemClick is never reached.
        if (CommonUtils.isListValid(options) && !TextUtils.isEmpty(options.get(0))) {
            // The answer is taken before shuffling, so it stays correct whatever order the rows
            // end up in; any option with the same text also counts as right.
            answer = options.get(0);
            choices.clear();
            choices.addAll(options);
            Collections.shuffle(choices);

            adapter = new FormSelectTextAdapter(mContext, courseCode, choices, this);
            LinearLayoutManager lm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setItemAnimator(getDefaultItemAnimator());
            recyclerView.addItemDecoration(getItemDecoration());
            recyclerView.setLayoutManager(lm);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr_play:
                startPlayAudio();
                break;
            default:
                break;
        }
    }

    public void startPlayAudio() {
        playPauseDrawable.play(true);
        mediaPlayer(form);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Delays autoplay by 800 ms after the fragment first becomes visible.
        handler.postDelayed(this::startPlayAudio, 800);
    }

    @Override
    public void onItemClick(int position) {
        if (!clickable) {
            return;
        }

        clickable = false;
        //作答结果
        if (answer.equals(choices.get(position))) {
            right(position);
        } else {
            wrong(position);
        }
    }

    private void right(int position) {
        String uuid = form.getUuid();
        // Only the first attempt on a form is reported; later taps after a wrong answer are not
        // recorded again.
        if (!learnedForms.contains(uuid)) {
            learnedForms.add(uuid);
            activity.setErrorResult(uuid, 1);
        }

        //播放正确率达标音频
        successSound();

        // Marks the row with state 1; resetViewState restores state 0 at 1200 ms, and the slide
        // advances at 1500 ms so the reset shows first.
        adapter.changItem(position, 1);

        handler.postDelayed(() -> resetViewState(position), 1200);
        handler.postDelayed(this::rightNext, 1500);
    }

    private void wrong(int position) {
        String uuid = form.getUuid();
        if (!learnedForms.contains(uuid)) {
            learnedForms.add(uuid);
            activity.setErrorResult(uuid, 0);
        }

        //播放正确率不达标音频
        failedSound();

        // Marks the row with state -1; it is reset at 560 ms and the list reshuffles at 700 ms, so
        // taps reopen at about 1200 ms.
        adapter.changItem(position, -1);

        handler.postDelayed(() -> resetViewState(position), 560);
        handler.postDelayed(this::formChosenWrong, 700);
    }

    private void resetViewState(int position) {
        adapter.changItem(position, 0);
    }

    public void shuffle() {
        // Copies the old order before shuffleList changes choices, so DiffUtil can compute the row
        // moves and animate them instead of redrawing the whole list.
        List<String> oldList = new ArrayList<>();
        oldList.addAll(choices);

        shuffleList(choices);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new StringDiffCallback(oldList, choices));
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
        // Removes every pending delayed task so none runs against a destroyed view or advances the
        // slide afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
