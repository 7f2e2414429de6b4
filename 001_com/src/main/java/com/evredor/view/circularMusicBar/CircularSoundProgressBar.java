package com.evredor.view.circularMusicBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ring around a sound button that fills over the sound's duration (see CircularMusicProgressBar).
 */
public class CircularSoundProgressBar extends CircularMusicProgressBar {

    public CircularSoundProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Adds nothing of its own. All ring behaviour comes from CircularMusicProgressBar.
     */
    public CircularSoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
