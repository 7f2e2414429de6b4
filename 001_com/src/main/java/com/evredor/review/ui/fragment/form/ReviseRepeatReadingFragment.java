/*
 * Shows one repeat-reading revision card: a picture, the sentence, an audio player, a recorder, a
 * skip button and a collect toggle. initView binds the views once, and updateView fills them from
 * the form. Card touches go through a gesture detector that calls back into this fragment. On
 * first visibility it marks itself visible, then schedules playback after a delay. Clicks on the
 * collect icon and on skip are both handled in onClick.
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
import com.evredor.review.ui.fragment.base.BaseRevisionRepeatReading;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.MySimpleGestureListener;

public class ReviseRepeatReadingFragment extends BaseRevisionRepeatReading implements View.OnClickListener {

    /**
     * putSerializable requires RevisionForm and RevisionSlide to be Serializable; keeping them in
     * the argument Bundle lets them survive re-creation.
     */
    public static ReviseRepeatReadingFragment newInstance(int courseType, String courseCode, RevisionForm form, RevisionSlide slide) {
        ReviseRepeatReadingFragment fragment = new ReviseRepeatReadingFragment();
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
        return R.layout.fragment_revise_repeat_reading;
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
        // Registered as an observer, the player gets the fragment's lifecycle events without
        // manual forwarding.
        getLifecycle().addObserver(formAudioPlayer);

        tvSentence = rootView.findViewById(R.id.tvSentence);

        audioRecorder = rootView.findViewById(R.id.formAudioRecorder);
        // Runs only after audioRecorder is bound on the line above.
        initFormAudioRecorder();

        tvSkip = rootView.findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(this);

        // The detector's return value decides whether the touch counts as consumed.
        cardView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @Override
    public void updateView() {
        ImageLoader.show(mContext, getFormImageUri(form),
                R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img,
                imgPic);

        tvSentence.setTypeface(courseCode);
        // SPANNABLE allows spans to be applied after the text is set; setAutoTextSize follows so
        // it sizes the final text.
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Set before the delayed post, so the flag is already true when playMedia runs.
        isFragmentVisible = true;

        handler.postDelayed(() -> {
            playMedia(false);
        }, delayTimeMills);
    }

    @Override
    public void onClick(View v) {
        // Taps ClickCheckUtils flags as fast (500 ms) are ignored for both the collect icon and
        // skip.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.imgCollect:
                // The stored collection state picks the branch, so each accepted tap flips it:
                // collected cancels, otherwise it collects with the reading tip text.
                if (CollectResultEngine.hasCollected(user.getUserId(), courseCode, form.getUuid())) {
                    imgCollect.setImageResource(R.drawable.icon_form_collect);
                    cancelCollection(form, slide);
                } else {
                    imgCollect.setImageResource(R.drawable.icon_form_uncollect);
                    collectionForm(form, slide, activity.getResources().getString(R.string.daily_reading_collected_tip));
                }
                break;
            case R.id.tv_skip:
                // Skip needs no collection check and simply delegates to skip().
                skip();
                break;
        }
    }
}
