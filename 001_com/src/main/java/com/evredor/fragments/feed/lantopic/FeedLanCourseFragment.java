/*
 * Shows one saved sound record as a page, with its picture, sentence, translation and recorded
 * voice. newInstance puts the SoundRecord into the arguments and onCreate reads it back. The voice
 * view is clicked when the page becomes visible with its view created, and is stopped when the
 * page is hidden. A tap anywhere on the page is passed to the optional OnViewClickedListener.
 */
package com.evredor.fragments.feed.lantopic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.SoundRecordsBean;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ImageLoader;
import com.evredor.view.LineRectPlayView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public class FeedLanCourseFragment extends BaseFragment {

    /**
     * isVisible follows the user-visible hint and isViewCreated turns true in onViewCreated;
     * onVisible needs both, since the hint may arrive before voiceView exists.
     */
    protected boolean isVisible;
    protected boolean isViewCreated;

    private SoundRecordsBean.SoundRecord record;
    private OnViewClickedListener onViewClickedListener;

    private RoundAngleImageView imgPic;
    private TYTextView tvSentence;
    private TYTextView tvTranslation;
    private LineRectPlayView voiceView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Handles a page that was already visible before its view was built.
        onVisible();
    }

    /**
     * The record is kept as a Serializable argument so the fragment can be rebuilt from it;
     * without it, updateView fails on a null record.
     */
    public static FeedLanCourseFragment newInstance(SoundRecordsBean.SoundRecord record) {
        Bundle args = new Bundle();
        FeedLanCourseFragment fragment = new FeedLanCourseFragment();
        args.putSerializable("record", record);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            record = (SoundRecordsBean.SoundRecord) bundle.getSerializable("record");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_lan_course, container, false);
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view) {

        // The listener is read when the click happens, so it may be set or replaced at any time
        // after the view is built.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickedListener != null){
                    onViewClickedListener.onViewClicked();
                }
            }
        });

        imgPic = view.findViewById(R.id.img_pic);
        tvSentence = view.findViewById(R.id.tv_sentence);
        tvTranslation = view.findViewById(R.id.tv_translation);
        voiceView = view.findViewById(R.id.pl_play_voice_view);

    }

    private void updateView() {
        // The sentence view gets the application's shared typeface before its text is set.
        tvSentence.setTypeface(KuyuApplication.normalTypeface);
        ImageLoader.show(getLifecycleActivity(), record.getImage(),
                R.color.light_gray,
                R.color.light_gray, imgPic, false);
        tvSentence.setText(record.getSentence());
        tvTranslation.setText(record.getSentence_trans());
        // The page plays the record's own sound, not a reference sound.
        voiceView.setSoundUrl(record.getRecord_sound());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(this.imgPic);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            // Hiding the page stops the voice; stopMedia is public and does nothing while
            // voiceView is still null.
            stopMedia();
        }
    }

    private void onVisible() {
        if (isViewCreated && isVisible) {
            // The post runs the click after the current UI work finishes, so it reaches a view
            // that is already in place.
            voiceView.post(new Runnable() {
                @Override
                public void run() {
                    voiceView.performClick();
                }
            });
        }
    }

    public void stopMedia() {
        if (voiceView != null) {
            voiceView.onStop();
        }
    }

    public void setOnViewClickedListener(OnViewClickedListener onViewClickedListener) {
        this.onViewClickedListener = onViewClickedListener;
    }

    /**
     * Receives taps on the page's root view.
     */
    public interface OnViewClickedListener{
        void onViewClicked();
    }
}
