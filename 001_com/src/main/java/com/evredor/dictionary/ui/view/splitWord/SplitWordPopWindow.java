/*
 * Wraps a PopupWindow that the nested PopupWindowBuilder configures. Each builder call writes a
 * field on one SplitWordPopWindow, and create() turns those fields into a PopupWindow.
 * showAtLocation and dissmiss act on that PopupWindow only after create() has run, and before then
 * they do nothing. Width and height go straight to PopupWindow, so they take pixels or the layout
 * constants.
 */
package com.evredor.dictionary.ui.view.splitWord;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup shown over a tapped word, built with PopupWindowBuilder: content view, size, focus,
 * outside touch and a dismiss listener.
 */
public class SplitWordPopWindow {
    private View contentView;
    private int width;
    private int height;
    private boolean focusable;
    private boolean outsideTouchable;
    private PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;

    /**
     * The fields are read only here, so builder calls made after create() do not change a window
     * that already exists.
     */
    private SplitWordPopWindow build() {
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        // A background is needed for outside touches to dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setTouchable(true);
        // A null listener leaves the window with no dismiss callback.
        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
        return this;
    }

    public SplitWordPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // popupWindow is null until create(), and calling this earlier does nothing but still
        // returns this for chaining.
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    public void dissmiss() {
        // Skips dismissing a window that is not showing, so repeated calls do no harm.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final SplitWordPopWindow window;

        public PopupWindowBuilder(Context context) {
            window = new SplitWordPopWindow();
        }

        public PopupWindowBuilder setView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            window.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            window.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            window.onDismissListener = listener;
            return this;
        }

        public SplitWordPopWindow create() {
            // Each call builds a new PopupWindow on the same instance and replaces the one it
            // held, so the old one can no longer be dismissed through this class.
            return window.build();
        }
    }
}
