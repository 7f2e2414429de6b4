/*
 * Runs a single text-choice question for one form: the first entry of the form's JSON options is
 * the answer, and all options are listed vertically. On first visibility the audio plays after 800
 * ms; while the newbie guide preference is still 0, the options stay unshuffled and a guide points
 * at the first visible option instead. A tap is checked against the answer: a right choice is
 * highlighted, reset and followed by the next slide, while a wrong one is highlighted, reset,
 * reshuffled and made tappable again. The shared handler sequences these delays and is cleared on
 * destroy.
 */
package com.evredor.course.ui.fragment.form.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.view.play.PlayPauseDrawable;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormSelectTextAdapter;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.utils.GsonUtils;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.view.MySimpleGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 场景中的第一类选词
 */

public class SelectTextFragment extends BaseFormFragment implements View.OnClickListener, OnRecyclerItemClickListener {

    private String courseCode;

    private RecyclerView recyclerView;
    private FormSelectTextAdapter adapter;

    private ArrayList<String> choices = new ArrayList<>();
    /**
     * Taken from the first parsed option before any shuffle, since choices itself gets reordered.
     */
    private String answer;

    private boolean clickable = true; //整个页面可点击为true不可点击为false
    private boolean needShowGuidePage = false; //需要出示新手指引为true，默认否

    /**
     * Arguments are read back under the same keys in onCreate; the Form travels as a Serializable.
     */
    public static SelectTextFragment newInstance(int courseType, String courseCode, Form form) {
        SelectTextFragment fragment = new SelectTextFragment();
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
        activity = (LearnActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTip = activity.showFormTypeTip();

        Bundle bundle = getArguments();
        courseType = bundle.getInt("courseType", 0);
        courseCode = bundle.getString("courseCode");
        form = (Form) bundle.getSerializable("form");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_text, container, false);
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view) {
        MySimpleGestureListener simpleGestureListener = new MySimpleGestureListener();
        simpleGestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, simpleGestureListener);

        frPlay = (FrameLayout) view.findViewById(R.id.fr_play);
        frPlay.setOnClickListener(this);

        imgPlay = (ImageView) view.findViewById(R.id.img_play);
        playPauseDrawable = new PlayPauseDrawable();
        imgPlay.setImageDrawable(playPauseDrawable);
        playPauseDrawable.pause(false);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_answers);
    }

    private void updateView() {
        List<String> list = GsonUtils.jsonToList(String.class, form.getOptions());
        // Invalid options or an empty first option leave answer unset and the list without an
        // adapter, so there is nothing to tap.
        if (!CommonUtils.isListValid(list) || TextUtils.isEmpty(list.get(0))) {
            return;
        }
        answer = list.get(0);
        choices.clear();
        choices.addAll(list);

        SharedPreferences preferences = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int showGuide = preferences.getInt("learnChoiceTextGuide", 0);
        // A stored 0, also the default when the key is absent, means the guide is still pending:
        // choices keep their parsed order, so the answer stays first, and onFragmentFirstVisible
        // shows the guide instead of playing audio.
        if (showGuide == 0) {
            needShowGuidePage = true;
        } else {
            Collections.shuffle(choices);
        }
        adapter = new FormSelectTextAdapter(mContext, courseCode, choices, this);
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
        String chooseStrChar = choices.get(position);
        // Options are compared by string value, so any option with the same text as the answer
        // also counts as right.
        boolean choseRight = answer.equals(chooseStrChar);
        if (choseRight) {
            right(position);
        } else {
            wrong(position);
        }
    }

    /**
     * 选对
     * @param position
     */
    private void right(int position) {
        String formCode = form.getFormCode();
        boolean needShowTwoAnim = false;
        // Only the first answer to this form is recorded, as 1, and may earn coins, which lengthen
        // the wait by 1000 ms.
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 1);
            int resultCoin = getObtainedCoin(true);
            needShowTwoAnim = resultCoin > 0;
            delayTimeMills = needShowTwoAnim ? 1500 + 1000 : 1500;
            showCoinAnim(resultCoin);
            playSoundEffect(resultCoin);
        } else {
            delayTimeMills = 1500;
            playSoundEffect(0);
        }

        // State 1 marks the tapped option right, -1 marks it wrong and 0 restores it.
        adapter.changItem(position, 1);
        // The highlight clears at 80% of the wait and the slide moves on at the full wait: 1500 ms
        // gives a reset at 1200 ms, and 2500 ms gives 2000 ms.
        int delay1 = (int) (delayTimeMills * 0.8f);
        handler.postDelayed(() -> {
            resetViewState(position);
        }, delay1);
        // clickable stays false on this path because the fragment leaves the slide.
        handler.postDelayed(() -> {
            rightNext();
        }, delayTimeMills);
    }

    /**
     * 选错
     * @param position
     */
    private void wrong(int position) {
        String formCode = form.getFormCode();
        // A first wrong answer records the form as 0 with no coins; later wrong taps are not
        // recorded.
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 0);
            getObtainedCoin(false);
        }
        failedSound();

        adapter.changItem(position, -1);
        // Timeline: the wrong state clears at 560 ms, the options reshuffle at 700 ms and taps are
        // allowed again 500 ms after that, at 1200 ms.
        handler.postDelayed(() -> {
            resetViewState(position);
        }, 560);
        handler.postDelayed(() -> {
            formChosenWrong();
        }, 700);
    }

    private void formChosenWrong() {
        shuffle();
        handler.postDelayed(() -> {
            clickable = true;
        }, 500);
    }

    /**
     * 恢复选项原有样式
     * @param position
     */
    private void resetViewState(int position) {
        adapter.changItem(position, 0);
    }

    /**
     * 打乱选词
     */
    public void shuffle() {
        //刷新recyclerView
        List<String> oldData = new ArrayList<>();
        // oldData keeps the previous order so DiffUtil, with move detection, can dispatch each
        // option's move; this method leaves clickable alone, and formChosenWrong re-enables it.
        oldData.addAll(choices);
        shuffleList(choices);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                new StringDiffCallback(oldData, choices), true);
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
    public void doDestroy() {
        // Removes every pending delayed step so no reset, shuffle or slide change runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    private void rightNext() {
        // Progress is updated before the activity is asked for the next slide.
        updateProgress();
        formNext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr_play:
                startPlayAudio();
                break;
        }
    }

    /**
     * Switches the icon to playing and plays this form's audio; stopPlay switches the icon back.
     */
    public void startPlayAudio() {
        playPauseDrawable.play(true);
        mediaPlayer(form);
    }

    /**
     * 首次加载时，延迟播放音频
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        handler.postDelayed(() -> {
            // With the guide pending, audio is not started here; showGuidePage plays it only when
            // no option view is found.
            if (needShowGuidePage) {
                showGuidePage();
                return;
            }
            startPlayAudio();
        }, 800);
    }

    /**
     * 绘制新手指引页面
     */
    private void showGuidePage() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Targets the first visible option, which is the answer because choices were left
            // unshuffled when the guide is needed.
            int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            FormSelectTextAdapter.ChoiceHolder holder = (FormSelectTextAdapter.ChoiceHolder) recyclerView.findViewHolderForAdapterPosition(position);
            // If that row has no view holder yet there is nothing to point at, so the audio is
            // played instead.
            if (holder == null) {
                startPlayAudio();
                return;
            }
            View answerView = holder.itemView;
            GuideUtils.showChoiceTextGuide(answerView, SelectTextFragment.this);
        }
    }

    /**
     * callback方式 播放完成后回调
     * @param audioUrl 判断下完成的是不是当前这样的文件
     */
    @Override
    protected void stopPlay(String audioUrl) {
        // Only the clip for this form resets the icon; callbacks for other audio are ignored.
        if (audioUrl.equals(getFormAudioUri(form))) {
            playPauseDrawable.pause(true);
        }
    }

    /**
     * Left empty: answers are handled by right and wrong, which end in rightNext or
     * formChosenWrong.
     */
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
}
