package com.evredor.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's window for the soft keyboard opening and closing (the visible part of
 * the window shrinking by more than a quarter of the screen) and tells the listener with the
 * keyboard's height.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View contentView;
    private KeyBoardListener listener;
    private boolean showing;

    public KeyboardChangeListener(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        // Watching starts right away. Call destroy() when the page goes, or the observer keeps
        // holding this listener and the activity.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int screen = contentView.getRootView().getHeight();
        // Example: a root 2,000 px tall with visible bottom 1,200 gives a keyboard of 800, more
        // than 500, so it counts as shown.
        int keyboard = screen - visible.bottom;
        boolean show = keyboard > screen / 4;
        // Only a change is reported, not every layout pass.
        if (show != showing) {
            showing = show;
            if (listener != null) {
                listener.onKeyboardChange(show, show ? keyboard : 0);
            }
        }
    }

    /** Stops watching. */
    public void destroy() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener = null;
    }
}
