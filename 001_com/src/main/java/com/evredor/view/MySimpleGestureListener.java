/*
 * Turns GestureDetector callbacks into single-tap and double-tap calls on one listener; with no
 * listener set, taps are still consumed but nothing is called.
 */
package com.evredor.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that tells a single tap from a double tap and forwards each to its listener.
 */
public class MySimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

    private SingleDoubleClickListener singleDoubleClickListener;

    public void setSingleDoubleClickListener(SingleDoubleClickListener listener) {
        this.singleDoubleClickListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true marks the down as handled, so a view that returns this result keeps
        // getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // This runs only after the double-tap timeout passes with no second tap, so a double tap
        // never also counts as a single one.
        if (singleDoubleClickListener != null) {
            singleDoubleClickListener.onSingleTapClicked();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (singleDoubleClickListener != null) {
            singleDoubleClickListener.onDoubleTapClicked();
        }
        return true;
    }

    public interface SingleDoubleClickListener {
        void onSingleTapClicked();

        void onDoubleTapClicked();
    }
}
