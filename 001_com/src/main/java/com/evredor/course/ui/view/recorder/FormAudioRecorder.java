package com.evredor.course.ui.view.recorder;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Recorder under a repeat-reading form: it works as the sign-card recorder does (the state drives
 * which of button, wave, tip and loading view is shown; scoring starts once the wave has faded).
 */
public class FormAudioRecorder extends SignCardAudioRecorder {

    /**
     * Adds no behaviour of its own. All three constructors pass straight to the sign-card
     * recorder, so it can be inflated from XML.
     */
    public FormAudioRecorder(Context context) {
        super(context);
    }

    public FormAudioRecorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormAudioRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
