package com.evredor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Voice comment bubble under a feed (see CustomAudioPlayView); the length comes as text.
 */
public class FeedVoiceCommentView extends CustomAudioPlayView {

    public FeedVoiceCommentView(Context context) {
        this(context, null);
    }

    public FeedVoiceCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(String seconds) {
        // For example, "12" shows as 12''.
        tvTime.setText(seconds + "''");
    }
}
