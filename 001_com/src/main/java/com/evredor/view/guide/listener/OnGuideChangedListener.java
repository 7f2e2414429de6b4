package com.evredor.view.guide.listener;

import com.evredor.view.guide.core.Controller;

/**
 * Told when a guide appears and when it is removed.
 */
public interface OnGuideChangedListener {
    /**
     * Called after the first page is on screen.
     */
    void onShowed(Controller controller);

    /**
     * Called by remove(), including after the last page.
     */
    void onRemoved(Controller controller);
}
