package com.evredor.fragments.learnanim;

/**
 * Sentence-to-picture page of the older learn flow; the study system's select-image form page.
 */
public class fm_singlechoice extends com.evredor.course.ui.fragment.form.SelectImageFragment {
}
