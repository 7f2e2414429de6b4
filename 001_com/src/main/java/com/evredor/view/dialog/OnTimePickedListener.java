/*
 * Single-method callback that hands one String result to onTimePicked.
 */
package com.evredor.view.dialog;

public interface OnTimePickedListener {
    void onTimePicked(String startTimeOrEndTime);
}
