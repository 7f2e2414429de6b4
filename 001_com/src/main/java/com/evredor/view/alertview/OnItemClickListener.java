package com.evredor.view.alertview;

/**
 * Tap on a button of an AlertView: position -1 is the cancel button, then the destructive
 * buttons from 0, then the other buttons.
 */
public interface OnItemClickListener {
    /**
     * o is the AlertView. The alert starts dismissing itself right after this returns.
     */
    void onItemClick(Object o, int position);
}
