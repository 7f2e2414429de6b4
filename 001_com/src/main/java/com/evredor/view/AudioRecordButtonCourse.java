package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hold-to-record button of the course card editor; records, plays and cancels like the homework
 * record button and reports through its own listener type.
 */
public class AudioRecordButtonCourse extends AudioRecordButtonHomework {

    /**
     * Adds no methods; any implementation can be passed wherever the homework listener is taken.
     */
    public interface onRecordListener extends AudioRecordButtonHomework.onRecordListener {
    }

    public AudioRecordButtonCourse(Context context) {
        this(context, null);
    }

    public AudioRecordButtonCourse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
