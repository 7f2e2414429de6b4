package com.evredor.view.scrollableLayout;

import android.view.View;

/**
 * Knows which inner scrolling view (of the current tab) a ScrollableLayout works with.
 */
public class ScrollableHelper {

    /** A page that can hand its scrolling view to the layout. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentScrollableContainer = container;
    }

    /** True when the inner view is scrolled to its top (or there is none). */
    public boolean isTop() {
        // With no container or no view this counts as top, so the header may always come back.
        View view = currentScrollableContainer == null ? null : currentScrollableContainer.getScrollableView();
        // canScrollVertically(-1) being false means the view cannot scroll further up.
        return view == null || !view.canScrollVertically(-1);
    }
}
