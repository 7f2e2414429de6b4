/*
 * A word-building question page whose behaviour all comes from BaseMakeSentenceFragment; this
 * class only supplies the factory.
 */
package com.evredor.course.ui.fragment.form;

import android.os.Bundle;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.course.ui.fragment.base.BaseMakeSentenceFragment;

/**
 * 快速选词成词
 */

public class MakeWordFragment extends BaseMakeSentenceFragment {
    public static MakeWordFragment newInstance(int courseType, String courseCode, Form form) {
        MakeWordFragment fragment = new MakeWordFragment();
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
