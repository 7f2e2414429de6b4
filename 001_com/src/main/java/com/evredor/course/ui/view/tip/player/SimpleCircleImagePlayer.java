package com.evredor.course.ui.view.tip.player;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.R;

/**
 * Avatar player without a score, for the tips shown when the recording was not scored.
 */
public class SimpleCircleImagePlayer extends BaseCircleImagePlayer {

    public SimpleCircleImagePlayer(Context context) {
        this(context, null);
    }

    public SimpleCircleImagePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleCircleImagePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Needs only the base ids (imageAvatar, imageMask, progressBar, audioPlayView); nothing
        // here reads a score.
        return R.layout.layout_simple_circle_image_player;
    }
}
