/*
 * Draws a radar chart in onDraw from arrays supplied by the setters, each of which stores its
 * argument and calls invalidate so the next frame redraws. The axis count is the length of the
 * longer of titles and percents, so the other arrays may be shorter; missing entries are skipped
 * or read as zero. Drawing order matters: the web rings and spokes come first, then the rate
 * polygon scaled by progress, then the icons and labels on top. progress is the only animated
 * state, and loadAnimation's animator advances it.
 */
package com.evredor.exam.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The ability radar of an exam report: one axis per title, a web of rings, and the region of the
 * rates (0 to 1 on each axis), optionally filled with a gradient. Each axis may carry an icon and
 * a value text next to its title. loadAnimation grows the region from the centre.
 */
public class ExamRadarView extends View {
    /**
     * Number of concentric web polygons; ring k sits at radius * k / RINGS, so with 4 rings they
     * fall at 25%, 50%, 75% and 100% of the radius.
     */
    private static final int RINGS = 4;

    private String[] titles = new String[0];
    private double[] percents = new double[0];
    private int[] drawables;
    private String[] values;
    private int[] shaderColors;
    private float[] shaderPositions;
    private boolean regionShaderEnabled;
    /**
     * Scale from 0 to 1 applied to every rate radius; it starts at 1, so a view drawn without
     * loadAnimation shows the full region.
     */
    private float progress = 1f;

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ExamRadarView(Context context) {
        this(context, null);
    }

    public ExamRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setStrokeWidth(density);
        webPaint.setColor(0xFFDDDDDD);
        regionPaint.setStyle(Paint.Style.FILL);
        regionPaint.setColor(0xB31C5DAA);
        textPaint.setColor(0xFF333333);
        // Text size follows the user's font scale through scaledDensity, and onDraw also derives
        // the label margin and line height from it.
        textPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitles(String[] titles) {
        // A null argument becomes an empty array, so axisCount and the index checks in onDraw
        // never read null.
        this.titles = titles == null ? new String[0] : titles;
        invalidate();
    }

    public void setPercents(double[] percents) {
        this.percents = percents == null ? new double[0] : percents;
        invalidate();
    }

    /** Drawable resources shown above the titles, one per axis; null for none. */
    public void setDrawables(int[] drawables) {
        this.drawables = drawables;
        invalidate();
    }

    /** Texts shown under the titles, one per axis; null for none. */
    public void setValues(String[] values) {
        this.values = values;
        invalidate();
    }

    /**
     * Both arrays go straight to LinearGradient in onDraw, and only when the shader is enabled and
     * there are at least two colors. positions may be null for even spacing; otherwise its length
     * must match colors.
     */
    public void setRegionShaderConfig(int[] colors, float[] positions) {
        this.shaderColors = colors;
        this.shaderPositions = positions;
        invalidate();
    }

    public void setEnabledRegionShader(boolean enabled) {
        this.regionShaderEnabled = enabled;
        invalidate();
    }

    /**
     * With animate false, the region jumps straight to full size. Otherwise progress runs from 0
     * to 1 over 800 ms and the view redraws on every animation frame.
     */
    public void loadAnimation(boolean animate) {
        if (!animate) {
            progress = 1f;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * For example, 5 titles and 3 rates give 5 axes, and the last two axes are drawn at rate 0.
     */
    private int axisCount() {
        return Math.max(titles.length, percents.length);
    }

    /**
     * Gives the point at distance r on axis i of n. Axis 0 points straight up and the axes go
     * clockwise, because x adds sin and y subtracts cos (screen y grows downward); for example, n
     * = 4 and i = 1 give (cx + r, cy).
     */
    private float axisX(float cx, float r, int i, int n) {
        return (float) (cx + r * Math.sin(2 * Math.PI * i / n));
    }

    private float axisY(float cy, float r, int i, int n) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / n));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = axisCount();
        // Fewer than three axes cannot form a polygon, so nothing is drawn.
        if (n < 3) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves four text heights of margin outside the web for the icon, title and value; on a
        // view too small for that, radius is not positive and drawing stops.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 4;
        if (radius <= 0) return;

        for (int ring = 1; ring <= RINGS; ring++) {
            float r = radius * ring / RINGS;
            path.reset();
            for (int i = 0; i < n; i++) {
                if (i == 0) path.moveTo(axisX(cx, r, i, n), axisY(cy, r, i, n));
                else path.lineTo(axisX(cx, r, i, n), axisY(cy, r, i, n));
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, axisX(cx, radius, i, n), axisY(cy, radius, i, n), webPaint);
        }

        path.reset();
        for (int i = 0; i < n; i++) {
            // Rates are clamped to [0, 1], so the region stays within the outer ring: a rate of
            // 1.4 draws at the rim and -0.2 at the centre.
            double rate = i < percents.length ? Math.max(0, Math.min(1, percents[i])) : 0;
            float r = (float) (radius * rate * progress);
            if (i == 0) path.moveTo(axisX(cx, r, i, n), axisY(cy, r, i, n));
            else path.lineTo(axisX(cx, r, i, n), axisY(cy, r, i, n));
        }
        path.close();
        // The gradient runs vertically from the top to the bottom of the outer ring and is rebuilt
        // on each frame; otherwise the shader is cleared and the plain region color is used.
        if (regionShaderEnabled && shaderColors != null && shaderColors.length >= 2) {
            regionPaint.setShader(new LinearGradient(cx, cy - radius, cx, cy + radius, shaderColors, shaderPositions, Shader.TileMode.CLAMP));
        } else {
            regionPaint.setShader(null);
        }
        canvas.drawPath(path, regionPaint);

        // Labels sit 1.5 line heights beyond the rim. The icon's top is two line heights above the
        // title baseline, and the value sits one line below it.
        float lineHeight = textPaint.getTextSize() * 1.3f;
        for (int i = 0; i < n; i++) {
            float tx = axisX(cx, radius + lineHeight * 1.5f, i, n);
            float ty = axisY(cy, radius + lineHeight * 1.5f, i, n);
            // A missing entry or a zero resource id means no icon for that axis.
            if (drawables != null && i < drawables.length && drawables[i] != 0) {
                Drawable d = ContextCompat.getDrawable(getContext(), drawables[i]);
                if (d != null) {
                    int size = (int) lineHeight;
                    d.setBounds((int) tx - size / 2, (int) (ty - lineHeight * 2), (int) tx + size / 2, (int) (ty - lineHeight * 2) + size);
                    d.draw(canvas);
                }
            }
            if (i < titles.length && titles[i] != null) {
                // The color is reset on each axis because the value text below switches the shared
                // paint to gray.
                textPaint.setColor(0xFF333333);
                canvas.drawText(titles[i], tx, ty, textPaint);
            }
            if (values != null && i < values.length && values[i] != null) {
                textPaint.setColor(Color.GRAY);
                canvas.drawText(values[i], tx, ty + lineHeight, textPaint);
            }
        }
    }
}
