/*
 * Maps each entry's flat scroll offset to a point on a drum and draws the entry through a Camera
 * projection. It then lets WheelView draw the text at the projected position, so the fade uses the
 * projected y and not the arc offset.
 */
package com.evredor.ielts.ui.view.wheelview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

/**
 * A WheelView drawn as a turning drum: entries away from the middle row tilt back and close up.
 */
public class Wheel3DView extends WheelView {
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, CharSequence text, float centerY, float offset) {
        // With radius = rows*itemHeight/π, half the drum's circumference spans the five visible
        // rows; at itemHeight 80 the radius is about 127.
        float radius = itemHeight * visibleItems / (float) Math.PI;
        double angle = offset / radius;
        // Entries a quarter turn or more away, here 2.5 rows or more from the middle, would lie
        // behind the drum and are skipped.
        if (Math.abs(angle) >= Math.PI / 2) return;
        // At offset 80 and radius 127, the angle is about 0.63 rad, giving y about 75 and depth
        // about 24.
        float y = (float) (radius * Math.sin(angle));
        float depth = (float) (radius * (1 - Math.cos(angle)));
        camera.save();
        camera.translate(0, 0, depth);
        camera.rotateX((float) Math.toDegrees(-angle));
        // getMatrix overwrites the shared matrix, so the translations below do not pile up across
        // items. save and restore leave the camera unchanged for the next entry.
        camera.getMatrix(matrix);
        camera.restore();
        float cx = getWidth() / 2f;
        float cy = centerY + y;
        // Camera rotates about the origin, so these translations move the pivot to the entry's own
        // centre.
        matrix.preTranslate(-cx, -cy);
        matrix.postTranslate(cx, cy);
        canvas.save();
        canvas.concat(matrix);
        super.drawItem(canvas, text, centerY, y);
        canvas.restore();
    }
}
