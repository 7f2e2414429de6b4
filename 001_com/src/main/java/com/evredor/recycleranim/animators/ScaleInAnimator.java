/*
 * RecyclerView item animator whose add animations run on each row's own view property animator
 * rather than the default add queue, while removes, moves and changes are left to
 * DefaultItemAnimator.
 */
package com.evredor.recycleranim.animators;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that grows added rows in from nothing (scale 0 to 1) with the given interpolator;
 * other changes animate as by default.
 */
public class ScaleInAnimator extends DefaultItemAnimator {

    private final Interpolator interpolator;

    public ScaleInAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        final android.view.View view = holder.itemView;
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(getAddDuration()).setInterpolator(interpolator)
                .withEndAction(() -> dispatchAddFinished(holder)).start();
        // Returning false tells RecyclerView that no later runPendingAnimations call is needed,
        // since the animation has already started; the end action reports completion through
        // dispatchAddFinished.
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        // Cancel first, then force full scale, so a row interrupted mid-grow is not left shrunk
        // when it is ended early or reused.
        item.itemView.animate().cancel();
        item.itemView.setScaleX(1f);
        item.itemView.setScaleY(1f);
        super.endAnimation(item);
    }
}
