/*
 * Single-form question on BaseAutoSpeakFragment that shows a picture, a sentence and the form's
 * audio. initView only finds and wires the views; updateView fills the image, typeface and
 * sentence from form. On first visibility the audio plays after delayTimeMills.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseAutoSpeakFragment;
import com.evredor.utils.ImageLoader;

public class SimpleAutoSpeakFragment extends BaseAutoSpeakFragment {

    /**
     * Same argument keys as the other form fragments, so one reading pattern serves them all.
     */
    public static SimpleAutoSpeakFragment newInstance(int courseType,
                                                      String courseCode,
                                                      Form form) {
        SimpleAutoSpeakFragment simpleAutoSpeakFragment = new SimpleAutoSpeakFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        simpleAutoSpeakFragment.setArguments(bundle);

        return simpleAutoSpeakFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_simple_auto_speak;
    }

    @Override
    public void initView(View view) {
        // Root layout, kept in the field rlRoot.
        rlRoot = view.findViewById(R.id.rlRoot);

        //题型
        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        //播放器
        formSpeakerPlayer = view.findViewById(R.id.formSpeakerPlayer);
        // The audio URL is set once here, so form must already be set before initView runs.
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formSpeakerPlayer);

        //文字框
        tvSentence = view.findViewById(R.id.tvSentence);
    }

    /**
     * Fills the views from form: the image goes into imgPic through ImageLoader with the two
     * drawables passed in, and then the sentence is shown.
     */
    @Override
    public void updateView() {
        //图片
        ImageLoader.show(mContext,
                getFormImageUri(form),
                R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img,
                imgPic);

        // The typeface is chosen by course code before the text is set.
        tvSentence.setTypeface(courseCode);
        tvSentence.setText(form.getSentence(), TextView.BufferType.SPANNABLE);
        tvSentence.setAutoTextSize();
    }

    /**
     * 首次可见
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // Plays the audio delayTimeMills after the fragment first becomes visible.
        handler.postDelayed(()-> {
            playFromSpeaker();
        }, delayTimeMills);
    }

}
