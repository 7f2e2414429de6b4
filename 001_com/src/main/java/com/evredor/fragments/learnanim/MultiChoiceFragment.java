package com.evredor.fragments.learnanim;

/**
 * Picture-to-sentence page of the older learn flow; the study system's multi-choice form page.
 */
public class MultiChoiceFragment extends com.evredor.course.ui.fragment.form.MultiChoiceFragment {
}
