/*
 * Keeps a progress value clamped to 0-100 and a title that is never null. onDraw clips to the
 * largest centred circle, fills a shape with a sine top edge up to the level set by progress,
 * strokes the border and centres the title. While the wave has height and the view is shown, each
 * draw advances the phase and schedules another draw 40 ms later, so the wave moves without
 * outside calls.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge filled with a gently moving wave up to the progress value (0-100) and a title in the
 * centre.
 */
public class WaveLoadingView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path wave = new Path();
    private int progress;
    private String centerTitle = "";
    private float phase;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(0xFF2A9FE4);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(0xFF2A9FE4);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF333333);
    }

    public void setCenterTitle(String title) {
        centerTitle = title == null ? "" : title;
        invalidate();
    }

    public void setProgressValue(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2;
        circle.reset();
        circle.addCircle(w / 2, h / 2, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        // Maps progress to a height inside the circle: 0 gives its bottom (h/2 + r) and 100 its
        // top. For example, h=200, r=100 and progress 25 give 200 - 50 = 150.
        float level = h / 2 + r - 2 * r * progress / 100f;
        // At 0 and 100 the surface is flat, and amplitude 0 also stops the redraw loop below.
        float amplitude = progress == 0 || progress == 100 ? 0 : r / 12;
        wave.reset();
        wave.moveTo(0, h);
        // One full sine period spans the width, sampled every 4 px. The path starts at (0,h) and
        // closes through (w,h), so the area under the curve is filled.
        for (float x = 0; x <= w; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        wave.lineTo(w, h);
        wave.close();
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawCircle(w / 2, h / 2, r - borderPaint.getStrokeWidth() / 2, borderPaint);
        canvas.drawText(centerTitle, w / 2, h / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // The loop keeps going only while the view is shown. A later setProgressValue or
        // setCenterTitle invalidates the view and can start it again.
        if (amplitude > 0 && isShown()) {
            phase += 0.1f;
            postInvalidateDelayed(40);
        }
    }
}
