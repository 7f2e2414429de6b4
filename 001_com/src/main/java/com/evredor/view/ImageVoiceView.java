/*
 * A tappable voice icon that plays the audio at soundUrl through MediaPlayerHelper and spins the
 * icon once as playback starts. A click does nothing until a non-empty soundUrl is set. Otherwise
 * it notifies the PlayVoiceCallback, then either stops the shared player or starts the spin and
 * calls play on a new thread. When the view is reattached, it compares its URL with the helper's
 * static mPlayingUrl to reconnect to playback already under way.
 */
package com.evredor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evredor.R;
import com.evredor.utils.MediaPlayerHelper;

public class ImageVoiceView extends LinearLayout implements MediaPlayerHelper.CallBack {

    private ImageView imgVoice;
    private MediaPlayerHelper helper;
    private RotateAnimation rotateAnim;
    private String soundUrl = "";

    private PlayVoiceCallback callback;

    public ImageVoiceView(Context context) {
        this(context, null);
    }

    public ImageVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this as root, the layout is attached to this LinearLayout and inflate returns this,
        // so the click listener below covers the whole view.
        View view = LayoutInflater.from(context).inflate(R.layout.image_voice_layout, this);

        imgVoice = (ImageView) view.findViewById(R.id.img_voice);

        helper = new MediaPlayerHelper(this);

        // One 360-degree turn about the image's center in 400 ms at constant speed. No repeat
        // count is set, so it runs once, and fillAfter holds the end frame.
        rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(400);
        rotateAnim.setFillAfter(true);
        rotateAnim.setInterpolator(new LinearInterpolator());

        view.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(soundUrl)) {
                if (callback != null) {
                    callback.onViewClick();
                }

                if (helper.isRepetition()) {
                    MediaPlayerHelper.stopAndRelease();
                } else {
                    startPreparingAnim();
                    // The spin starts on the calling thread before play runs on its own thread.
                    new Thread(() -> helper.play(getContext(),soundUrl)).start();
                }
            }
        });
    }

    public void setImageResource(int resId){
        imgVoice.setImageResource(resId);
    }

    public void setImageSize(int width, int height){
        ViewGroup.LayoutParams params = imgVoice.getLayoutParams();
        params.width = width;
        params.height = height;
    }

    private void startPreparingAnim() {
        imgVoice.startAnimation(rotateAnim);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Acts only when the helper's static playing URL equals this view's soundUrl. During
        // playback it re-registers the callback; otherwise it restarts the spin.
        if (!TextUtils.isEmpty(MediaPlayerHelper.mPlayingUrl) &&
                MediaPlayerHelper.mPlayingUrl.equals(getSoundUrl())) {
            if (MediaPlayerHelper.isPlaying()) {
                helper.registerCallBack();
            } else {
                startPreparingAnim();
            }
        }
    }

    /**
     * The three callback hooks are empty, so the helper's play, stop and error notifications
     * change nothing in this view.
     */
    @Override
    public void onPlay() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onErro() {

    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public PlayVoiceCallback getCallback() {
        return callback;
    }

    public void setCallback(PlayVoiceCallback callback) {
        this.callback = callback;
    }

    public interface PlayVoiceCallback {
        void onViewClick();
    }
}
