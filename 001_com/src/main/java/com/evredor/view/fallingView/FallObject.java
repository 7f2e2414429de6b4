/*
 * Models one falling sprite for FallingView. A Builder holds the shared settings: drawable, base
 * size, speed, wind, and whether each of these is randomised. build() gives a template whose own
 * position and motion stay at zero; copy() makes live instances that share that Builder and draw
 * through its single drawable. Each frame, drawAndMove paints the sprite at its current bounds and
 * then steps it by speed and wind. Once the sprite leaves the view, it is re-rolled just above the
 * top edge.
 */
package com.evredor.view.fallingView;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * One falling picture (e.g. a ribbon) of a FallingView: its drawable, size, fall speed and sideways
 * wind, each optionally randomised. Made with the Builder; the view copies it for each instance.
 */
public class FallObject {

    /**
     * One generator shared by every instance.
     */
    private static final Random RANDOM = new Random();

    final Builder builder;
    private float x;
    private float y;
    private float speed;
    private float wind;
    private int width;
    private int height;

    /**
     * Leaves position, size and motion at zero; only reset, reached through copy(), rolls them.
     */
    private FallObject(Builder builder) {
        this.builder = builder;
    }

    /** A fresh instance of the same kind, placed at a random spot above the view. */
    FallObject copy(int viewWidth, int viewHeight) {
        FallObject o = new FallObject(builder);
        o.reset(viewWidth, viewHeight, true);
        return o;
    }

    private void reset(int viewWidth, int viewHeight, boolean anywhere) {
        // The scale lies in [0.5, 1.0], so a random-size sprite is half to full size. A random
        // speed is 0.5 to 1.5 times the base, so 10 gives 5 to 15. A random wind lies between
        // -wind and +wind.
        float scale = builder.randomSize ? 0.5f + RANDOM.nextFloat() / 2 : 1f;
        width = (int) (builder.width * scale);
        height = (int) (builder.height * scale);
        speed = builder.randomSpeed ? builder.speed * (0.5f + RANDOM.nextFloat()) : builder.speed;
        wind = builder.randomWind ? (RANDOM.nextFloat() * 2 - 1) * builder.wind : builder.wind;
        // Math.max(1, ...) keeps nextInt's bound positive when the view has no size yet, which
        // puts x at 0.
        x = RANDOM.nextInt(Math.max(1, viewWidth));
        // New copies start anywhere up to one view height above the top, so they arrive spread
        // out. Recycled ones restart just out of sight above the edge.
        y = anywhere ? -RANDOM.nextInt(Math.max(1, viewHeight)) : -height;
    }

    void drawAndMove(Canvas canvas, int viewWidth, int viewHeight) {
        Drawable d = builder.drawable;
        // Bounds are set right before each draw because every copy shares the builder's one
        // drawable.
        d.setBounds((int) x, (int) y, (int) x + width, (int) y + height);
        d.draw(canvas);
        y += speed;
        x += wind;
        // With windChange, about one frame in twenty reverses the sideways drift.
        if (builder.windChange && RANDOM.nextInt(20) == 0) {
            wind = -wind;
        }
        // Leaving through the bottom or either side recycles the sprite with fresh random values.
        if (y > viewHeight || x < -width || x > viewWidth) {
            reset(viewWidth, viewHeight, false);
        }
    }

    public static class Builder {

        final Drawable drawable;
        /**
         * Default fall of 10 px per frame.
         */
        int speed = 10;
        boolean randomSpeed;
        int width;
        int height;
        boolean randomSize;
        int wind;
        boolean randomWind;
        boolean windChange;

        public Builder(Drawable drawable) {
            this.drawable = drawable;
            // Size defaults to the drawable's intrinsic size until setSize replaces it.
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }

        public Builder setSpeed(int speed, boolean isRandomSpeed) {
            this.speed = speed;
            this.randomSpeed = isRandomSpeed;
            return this;
        }

        public Builder setSize(int width, int height, boolean isRandomSize) {
            this.width = width;
            this.height = height;
            this.randomSize = isRandomSize;
            return this;
        }

        public Builder setWind(int level, boolean isWindRandom, boolean isWindChange) {
            this.wind = level;
            this.randomWind = isWindRandom;
            this.windChange = isWindChange;
            return this;
        }

        public FallObject build() {
            return new FallObject(this);
        }
    }
}
