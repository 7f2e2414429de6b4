/*
 * Shows a picture with a sentence for an automatic speaking exercise, built on
 * BaseAutoSpeakFragment. newInstance stores the course type, course code and form in the fragment
 * arguments. initView must run before updateView, because updateView writes to imgPic and
 * tvSentence, which initView looks up from the inflated getLayout() view.
 */
package com.evredor.course.ui.fragment.form.common;

import android.os.Bundle;
import android.view.View;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseAutoSpeakFragment;
import com.evredor.utils.ViewUtils;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public class AutoSpeakFragment extends BaseAutoSpeakFragment {

    /**
     * The values are stored in a Bundle under "courseType", "courseCode" and "form" so they
     * survive re-creation of the fragment; the form has to be Serializable to be stored this way.
     */
    public static AutoSpeakFragment newInstance(int courseType, String courseCode, Form form) {
        AutoSpeakFragment fragment = new AutoSpeakFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_auto_speak;
    }

    @Override
    public void initView(View view) {
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        // The image is sized from the width and height fields held by the base class.
        ViewUtils.setView(imgPic, width, height);
        tvSentence = (TYTextView) view.findViewById(R.id.tv_word);
    }

    // This older form shows its sentence in a TYTextView of its own, not the base's SplitTextView.
    protected TYTextView tvSentence;

    @Override
    public void updateView() {
        com.evredor.utils.ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img, imgPic);
        tvSentence.setText(form.getSentence());
    }
}
