/*
 * setData defers the build with post until width and height have been set by onSizeChanged. The
 * build then inflates a player view for each slot, gives it its size, media, listener and
 * position, and adds it. Each view grows in from nothing. A new call adds a new set of views and
 * leaves the earlier ones in place.
 */
package com.evredor.dictionary.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evredor.R;
import com.evredor.dictionary.model.RecordItem;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.dictionary.ui.view.player.ImageAudioPlayer;
import com.evredor.utils.DensityUtils;

import java.util.List;

/**
 * Adds one animated record bubble per list item, up to the number of fixed slots, at fixed fractions of its size; nothing is reused.
 */
public class RecordCloudView extends FrameLayout {

    private float width;
    private float height;

    private LayoutInflater layoutInflater;

    // 12个卡片，位置，大小比例
    private float[] leftRatioArray = new float[]{0.2827f, 0.6503f, 0.4453f, 0.0827f, 0.8213f, -0.0213f, 0.8213f, -0.0213f, 0.448f, 0.6133f, 0.1707f,0.7733f};
    /**
     * Parallel by slot index: left fraction of the width, top fraction of the height, image size
     * in dp.
     */
    private float[] topRatioArray = new float[]{0.3484f, 0.4394f, 0.6306f, 0.6992f, 0.5644f, 0.1818f, 0.25f, 0.4318f, 0.1136f, 0.7992f, 0.0189f, 0.0398f};
    private int[] viewSizeArray = new int[]{88, 60, 56, 100, 67, 66, 67, 60, 72, 67, 56, 56};

    private IPlayerClickListener playerClickListener;

    public RecordCloudView(Context context) {
        this(context, null);
    }

    public RecordCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        layoutInflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setData(List<RecordItem> list) {
        // Width and height stay 0 until onSizeChanged. The post delays placing views to a later
        // UI-thread message.
        post(() -> addWaterView(list));
    }

    private void addWaterView(List<RecordItem> list) {
        // Only as many items as there are fixed slots (12) are shown; the rest are skipped.
        int size = Math.min(list.size(), viewSizeArray.length);
        for (int i = 0; i < size; i++) {
            RecordItem item = list.get(i);
            // 创建View
            View view = layoutInflater.inflate(R.layout.layout_image_audio_player, this, false);
            ImageAudioPlayer audioPlayer = view.findViewById(R.id.audioPlayer);
            // The second size is 12 dp larger than the first. For slot 0 they are 88 dp and 100
            // dp.
            audioPlayer.setViewSize(DensityUtils.dip2px(getContext(), (float) viewSizeArray[i]), DensityUtils.dip2px(getContext(), viewSizeArray[i] + 12));
            audioPlayer.setImageUrl(item.getPhoto());
            audioPlayer.setAudioUrl(item.getSound());
            audioPlayer.setPlayerClickListener(playerClickListener);

            // On a 400 × 500 px view, slot 1 is placed at x = 260 and y = 220.
            view.setX(width * leftRatioArray[i]);
            view.setY(height * topRatioArray[i]);

            // The tag keeps the item the view shows.
            view.setTag(item);
            addView(view);

            addShowViewAnimation(view);
        }
    }

    /**
     * Starts the view hidden at zero scale, then fades it in and grows it to full size over 500
     * ms.
     */
    private void addShowViewAnimation(View view) {
        view.setAlpha(0f);
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).start();
    }

    /**
     * Only views built by a later setData receive this listener.
     */
    public void setPlayerClickListener(IPlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }
}
