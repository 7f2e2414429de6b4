/*
 * Shows an image fitted to the view and lets the user pinch-zoom between 1x and 3x, and drag while
 * zoomed. Gestures build up a user matrix. apply combines that matrix with the fit-centre mapping
 * under the MATRIX scale type, or returns to FIT_CENTER once the scale is back at 1.
 */
package com.evredor.view.feed.ninegridview.previewlibrary.wight;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Preview picture that fits the screen and can be pinched to zoom (1x to 3x) and dragged.
 */
public class SmoothImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * Current zoom, kept between 1 and 3 by onScale.
     */
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at scale 2.8, a factor of 1.2 gives 3.36, which is clamped to 3, so the
                // matrix is scaled by 3/2.8 about the focus point.
                float next = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor()));
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                apply();
                return true;
            }
        });
    }

    private void apply() {
        if (scale <= 1f) {
            // At 1x any drag offset is discarded, so the image snaps back to the centre.
            matrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(fitMatrix());
    }

    private Matrix fitMatrix() {
        Matrix m = new Matrix();
        if (getDrawable() != null) {
            m.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        // The user matrix is applied after the fit, so its scale and translation act in view
        // pixels.
        m.postConcat(matrix);
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Drags only with one finger and while zoomed. lastX and lastY are updated on every event,
        // so the first move after a down starts from the touch point.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f && event.getPointerCount() == 1) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            apply();
        }
        lastX = event.getX();
        lastY = event.getY();
        // While zoomed, the parent, such as a pager, may not take over the drag.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view even when it is
        // not zoomed.
        return scale > 1f || super.onTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
