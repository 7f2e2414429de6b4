/*
 * Shows one sound record as an image, its sentence text and a voice play view, and starts playback
 * on its own once the fragment is both laid out and visible to the user. The record comes in
 * through the arguments Bundle from newInstance, is read in onCreate, and is drawn in
 * onCreateView. Playback starts from whichever of onViewCreated or setUserVisibleHint(true) runs
 * second, and hiding the fragment stops it. A tap anywhere on the root view is passed to the
 * OnViewClickedListener, if one is set.
 */
package com.evredor.fragments.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.SoundRecordsBean;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ImageLoader;
import com.evredor.view.LineRectPlayView;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public class FeedRecordCourseFragment extends BaseFragment {

    private RoundAngleImageView imgPic;
    private TYTextView tvSentence;
    private LineRectPlayView voiceView;
    /**
     * Filled from the arguments in onCreate and read by updateView, so the fragment has to be
     * built through newInstance before its view is created.
     */
    private SoundRecordsBean.SoundRecord record;

    private OnViewClickedListener onViewClickedListener;
    /**
     * isVisible and isViewCreated are both needed by onVisible, because the visibility hint can
     * arrive before or after the view exists.
     */
    protected boolean isVisible;
    protected boolean isViewCreated;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before onVisible so that, if the hint already made the fragment visible, playback
        // starts now.
        isViewCreated = true;
        onVisible();
    }

    public static FeedRecordCourseFragment newInstance(SoundRecordsBean.SoundRecord record) {
        Bundle args = new Bundle();
        FeedRecordCourseFragment fragment = new FeedRecordCourseFragment();
        // The key must match the one read in onCreate, and the record travels as a Serializable.
        args.putSerializable("record", record);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            record = (SoundRecordsBean.SoundRecord) bundle.getSerializable("record");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_record_course, container, false);
        initView(view);
        // Must follow initView, since updateView writes into the views that initView looks up.
        updateView();
        return view;
    }

    public void initView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickedListener != null) {
                    onViewClickedListener.onViewClicked();
                }
            }
        });
        imgPic = view.findViewById(R.id.img_pic);
        tvSentence = view.findViewById(R.id.tv_sentence);
        voiceView = view.findViewById(R.id.pl_play_voice_view);
    }

    private void updateView() {
        tvSentence.setTypeface(KuyuApplication.normalTypeface);
        ImageLoader.show(getLifecycleActivity(), record.getImage(),R.color.light_gray,R.color.light_gray,imgPic,false);
        tvSentence.setText(record.getSentence());
        voiceView.setSoundUrl(record.getRecord_sound());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(imgPic);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it, rather than trusting the parameter.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            stopMedia();
        }
    }

    private void onVisible() {
        if (isViewCreated && isVisible) {
            // Posting waits until the view's queued work has run, then fires the voice view's own
            // click handling just as a user tap would.
            voiceView.post(new Runnable() {
                @Override
                public void run() {
                    voiceView.performClick();
                }
            });

        }
    }

    public void stopMedia() {
        // Guards the case where the fragment is hidden before onCreateView has assigned voiceView.
        if (voiceView != null) {
            voiceView.onStop();
        }
    }

    public void setOnViewClickedListener(OnViewClickedListener listener) {
        this.onViewClickedListener = listener;
    }

    public interface OnViewClickedListener {
        void onViewClicked();
    }
}
