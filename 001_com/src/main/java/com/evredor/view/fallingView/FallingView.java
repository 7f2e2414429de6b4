/*
 * Draws many copies of registered FallObjects and animates them by redrawing itself about every 16
 * ms. kinds and counts are parallel lists of what to spawn, and objects holds the live copies.
 * Spawning needs the view's size, so it happens at once if the view is already laid out, or
 * otherwise in onSizeChanged.
 */
package com.evredor.view.fallingView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Celebration layer: pictures (FallObjects) keep falling from the top while the view is shown.
 */
public class FallingView extends View {

    private final List<FallObject> kinds = new ArrayList<>();
    private final List<Integer> counts = new ArrayList<>();
    private final List<FallObject> objects = new ArrayList<>();

    public FallingView(Context context) {
        this(context, null);
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lets num copies of the object fall. */
    public void addFallObject(FallObject fallObject, int num) {
        kinds.add(fallObject);
        counts.add(num);
        if (getWidth() > 0) {
            spawn(fallObject, num);
        }
        // Starts the frame loop, which onDraw then keeps re-posting.
        invalidate();
    }

    private void spawn(FallObject kind, int num) {
        for (int i = 0; i < num; i++) {
            objects.add(kind.copy(getWidth(), getHeight()));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Spawns only on the first sizing, so later size changes don't add duplicates.
        if (objects.isEmpty()) {
            for (int i = 0; i < kinds.size(); i++) {
                spawn(kinds.get(i), counts.get(i));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (FallObject o : objects) {
            o.drawAndMove(canvas, getWidth(), getHeight());
        }
        // The loop stops when nothing is spawned or the view is not shown, and restarts on the
        // next invalidate.
        if (!objects.isEmpty() && isShown()) {
            postInvalidateDelayed(16);
        }
    }
}
