/*
 * Draws a filled circle centred in the view whose size follows a volume level. Colour, maximum
 * size and minimum size come from XML attributes when the view is built. start() resets the circle
 * to the size for the lowest volume and shows the view, and stop() hides it. Each updateVolume()
 * call first counts KEEP_STABLE_FRAME_COUNT calls after a reset without changing the circle; after
 * that it resizes the circle from the clamped volume and redraws.
 */
package com.evredor.dictionary.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;

public class CircleAnimWaveView extends View {

    private Paint paint;
    private int circleFillColor;

    private int width;
    private int height;
    private int maxSize;
    private int minSize;
    private int sizeRange;

    /**
     * Volumes are mapped to a fraction by dividing by 50. The lowest level, 10, gives 0.2 and the
     * top level, 48, gives 0.96, so the diameter stays below maxSize.
     */
    private static final int DEFAULT_VOLUME = 10;
    private static final int MAX_VOLUME = 48;
    private static final int THRESHOLD_VOLUME = 24;

    private int radius;
    private int frameCount;

    private static final int KEEP_STABLE_FRAME_COUNT = 25;

    public CircleAnimWaveView(Context context) {
        this(context, null);
    }

    public CircleAnimWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleAnimWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        initAttributes(attrs);
        init();
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleAnimWaveView);
        // Without the attribute the colour is transparent and both sizes are 0. With sizes of 0
        // the circle has a radius of 0.
        circleFillColor = typedArray.getColor(R.styleable.CircleAnimWaveView_circle_color, Color.TRANSPARENT);
        maxSize = (int) typedArray.getDimension(R.styleable.CircleAnimWaveView_max_size, 0);
        minSize = (int) typedArray.getDimension(R.styleable.CircleAnimWaveView_min_size, 0);
        typedArray.recycle();
    }

    private void init() {
        initPaint();
        initData();
    }

    private void initPaint() {
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleFillColor);
    }

    private void initData() {
        // Computed once in the constructor, so later changes to minSize or maxSize have no effect
        // here.
        sizeRange = maxSize - minSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre uses the integer width and height saved in onSizeChanged. Before the first
        // size change, both are 0.
        canvas.drawCircle(width / 2, height / 2, radius, paint);
    }

    public void start() {
        reset();
        setVisibility(VISIBLE);
    }

    public void stop() {
        setVisibility(GONE);
    }

    private void reset() {
        // Turns a diameter into a radius. With minSize 40 and maxSize 140, sizeRange is 100, so
        // (100*0.2 + 40)/2 gives a radius of 30.
        radius = ((int) (sizeRange * getVolumePercent(DEFAULT_VOLUME)) + minSize) / 2;
        frameCount = 0;
    }

    public void updateVolume(int volume) {
        // Clamps the volume: values below 10 become 10, values 10 to 24 stay as they are, and any
        // value above 24 jumps to 48.
        volume = volume < DEFAULT_VOLUME ? DEFAULT_VOLUME : (volume > THRESHOLD_VOLUME ? MAX_VOLUME : volume);
        float percent = getVolumePercent(volume);
        // For the first 25 updates after reset only the counter moves and the radius stays at its
        // reset value. From the 26th update on, volume 30 becomes 48, and (96 + 40)/2 gives a
        // radius of 68.
        if (frameCount < KEEP_STABLE_FRAME_COUNT) {
            frameCount++;
        } else {
            radius = ((int) (sizeRange * percent) + minSize) / 2;
        }
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    private float getVolumePercent(int volume) {
        return volume / 50f;
    }
}
