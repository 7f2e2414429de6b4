/*
 * Fills the plain score tip. initView runs from the base class once inflation is done and picks up
 * the avatar player, tip, translation and next views from the layout. setData then copies one
 * TipLayoutData into them, ending with the score on the avatar.
 */
package com.evredor.course.ui.view.tip.score;

import android.content.Context;
import android.util.AttributeSet;

import com.evredor.R;
import com.evredor.course.ui.view.tip.player.CircleImagePlayer;

/**
 * Score tip for an excellent, good or bad score: the score on the avatar, the tip and next.
 */
public class CommonScoreTipLayout extends BaseScoreTipLayout {

    public CommonScoreTipLayout(Context context) {
        this(context, null);
    }

    public CommonScoreTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonScoreTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        circleImagePlayer = findViewById(R.id.circleImagePlayer);
        tvTip = findViewById(R.id.tvTip);
        tvTranslation = findViewById(R.id.tvTranslation);
        tvNext = findViewById(R.id.tvNext);
        // A next tap goes through the base class, which drops taps within 500 ms of the last one
        // and does nothing until a controller is set.
        tvNext.setOnClickListener(v -> next());
    }

    @Override
    public void setData(TipLayoutData data) {
        tvTip.setText(data.getTip());
        setTranslation(data.getTranslation());
        // The layout must declare circleImagePlayer as a CircleImagePlayer, or the cast after this
        // line throws ClassCastException; a negative score shows no number.
        setCircleImagePlayer(data.getAvatarUrl(), data.getAudioUrl(), data.getPlayerClickListener());
        ((CircleImagePlayer) circleImagePlayer).setScore(data.getScore());
    }
}
