/*
 * Fill-in-the-blank question for a single form on BaseFillBlankFragment. initView wires the
 * prompt, the audio player, the blank layout and the confirm button, and a tap on that button
 * calls check. On first visibility the audio plays after delayTimeMills.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;
import android.view.View;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseFillBlankFragment;

public class SimpleFillBlankFragment extends BaseFillBlankFragment {

    /**
     * Same argument keys as the other form fragments.
     */
    public static SimpleFillBlankFragment newInstance(int courseType,
                                                      String courseCode,
                                                      Form form) {
        SimpleFillBlankFragment simpleFillBlankFragment = new SimpleFillBlankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        simpleFillBlankFragment.setArguments(bundle);

        return simpleFillBlankFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_simple_fill_blank;
    }

    @Override
    public void initView(View view) {
        // Found first, because fillBlankLayout gets rlRoot below.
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
        fillBlankLayout = view.findViewById(R.id.fillBlankLayout);
        // The blank layout gets the language code, the course code and the form.
        fillBlankLayout.setData(lanCode, courseCode, form);
        fillBlankLayout.setRoot(rlRoot);
        // The layout gets enableCheck as it stands when initView runs.
        fillBlankLayout.setEnableCheck(enableCheck);
        fillBlankLayout.setController(this);

        //确认按钮
        tvCheck = view.findViewById(R.id.tvCheck);
        // Runs only after tvCheck has been found on the line above.
        setCheckButtonVisibility();

        // Each tap on the button runs check.
        tvCheck.setOnClickListener((clickedView)-> check());
    }

    /**
     * 首次可见
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        handler.postDelayed(()-> {
            // Plays the audio delayTimeMills after the fragment first becomes visible.
            playFromSpeaker();
        }, delayTimeMills);
    }
}
