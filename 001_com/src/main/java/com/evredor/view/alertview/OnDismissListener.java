package com.evredor.view.alertview;

/**
 * Told after an AlertView has gone from the screen.
 */
public interface OnDismissListener {
    /**
     * o is the AlertView; called once its view has been removed from the content.
     */
    void onDismiss(Object o);
}
