package com.evredor.course.ui.fragment;

import android.os.Bundle;

/**
 * First-time study guide as shown by the older course table; the same screen as the home one.
 */
public class StudyGuideFragment extends com.evredor.course.ui.fragment.home.StudyGuideFragment {

    public static StudyGuideFragment newInstance(String courseCode) {
        StudyGuideFragment fragment = new StudyGuideFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        fragment.setArguments(args);
        return fragment;
    }
}
