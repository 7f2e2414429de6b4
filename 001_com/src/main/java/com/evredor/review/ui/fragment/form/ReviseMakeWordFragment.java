/*
 * Creates the arrange-the-words fragment whose answer is a single word. BaseRevisionMakeSentence
 * supplies all behaviour; newInstance only puts course type, course code, form and slide into the
 * arguments Bundle under the shared key names.
 */
package com.evredor.review.ui.fragment.form;

import android.os.Bundle;

import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.fragment.base.BaseRevisionMakeSentence;

/**
 * 排列单词-单词类型的答案
 */
public class ReviseMakeWordFragment extends BaseRevisionMakeSentence {

    public static ReviseMakeWordFragment newInstance(int courseType, String courseCode, RevisionForm form, RevisionSlide slide) {
        ReviseMakeWordFragment fragment = new ReviseMakeWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        bundle.putSerializable("slide", slide);
        fragment.setArguments(bundle);
        return fragment;
    }

}
