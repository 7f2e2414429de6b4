/*
 * Shows one auto-speak revision card: a picture, the sentence, an audio player and a collect
 * toggle. initView binds and wires the views once, and updateView fills them from the form. Card
 * touches pass through a gesture detector whose single and double clicks call back into this
 * fragment. The first time the fragment becomes visible, playback is scheduled after a delay.
 */
package com.evredor.review.ui.fragment.form;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CollectResultEngine;
import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.fragment.base.BaseRevisionAutoSpeak;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MySimpleGestureListener;

public class ReviseAutoSpeakFragment extends BaseRevisionAutoSpeak implements View.OnClickListener {

    /**
     * form and slide go in through putSerializable, so both model types must be Serializable; the
     * Bundle lets them survive fragment re-creation.
     */
    public static ReviseAutoSpeakFragment newInstance(int courseType, String courseCode, RevisionForm form, RevisionSlide slide) {
        ReviseAutoSpeakFragment fragment = new ReviseAutoSpeakFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        args.putSerializable("slide", slide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_revise_auto_speak;
    }

    @Override
    public void initView(View rootView) {
        MySimpleGestureListener gestureListener = new MySimpleGestureListener();
        gestureListener.setSingleDoubleClickListener(this);
        gestureDetector = new GestureDetector(mContext, gestureListener);

        rlRoot = rootView.findViewById(R.id.rlRoot);
        formTypeLayout = rootView.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        cardView = rootView.findViewById(R.id.cardView);
        imgPic = rootView.findViewById(R.id.imgPicture);
        imgCollect = rootView.findViewById(R.id.imgCollect);
        imgCollect.setOnClickListener(this);
        updateCollectView();

        formAudioPlayer = rootView.findViewById(R.id.formAudioPlayer);
        formAudioPlayer.setAudioUrl(getFormAudioUri(form));
        formAudioPlayer.setPlayerClickListener(this);
        // As a lifecycle observer the player receives this fragment's lifecycle events directly.
        getLifecycle().addObserver(formAudioPlayer);

        tvSentence = rootView.findViewById(R.id.tvSentence);

        // Returning the detector's result leaves any touch it does not consume to other handlers.
        cardView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @Override
    public void updateView() {
        ImageLoader.show(mContext, getFormImageUri(form),
                R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img,
                imgPic);

        tvSentence.setTypeface(courseCode);
        // SPANNABLE keeps the text open to spans applied after it is set; auto sizing runs last so
        // it measures the final sentence.
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // playMedia(false) runs on the handler once delayTimeMills has elapsed, not at once.
        handler.postDelayed(() -> {
            playMedia(false);
        }, delayTimeMills);
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickCheckUtils reports as too fast (500 ms window) is dropped, so one
        // gesture cannot toggle collection twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.imgCollect:
                // The branch follows the stored collection state, not the icon, so each accepted
                // click flips it; the icon is swapped before the engine call.
                if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getUuid())) {
                    imgCollect.setImageResource(R.drawable.icon_form_collect);
                    cancelCollection(form, slide);
                } else {
                    imgCollect.setImageResource(R.drawable.icon_form_uncollect);
                    collectionForm(form, slide, activity.getResources().getString(R.string.daily_speak_collected_tip));
                }
                break;
        }
    }
}
