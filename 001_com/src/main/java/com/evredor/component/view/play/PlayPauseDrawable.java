/*
 * Draws a play/pause icon as two filled shapes whose vertices are blended by progress. play and
 * pause go through moveTo, which sets progress at once or animates it over 200ms from its current
 * value, and redraws the icon. draw rebuilds the path on each frame from the bounds and the
 * current progress.
 */
package com.evredor.component.view.play;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The play button's icon: a triangle while paused, two bars while playing, morphing between them
 * when animated.
 */
public class PlayPauseDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** 0 shows the triangle (paused), 1 the bars (playing). */
    private float progress;
    /**
     * Kept so that each new move can cancel one still running.
     */
    private ValueAnimator animator;

    public PlayPauseDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Shows the playing state (the bars). */
    public void play(boolean animate) {
        moveTo(1f, animate);
    }

    /** Shows the paused state (the triangle). */
    public void pause(boolean animate) {
        moveTo(0f, animate);
    }

    private void moveTo(float target, boolean animate) {
        if (animator != null) {
            // Cancelling first stops two animators from writing progress in turn.
            animator.cancel();
        }
        if (!animate) {
            progress = target;
            invalidateSelf();
            return;
        }
        // The animation starts from the current progress, so reversing mid-morph continues from
        // there: at 0.4, pause animates 0.4 to 0.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The icon takes half of the smaller side and is centred. Bounds of 100x80 give size 40
        // and left 30.
        float size = Math.min(b.width(), b.height()) * 0.5f;
        float left = b.exactCenterX() - size / 2;
        float top = b.exactCenterY() - size / 2;
        // Each bar is a third of the icon's width, which leaves the middle third as the gap.
        float bar = size / 3;
        // Each half goes from a half of the triangle (t = 0) to one bar (t = 1).
        path.reset();
        path.moveTo(left, top);
        // At t = 0 this half is the triangle's left part, from the left edge to its midline. At t
        // = 1 it is the left bar from left to left+bar at full height.
        path.lineTo(lerp(left + size / 2, left + bar, progress), lerp(top + size / 4, top, progress));
        path.lineTo(lerp(left + size / 2, left + bar, progress), lerp(top + size * 3 / 4, top + size, progress));
        path.lineTo(left, top + size);
        path.close();
        path.moveTo(lerp(left + size / 2, left + size - bar, progress), lerp(top + size / 4, top, progress));
        // At t = 0 both right vertices meet at the triangle's tip, middle right. At t = 1 they
        // split into the right bar's corners at top and bottom.
        path.lineTo(lerp(left + size, left + size, progress), lerp(top + size / 2, top, progress));
        path.lineTo(lerp(left + size, left + size, progress), lerp(top + size / 2, top + size, progress));
        path.lineTo(lerp(left + size / 2, left + size - bar, progress), lerp(top + size * 3 / 4, top + size, progress));
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because most of the bounds stay unpainted and the alpha can change.
        return PixelFormat.TRANSLUCENT;
    }
}
