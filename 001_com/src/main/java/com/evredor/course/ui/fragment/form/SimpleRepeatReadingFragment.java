/*
 * Repeat-reading question for a single form on BaseRepeatReadingFragment: it plays the form's
 * audio, shows its picture and sentence, and offers a recorder and a skip button. initView wires
 * the views, and updateView fills the picture and sentence. updateView loads the form's recordings
 * only when iatSupport is true.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseRepeatReadingFragment;
import com.evredor.utils.ImageLoader;

public class SimpleRepeatReadingFragment extends BaseRepeatReadingFragment {

    /**
     * Same argument keys as the other form fragments.
     */
    public static SimpleRepeatReadingFragment newInstance(int courseType, String courseCode, Form form) {
        SimpleRepeatReadingFragment simpleRepeatReadingFragment = new SimpleRepeatReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        simpleRepeatReadingFragment.setArguments(bundle);

        return simpleRepeatReadingFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_simple_repeat_reading;
    }

    @Override
    public void initView(View view) {
        rlRoot = view.findViewById(R.id.rlRoot);

        //题型
        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        //播放器
        formSpeakerPlayer = view.findViewById(R.id.formSpeakerPlayer);
        // The audio URL comes from form, so form must be set before initView.
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formSpeakerPlayer);

        //句子
        tvSentence = view.findViewById(R.id.tvSentence);

        //录音控件
        audioRecorder = view.findViewById(R.id.formAudioRecorder);
        // Runs after audioRecorder has been found on the line above.
        initFormAudioRecorder();

        //跳过按钮
        tvSkip = view.findViewById(R.id.tv_skip);
        // Each tap on the skip button calls skip.
        tvSkip.setOnClickListener((clickedView)-> skip());
    }

    /**
     * Fills the picture through ImageLoader with the two drawables passed in, then the sentence
     * with the course's typeface.
     */
    @Override
    public void updateView() {
        //图片
        ImageLoader.show(mContext,
                getFormImageUri(form),
                R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img,
                imgPic);

        tvSentence.setTypeface(courseCode);
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();

        // The form's recordings are fetched only when iatSupport is true.
        if (iatSupport) {
            getFormRecordList();
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // isFragmentVisible is set to true before the delayed playback is posted.
        isFragmentVisible = true;

        handler.postDelayed(()-> {
            // Plays the audio delayTimeMills after the fragment first becomes visible.
            playFromSpeaker();
        }, delayTimeMills);
    }

}
