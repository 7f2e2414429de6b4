/*
 * Avatar-style player whose children come from XML. After inflation it looks up a ring progress
 * bar, a circular image and a line-wave view by id and installs a tap handler. A tap sends the URL
 * to the IPlayerClickListener. The wave view is shown and animated when obtainedDuration reports
 * this view's URL while it is the current player. It is stopped and hidden, and the current flag
 * cleared, when playEnded reports that URL. setViewSize and setImageUrl let the caller size the
 * parts and load the avatar.
 */
package com.evredor.dictionary.ui.view.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;
import com.evredor.component.audio.play.AudioPlayStateManager;
import com.evredor.component.view.progress.RingProgressbar;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;
import com.evredor.view.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Re-declares AudioPlayStateManager.Observer, which BasePlayerView already implements.
 */
public class ImageAudioPlayer extends BasePlayerView implements AudioPlayStateManager.Observer {
    private RingProgressbar progressBar;
    private CircleImageView imageView;
    private LineWaveVoiceView audioPlayView;

    public ImageAudioPlayer(Context context) {
        this(context, null);
    }

    public ImageAudioPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAudioPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The base class leaves its context field unset, so it is stored here for setImageUrl's
        // image loading.
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The lookups happen here, not in the constructor, because a view inflated from XML gets
        // its children only after construction.
        initView();

        setOnClickListener(view -> clickItem());
    }

    private void initView(){
        progressBar = (RingProgressbar)findViewById(R.id.progressBar);
        imageView = (CircleImageView)findViewById(R.id.imageView);
        audioPlayView = (LineWaveVoiceView)findViewById(R.id.audioPlayView);
    }

    private void clickItem() {
        // playRecord runs only when the 500 ms fast-click check reports false.
        if (!ClickCheckUtils.isFastClick(500)) {
            playRecord();
        }
    }

    public void setViewSize(int imageSize, int progressSize){
        // The wave view gets the image's size so the two match, while the progress ring is sized
        // separately.
        ViewUtils.setView(imageView, imageSize, imageSize);
        ViewUtils.setView(progressBar, progressSize, progressSize);
        ViewUtils.setView(audioPlayView, imageSize, imageSize);
    }

    public void setImageUrl(String url) {
        // default_avatar is passed for both fallback drawables of the loader.
        ImageLoader.show(context, url, R.drawable.default_avatar, R.drawable.default_avatar, imageView);
    }

    @Override
    public void startPlayAnim() {
        audioPlayView.setVisibility(View.VISIBLE);
        // The wave view is made visible before its animation starts; stopPlayAnim reverses the
        // order.
        audioPlayView.startRecord();

        playing = true;
    }

    @Override
    public void stopPlayAnim() {
        audioPlayView.stopRecord();
        audioPlayView.setVisibility(View.INVISIBLE);

        playing = false;
    }

    @Override
    public void playRecord() {
        // No request without a listener or with a null or empty URL; false for isAuto marks a user
        // tap.
        if(playerClickListener != null && !TextUtils.isEmpty(audioUrl)){
            playerClickListener.clickPlayer(this, audioUrl, false);
        }
    }

    @Override
    public void reset() {
        // Called from onDetachedFromWindow so the listener can release this view.
        if(playerClickListener != null){
            playerClickListener.resetPlayer(this);
        }
    }

    @Override
    public void obtainedDuration(boolean sourceFlag, String url, long duration, float playSpeed) {
        // Only the view flagged current and holding the reported URL animates; duration and speed
        // are ignored.
        if(isCurrentPlayer() && sourceFlag && !TextUtils.isEmpty(url) && url.equals(audioUrl)){
            startPlayAnim();
        }
    }

    @Override
    public void playEnded(String url) {
        // Stops any attached view holding this URL, current or not, and clears its current flag.
        if(!TextUtils.isEmpty(url) && url.equals(audioUrl)){
            stopPlayAnim();

            setCurrentPlayer(false);
        }
    }

}
