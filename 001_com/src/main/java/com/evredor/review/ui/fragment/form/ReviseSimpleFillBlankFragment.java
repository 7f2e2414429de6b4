/*
 * Single fill-in-the-blank question for revision: BaseRevisionFillBlank drives the flow, while
 * this class supplies the layout, wires up the views in initView and plays the prompt audio once
 * the page first shows.
 */
package com.evredor.review.ui.fragment.form;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.course.ui.view.FormSpeakerPlayer;
import com.evredor.course.ui.view.type.FormTypeLayout;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.fragment.base.BaseRevisionFillBlank;
import com.evredor.review.ui.view.ReviseFillBlankLayout;

/**
 * Description : 填空单题<br/>
 */
public class ReviseSimpleFillBlankFragment extends BaseRevisionFillBlank {

    public ReviseSimpleFillBlankFragment() {
    }

    public static ReviseSimpleFillBlankFragment newInstance(int courseType, String courseCode, RevisionForm form, RevisionSlide slide) {
        ReviseSimpleFillBlankFragment fragment = new ReviseSimpleFillBlankFragment();
        Bundle b = new Bundle();
        b.putInt("courseType", courseType);
        b.putString("courseCode", courseCode);
        b.putSerializable("form", form);
        b.putSerializable("slide", slide);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // rlRoot is passed to fillBlankLayout through setRoot, so it must be looked up before the
        // layout is set up.
        rlRoot = view.findViewById(R.id.rlRoot);

        formTypeLayout = view.findViewById(R.id.formTypeLayout);
        formTypeLayout.setTypeLayoutCallback(this);
        formTypeLayout.setText(getCommand());

        formSpeakerPlayer = view.findViewById(R.id.formSpeakerPlayer);
        formSpeakerPlayer.setAudioUrl(getFormAudioUri(form));
        formSpeakerPlayer.setPlayerClickListener(this);
        getLifecycle().addObserver(formSpeakerPlayer);

        fillBlankLayout = view.findViewById(R.id.fillBlankLayout);
        // The layout receives the language code, course code and form, plus the enableCheck flag
        // from the base class, and this fragment is registered as its controller.
        fillBlankLayout.setData(lanCode, courseCode, form);
        fillBlankLayout.setRoot(rlRoot);
        fillBlankLayout.setEnableCheck(enableCheck);
        fillBlankLayout.setController(this);

        tvCheck = view.findViewById(R.id.tvCheck);
        // The base class decides whether the check button is visible; tapping it runs check().
        setCheckButtonVisibility();
        tvCheck.setOnClickListener(v -> {
            check();
        });

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The prompt audio plays after delayTimeMills, a value this class does not set.
        handler.postDelayed(this::playFromSpeaker, delayTimeMills);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_revise_simple_fill_blank;
    }
}
