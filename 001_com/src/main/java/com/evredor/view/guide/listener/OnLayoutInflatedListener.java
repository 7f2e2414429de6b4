package com.evredor.view.guide.listener;

import android.view.View;

import com.evredor.view.guide.core.Controller;

/**
 * Called with a guide page's inflated layout, to place its pictures next to the highlights.
 */
public interface OnLayoutInflatedListener {
    /**
     * Gets the inflated layout root each time a page with a layout is displayed.
     */
    void onLayoutInflated(View view, Controller controller);
}
