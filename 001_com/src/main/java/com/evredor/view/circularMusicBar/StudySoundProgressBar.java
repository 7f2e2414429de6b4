package com.evredor.view.circularMusicBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ring around the review prompt's play button that fills while the prompt plays (see CircularMusicProgressBar).
 */
public class StudySoundProgressBar extends CircularMusicProgressBar {

    public StudySoundProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Adds nothing of its own. All ring behaviour and listener calls come from
     * CircularMusicProgressBar.
     */
    public StudySoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
