/*
 * Text-to-image choice: shows a sentence with a play button and a vertical list of images, and
 * judges a tap by comparing the tapped image URI with the URI of the correct form. onCreate turns
 * the passed forms into a list of image URIs. initData then either keeps that order so the newbie
 * guide can be shown, or shuffles it. A right pick advances the slide after a delay; a wrong pick
 * reverses the list and accepts taps again about one second later. The clickable flag lets only
 * one tap be judged at a time, and learnedForms lets each form report a result and coins only on
 * its first answer.
 */
package com.evredor.course.ui.fragment.form.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.component.view.play.PlayPauseDrawable;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormImageAdapter;
import com.evredor.course.ui.adapter.holder.NormalViewHolder;
import com.evredor.course.ui.fragment.base.BaseFormFragment;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.utils.GuideUtils;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Desc:文字选图
 */
public class SelectImageFragment extends BaseFormFragment implements
        View.OnClickListener, OnRecyclerItemClickListener {

    private TYTextView tvSentence;
    private FormImageAdapter adapter;
    private Form rightForm;
    /**
     * Computed once in onCreate; because the check is by string equality, any list entry with the
     * same URI counts as right.
     */
    private String rightFormImageUri;
    /**
     * Image URIs in formList order until initData shuffles them; the adapter is built on this
     * list.
     */
    private List<String> imageList = new ArrayList<>();
    private boolean clickable = true;
    /**
     * Set when the stored guide flag is 0; it then keeps the list unshuffled and replaces the
     * first autoplay with the guide.
     */
    private boolean needShowGuidePage = false;//是否需要显示引导页

    public static SelectImageFragment newInstance(int courseType, String courseCode, Form form, ArrayList<Form> formList) {
        SelectImageFragment fragment = new SelectImageFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        args.putSerializable("formList", formList);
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
        rightForm = (Form) bundle.getSerializable("form");
        rightFormImageUri = getFormImageUri(rightForm);
        ArrayList<Form> formList = (ArrayList<Form>) bundle.getSerializable("formList");
        for (Form form : formList) {
            imageList.add(getFormImageUri(form));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_image, null);
        // initData runs before initView so the final order is in place before initRecyclerView
        // creates the adapter.
        initData();
        initView(view);
        return view;
    }

    public void initData() {
        SharedPreferences guidePre = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // A stored value of 0, which is also the value when no key is stored, means the guide is
        // shown; any other value shuffles the list instead.
        int guideShowed = guidePre.getInt("learnChoiceImageGuide", 0);
        if (guideShowed == 0) {
            needShowGuidePage = true;
        } else {
            Collections.shuffle(imageList);
        }
    }

    public void initView(View view) {
        frPlay = view.findViewById(R.id.fr_play);
        frPlay.setOnClickListener(this);
        tvSentence = view.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);
        tvSentence.setVisibility(View.VISIBLE);
        tvSentence.setText(rightForm.getSentence());
        imgPlay = view.findViewById(R.id.img_play);
        playPauseDrawable = new PlayPauseDrawable();
        imgPlay.setImageDrawable(playPauseDrawable);
        // The button starts in its paused look; startPlayAudio switches it to play and stopPlay
        // switches it back.
        playPauseDrawable.pause(false);
        recyclerView = view.findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(getDefaultItemAnimator());
        recyclerView.addItemDecoration(getItemDecoration());
        adapter = new FormImageAdapter(getContext(), imageList, this);
        recyclerView.setAdapter(adapter);
    }

    public void startPlayAudio() {
        playPauseDrawable.play(true);
        mediaPlayer(rightForm);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        doDestroy();
    }

    @Override
    public void doDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(int position) {
        if (!clickable) {
            return;
        }
        clickable = false;
        // For example, if the right form's URI is at index 2, only a tap at position 2 calls
        // right.
        if (rightFormImageUri.equals(imageList.get(position))) {
            right(position);
        } else {
            wrong(position);
        }
    }

    /**
     * Unlike a random shuffle, this always reverses: [A,B,C] becomes [C,B,A], so with an odd count
     * the middle image stays in place. The old order is copied first so DiffUtil can dispatch move
     * updates.
     */
    public void shuffle() {
        List<String> mOriginalValues = new ArrayList<>();
        mOriginalValues.addAll(imageList);
        Collections.reverse(imageList);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StringDiffCallback(mOriginalValues, imageList));
        // Apply changes to the adapter.
        diffResult.dispatchUpdatesTo(adapter);
    }

    private void right(int position) {
        String formCode = rightForm.getFormCode();
        if (!learnedForms.contains(formCode)) {//判断form是否学过，可能会重上
            learnedForms.add(formCode);
            activity.addCheckableForm(formCode, 1);
            int coin = getObtainedCoin(true);
            // The next slide comes 2000 ms after a right answer that earns coins and 1500 ms
            // otherwise.
            delayTimeMills = coin > 0 ? 2000 : 1500;
            showCoinAnim(coin);
            playSoundEffect(coin);
        } else {
            delayTimeMills = 1500;
            playSoundEffect(0);
        }
        adapter.changItem(position, 1);
        handler.postDelayed(() -> formChoseRight(), delayTimeMills);
    }

    private void wrong(int position) {
        String formCode = rightForm.getFormCode();
        if (!learnedForms.contains(formCode)) {
            learnedForms.add(formCode);
            // A wrong first attempt still records the form with result 0; the return value of
            // getObtainedCoin is not used.
            activity.addCheckableForm(formCode, 0);
            getObtainedCoin(false);
        }
        failedSound();
        adapter.changItem(position, 0);
        // The list is reversed after 500 ms, and formChoseWrong reopens taps 500 ms after that,
        // about 1000 ms after the tap.
        handler.postDelayed(() -> formChoseWrong(), 500);
    }

    @Override
    public void formChoseRight() {
        onNext();
    }

    @Override
    public void formChoseWrong() {
        shuffle();
        handler.postDelayed(() -> clickable = true, 500);
    }

    @Override
    public void formNext() {
        activity.nextSlide();
    }

    /**
     * Updates progress before formNext asks the activity for the next slide.
     */
    public void onNext() {
        updateProgress();
        formNext();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fr_play) {
            startPlayAudio();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // After an 800 ms wait, shows either the guide or the sentence audio, never both.
        handler.postDelayed(() -> {
            if (needShowGuidePage) {
                showGuidePage();
            } else {
                startPlayAudio();
            }
        }, 800);
    }

    /**
     * Anchors the guide to the first visible row. If that row's holder does not exist yet, it
     * falls back to playing the audio, and with any other layout manager it does nothing.
     */
    private void showGuidePage() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // The cast assumes FormImageAdapter creates NormalViewHolder rows.
            NormalViewHolder holder = (NormalViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
            if (holder == null) {
                startPlayAudio();
                return;
            }
            GuideUtils.showChoiceImageGuide(holder.itemView, this);
        }
    }

    @Override
    protected void stopPlay(String audioPath) {
        // Only the end of the right form's audio resets the play button; other audio paths leave
        // it as it is.
        if (audioPath.equals(getFormAudioUri(rightForm))) {
            playPauseDrawable.pause(true);
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }

}
