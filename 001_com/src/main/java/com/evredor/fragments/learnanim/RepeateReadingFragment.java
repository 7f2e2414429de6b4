package com.evredor.fragments.learnanim;

/**
 * Repeat-speaking page of the older learn flow; the study system's repeat-reading form page.
 */
public class RepeateReadingFragment extends com.evredor.course.ui.fragment.form.RepeatReadingFragment {
}
