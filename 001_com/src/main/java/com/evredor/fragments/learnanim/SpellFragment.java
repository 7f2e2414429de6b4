package com.evredor.fragments.learnanim;

/**
 * Spelling page of the older learn flow; the study system's spell-word form page.
 */
public class SpellFragment extends com.evredor.course.ui.fragment.form.SpellWordFragment {
}
