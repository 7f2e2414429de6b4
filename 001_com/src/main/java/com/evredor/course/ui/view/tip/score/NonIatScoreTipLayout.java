/*
 * Fills the tip used without a score: initView finds the avatar player, tip, translation and next
 * views once inflation is done, and setData copies the tip, translation, avatar, audio and
 * listener in. Unlike the scored tips it never calls setScore, so any BaseCircleImagePlayer in the
 * layout works.
 */
package com.evredor.course.ui.view.tip.score;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.R;

/**
 * Tip for a course without speech scoring: the recording can be played back, but no score shows.
 */
public class NonIatScoreTipLayout extends BaseScoreTipLayout {

    public NonIatScoreTipLayout(Context context) {
        this(context, null);
    }

    public NonIatScoreTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonIatScoreTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        circleImagePlayer = findViewById(R.id.circleImagePlayer);
        tvTip = findViewById(R.id.tvTip);
        tvTranslation = findViewById(R.id.tvTranslation);
        tvNext = findViewById(R.id.tvNext);
        // Next is the only action here; taps reach the controller through the base class's 500 ms
        // guard.
        tvNext.setOnClickListener(v -> next());
    }

    @Override
    public void setData(TipLayoutData data) {
        tvTip.setText(data.getTip());
        setTranslation(data.getTranslation());
        setCircleImagePlayer(data.getAvatarUrl(), data.getAudioUrl(), data.getPlayerClickListener());
    }
}
