/*
 * Callback that receives the wheel along with its previous and new current index.
 */
package com.evredor.ielts.ui.view.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
