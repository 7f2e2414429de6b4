package com.evredor.view.musicSloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Now playing" indicator: four bars that bounce while playing and rest low when stopped.
 */
public class LoadingIndicatorView extends View {

    private static final int BARS = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private long startTime;

    public LoadingIndicatorView(Context context) {
        this(context, null);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2A9FE4);
    }

    public void startPlaying() {
        playing = true;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void stopPlaying() {
        playing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / (BARS * 2f - 1);
        long t = System.currentTimeMillis() - startTime;
        for (int i = 0; i < BARS; i++) {
            float level = playing ? 0.3f + 0.7f * (float) Math.abs(Math.sin(t / 250.0 + i * 1.3)) : 0.3f;
            float left = i * 2 * barWidth;
            canvas.drawRect(left, getHeight() * (1 - level), left + barWidth, getHeight(), paint);
        }
        if (playing && isShown()) {
            postInvalidateDelayed(50);
        }
    }
}
