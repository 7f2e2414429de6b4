/*
 * A sentence-building question page whose behaviour all comes from BaseMakeSentenceFragment; this
 * class only supplies the factory.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.course.ui.fragment.base.BaseMakeSentenceFragment;

/**
 * 快速选词成句
 */

public class MakeSentenceFragment extends BaseMakeSentenceFragment {

    public static MakeSentenceFragment newInstance(int courseType, String courseCode, Form form) {
        MakeSentenceFragment fragment = new MakeSentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        // putSerializable needs the Form to be Serializable, and the fragment gets a copy of it
        // when the arguments are restored.
        bundle.putSerializable("form", form);
        fragment.setArguments(bundle);
        return fragment;
    }

}
