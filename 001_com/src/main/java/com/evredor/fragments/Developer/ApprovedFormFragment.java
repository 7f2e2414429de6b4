/*
 * Shows one approved EditForm, found by the code argument and the current user: its image, the
 * template sentence, the user's sentence and a sound player. onCreate reads the code, and
 * onCreateView then runs initData and binds the views only if a form was found. A missing user, an
 * empty code or an empty query result each finish the host activity instead.
 */
package com.evredor.fragments.Developer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.PlayVoiceCircleView;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class ApprovedFormFragment extends BaseFragment {

    private EditForm form;
    private User user;
    private TextView tvSentence, tvLocalism;
    private RoundAngleImageView imgPic;
    private PlayVoiceCircleView playSoundView;
    /**
     * Stays "" when no arguments are given, which initData treats as a failed lookup.
     */
    private String code = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getArguments() != null)) {
            // TextUtils.isEmpty in initData treats a null from getString the same as an empty
            // code.
            code = getArguments().getString("code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_edit_approved_form, container, false);

        initData();
        // Without a form the activity is already finishing; skip binding.
        if (form != null) {
            initView(v);
            updateView();
        }

        return v;
    }

    protected void initData() {
        user = KuyuApplication.getUser_2();
        if (user == null) {
            exit();
            return;
        }
        // An empty code returns here, so the query below never runs with it.
        if (TextUtils.isEmpty(code)) {
            exit();
            return;
        }
        // Matches on both code and the user's id; if several rows match, only the first is shown.
        List<EditForm> forms = EditForm.find(EditForm.class, "code = ? and userid = ?", code, user.getUserId());
        if (CommonUtils.isListValid(forms)) {
            form = forms.get(0);
        }
        // Still null when the query returned no rows.
        if (form == null) {
            exit();
        }
    }

    public void initView(View view) {
        imgPic = (RoundAngleImageView) view.findViewById(R.id.img_pic);
        ((TextView) view.findViewById(R.id.tv_original_tip)).setText(getString(R.string.map_origin) + ":");
        ((TextView) view.findViewById(R.id.tv_localism_tip)).setText(form.getCourse_province() + ":");
        tvSentence = (TextView) view.findViewById(R.id.tv_original_sentence);
        tvLocalism = (TextView) view.findViewById(R.id.et_localism_sentence);
        playSoundView = (PlayVoiceCircleView) view.findViewById(R.id.play_sound_view);
        playSoundView.setSoundUrl(form.getSound());
    }

    /**
     * Needs initView to have run first, since it uses the view references found there.
     */
    private void updateView() {
        ImageLoader.show(getActivity(), form.getImage(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, imgPic, false);
        tvSentence.setText(form.getTemplateSentence());
        tvLocalism.setText(form.getSentence());
        playSoundView.setSoundUrl(form.getSound());
    }

    private void exit() {
        // getActivity is null once the fragment is detached, so exit then does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imgPic is still null here when no form was found, because initView never ran.
        unbindDrawables(imgPic);
    }
}
