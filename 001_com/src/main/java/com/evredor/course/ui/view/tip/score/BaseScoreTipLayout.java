package com.evredor.course.ui.view.tip.score;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.course.ui.view.tip.ITipController;
import com.evredor.course.ui.view.tip.player.BaseCircleImagePlayer;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.ClickCheckUtils;

/**
 * Tip shown under a repeat-reading form once the recording is done: the user's avatar playing the
 * recording, a tip, the translation and a next button. The children come from the layout that
 * inflates it, so subclasses look them up in initView once inflation has finished.
 */
public abstract class BaseScoreTipLayout extends LinearLayout {

    protected Context context;
    protected BaseCircleImagePlayer circleImagePlayer;
    protected TextView tvTip;
    protected TextView tvTranslation;
    protected TextView tvNext;
    protected ITipController controller;

    public BaseScoreTipLayout(Context context) {
        this(context, null);
    }

    public BaseScoreTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseScoreTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the children from the inflating layout exist. A tip created in code without
        // them would get nulls in initView.
        initView();
    }

    public abstract void initView();

    public abstract void setData(TipLayoutData data);

    public void setController(ITipController controller) {
        this.controller = controller;
    }

    /**
     * Only the low-score tip has a list of other learners' records; the others ignore this.
     */
    public void setRecordListVisibility(boolean visible) {
    }

    public BaseCircleImagePlayer getCircleImagePlayer() {
        return circleImagePlayer;
    }

    /**
     * circleImagePlayer must already have been set by initView.
     */
    protected void setCircleImagePlayer(String avatarUrl, String audioUrl, IPlayerClickListener listener) {
        circleImagePlayer.setImageUrl(avatarUrl);
        circleImagePlayer.setAudioUrl(audioUrl);
        circleImagePlayer.setPlayerClickListener(listener);
    }

    protected void next() {
        // With no controller the button does nothing, and quick repeat taps are dropped.
        if (controller != null && !ClickCheckUtils.isFastClick(500)) {
            controller.onNextClicked();
        }
    }

    protected void redo() {
        if (controller != null && !ClickCheckUtils.isFastClick(500)) {
            controller.onRedoClicked();
        }
    }

    protected void setTranslation(String translation) {
        // An empty translation hides the line. Every subclass layout must have tvTranslation.
        tvTranslation.setVisibility(android.text.TextUtils.isEmpty(translation) ? GONE : VISIBLE);
        tvTranslation.setText(translation);
    }
}
