/*
 * Places up to twelve image-and-audio player views at fixed positions and sizes inside this
 * layout. setData defers the work with post. On the first pass each slot inflates a view, sizes
 * it, positions it from the current width and height, and stores it in viewPool under its slot
 * index. Later passes rebind the photo, sound and listener of views already in viewPool instead of
 * inflating new ones.
 */
package com.evredor.dictionary.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evredor.R;
import com.evredor.dictionary.model.RecordItem;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.dictionary.ui.view.player.ImageAudioPlayer;
import com.evredor.utils.DensityUtils;

import java.util.List;

public class ItemCloudView extends FrameLayout {

    private float width;
    private float height;

    private LayoutInflater layoutInflater;

    // 12个卡片，位置，大小比例
    private float[] leftRatioArray = new float[]{0.2827f, 0.6503f, 0.4453f, 0.0827f, 0.8213f, -0.0213f, 0.8213f, -0.0213f, 0.448f, 0.6133f, 0.1707f, 0.7733f};
    /**
     * The three arrays are parallel by slot index: each slot has a left fraction of the width, a
     * top fraction of the height and an image size in dp. On a 400 px wide view, slot 0 sits at x
     * = 113.
     */
    private float[] topRatioArray = new float[]{0.3484f, 0.4394f, 0.6306f, 0.6992f, 0.5644f, 0.1818f, 0.25f, 0.4318f, 0.1136f, 0.7992f, 0.0189f, 0.0398f};
    private int[] viewSizeArray = new int[]{88, 60, 56, 100, 67, 66, 67, 60, 72, 67, 56, 56};

    /**
     * The key is the slot index, from 0 to 11. A view, once added, stays attached and is reused by
     * every later setData.
     */
    private SparseArray<View> viewPool = new SparseArray<>();

    private IPlayerClickListener playerClickListener;

    public ItemCloudView(Context context) {
        this(context, null);
    }

    public ItemCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Positions are computed from width and height, which are 0 until onSizeChanged runs.
        // Posting delays the build to a later UI-thread message.
        post(() -> addWaterView(list));
    }

    private void addWaterView(List<RecordItem> list) {
        // Only as many items as there are fixed slots (12) are shown; the rest are skipped.
        int size = Math.min(list.size(), viewSizeArray.length);
        for (int i = 0; i < size; i++) {
            RecordItem item = list.get(i);
            // A pooled view keeps the size, position and tag it got when it was created. Only its
            // image, audio and listener are updated here.
            View view = viewPool.get(i);
            if (view == null) {
                createItemView(item, i);
            } else {
                // 复用View
                ImageAudioPlayer audioPlayer = view.findViewById(R.id.audioPlayer);
                audioPlayer.setImageUrl(item.getPhoto());
                audioPlayer.setAudioUrl(item.getSound());
                audioPlayer.setPlayerClickListener(playerClickListener);
            }
        }
    }

    private void createItemView(RecordItem item, int i) {
        View view = layoutInflater.inflate(R.layout.layout_image_audio_player, this, false);

        ImageAudioPlayer audioPlayer = view.findViewById(R.id.audioPlayer);
        // The second size is the image size plus 12 dp. For slot 3 that is 100 dp and 112 dp.
        audioPlayer.setViewSize(DensityUtils.dip2px(getContext(), (float) viewSizeArray[i]), DensityUtils.dip2px(getContext(), viewSizeArray[i] + 12));
        audioPlayer.setImageUrl(item.getPhoto());
        audioPlayer.setAudioUrl(item.getSound());
        audioPlayer.setPlayerClickListener(playerClickListener);

        // Negative fractions such as -0.0213 place a view slightly past the left edge.
        view.setX(width * leftRatioArray[i]);
        view.setY(height * topRatioArray[i]);

        // The tag keeps the item the view was created for. The reuse branch does not update it.
        view.setTag(item);
        addView(view);
        viewPool.put(i, view);
    }


    /**
     * Only views created or rebound by a later setData receive this listener.
     */
    public void setPlayerClickListener(IPlayerClickListener playerClickListener) {
        this.playerClickListener = playerClickListener;
    }
}
