/*
 * Text-choice question for a single form on top of BaseSelectTextFragment. This class supplies
 * only the arguments, the prompt for the similar-word type and the layout resource.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.R;
import com.evredor.course.ui.fragment.base.BaseSelectTextFragment;

public class SelectSimilarWordFragment extends BaseSelectTextFragment {

    /**
     * The keys used here must match the ones the base class reads back.
     */
    public static SelectSimilarWordFragment newInstance(int courseType,
                                                        String courseCode,
                                                        Form form) {
        SelectSimilarWordFragment selectSimilarWordFragment = new SelectSimilarWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        selectSimilarWordFragment.setArguments(bundle);

        return selectSimilarWordFragment;
    }

    @Override
    public void initCommand() {
        type = form.getFormType();
        defaultCommand = getString(R.string.form_type_tip_choose_similar_word);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_select_simiar_word;
    }

}
