// Stand-in for ScrollableLayout (com.cpoopc.scrollablelayoutlib): knows the current page's scrolling view, to tell whether it is at its top.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

import java.lang.reflect.Method;

public class ScrollableHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private Object container;

    /**
     * The page whose scrolling view is followed: a ScrollableContainer, or any object with a
     * public {@code View getScrollableView()} (the app's pages implement their own container type).
     */
    public void setCurrentScrollableContainer(Object container) {
        this.container = container;
    }

    public View getScrollableView() {
        if (container instanceof ScrollableContainer) return ((ScrollableContainer) container).getScrollableView();
        if (container == null) return null;
        try {
            Method m = container.getClass().getMethod("getScrollableView");
            Object v = m.invoke(container);
            return v instanceof View ? (View) v : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** True when the page's scrolling view is at its top (or there is none). */
    public boolean isTop() {
        // With no scrolling view this stub counts as top, where the library throws.
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
