/*
 * Runs a pick-the-picture review: the prompt sentence and audio belong to one form, and the
 * learner picks its image from the images of every form in formList. onCreate turns the arguments
 * into image URIs, onCreateView shuffles and binds them, and each tap is compared by URI against
 * the right form's image. A right pick moves to the next slide after a short delay, while a wrong
 * pick reverses the image order and then re-enables taps. The clickable flag and the handler's
 * delayed posts keep one answer in flight at a time.
 */
package com.evredor.review.ui.fragment.form;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.view.play.PlayPauseDrawable;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.course.ui.adapter.form.FormImageAdapter;
import com.evredor.course.utils.StringDiffCallback;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.ui.activity.BaseRevisionActivity;
import com.evredor.review.ui.fragment.base.BaseRevisionFragment;
import com.evredor.view.TYTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReviseSelectImage extends BaseRevisionFragment implements View.OnClickListener, OnRecyclerItemClickListener {
    
    private FormImageAdapter adapter;

    private TYTextView tvSentence;

    /**
     * One image URI per form, in display order; it is handed to the adapter, and shuffle reorders
     * it in place before dispatching a diff.
     */
    private List<String> imageList = new ArrayList<>();

    private RevisionForm rightForm;
    private String rightFormImageUri;

    /**
     * Cleared on each accepted tap so later taps are ignored until a wrong pick's reordering has
     * settled; after a right pick it stays false until the fragment moves on.
     */
    private boolean clickable = true;

    public static ReviseSelectImage newInstance(int courseType, String courseCode, RevisionForm form, ArrayList<RevisionForm> formList) {
        ReviseSelectImage fragment = new ReviseSelectImage();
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
        activity = (BaseRevisionActivity) context;
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        courseType = args.getInt("courseType", 0);
        courseCode = args.getString("courseCode");
        rightForm = (RevisionForm) args.getSerializable("form");
        rightFormImageUri = getFormImageUri(rightForm);
        ArrayList<RevisionForm> formList = (ArrayList<RevisionForm>) args.getSerializable("formList");
        for (RevisionForm form : formList) {
            imageList.add(getFormImageUri(form));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_select_image, null);
        initData();
        initView(v);
        return v;
    }

    public void initData() {
        // Runs from onCreateView, so each rebuild of the view reshuffles the existing list rather
        // than rebuilding it.
        Collections.shuffle(imageList);
    }

    public void initView(View v) {
        frPlay = (FrameLayout) v.findViewById(R.id.fr_play);
        frPlay.setOnClickListener(this);

        tvSentence = (TYTextView) v.findViewById(R.id.tv_sentence);
        tvSentence.setTypeface(courseCode);
        tvSentence.setVisibility(View.VISIBLE);
        tvSentence.setText(rightForm.getSentence());

        imgPlay = (ImageView) v.findViewById(R.id.img_play);

        playPauseDrawable = new PlayPauseDrawable();
        imgPlay.setImageDrawable(playPauseDrawable);
        playPauseDrawable.pause(false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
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
    protected void doDestroy() {
        // Removing every pending post keeps delayed audio starts, reorders, tap re-enables and
        // slide changes from running after destruction.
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
        // Matching is by URI string, so any item whose URI equals the right form's image counts as
        // correct.
        if (rightFormImageUri.equals(imageList.get(position))) {
            right(position);
        } else {
            wrong(position);
        }
    }

    public void shuffle() {
        // The old order is copied because the diff needs both lists. The list is then reversed in
        // place, e.g. A, B, C becomes C, B, A, and with an odd count the middle image keeps its
        // place.
        List<String> oldList = new ArrayList<>();
        oldList.addAll(imageList);
        Collections.reverse(imageList);

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StringDiffCallback(oldList, imageList));
        diffResult.dispatchUpdatesTo(adapter);
    }
    
    private void right(int position) {
        String uuid = rightForm.getUuid();
        // Only the first answer for this form is reported: once learnedForms holds the uuid, a
        // right pick after an earlier wrong one leaves the reported 0 in place.
        if (!learnedForms.contains(uuid)) {
            learnedForms.add(uuid);
            activity.setErrorResult(uuid, 1);
        }
        successSound();
        adapter.changItem(position, 1);
        // The 800 ms delay lets the success sound and the marked item show before onNext updates
        // progress and asks the activity for the next slide.
        handler.postDelayed(() -> formChoseRight(), 800);
    }

    private void wrong(int position) {
        String uuid = rightForm.getUuid();
        if (!learnedForms.contains(uuid)) {
            learnedForms.add(uuid);
            activity.setErrorResult(uuid, 0);
        }
        failedSound();
        adapter.changItem(position, 0);
        // Reordering follows 500 ms later, and formChoseWrong accepts taps 500 ms after that, so a
        // wrong pick locks the list for about one second.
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

    public void onNext() {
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

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The prompt audio starts 800 ms after the page first becomes visible.
        handler.postDelayed(() -> startPlayAudio(), 800);
    }

    @Override
    protected void stopPlay(String audioPath) {
        // Only the end of the right form's audio resets the play icon; any other finished clip is
        // ignored.
        if (!audioPath.equals(getFormAudioUri(rightForm))) {
            return;
        }
        playPauseDrawable.pause(true);
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
