package com.evredor.fragments.learnanim;

/**
 * Sound-to-picture page of the older learn flow; the study system's select-image form page, which plays the form's sound.
 */
public class fm_Listening extends com.evredor.course.ui.fragment.form.SelectImageFragment {
}
