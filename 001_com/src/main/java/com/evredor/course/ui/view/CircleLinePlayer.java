/*
 * Shows a line waveform that animates while its audio plays, using the inherited BasePlayerView
 * fields for the URL, the listener and the playing flag. A click, ignored when ClickCheckUtils
 * reports it within 500 ms, asks playerClickListener to play audioUrl at normal speed. The
 * waveform starts only when obtainedDuration reports success for this view's URL while it is the
 * current player, and it stops when playEnded reports that URL.
 */
package com.evredor.course.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtil;
import com.evredor.view.LineWaveVoiceView;

/**
 * 线条波形播放控件
 */
public class CircleLinePlayer extends BasePlayerView{
    private LineWaveVoiceView lineWaveVoiceView;
    //播放view线条的宽度
    private int lineWidth;

    public CircleLinePlayer(Context context) {
        this(context, null);
    }

    public CircleLinePlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLinePlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleLinePlayer);
        // Reads the first attribute of the CircleLinePlayer styleable as the line width,
        // defaulting to 2 dp converted to pixels. It must be read before initView, which hands it
        // to the wave view.
        lineWidth = (int) array.getLayoutDimension(0, DensityUtil.dp2px(2f));
        array.recycle();
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_circle_line_player, this);
        lineWaveVoiceView = (LineWaveVoiceView)findViewById(R.id.line_voice_view);
        lineWaveVoiceView.setLineWidth(lineWidth);
        setOnClickListener(view -> clickItem());
    }

    private void clickItem() {
        if (!ClickCheckUtils.isFastClick(500)) {
            playRecord();
        }
    }

    @Override
    public void startPlayAnim() {
        lineWaveVoiceView.startRecord();
        playing = true;
    }

    @Override
    public void stopPlayAnim() {
        lineWaveVoiceView.stopRecord();
        playing = false;
    }

    @Override
    public void playRecord() {
        if (playerClickListener != null
                && !TextUtils.isEmpty(audioUrl)) {
            playerClickListener.clickPlayer(this, audioUrl, false);
        }
    }

    @Override
    public void reset() {
        if (playerClickListener != null) {
            playerClickListener.resetPlayer(this);
        }
    }

    @Override
    public void obtainedDuration(boolean success, String url, long duration, float speed) {
        // Failed or mismatched URLs, and callbacks while another player is current, are ignored,
        // so only the player that asked for this URL animates.
        if (isCurrentPlayer() && success && !TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            startPlayAnim();
        }
    }

    @Override
    public void playEnded(String url) {
        // An empty or different URL leaves the animation and the current flag untouched.
        if (!TextUtils.isEmpty(url) && url.equals(audioUrl)) {
            stopPlayAnim();
            setCurrentPlayer(false);
        }
    }
}
