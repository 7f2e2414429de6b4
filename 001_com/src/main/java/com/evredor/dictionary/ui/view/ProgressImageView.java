/*
 * Wraps a ring progress bar around a circular image and forwards size, image and playback calls to
 * them. Both children are looked up by id in onFinishInflate. The class therefore expects to be
 * inflated from XML with children whose ids are progressBar and imageView; otherwise the fields
 * stay null when the other methods use them.
 */
package com.evredor.dictionary.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evredor.R;
import com.evredor.component.view.progress.RingProgressbar;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 带进度条ProgressBar ImageView
 */
public class ProgressImageView extends FrameLayout {

    private Context mContext;

    private RingProgressbar progressBar;
    private CircleImageView imageView;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        progressBar = findViewById(R.id.progressBar);
        imageView = findViewById(R.id.imageView);
    }

    /**
     * Both children are made square. The ring is usually larger than the image, as with the extra
     * 12 dp the cloud views add.
     */
    public void setViewSize(int imageViewSize, int progressBarSize) {
        ViewUtils.setView(imageView, imageViewSize, imageViewSize);
        ViewUtils.setView(progressBar, progressBarSize, progressBarSize);
    }

    public void setImageUrl(String url) {
        // The default avatar drawable is passed for both fallback arguments of the loader.
        ImageLoader.show(mContext, url, R.drawable.default_avatar, R.drawable.default_avatar, imageView);
    }

    /**
     * Only passes the value to the ring. How it is used, and its unit, is defined by
     * RingProgressbar.
     */
    public void setAudioDuration(int duration) {
        progressBar.setDuration(duration);
    }

    /**
     * Starting and stopping only drive the ring animation; no audio is played here.
     */
    public void startPlay() {
        progressBar.startProgressAnim();
    }

    public void stopPlay() {
        progressBar.stopProgressAnim();
    }
}
