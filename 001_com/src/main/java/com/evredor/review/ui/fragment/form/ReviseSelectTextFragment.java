/*
 * Single-choice text question for revision: the factory packs the course type, course code, form
 * and slide, and BaseRevisionSelectText supplies the rest of the behaviour, configured here
 * through two hooks.
 */
package com.evredor.review.ui.fragment.form;

import android.os.Bundle;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.fragment.base.BaseRevisionSelectText;

/**
 * description: 单选+text单题<br/>
 */
public class ReviseSelectTextFragment extends BaseRevisionSelectText {

    public ReviseSelectTextFragment() {
    }

    public static ReviseSelectTextFragment newInstance(int courseType, String courseCode, RevisionForm form, RevisionSlide slide) {
        ReviseSelectTextFragment fragment = new ReviseSelectTextFragment();
        Bundle b = new Bundle();
        b.putInt("courseType", courseType);
        b.putString("courseCode", courseCode);
        b.putSerializable("form", form);
        b.putSerializable("slide", slide);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initCommand() {
        // Takes the question type from the form and sets the default instruction to the
        // choose-word prompt.
        type = form.getType();
        defaultCommand = getString(R.string.form_type_tip_choose_word);
    }

    @Override
    public int getLayout() {
        // Supplies the layout the base class inflates for this question.
        return R.layout.fragment_revise_select_text;
    }
}
