package com.evredor.component.snap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a scrolled list so that an item lines up with the list's start edge (not its centre).
 * The last item is left where it is once the list cannot scroll further.
 */
public class StartSnapHelper extends LinearSnapHelper {

    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(lm)
                : OrientationHelper.createVerticalHelper(lm);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View target) {
        int[] out = new int[2];
        // A signed distance from the item's start to the list's start after padding; a negative
        // value scrolls back.
        int distance = helper(lm).getDecoratedStart(target) - helper(lm).getStartAfterPadding();
        if (lm.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof LinearLayoutManager)) {
            // Other layout managers choose the snap view as LinearSnapHelper does.
            return super.findSnapView(lm);
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        // Once the last item is fully visible nothing snaps, so the end of the list is not pulled
        // away. With no items both sides are -1, so again nothing snaps.
        if (llm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
            return null;
        }
        int first = llm.findFirstVisibleItemPosition();
        View view = llm.findViewByPosition(first);
        if (view == null) {
            return null;
        }
        OrientationHelper h = helper(lm);
        // More than half of the first item still shows: snap back to it, else on to the next.
        if (h.getDecoratedEnd(view) >= h.getDecoratedMeasurement(view) / 2 && h.getDecoratedEnd(view) > 0) {
            return view;
        }
        // Null when the next item is not laid out.
        return llm.findViewByPosition(first + 1);
    }
}
