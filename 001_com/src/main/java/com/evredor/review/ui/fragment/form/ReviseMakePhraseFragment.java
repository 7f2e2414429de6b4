/*
 * Creates the arrange-the-words fragment whose answer is a phrase. All behaviour comes from
 * BaseRevisionMakeSentence; this class only packs course type, course code, form and slide into
 * the arguments Bundle under the keys the revision fragments read.
 */
package com.evredor.review.ui.fragment.form;

import android.os.Bundle;

import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.fragment.base.BaseRevisionMakeSentence;

/**
 * 排列单词-短语类型的答案
 */
public class ReviseMakePhraseFragment extends BaseRevisionMakeSentence {

    public static ReviseMakePhraseFragment newInstance(int courseType, String courseCode, RevisionForm form, RevisionSlide slide) {
        ReviseMakePhraseFragment fragment = new ReviseMakePhraseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseType", courseType);
        bundle.putString("courseCode", courseCode);
        bundle.putSerializable("form", form);
        bundle.putSerializable("slide", slide);
        fragment.setArguments(bundle);
        return fragment;
    }

}
