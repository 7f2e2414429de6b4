/*
 * Text-choice question for a single form on top of BaseSelectTextFragment. This class supplies
 * only the arguments, the word-choice prompt and the layout resource.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseSelectTextFragment;

public class SelectTextFragment extends BaseSelectTextFragment {

    /**
     * The Bundle keys must match the ones the base class reads.
     */
    public static SelectTextFragment newInstance(int courseType,
                                                 String courseCode,
                                                 Form form) {
        SelectTextFragment selectTextFragment = new SelectTextFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        selectTextFragment.setArguments(bundle);

        return selectTextFragment;
    }

    @Override
    public void initCommand() {
        type = form.getFormType();
        defaultCommand = getString(R.string.form_type_tip_choose_word);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_select_text;
    }

}
