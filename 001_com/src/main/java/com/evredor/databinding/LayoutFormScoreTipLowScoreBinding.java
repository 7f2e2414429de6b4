/*
 * Collects layout_form_score_tip_low_score into typed fields: a LowScoreTipLayout root containing
 * a CircleImagePlayer, a MaxHeightRecyclerView and four TextViews, tvNext, tvRedo, tvTip and
 * tvTranslation. Compared with the other score-tip bindings it adds the recycler view and tvRedo.
 * Both inflate overloads inflate the layout and hand the root to bind. bind runs six lookups in
 * order, throws on the first missing view, and otherwise builds the binding through the private
 * constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.recyclerview.MaxHeightRecyclerView;
import com.evredor.course.ui.view.tip.player.CircleImagePlayer;
import com.evredor.course.ui.view.tip.score.LowScoreTipLayout;

/**
 * A view binding class for the layout: {@code R.layout.layout_form_score_tip_low_score}.
 */
public final class LayoutFormScoreTipLowScoreBinding implements ViewBinding {

    @NonNull
    private final LowScoreTipLayout rootView;

    @NonNull
    public final CircleImagePlayer circleImagePlayer;

    @NonNull
    public final MaxHeightRecyclerView recyclerview;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final LowScoreTipLayout scoreTipLayout;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvRedo;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTranslation;

    /**
     * Private, and bind is its only caller, so all eight fields of an instance are non-null.
     */
    private LayoutFormScoreTipLowScoreBinding(
            @NonNull LowScoreTipLayout rootView,
            @NonNull CircleImagePlayer circleImagePlayer,
            @NonNull MaxHeightRecyclerView recyclerview,
            @NonNull LowScoreTipLayout scoreTipLayout,
            @NonNull TextView tvNext,
            @NonNull TextView tvRedo,
            @NonNull TextView tvTip,
            @NonNull TextView tvTranslation) {
        this.rootView = rootView;
        this.circleImagePlayer = circleImagePlayer;
        this.recyclerview = recyclerview;
        this.scoreTipLayout = scoreTipLayout;
        this.tvNext = tvNext;
        this.tvRedo = tvRedo;
        this.tvTip = tvTip;
        this.tvTranslation = tvTranslation;
    }

    @NonNull
    @Override
    public LowScoreTipLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFormScoreTipLowScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout parameters and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFormScoreTipLowScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. addView below attaches the
        // root and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_form_score_tip_low_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFormScoreTipLowScoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.circleImagePlayer;
            CircleImagePlayer circleImagePlayer = rootView.findViewById(id);
            if (circleImagePlayer == null) {
                break missingId;
            }

            // Looked up before the root cast, like circleImagePlayer, so either missing ID is
            // reported even for a root of the wrong type.
            id = R.id.recyclerview;
            MaxHeightRecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LowScoreTipLayout.
            LowScoreTipLayout scoreTipLayout = (LowScoreTipLayout) rootView;

            id = R.id.tvNext;
            TextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }

            // id is refreshed before every search, so a break carries the failed ID.
            id = R.id.tvRedo;
            TextView tvRedo = rootView.findViewById(id);
            if (tvRedo == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTranslation;
            TextView tvTranslation = rootView.findViewById(id);
            if (tvTranslation == null) {
                break missingId;
            }

            return new LayoutFormScoreTipLowScoreBinding((LowScoreTipLayout) rootView,
                    circleImagePlayer, recyclerview, scoreTipLayout, tvNext, tvRedo, tvTip,
                    tvTranslation);
        }
        // Example: circleImagePlayer, recyclerview and tvNext are found but tvRedo is absent. The
        // block breaks with id equal to R.id.tvRedo, so tvTip and tvTranslation are never checked
        // and the message names tvRedo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
