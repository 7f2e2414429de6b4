/*
 * Inflates one of three layouts chosen by a styled attribute, then turns taps into playback
 * requests sent to the IPlayerClickListener. It reacts to AudioPlayStateManager callbacks by
 * swapping a static voice icon for a flipping ViewFlipper and back. Playback happens elsewhere: a
 * tap only calls clickPlayer with the URL. The animation starts when obtainedDuration reports this
 * view's URL while the view is flagged as the current player. playEnded for the same URL stops the
 * animation and clears that flag.
 */
package com.evredor.dictionary.ui.view.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;

public class DictAudioPlayView extends BasePlayerView {
    public static final int PLAY_TYPE_DEFAULT = 1;
    public static final int PLAY_TYPE_HOME = 2;
    public static final int PLAY_TYPE_WORD = 3;
    private ViewFlipper vpFlipper;
    private ImageView imgVoice;

    public DictAudioPlayView(Context context) {
        this(context, null);
    }

    public DictAudioPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DictAudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DictAudioPlayView);
        // Reads the first entry of the DictAudioPlayView styleable, defaulting to 1
        // (PLAY_TYPE_DEFAULT) when the attribute is absent or attrs is null.
        int mode = a.getInt(0, 1);
        a.recycle();

        initView(mode);
    }

    private void initView(int playType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // For example, 2 inflates the home layout and 3 the word layout, while 1 or any other
        // value falls through to the detail layout.
        switch (playType) {
            case PLAY_TYPE_HOME:
                inflater.inflate(R.layout.layout_dictionary_home_play, this);
                break;
            case PLAY_TYPE_WORD:
                inflater.inflate(R.layout.layout_dictionary_word_play, this);
                break;
            default:
                inflater.inflate(R.layout.layout_dictionary_detail_play, this);
                break;

        }

        // Every layout is expected to provide both ids; a missing one leaves its field null, and
        // the animation methods dereference it.
        imgVoice = (ImageView) findViewById(R.id.img_voice);
        vpFlipper = (ViewFlipper) findViewById(R.id.vf_voice);

        // The whole view is the tap target, not just the icon.
        setOnClickListener(view -> clickItem());
    }

    private void clickItem(){
        // playRecord runs only when the 500 ms fast-click check reports false.
        if (!ClickCheckUtils.isFastClick(500)) {
            playRecord();
        }
    }

    @Override
    public void startPlayAnim() {
        imgVoice.setVisibility(View.INVISIBLE);
        vpFlipper.startFlipping();
        vpFlipper.setVisibility(View.VISIBLE);

        playing = true;
    }

    @Override
    public void stopPlayAnim() {
        vpFlipper.stopFlipping();
        vpFlipper.setVisibility(View.INVISIBLE);
        // Clears any animation left on the icon before it is shown again in place of the flipper.
        imgVoice.clearAnimation();
        imgVoice.setVisibility(View.VISIBLE);

        playing = false;
    }

    @Override
    public void playRecord() {
        // Nothing is requested without a listener or with a null or empty URL; the listener
        // decides what playback to start.
        if(playerClickListener != null && !TextUtils.isEmpty(audioUrl)){
            // false for isAuto marks the request as coming from a user tap.
            playerClickListener.clickPlayer(this, audioUrl, false);
        }
    }

    @Override
    public void reset() {
        // Called from onDetachedFromWindow, so the listener can release this view before it leaves
        // the screen.
        if(playerClickListener != null){
            playerClickListener.resetPlayer(this);
        }
    }

    @Override
    public void obtainedDuration(boolean sourceFlag, String url, long duration, float playSpeed) {
        // Duration and speed are ignored; the URL match keeps other views observing the same
        // manager from animating, and the empty check makes the equals call null-safe.
        if(isCurrentPlayer() && sourceFlag && !TextUtils.isEmpty(url) && url.equals(audioUrl)){
            startPlayAnim();
        }
    }

    @Override
    public void playEnded(String url) {
        // No current-player check here, so every attached view holding this URL stops its
        // animation.
        if(!TextUtils.isEmpty(url) && url.equals(audioUrl)){
            stopPlayAnim();

            setCurrentPlayer(false);
        }
    }
}
