/*
 * Holds the look of one menu button; SwipeRow reads these package-level fields once when it builds
 * the button, so later changes to an item do not reach rows already built.
 */
package com.evredor.view.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: background, width in px, title text, size (sp) and colour.
 */
public class SwipeMenuItem {

    private final Context context;
    Drawable background;
    /**
     * Layout width of the button in pixels; it stays 0 unless set, and the button is then given
     * zero width.
     */
    int width;
    String title;
    int titleSize = 16;
    /**
     * Opaque white in ARGB.
     */
    int titleColor = 0xFFFFFFFF;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        this.background = context.getResources().getDrawable(resId);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
