/*
 * Shows a form's picture and sentence for the auto-speak step, on top of BaseAutoSpeakFragment.
 * newInstance packs the course type, course code and form into the arguments bundle. initView
 * binds the picture, sized to the base's width and height, and the sentence view. updateView then
 * loads the form image and sets the sentence.
 */
package com.evredor.course.ui.fragment.form.pst;

import android.os.Bundle;
import android.view.View;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseAutoSpeakFragment;
import com.evredor.utils.ViewUtils;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TYTextView;

public class PSTAutoSpeakFragment extends BaseAutoSpeakFragment {

    /**
     * The bundle keys must match the names the base class reads back when it restores courseType,
     * courseCode and form.
     */
    public static PSTAutoSpeakFragment newInstance(int courseType, String courseCode, Form form) {
        PSTAutoSpeakFragment fragment = new PSTAutoSpeakFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putString("courseCode", courseCode);
        args.putSerializable("form", form);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        ViewUtils.setView(imgPic, width, height);

        tvSentence = (TYTextView) view.findViewById(R.id.tv_word);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pst_auto_speak;
    }

    // This older form shows its sentence in a TYTextView of its own, not the base's SplitTextView.
    protected TYTextView tvSentence;

    @Override
    public void updateView() {
        // The image falls back to the default cover while it loads and to the fail drawable if it
        // cannot be loaded.
        com.evredor.utils.ImageLoader.show(mContext, getFormImageUri(form), R.drawable.img_default_cover,
                R.drawable.icon_study_system_fail_img, imgPic);
        tvSentence.setText(form.getSentence());
    }
}
